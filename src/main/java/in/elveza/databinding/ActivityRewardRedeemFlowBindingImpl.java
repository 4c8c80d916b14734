/*
 * Fills the ActivityRewardRedeemFlowBinding fields from the inflated layout. mapBindings builds a
 * 9-slot array: the MotionLayout root is at slot 0, and the ids in sViewsWithIds fill slots 1 to
 * 8. The private constructor passes each slot to its matching field. The layout has no variables,
 * includes or observed fields, so mDirtyFlags only records that a rebind was requested, and
 * executeBindings only clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityRewardRedeemFlowBindingImpl extends ActivityRewardRedeemFlowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_child_reward_redeem, 1);
        sViewsWithIds.put(R.id.reward_main_container, 2);
        sViewsWithIds.put(R.id.reward_img, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.toolbarDivider, 8);
    }

    public ActivityRewardRedeemFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRewardRedeemFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, which is why onFieldChange has nothing to dispatch
        // and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // The root is taken from slot 0 of the array and is not listed in sViewsWithIds.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is dropped, because the layout declares
        // no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
