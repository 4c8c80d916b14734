/*
 * Concrete binding for the opt-in bottom sheet layout. It collects the root LinearLayout and four
 * views by id in one pass and hands the four views to the parent constructor. No expressions are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings clears it
 * without touching any view.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentWhatsAppOptInBottomsheetBindingImpl extends FragmentWhatsAppOptInBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array; slot 0 is the root, read as bindings[0]
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_header_title, 1);
    sViewsWithIds.put(R.id.txt_content, 2);
    sViewsWithIds.put(R.id.btn_send_sms, 3);
    sViewsWithIds.put(R.id.btn_not_now, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentWhatsAppOptInBottomsheetBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 covers the root plus four mapped views, one more than the highest slot the
    // private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWhatsAppOptInBottomsheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, so onFieldChange has nothing to
    // report. Slot order: btnNotNow comes from slot 4, btnSendSms from 3, txtContent from 2 and
    // txtHeaderTitle from 1.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The plain tag on the root is cleared, and setRootTag then attaches this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; hasPendingBindings returns false from here until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
