/*
 * Fills the activity_ar_settings_flow binding from a 14-slot view array. Slot 0 is the root
 * LinearLayout, and slots 1 to 13 are the views listed by id in sViewsWithIds. Once constructed,
 * it does no view updates. setVariable stores nothing, and executeBindings only clears the dirty
 * flag, so its remaining state is whether a rebind is pending.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityArSettingsFlowBindingImpl extends ActivityArSettingsFlowBinding {

  /**
   * Null because the layout has no included sub-layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is absent because it
   * holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_parent_tool_bar, 1);
    sViewsWithIds.put(R.id.img_btn_back, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.img_btn_menu, 4);
    sViewsWithIds.put(R.id.view_steppers, 5);
    sViewsWithIds.put(R.id.layout_parent_count, 6);
    sViewsWithIds.put(R.id.layout_parent_ledger_count, 7);
    sViewsWithIds.put(R.id.txt_ledger_count, 8);
    sViewsWithIds.put(R.id.layout_parent_mode_count, 9);
    sViewsWithIds.put(R.id.txt_mode_count, 10);
    sViewsWithIds.put(R.id.view_count_separator, 11);
    sViewsWithIds.put(R.id.txt_step_title, 12);
    sViewsWithIds.put(R.id.fragment_host, 13);
  }

  public ActivityArSettingsFlowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root slot plus the 13 ids above; adding an id without raising this count would
    // make the higher array indexes below fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityArSettingsFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed. Each index matches sViewsWithIds, e.g. txt_title maps to 3,
    // and bindings[3] is passed as txtTitle.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[11]
        , (in.elveza.view.ar_steppers_view.ARSteppersView) bindings[5]
        );
    // Clears the tag the root carried from inflation; setRootTag then stores this binding on the
    // root so it can be retrieved from that view later.
    this.layoutParent.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll until executeBindings resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled; the arguments are ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since no view values depend on data here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
