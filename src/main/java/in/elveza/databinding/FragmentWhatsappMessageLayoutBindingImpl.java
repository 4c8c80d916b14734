/*
 * Concrete binding for the message layout. A single mapBindings pass locates the root LinearLayout
 * and four views by id, and the private constructor casts each slot to the type its parent field
 * expects. The layout binds no values, so the one dirty bit only records a requested rebind;
 * invalidateAll sets it at construction and executeBindings clears it.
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

public class FragmentWhatsappMessageLayoutBindingImpl extends FragmentWhatsappMessageLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 belong to the id-tagged views and slot 0 to the root, which gives the array
    // size of 5 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_default_number, 1);
    sViewsWithIds.put(R.id.met_number, 2);
    sViewsWithIds.put(R.id.view_separator_header, 3);
    sViewsWithIds.put(R.id.cb_send_due_bills, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentWhatsappMessageLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWhatsappMessageLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from field order: cbSendDueBills comes from slot 4, metNumber from 2,
    // switchDefaultNumber from 1 and viewSeparatorHeader from 3.
    super(bindingComponent, root, 0
        , (in.elveza.view.ElveZaTitleCheckboxView) bindings[4]
        , (in.elveza.view.MobileEditText) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
      // This returns true from construction until executeBindings first runs, because the
      // constructor calls invalidateAll, which sets the flag.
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
      mDirtyFlags = 0;
    }
  }
}
