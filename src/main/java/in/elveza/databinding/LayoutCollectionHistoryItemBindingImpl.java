/*
 * Builds the collection history item binding by mapping the inflated tree into a twelve-slot array
 * and passing the slots, out of order, to the parent constructor. The root LinearLayout is kept
 * privately in mboundView0. A dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings, guarded by the instance lock, tracks whether a rebind is pending. No data is
 * bound, so a rebind only clears that flag.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutCollectionHistoryItemBindingImpl extends LayoutCollectionHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and has no entry here; for example txt_ledger_name maps to 2, and
        // bindings[2] becomes txtLedgerName below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_saperator, 1);
        sViewsWithIds.put(R.id.txt_ledger_name, 2);
        sViewsWithIds.put(R.id.txt_amount, 3);
        sViewsWithIds.put(R.id.barrier_ledger_detail, 4);
        sViewsWithIds.put(R.id.txt_note, 5);
        sViewsWithIds.put(R.id.basv_status_view, 6);
        sViewsWithIds.put(R.id.txt_status, 7);
        sViewsWithIds.put(R.id.barrier_status, 8);
        sViewsWithIds.put(R.id.txt_partial_payment_info, 9);
        sViewsWithIds.put(R.id.txt_payment_info, 10);
        sViewsWithIds.put(R.id.view_item_separator, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCollectionHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCollectionHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices are not in field order; the barrier for ledger details is slot 4, and
        // viewSaperator, passed last, comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (in.elveza.view.ElveZaStatusView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag left from inflation before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer already set every bit, and this narrows the flag to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as the class holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to update, so clearing the flag ends the rebind and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
