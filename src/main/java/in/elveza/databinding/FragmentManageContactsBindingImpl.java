/*
 * Concrete binding for fragment_manage_contacts, a layout with no variables or expressions. The
 * constructor runs mapBindings once over the inflated tree into a 14-slot array. Slots 1–13 come
 * from the ids in sViewsWithIds, and slot 0 is the root ConstraintLayout kept as mboundView0. The
 * views are cast and passed to the superclass in its parameter order. Dirty-flag methods only
 * track whether a rebind is pending, and executeBindings clears that flag without touching any
 * view.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentManageContactsBindingImpl extends FragmentManageContactsBinding {

  /**
   * No <include> layouts, so mapBindings has nothing extra to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 1 through 13. Slot 0 is left for the root, which is found without
   * an id entry. Adding a view means giving it a new slot and raising the array size in the public
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_parent_tool_bar, 1);
    sViewsWithIds.put(R.id.img_btn_back, 2);
    sViewsWithIds.put(R.id.layout_parent_title_search, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
    sViewsWithIds.put(R.id.edit_ledger_search, 5);
    sViewsWithIds.put(R.id.txt_description, 6);
    sViewsWithIds.put(R.id.img_btn_search_action, 7);
    sViewsWithIds.put(R.id.txt_warning_label, 8);
    sViewsWithIds.put(R.id.layout_parent_warning, 9);
    sViewsWithIds.put(R.id.txt_warning, 10);
    sViewsWithIds.put(R.id.txt_btn_learn_more, 11);
    sViewsWithIds.put(R.id.recycler_ledgers, 12);
    sViewsWithIds.put(R.id.img_no_data_found, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentManageContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: the highest slot, 13 (img_no_data_found), plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is cast to the type of the superclass parameter at that position. For example,
   * bindings[5] becomes editLedgerSearch and bindings[1] becomes layoutParentToolBar. Indices must
   * match the numbers in sViewsWithIds.
   */
  private FragmentManageContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the marker tag that let mapBindings find the root child, so no binding-internal tag
    // is left on it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later DataBindingUtil lookup there returns this
    // instance.
    setRootTag(root);
    // Marks a first pass as pending; hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  /**
   * Sets the single bit 0 under the lock and schedules a later executeBindings through
   * requestRebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true while any bit of the flag is set. The flag starts all ones and becomes 0 only in
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Neither argument is used; every variableId yields true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Nothing is observed, so no field change schedules a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No expressions to apply, so a pass only resets the flag, which makes hasPendingBindings false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
