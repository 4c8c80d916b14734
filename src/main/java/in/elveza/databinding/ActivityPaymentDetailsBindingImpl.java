/*
 * Binds the payment details screen, which has no variables of its own; the only live part is the
 * included toolbar binding. The constructor gets all 31 slots from one mapBindings pass, hands
 * them to the base class and runs invalidateAll. From then on, the dirty flags only schedule and
 * track rebinds, and executeBindings just clears them and runs the toolbar's bindings.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to the toolbar so
 * that both stay in step.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityPaymentDetailsBindingImpl extends ActivityPaymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 31 slots, one per entry of the bindings array. Slot 0 is the root, which holds
        // the toolbar_with_title include stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Every other view maps by id to slots 2 to 30, so each slot after the root and the
        // toolbar is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_beta_message, 2);
        sViewsWithIds.put(R.id.txt_beta_message, 3);
        sViewsWithIds.put(R.id.txt_ledger_name, 4);
        sViewsWithIds.put(R.id.txt_amount, 5);
        sViewsWithIds.put(R.id.barrier_ledger_detail, 6);
        sViewsWithIds.put(R.id.txt_note, 7);
        sViewsWithIds.put(R.id.basv_status_view, 8);
        sViewsWithIds.put(R.id.txt_status, 9);
        sViewsWithIds.put(R.id.barrier_status, 10);
        sViewsWithIds.put(R.id.txt_partial_payment_info, 11);
        sViewsWithIds.put(R.id.txt_payment_info, 12);
        sViewsWithIds.put(R.id.view_item_separator, 13);
        sViewsWithIds.put(R.id.ba_timeline_view, 14);
        sViewsWithIds.put(R.id.layout_transaction, 15);
        sViewsWithIds.put(R.id.txt_label_transaction_id, 16);
        sViewsWithIds.put(R.id.btn_copy, 17);
        sViewsWithIds.put(R.id.barrier_transaction_detail, 18);
        sViewsWithIds.put(R.id.txt_transaction, 19);
        sViewsWithIds.put(R.id.txt_label_collected_by, 20);
        sViewsWithIds.put(R.id.txt_collected_by, 21);
        sViewsWithIds.put(R.id.txt_label_mode, 22);
        sViewsWithIds.put(R.id.txt_mode, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.view_share_content, 25);
        sViewsWithIds.put(R.id.txt_share_ledger_name, 26);
        sViewsWithIds.put(R.id.txt_share_amount, 27);
        sViewsWithIds.put(R.id.txt_share_label_transaction_ledger, 28);
        sViewsWithIds.put(R.id.txt_share_transaction, 29);
        sViewsWithIds.put(R.id.biz_progress_bar, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object[31] that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives field 0, which observes the toolbar binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaTimeLineView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (in.elveza.view.ElveZaStatusView) bindings[8]
            , (in.elveza.view.ElveZaProgressBar) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[24]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[25]
            );
        // The root is kept as bound view 0, and its lookup tag is cleared now that it is held in a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding responsible for rebinding the included toolbar.
        setContainedBinding(this.toolbarPaymentDetails);
        setRootTag(root);
        // Sets 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. This layout has no expressions, so the bit only
                // makes hasPendingBindings report true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        toolbarPaymentDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well, even when this binding's own flags are 0.
        if (toolbarPaymentDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since this layout declares no variables, and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observation follows the same owner as this binding.
        toolbarPaymentDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPaymentDetails((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPaymentDetails(in.elveza.databinding.ToolbarWithTitleBinding ToolbarPaymentDetails, int fieldId) {
        // fieldId 0 sets 0x1, which executeBindings clears without updating any view in this
        // layout.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the toolbar runs, so a change that arrives
        // during the pass sets a new bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whatever the flags were.
        executeBindingsOn(toolbarPaymentDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarPaymentDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
