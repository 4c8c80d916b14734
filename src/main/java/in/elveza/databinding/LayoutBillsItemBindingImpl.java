/*
 * Builds the bill item binding by mapping the inflated view tree into an array and handing each
 * slot to the parent constructor. It also keeps a dirty flag that says whether a rebind is
 * pending. The layout binds no variables and watches no observable fields, so executeBindings only
 * clears that flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutBillsItemBindingImpl extends LayoutBillsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
        // ConstraintLayout and has no entry. For example txt_amount maps to 2, and bindings[2]
        // becomes txtAmount below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_bill_name, 1);
        sViewsWithIds.put(R.id.txt_amount, 2);
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.txt_bill_value, 4);
        sViewsWithIds.put(R.id.barrier_separator, 5);
        sViewsWithIds.put(R.id.view_separator, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBillsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 counts the root plus the six mapped ids; adding a view to the map needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBillsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (in.elveza.view.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from inflation; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit, and this narrows the flag to 1 and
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
        // Returns true for every id and stores nothing, since this class has no variable fields.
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
            // Nothing is written to any view, so clearing the flag is the whole job;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
