/*
 * Finds the views of the ledger selection screen and fills the abstract binding's fields with
 * them. The static sViewsWithIds table gives each view id a slot. mapBindings fills a 22-slot
 * array, with slot 0 the ConstraintLayout root and slots 1 to 21 the id'd views. The private
 * constructor casts each slot to its widget type and passes it to the superclass. With no
 * variables or observable fields, the single dirty bit only records that a pass is pending.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentLedgerSelectionBindingImpl extends FragmentLedgerSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot here must match a cast in the private constructor: R.id.searchView goes to slot 2,
    // and bindings[2] becomes the superclass's searchView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_layout, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.img_search_close, 3);
    sViewsWithIds.put(R.id.layout_filter_group, 4);
    sViewsWithIds.put(R.id.text_view_by, 5);
    sViewsWithIds.put(R.id.selected_group, 6);
    sViewsWithIds.put(R.id.btn_change, 7);
    sViewsWithIds.put(R.id.img_search, 8);
    sViewsWithIds.put(R.id.img_sort, 9);
    sViewsWithIds.put(R.id.img_filter, 10);
    sViewsWithIds.put(R.id.btn_layout, 11);
    sViewsWithIds.put(R.id.btn_select_all, 12);
    sViewsWithIds.put(R.id.selected_count_layout, 13);
    sViewsWithIds.put(R.id.txt_count_selected, 14);
    sViewsWithIds.put(R.id.img_info, 15);
    sViewsWithIds.put(R.id.btn_cancel, 16);
    sViewsWithIds.put(R.id.ledger_list_view, 17);
    sViewsWithIds.put(R.id.bamv_no_result, 18);
    sViewsWithIds.put(R.id.biz_progress_bar, 19);
    sViewsWithIds.put(R.id.layout_button, 20);
    sViewsWithIds.put(R.id.btn_select_modes, 21);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLedgerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 22 is one slot for the root plus the 21 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentLedgerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: the first view argument is
    // bindings[18], the no-result message view.
    super(bindingComponent, root, 0
      , (in.elveza.view.ElveZaMessageView) bindings[18]
      , (in.elveza.view.ElveZaProgressBar) bindings[19]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (com.google.android.material.button.MaterialButton) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[17]
      , (androidx.appcompat.widget.SearchView) bindings[2]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[14]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the layout put on the root, and setRootTag then links this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0, the one flag this binding uses; requestRebind then schedules
        // executeBindings, which resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings hold while writing
    // it.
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
    // The local field count is 0, so no observed field exists and no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no binding expressions, so a pass only clears the flag and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
