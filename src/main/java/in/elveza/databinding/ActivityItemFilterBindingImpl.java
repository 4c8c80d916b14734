/*
 * Binds the item filter layout: mapBindings fills a 6-slot array, the private constructor passes
 * those views to ActivityItemFilterBinding, and the included toolbar binding becomes a child whose
 * state is folded into this one. Pending work lives in a long of dirty flags guarded by
 * synchronizing on this object. invalidateAll and toolbar field changes set it, and
 * executeBindings clears it before running the toolbar's bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItemFilterBindingImpl extends ActivityItemFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0, the CoordinatorLayout root, contains the toolbar_with_title include, whose
        // binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // Views with these ids land in slots 2 to 5; for example, txt_total is slot 2, which is
        // passed as txtTotal.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.txt_total, 2);
        sViewsWithIds.put(in.elveza.R.id.layout_items_tab, 3);
        sViewsWithIds.put(in.elveza.R.id.pager_items, 4);
        sViewsWithIds.put(in.elveza.R.id.efab_create_item, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the IncludedLayouts size so that every slot index above fits in the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: efabCreateItem takes slot 5 and
        // toolBarItemFilter takes slot 1.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaExtendedFabView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (in.elveza.view.CustomTextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this as the toolbar binding's container so that its rebind requests are routed
        // here.
        setContainedBinding(this.toolBarItemFilter);
        setRootTag(root);
        // Called after the toolbar reference is in place, since invalidateAll also invalidates
        // toolBarItemFilter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is reset as well, so one call rebinds both layouts.
        toolBarItemFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the toolbar is only asked when they are
        // zero.
        if (toolBarItemFilter.hasPendingBindings()) {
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
        toolBarItemFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarItemFilter((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarItemFilter(in.elveza.databinding.ToolbarWithTitleBinding ToolBarItemFilter, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarItemFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarItemFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
