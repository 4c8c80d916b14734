/*
 * Builds the transaction entry item binding from a view tree. A static table maps each referenced
 * view ID to a slot, the library fills an array of views from the tree, and the constructor hands
 * the slots to the abstract binding's fields. No expressions are bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutTransactionEntryListItemBindingImpl extends LayoutTransactionEntryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and the IDs take slots 1 to 10. The constructor reads these
        // slot numbers; for example, R.id.barrier_separator at 9 sends bindings[9] into
        // barrierSeparator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_status, 1);
        sViewsWithIds.put(R.id.barrier_status, 2);
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.txt_customer_name, 4);
        sViewsWithIds.put(R.id.txt_owner_name, 5);
        sViewsWithIds.put(R.id.barrier_value, 6);
        sViewsWithIds.put(R.id.txt_optional_entry, 7);
        sViewsWithIds.put(R.id.txt_value, 8);
        sViewsWithIds.put(R.id.barrier_separator, 9);
        sViewsWithIds.put(R.id.view_separator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTransactionEntryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutTransactionEntryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (in.elveza.view.CustomTextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root view; setRootTag then records this binding
        // on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the field starts with every bit set and is narrowed
                // here.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so running the bindings only marks them done, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
