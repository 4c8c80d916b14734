/*
 * Binds the ledger report layout, where the root DrawerLayout wraps a CoordinatorLayout that holds
 * the included toolbar. mapBindings fills a 12-slot array, and the private constructor passes
 * eleven of those views up and keeps the coordinator itself. The toolbar binding is attached as a
 * child. A long of dirty flags, locked on this object, records pending work: invalidateAll and
 * toolbar changes set it, hasPendingBindings also asks the toolbar, and executeBindings clears it
 * before running the toolbar's bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItemLedgerReportBindingImpl extends ActivityItemLedgerReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits inside slot 1, the CoordinatorLayout, rather than the root; the toolbar
        // binding takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // These ids fill slots 3 to 11, so with slots 0 to 2 covered above, all 12 are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.date_select_view, 3);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_opening_balance, 4);
        sViewsWithIds.put(in.elveza.R.id.txt_opening_balance_value, 5);
        sViewsWithIds.put(in.elveza.R.id.recycler_entries, 6);
        sViewsWithIds.put(in.elveza.R.id.view_closing_shadow, 7);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_closing_balance, 8);
        sViewsWithIds.put(in.elveza.R.id.txt_closing_balance_value, 9);
        sViewsWithIds.put(in.elveza.R.id.bmv_no_result, 10);
        sViewsWithIds.put(in.elveza.R.id.biz_progress_bar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityItemLedgerReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityItemLedgerReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the DrawerLayout root, is passed up as drawerLayout, so the root has a public
        // field here.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[11]
            , (in.elveza.view.ElveZaMessageView) bindings[10]
            , (in.elveza.view.DateSelectView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Both the root and the coordinator carry tags used during mapping; clearing them frees
        // each view's tag.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The toolbar's rebind requests now pass through this binding.
        setContainedBinding(this.toolbarLedgerReport);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resetting the toolbar too keeps hasPendingBindings true until both have rebound.
        toolbarLedgerReport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLedgerReport.hasPendingBindings()) {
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
        toolbarLedgerReport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLedgerReport((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLedgerReport(in.elveza.databinding.ToolbarWithTitleBinding ToolbarLedgerReport, int fieldId) {
        // Only field id 0 marks bit 0x1; the return value tells the caller whether a rebind is
        // needed.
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
            // Cleared before the toolbar runs, so changes raised during that pass set new bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Nothing in this layout binds expressions directly; the pass consists of the toolbar's
        // bindings.
        executeBindingsOn(toolbarLedgerReport);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLedgerReport
        flag 1 (0x2L): null
    flag mapping end*/
}
