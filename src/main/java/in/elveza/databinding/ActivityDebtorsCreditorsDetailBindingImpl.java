/*
 * Concrete binding for the debtors and creditors detail screen. mapBindings walks the inflated
 * tree and fills a 39-slot array, and the private constructor hands the slots to the superclass in
 * its parameter order. The included toolbar is the only observed local field. Rebind state is the
 * mDirtyFlags bitmask, read and written under synchronized(this), and invalidateAll, onFieldChange
 * and executeBindings each also reach the toolbar binding. No layout variables exist here, so a
 * rebind only clears the flags and executes the toolbar's pending bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityDebtorsCreditorsDetailBindingImpl extends ActivityDebtorsCreditorsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 slots: 0 is the root drawer, 1 the coordinator, 2 the toolbar include, and 3 to 38
        // the id-mapped views. The count must equal the 39 given to mapBindings, one more than the
        // highest index below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The toolbar_with_title include sits under slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. For example, R.id.btn_send_reminder maps to 37, and
        // bindings[37] is cast to MaterialButton and passed as btnSendReminder. Adding a view
        // means extending this table, the slot count and the constructor call together.
        sViewsWithIds.put(R.id.txt_transaction_value, 3);
        sViewsWithIds.put(R.id.txt_start_end_date, 4);
        sViewsWithIds.put(R.id.btn_set_auto_reminders, 5);
        sViewsWithIds.put(R.id.layout_parent_oldest_bill, 6);
        sViewsWithIds.put(R.id.txt_value_oldest_bill, 7);
        sViewsWithIds.put(R.id.layout_parent_credit_limit, 8);
        sViewsWithIds.put(R.id.txt_value_credit_limit, 9);
        sViewsWithIds.put(R.id.layout_parent_avg_pay_cycle, 10);
        sViewsWithIds.put(R.id.txt_value_avg_pay_cycle, 11);
        sViewsWithIds.put(R.id.view_separator_post_dated_top, 12);
        sViewsWithIds.put(R.id.layout_parent_post_dated_data, 13);
        sViewsWithIds.put(R.id.txt_value_post_dated, 14);
        sViewsWithIds.put(R.id.barrier_outstanding_details, 15);
        sViewsWithIds.put(R.id.view_separator_outstanding_details, 16);
        sViewsWithIds.put(R.id.txt_label_next_auto_reminder, 17);
        sViewsWithIds.put(R.id.txt_time_next_auto_reminder, 18);
        sViewsWithIds.put(R.id.barrier_btn_edit_settings, 19);
        sViewsWithIds.put(R.id.btn_edit_settings, 20);
        sViewsWithIds.put(R.id.barrier_next_auto_reminder, 21);
        sViewsWithIds.put(R.id.view_separator_next_auto_reminder, 22);
        sViewsWithIds.put(R.id.txt_invalid_contacts_warning, 23);
        sViewsWithIds.put(R.id.view_separator_invalid_contacts, 24);
        sViewsWithIds.put(R.id.txt_label_call_customer, 25);
        sViewsWithIds.put(R.id.btn_call_customer, 26);
        sViewsWithIds.put(R.id.barrier_call_customer, 27);
        sViewsWithIds.put(R.id.view_separator_call_customer, 28);
        sViewsWithIds.put(R.id.txt_btn_selection, 29);
        sViewsWithIds.put(R.id.txt_btn_cancel, 30);
        sViewsWithIds.put(R.id.img_btn_toggle_graph, 31);
        sViewsWithIds.put(R.id.barrier_selection_options, 32);
        sViewsWithIds.put(R.id.view_separator_selection_options, 33);
        sViewsWithIds.put(R.id.recycler_customer_debt_credit_bills, 34);
        sViewsWithIds.put(R.id.bottombar_view_seperator, 35);
        sViewsWithIds.put(R.id.layout_parent_send_reminder, 36);
        sViewsWithIds.put(R.id.btn_send_reminder, 37);
        sViewsWithIds.put(R.id.biz_progress_bar, 38);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityDebtorsCreditorsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityDebtorsCreditorsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first,
        // barrierBtnEditSettings, comes from slot 19, and drawerLayout comes from slot 0.
        // Same-typed neighbours such as the TextViews must keep their slot numbers, or the wrong
        // view is bound without any error.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (in.elveza.view.ElveZaProgressBar) bindings[38]
            , (android.view.View) bindings[35]
            , (android.widget.Button) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (in.elveza.view.CustomTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (in.elveza.view.CustomTextView) bindings[14]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[33]
            );
        // The root and the coordinator in slot 1 have their tags reset after mapping, and
        // setRootTag then stores this binding on root.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding as local field 0, which is why onFieldChange handles only that
        // id.
        setContainedBinding(this.toolBarOutstandingDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set here; the toolbar bit is raised by
            // onChangeToolBarOutstandingDetail when the toolbar reports a change.
            mDirtyFlags = 0x2L;
        }
        // Both this binding and the toolbar are marked dirty before a rebind is requested.
        toolBarOutstandingDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so a pending toolbar rebind
        // alone also counts as pending.
        if (toolBarOutstandingDetail.hasPendingBindings()) {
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
        // Forwards the owner, so the included toolbar observes the same lifecycle as this binding.
        toolBarOutstandingDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 falls through and returns false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarOutstandingDetail((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarOutstandingDetail(in.elveza.databinding.ToolbarWithTitleBinding ToolBarOutstandingDetail, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this binding now needs a rebind. Other field
            // ids leave the flags untouched and return false.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change reported
            // meanwhile sets a bit that remains for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarOutstandingDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarOutstandingDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
