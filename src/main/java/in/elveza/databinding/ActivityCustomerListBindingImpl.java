/*
 * Concrete binding for the customer list layout, whose root is a CoordinatorLayout that directly
 * includes a toolbar layout. A 13-slot array from mapBindings supplies the views, which the
 * private constructor casts into the parent's fields. Dirty bits in mDirtyFlags track pending
 * work: invalidateAll sets flag 1, a whole-toolbar change sets flag 0, and executeBindings clears
 * both. Refresh, pending checks and lifecycle owner are all forwarded to the toolbar binding.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityCustomerListBindingImpl extends ActivityCustomerListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 0, the root itself, and the toolbar binding goes to slot 1; 13
        // is the array length.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Maps view ids to slots 2 to 12, e.g. R.id.efab_add_ledger goes to slot 10 and becomes
        // efabAddLedger.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_header, 2);
        sViewsWithIds.put(R.id.layout_parent_group_spinner, 3);
        sViewsWithIds.put(R.id.spinner_groups, 4);
        sViewsWithIds.put(R.id.layout_bizmart, 5);
        sViewsWithIds.put(R.id.biz_mart_logo, 6);
        sViewsWithIds.put(R.id.biz_mart_text, 7);
        sViewsWithIds.put(R.id.goto_bizmart, 8);
        sViewsWithIds.put(R.id.recycler_customers, 9);
        sViewsWithIds.put(R.id.efab_add_ledger, 10);
        sViewsWithIds.put(R.id.mv_no_result, 11);
        sViewsWithIds.put(R.id.biz_progress_bar, 12);
    }
    /**
     * The root CoordinatorLayout from slot 0; the parent class has no field for it, so only this
     * class keeps it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree once and places each tagged or listed view at its slot in
        // the 13-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves observed field 0 for the toolbar binding; each cast must match the view
        // at that slot, e.g. slot 12 is the progress bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (in.elveza.view.ElveZaProgressBar) bindings[12]
            , (in.elveza.view.ElveZaExtendedFabView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (in.elveza.view.ElveZaMessageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the marker tag from the root once it has been mapped.
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained by this one so the two refresh as a unit.
        setContainedBinding(this.toolBarCustomerList);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier bit is replaced by the full-refresh
                // flag 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated alongside this binding, and requestRebind then posts the pass
        // instead of running it immediately.
        toolBarCustomerList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending; otherwise the answer comes from the toolbar
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarCustomerList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value for every id and still returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes the same lifecycle.
        toolBarCustomerList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the toolbar binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarCustomerList((ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarCustomerList(ToolbarWithTitleBinding ToolBarCustomerList, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves earlier bits, so 0x2 becomes 0x3; the true result asks for a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets all bits, then runs the toolbar's pending bindings, the only work this pass
            // does.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolBarCustomerList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBarCustomerList
        flag 1 (0x2L): null
    flag mapping end*/
}
