/*
 * Concrete binding for the full-screen activity layout, which includes the toolbar_with_title
 * layout as a nested binding. The root DrawerLayout, a CoordinatorLayout, the included toolbar
 * binding and the fragment container are found in one mapBindings pass. The nested binding is the
 * single watched local field. Invalidation, pending checks, the lifecycle owner and execution
 * therefore pass through to it as well as to this binding's own dirty flags.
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

public class FullScreenFragmentActivityLayoutBindingImpl extends FullScreenFragmentActivityLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four slots in total. View slot 1, the CoordinatorLayout, contains the included
    // toolbar_with_title layout, whose binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_with_title"},
        new int[] {2},
        new int[] {R.layout.toolbar_with_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 3);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

  private long mDirtyFlags = -1L;

  public FullScreenFragmentActivityLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FullScreenFragmentActivityLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for appbarLayout, which setContainedBinding then
    // registers so that its changes arrive in onFieldChange.
    super(bindingComponent, root, 1
        , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        );
    setContainedBinding(this.appbarLayout);
    this.drawerLayout.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and bit 0x1 marks a change in appbarLayout; the child is
        // invalidated too, so both rebind together.
        mDirtyFlags = 0x2L;
    }
    appbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, so a parent whose own flags are 0 still
    // reports true while appbarLayout is dirty.
    if (appbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes the same lifecycle as this one.
    appbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeAppbarLayout((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppbarLayout(in.elveza.databinding.ToolbarWithTitleBinding AppbarLayout, int fieldId) {
    switch (fieldId) {
      // 0 is the "all fields" id
      case 0: {
        synchronized(this) {
            // Example: if appbarLayout reports field 0 as changed, the flags go from 0 to 0x1, and
            // returning true reports the change.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears its own flags first, then runs any pending bindings of appbarLayout.
    executeBindingsOn(appbarLayout);
  }
}
