/*
 * Concrete binding for the customer last-sale layout: it finds every view once, hands them to the
 * abstract parent, and keeps the included toolbar binding in step with its own refresh cycle. The
 * static tables tell mapBindings which of 17 array slots each view fills, and the private
 * constructor casts those slots into the parent's fields. A long of dirty bits records pending
 * work. invalidateAll and onFieldChange set bits, executeBindings clears them, and each of these
 * also reaches the toolbar binding, directly or through the framework.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityCustomerLastSaleBindingImpl extends ActivityCustomerLastSaleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains one include of toolbar_with_title, and that include's binding goes to
        // slot 2; 17 is the length of the array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        // Maps view ids to slots 3 to 16, e.g. R.id.biz_progress lands in slot 16 and is later
        // cast to bizProgress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inactive_layout, 3);
        sViewsWithIds.put(R.id.inactive_since, 4);
        sViewsWithIds.put(R.id.group_spinner_layout, 5);
        sViewsWithIds.put(R.id.group_spinner, 6);
        sViewsWithIds.put(R.id.percent_layout, 7);
        sViewsWithIds.put(R.id.no_of_customers, 8);
        sViewsWithIds.put(R.id.customers, 9);
        sViewsWithIds.put(R.id.percentage_customers, 10);
        sViewsWithIds.put(R.id.separator_1, 11);
        sViewsWithIds.put(R.id.last_sale, 12);
        sViewsWithIds.put(R.id.separator_2, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.no_result, 15);
        sViewsWithIds.put(R.id.biz_progress, 16);
    }
    /**
     * The CoordinatorLayout in slot 1 that hosts the toolbar include; it is kept here because the
     * parent class has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityCustomerLastSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the 17 slots from the view tags and the
        // two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerLastSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the toolbar binding; each slot's cast
        // must match its view, e.g. slot 0 is the DrawerLayout root.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (in.elveza.view.ElveZaMessageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (ToolbarWithTitleBinding) bindings[2]
            );
        // Clears the marker tags that inflation left on the root and the coordinator view once
        // they have been mapped.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as contained in this one before the first refresh is
        // scheduled.
        setContainedBinding(this.toolbarInactiveCustomers);
        // Tags the root with this binding so the binding can be recovered from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full refresh; plain assignment replaces earlier bits,
                // so 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both refresh together; requestRebind schedules
        // executeBindings rather than running it at once.
        toolbarInactiveCustomers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, and otherwise defers to the
            // toolbar; the lock covers only this read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInactiveCustomers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports success each time.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the toolbar binding follows the same lifecycle as this one.
        toolbarInactiveCustomers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the toolbar binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInactiveCustomers((ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInactiveCustomers(ToolbarWithTitleBinding ToolbarInactiveCustomers, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps earlier bits, so 0x2 becomes 0x3; returning true tells the
                    // framework to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock, then runs only the toolbar's pending bindings,
            // since nothing else is updated here.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInactiveCustomers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInactiveCustomers
        flag 1 (0x2L): null
    flag mapping end*/
}
