/*
 * Binds the reward history screen layout. The static tables tell mapBindings where each view and
 * the included toolbar layout go in a 10-slot array, and the private constructor passes those
 * slots to the superclass fields. The layout declares no variables or expressions, so the only
 * tracked state is mDirtyFlags and the included toolbar binding toolReferEarn. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to toolReferEarn.
 * Construction ends with invalidateAll, so every new instance asks for a first rebind.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.elveza.R;

public class ActivityRewardHistoryScreenBindingImpl extends ActivityRewardHistoryScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, and its include of toolbar_with_title is stored at
        // slot 1 as a separate binding rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Each listed id is placed at the slot number shown, which fills slots 2 to 9 used by the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.summary_txt, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.recycler_redeemed_list, 6);
        sViewsWithIds.put(R.id.layout_no_data_found, 7);
        sViewsWithIds.put(R.id.biz_progress_bar, 8);
        sViewsWithIds.put(R.id.btn_go_to_reward, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityRewardHistoryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRewardHistoryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding from slot 1, which
        // onFieldChange sees as localFieldId 0. Each cast must match the view found at that slot.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (in.elveza.view.ElveZaReportsDateView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolReferEarn);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which marks a full invalidate; flag 0 (0x1) is set only
                // when the toolbar reports a change.
                mDirtyFlags = 0x2L;
        }
        toolReferEarn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the included toolbar counts as pending for this screen too.
        if (toolReferEarn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolReferEarn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolReferEarn((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolReferEarn(in.elveza.databinding.ToolbarWithTitleBinding ToolReferEarn, int fieldId) {
        // Only field id 0 sets flag 0 and is reported as handled; any other id returns false and
        // leaves the flags unchanged.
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
            // Flags are cleared under the lock before the toolbar runs, so a change reported while
            // it executes sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolReferEarn);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and the value is
        // dropped.
        return true;
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolReferEarn
        flag 1 (0x2L): null
        flag mapping end*/
}
