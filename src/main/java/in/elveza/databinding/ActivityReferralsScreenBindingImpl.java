/*
 * Builds the referrals binding. mapBindings fills 13 slots: the root CoordinatorLayout at 0, the
 * included toolbar_with_title binding at 1, and eleven id'd views at 2 to 12. The nested toolbar
 * binding is registered with setContainedBinding and observed as local field 0. A whole-object
 * change in it sets dirty bit 0x1, while invalidateAll sets 0x2 and also invalidates the toolbar.
 * hasPendingBindings, setLifecycleOwner, invalidateAll and executeBindings all forward to the
 * toolbar binding, so the two are refreshed together.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;
import in.elveza.R;

public class ActivityReferralsScreenBindingImpl extends ActivityReferralsScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the slot count. setIncludes(0, ...) states that the root, slot 0,
        // contains one include, toolbar_with_title, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.summary_txt, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.recycler_referral_list, 6);
        sViewsWithIds.put(R.id.layout_no_data_found, 7);
        sViewsWithIds.put(R.id.no_data_title_txt, 8);
        sViewsWithIds.put(R.id.share_whatsapp_link, 9);
        sViewsWithIds.put(R.id.copy_link, 10);
        sViewsWithIds.put(R.id.share_link, 11);
        sViewsWithIds.put(R.id.biz_progress_bar, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityReferralsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReferralsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers toolReferEarn, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (in.elveza.view.ElveZaReportsDateView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained by this one before the first invalidateAll.
        setContainedBinding(toolReferEarn);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the invalidate-all bit; flag 0 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well ensures both bindings rebind, not only this one.
        toolReferEarn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then asks the toolbar binding outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolReferEarn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        toolReferEarn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, toolReferEarn, is registered; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolReferEarn((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolReferEarn(in.elveza.databinding.ToolbarWithTitleBinding ToolReferEarn, int fieldId) {
        // Reacts only to BR._all, meaning the whole toolbar binding changed. For example, fieldId
        // == BR._all sets mDirtyFlags |= 0x1 and returns true, while any other fieldId returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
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
            // Clears the flags, since there are no expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included toolbar right away.
        executeBindingsOn(toolReferEarn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolReferEarn
        flag 1 (0x2L): null
    flag mapping end*/
}
