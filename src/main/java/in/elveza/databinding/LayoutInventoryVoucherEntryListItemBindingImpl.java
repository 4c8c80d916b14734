/*
 * Concrete binding for the inventory voucher entry list item: it finds the root ConstraintLayout
 * and ten id-tagged views in a single pass over the tree and hands them to the abstract parent's
 * constructor. Nothing is ever written to the views, so the dirty flag is the only state: the
 * constructor sets it, a rebind runs executeBindings, which just clears it, and hasPendingBindings
 * reports whether that has happened.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutInventoryVoucherEntryListItemBindingImpl extends LayoutInventoryVoucherEntryListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array mapBindings fills; slot 0 is the root, hence 11 slots. For
   * example, R.id.txt_value maps to 8, so bindings[8] becomes txtValue.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_status, 1);
    sViewsWithIds.put(R.id.barrier_status, 2);
    sViewsWithIds.put(R.id.txt_date, 3);
    sViewsWithIds.put(R.id.txt_customer_name, 4);
    sViewsWithIds.put(R.id.txt_owner_name, 5);
    sViewsWithIds.put(R.id.barrier_value, 6);
    sViewsWithIds.put(R.id.txt_optional_entry, 7);
    sViewsWithIds.put(R.id.txt_value, 8);
    sViewsWithIds.put(R.id.barrier_separator, 9);
    sViewsWithIds.put(R.id.view_separator, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutInventoryVoucherEntryListItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutInventoryVoucherEntryListItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; 0 local fields means nothing
    // observable is tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (in.elveza.view.CustomTextView) bindings[8]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ignores both arguments and reports every id as set.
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
