/*
 * Concrete binding for the journal voucher entry item layout: a single mapBindings pass finds the
 * root ConstraintLayout and eight id-tagged views, and the private constructor casts them and
 * hands them to the parent. The binding pushes no values into views, so its only state is the
 * dirty flag, raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutJournalVoucherEntryItemBindingImpl extends LayoutJournalVoucherEntryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots index the mapBindings array, slot 0 being the root, so 9 in total; R.id.txt_date maps to
   * 2, so bindings[2] is passed as txtDate.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_status, 1);
    sViewsWithIds.put(R.id.txt_date, 2);
    sViewsWithIds.put(R.id.txt_customer_name, 3);
    sViewsWithIds.put(R.id.txt_owner_name, 4);
    sViewsWithIds.put(R.id.barrier_value, 5);
    sViewsWithIds.put(R.id.txt_optional_entry, 6);
    sViewsWithIds.put(R.id.txt_transaction_value, 7);
    sViewsWithIds.put(R.id.view_separator, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutJournalVoucherEntryItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutJournalVoucherEntryItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: barrierValue from slot 5 first, viewSeparator
    // from slot 8 last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (in.elveza.view.CustomTextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Both arguments are ignored and every id is reported as set.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
