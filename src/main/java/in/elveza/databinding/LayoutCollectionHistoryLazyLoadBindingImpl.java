/*
 * Concrete binding for the lazy-load row. The constructor finds the nine views by id through
 * mapBindings, hands them to the superclass and then marks the binding dirty. No variables or
 * observable fields are bound, so the dirty flag is the only state. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. Each read or write of the flag happens under the binding's own lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutCollectionHistoryLazyLoadBindingImpl extends LayoutCollectionHistoryLazyLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the bindings array, with slot 0 reserved for the root
        // LinearLayout, so the ids fill slots 1 to 9. For example, R.id.txt_amount goes to slot 2,
        // and the constructor passes that slot on as txtAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_ledger_name, 1);
        sViewsWithIds.put(R.id.txt_amount, 2);
        sViewsWithIds.put(R.id.barrier_ledger_detail, 3);
        sViewsWithIds.put(R.id.txt_note, 4);
        sViewsWithIds.put(R.id.basv_status_view, 5);
        sViewsWithIds.put(R.id.txt_status, 6);
        sViewsWithIds.put(R.id.barrier_status, 7);
        sViewsWithIds.put(R.id.txt_payment_info, 8);
        sViewsWithIds.put(R.id.view_item_separator, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCollectionHistoryLazyLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 covers the root plus the nine ids above; a smaller size would leave no
        // slot for the last ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCollectionHistoryLazyLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each slot holds the type the superclass expects, and a mismatch throws
        // ClassCastException. The slot order here follows the superclass parameters: barriers come
        // from slots 3 and 7, and the status view from slot 5. Zero local fields means no
        // observable is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (in.elveza.view.ElveZaStatusView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This links the binding to its root view through a keyed tag, which is separate from the
        // plain tag cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 while holding the lock, so hasPendingBindings sees the
                // change before the rebind is scheduled.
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
        boolean variableSet = true;
        // Accepts any id and value and always reports true without storing anything, because this
        // binding holds no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
