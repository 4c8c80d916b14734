/*
 * Builds the outstanding-bill row binding by collecting the row's views into slots and casting
 * each to the type its field declares. Nothing in the layout is bound to data, so dirty-flag
 * handling only tracks whether a rebind was requested, and executeBindings just resets that state.
 * Construction finishes by tagging the root with this binding and queuing a first rebind; both
 * steps must follow the super call because they act on the finished binding.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutOutstandingBillItemBindingImpl extends LayoutOutstandingBillItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to slot index; slot 0 belongs to the ConstraintLayout root, leaving slots 1 to 8 for
     * the eight named views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_bill_item, 1);
        sViewsWithIds.put(R.id.view_separator_bill_name, 2);
        sViewsWithIds.put(R.id.txt_bill_name, 3);
        sViewsWithIds.put(R.id.txt_bill_amount, 4);
        sViewsWithIds.put(R.id.txt_bill_date, 5);
        sViewsWithIds.put(R.id.barrier_transaction_value, 6);
        sViewsWithIds.put(R.id.txt_transaction_value, 7);
        sViewsWithIds.put(R.id.view_item_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOutstandingBillItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped views, filled by mapBindings as it walks the tree
        // under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutOutstandingBillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: cb_bill_item is in slot 1
        // but is passed as the second view argument after the barrier in slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (in.elveza.view.CustomCheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (in.elveza.view.CustomTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Lets later lookups on this root view return this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame rather than running it now.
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
    public void executeBindings() {
        // Nothing to evaluate, so resetting the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
