/*
 * Binds the daybook screen. The static tables tell mapBindings where each view sits in an
 * eight-slot array, the private constructor casts those slots into the superclass fields, and the
 * included toolbar binding becomes the one observed local field. Rebind state lives in
 * mDirtyFlags, guarded by synchronized(this), and each step on it is also forwarded to the toolbar
 * binding. The layout has no variables of its own, so a rebind only clears the flags and runs the
 * toolbar's pending bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityDaybookBindingImpl extends ActivityDaybookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root drawer, 1 the coordinator, 2 the included toolbar, and 3 to 7
        // the views listed in sViewsWithIds. This count must match the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar_with_title include sits inside the view at slot 1, and its binding is stored
        // in slot 2, which the constructor casts to ToolbarWithTitleBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot. For example, R.id.no_result goes to slot 6, which
        // is passed as the ElveZaMessageView argument.
        sViewsWithIds.put(R.id.date_layout, 3);
        sViewsWithIds.put(R.id.date_select_view, 4);
        sViewsWithIds.put(R.id.daybook_layout, 5);
        sViewsWithIds.put(R.id.no_result, 6);
        sViewsWithIds.put(R.id.biz_progress_bar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityDaybookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDaybookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed field: the toolbar at local
        // id 0.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (in.elveza.view.DateSelectView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (in.elveza.view.ElveZaMessageView) bindings[6]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar, so its property changes arrive at onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.toolbarDaybook);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with only bit 1, so the toolbar bit stays clear
            // until the toolbar itself reports a change.
            mDirtyFlags = 0x2L;
        }
        toolbarDaybook.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDaybook.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarDaybook.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarDaybook((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarDaybook(in.elveza.databinding.ToolbarWithTitleBinding ToolbarDaybook, int fieldId) {
        // field id 0 means every property of the included binding changed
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
            // Flags are cleared under the lock before the toolbar runs, so a change reported
            // during that run sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarDaybook);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarDaybook
        flag 1 (0x2L): null
    flag mapping end*/
}
