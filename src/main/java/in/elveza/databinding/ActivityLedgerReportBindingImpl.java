/*
 * Binds the ledger report screen, whose root is a DrawerLayout holding a CoordinatorLayout with
 * the included toolbar. The constructor maps the views into twelve slots, passes them to
 * ActivityLedgerReportBinding and registers the toolbar binding as its one observed child. The
 * layout has no expressions, so the dirty-flag cycle only tracks that child. A child change sets
 * bit 0, invalidateAll sets bit 1, and executeBindings clears both and rebinds the toolbar.
 * mDirtyFlags is read and written only under the binding's lock.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityLedgerReportBindingImpl extends ActivityLedgerReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the DrawerLayout root, slot 1 its CoordinatorLayout, slot 2 the toolbar
        // binding, and slots 3 to 11 the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include's parent is slot 1, the coordinator inside the drawer, so the toolbar
        // binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 3);
        sViewsWithIds.put(R.id.layout_parent_opening_balance, 4);
        sViewsWithIds.put(R.id.txt_opening_balance_value, 5);
        sViewsWithIds.put(R.id.recycler_entries, 6);
        sViewsWithIds.put(R.id.view_closing_shadow, 7);
        sViewsWithIds.put(R.id.layout_parent_closing_balance, 8);
        sViewsWithIds.put(R.id.txt_closing_balance_value, 9);
        sViewsWithIds.put(R.id.bmv_no_result, 10);
        sViewsWithIds.put(R.id.biz_progress_bar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityLedgerReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 has to cover slot 11, the progress bar, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLedgerReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to layoutParentDrawer, so the root is exposed publicly, while slot 1 stays
        // private as mboundView1.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[11]
            , (in.elveza.view.ElveZaMessageView) bindings[10]
            , (in.elveza.view.DateSelectView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            , (in.elveza.view.CustomTextView) bindings[9]
            , (in.elveza.view.CustomTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the mapping tag on the root; the coordinator's tag is cleared just after.
        this.layoutParentDrawer.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Without this, toolbar changes would not reach onFieldChange as local field 0.
        setContainedBinding(this.toolbarLedgerReport);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh; assigning it replaces any pending bit 0.
                mDirtyFlags = 0x2L;
        }
        toolbarLedgerReport.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts even when this binding's own flags are zero.
        if (toolbarLedgerReport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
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
        // Only fieldId 0 marks the child dirty; any other id returns false and leaves the flags
        // alone.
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
        // executeBindingsOn runs the toolbar binding's pending work.
        executeBindingsOn(toolbarLedgerReport);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLedgerReport
        flag 1 (0x2L): null
    flag mapping end*/
}
