/*
 * Concrete binding for the reminded ledger item. It fills a nine-slot array from the view tree,
 * hands eight of the slots to the parent's public fields and keeps the root privately. The
 * constructor tags the root with this binding and marks it dirty. executeBindings only clears the
 * dirty flag, because the layout binds no expressions.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutRemindedItemBindingImpl extends LayoutRemindedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, e.g. R.id.view_item_separator goes to slot 8, which becomes
        // viewItemSeparator; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_ledger_item, 1);
        sViewsWithIds.put(R.id.txt_ledger_name, 2);
        sViewsWithIds.put(R.id.txt_transaction_value, 3);
        sViewsWithIds.put(R.id.barrier_ledger_detail, 4);
        sViewsWithIds.put(R.id.layout_parent_credit_limit, 5);
        sViewsWithIds.put(R.id.txt_value_credit_limit, 6);
        sViewsWithIds.put(R.id.txt_value_avg_pay_cycle, 7);
        sViewsWithIds.put(R.id.view_item_separator, 8);
    }
    /**
     * The root LinearLayout from slot 0; the parent declares no field for it, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRemindedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRemindedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers, e.g. slot 4
        // comes first as the barrier.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (in.elveza.view.CustomCheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (in.elveza.view.CustomTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty state; requestRebind then schedules executeBindings.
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
        // No variables are declared, so any id returns true and nothing is kept.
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
            // Nothing to bind, so execution only zeroes the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
