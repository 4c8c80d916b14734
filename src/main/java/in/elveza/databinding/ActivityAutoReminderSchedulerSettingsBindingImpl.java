/*
 * Fills the scheduler-settings binding from a 5-slot view array. Slot 0 is the DrawerLayout root,
 * slot 1 a CoordinatorLayout holding the included toolbar, slot 2 the toolbar binding, and slots 3
 * and 4 the list and progress bar. The toolbar binding is contained in this one. Invalidation,
 * pending checks, lifecycle owner and execution all reach the toolbar too, and a toolbar change
 * reported as local field 0 sets dirty bit 0x1.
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

public class ActivityAutoReminderSchedulerSettingsBindingImpl extends ActivityAutoReminderSchedulerSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five matches the mapBindings slot count; setIncludes(1, ...) puts the toolbar_with_title
    // binding at slot 2 inside the CoordinatorLayout at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
    sViewsWithIds = new SparseIntArray();
    // Mapped ids start at 3, after the root, the CoordinatorLayout and the include.
    sViewsWithIds.put(R.id.setting_list, 3);
    sViewsWithIds.put(R.id.biz_progress_bar, 4);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

  public ActivityAutoReminderSchedulerSettingsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAutoReminderSchedulerSettingsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, the toolbar binding; bindings[0] is the root, so drawerLayout is the root
    // view.
    super(bindingComponent, root, 1
        , (in.elveza.view.ElveZaProgressBar) bindings[4]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
        );
    // The root's inflation tag is cleared here and replaced by setRootTag below, which stores this
    // binding on the root.
    this.drawerLayout.setTag(null);
    // The CoordinatorLayout has no public field, so it is kept privately to clear its tag.
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Makes this binding the toolbar's container so their rebinds are linked.
    setContainedBinding(this.toolbarAutoReminderSetting);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L marks a full refresh, separate from the toolbar-change bit 0x1L.
        mDirtyFlags = 0x2L;
    }
    // Without this the toolbar would not rebind on a full invalidate.
    toolbarAutoReminderSetting.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work also makes this binding report pending work.
    if (toolbarAutoReminderSetting.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the toolbar under the same lifecycle as this binding.
    toolbarAutoReminderSetting.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are handled; true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the only registered field, the toolbar binding.
        case 0 :
            return onChangeToolbarAutoReminderSetting((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarAutoReminderSetting(
      in.elveza.databinding.ToolbarWithTitleBinding ToolbarAutoReminderSetting, int fieldId) {
    // fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false without touching
    // the flags.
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
      // Flags are reset first so changes raised while the toolbar rebinds are not lost.
      mDirtyFlags = 0;
    }
    // All rebind work is the toolbar's, as this binding has no expressions of its own.
    executeBindingsOn(toolbarAutoReminderSetting);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarAutoReminderSetting
    flag mapping end*/
}
