/*
 * Finds the views of the invoice-share bottom sheet and fills the abstract binding's fields with
 * them. The static sViewsWithIds table gives each view id a slot. mapBindings fills a seven-slot
 * array, with slot 0 the LinearLayout root and slots 1 to 6 the views that have ids. The private
 * constructor casts those slots into the superclass. The layout has no variables, so the dirty
 * flag only records that a pass is pending, and executeBindings just clears it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentInvoiceShareManuallyBottomsheetBindingImpl extends FragmentInvoiceShareManuallyBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must stay in step with the casts in the private constructor: R.id.btn_ok goes
    // to slot 6, and bindings[6] becomes btnOk.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_ledger_name, 1);
    sViewsWithIds.put(R.id.txt_invoice_display_id, 2);
    sViewsWithIds.put(R.id.close_icon, 3);
    sViewsWithIds.put(R.id.view_separator, 4);
    sViewsWithIds.put(R.id.recycle_mobile_list, 5);
    sViewsWithIds.put(R.id.btn_ok, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentInvoiceShareManuallyBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is one slot for the root plus the six id'd views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentInvoiceShareManuallyBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag the layout put on the root, and setRootTag then links this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0, the one flag used here; requestRebind then schedules executeBindings,
        // which resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock as invalidateAll and executeBindings, so the flag is never read halfway
    // through a write.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
