/*
 * Concrete binding for the frequency reminder layout: one pass of mapBindings over the inflated
 * tree fills a seven-slot array, and the constructor casts each slot into the parent's fields. The
 * included toolbar binding is the one observed local field. A long of dirty flags, guarded by
 * synchronizing on this object, records pending work. invalidateAll sets it and requestRebind
 * schedules executeBindings, which clears it and forwards to the toolbar. The layout has no
 * variables, so no values are copied into views.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityFrequencyReminderBindingImpl extends ActivityFrequencyReminderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose include of toolbar_with_title goes to slot 1, so 7 slots hold
        // root, toolbar and the five id-mapped views in slots 2 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Maps view ids to slot indexes read by mapBindings; an index changed here must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_frequncy, 2);
        sViewsWithIds.put(R.id.view_pager_tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager_frequency, 4);
        sViewsWithIds.put(R.id.bamv_no_result, 5);
        sViewsWithIds.put(R.id.biz_progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFrequencyReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the object is built, so its array is passed to a second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFrequencyReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the toolbar as field 0; the casts follow
        // the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaMessageView) bindings[5]
            , (in.elveza.view.ElveZaProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings read from the root, before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its rebinds are driven from this one.
        setContainedBinding(this.toolbarFrequencyReminder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) marks a full refresh; the toolbar keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x2L;
        }
        toolbarFrequencyReminder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, so this object's monitor is not held while querying the child.
        if (toolbarFrequencyReminder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFrequencyReminder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; any other id reports no change.
                return onChangeToolbarFrequencyReminder((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarFrequencyReminder(in.elveza.databinding.ToolbarWithTitleBinding ToolbarFrequencyReminder, int fieldId) {
        // Only fieldId 0 sets flag 0x1; for example fieldId 3 returns false and leaves mDirtyFlags
        // as it was.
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
            // Flags are cleared before the child runs, so changes arriving meanwhile set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarFrequencyReminder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarFrequencyReminder
        flag 1 (0x2L): null
    flag mapping end*/
}
