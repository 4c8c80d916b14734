/*
 * Builds the job-detail binding from an 8-slot view array. Slot 0 is the CoordinatorLayout root,
 * slot 1 the included toolbar binding, and slots 2 to 7 the views mapped by id. The toolbar
 * binding is registered as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so the parent and the toolbar are
 * refreshed together. A change in the toolbar, reported as local field 0, sets dirty bit 0x1.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.elveza.R;

public class ActivityAutoReminderJobDetailBindingImpl extends ActivityAutoReminderJobDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight matches the slot count given to mapBindings. setIncludes(0, ...) says the view in slot
    // 0 contains one include, toolbar_with_title, whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2 because slots 0 and 1 are taken by the root and the include.
    sViewsWithIds.put(R.id.error_msg_layout, 2);
    sViewsWithIds.put(R.id.txt_error_msg, 3);
    sViewsWithIds.put(R.id.view_error_seperator, 4);
    sViewsWithIds.put(R.id.recycler_job_details, 5);
    sViewsWithIds.put(R.id.no_result, 6);
    sViewsWithIds.put(R.id.biz_progress_bar, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityAutoReminderJobDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAutoReminderJobDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the toolbar binding, tracked as local field id 0.
    super(bindingComponent, root, 1
        , (in.elveza.view.ElveZaProgressBar) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (in.elveza.view.ElveZaMessageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    // Kept here because the base has no field for the root view.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, tying the toolbar's rebinds to this one.
    setContainedBinding(this.toolbarAutoReminderDetails);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2L sits above the toolbar's 0x1L flag, so a full invalidate is distinct from a
        // toolbar-only change.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, otherwise it would keep stale values after a full refresh.
    toolbarAutoReminderDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested toolbar also counts as pending for this binding.
    if (toolbarAutoReminderDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the toolbar observes data under the same lifecycle.
    toolbarAutoReminderDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled; true is returned for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the toolbar registered by the constructor.
        case 0 :
            return onChangeToolbarAutoReminderDetails((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarAutoReminderDetails(in.elveza.databinding.ToolbarWithTitleBinding ToolbarAutoReminderDetails, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and reports a change; any other id returns false and leaves the
    // flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar runs, so a change raised during its rebind sets a
      // fresh flag.
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own; rebinding means running the toolbar's pending
    // bindings.
    executeBindingsOn(toolbarAutoReminderDetails);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarAutoReminderDetails
    flag mapping end*/
}
