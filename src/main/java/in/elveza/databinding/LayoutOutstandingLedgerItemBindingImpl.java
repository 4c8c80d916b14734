/*
 * Connects the views of the outstanding-ledger item layout to Java fields and keeps the data
 * binding bookkeeping for a layout that has nothing to bind. The public constructor walks the
 * root's view tree once through mapBindings and fills a 13-slot array. The private constructor
 * casts those slots and hands them to the superclass in the order the superclass declares its
 * fields. The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under
 * the instance lock. invalidateAll sets bit 0 and asks for a rebind, and the pass that follows
 * clears it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 12 the views found by id. The layout binds no expressions, so
 * a pass only clears the dirty flags.
 */
public class LayoutOutstandingLedgerItemBindingImpl extends LayoutOutstandingLedgerItemBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to place from
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These slot numbers must match the
        // indexes the private constructor reads, or fields get the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.barrier_ledger_detail, 1);
        sViewsWithIds.put(in.elveza.R.id.barrier_outstanding_details, 2);
        sViewsWithIds.put(in.elveza.R.id.cb_ledger_item, 3);
        sViewsWithIds.put(in.elveza.R.id.layout_parent_credit_limit, 4);
        sViewsWithIds.put(in.elveza.R.id.txt_ledger_name, 5);
        sViewsWithIds.put(in.elveza.R.id.txt_ledger_reminder_detail, 6);
        sViewsWithIds.put(in.elveza.R.id.txt_transaction_value, 7);
        sViewsWithIds.put(in.elveza.R.id.txt_value_avg_pay_cycle, 8);
        sViewsWithIds.put(in.elveza.R.id.txt_value_credit_limit, 9);
        sViewsWithIds.put(in.elveza.R.id.view_item_separator, 10);
        sViewsWithIds.put(in.elveza.R.id.view_separator_ledger_name, 11);
        sViewsWithIds.put(in.elveza.R.id.view_separator_ledger_reminder, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutOutstandingLedgerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: the root in slot 0 plus the twelve id slots, so the highest index,
        // 12, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutOutstandingLedgerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means the superclass watches no observable fields. If an id
        // is absent from the layout, its slot stays null. A view of another type, such as a plain
        // CheckBox in slot 3 where CustomCheckBox is expected, makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (in.elveza.view.CustomCheckBox) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (in.elveza.view.CustomTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that mapBindings read from the root. The binding itself is recorded
        // separately by setRootTag below.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance instead of building a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. The all-ones starting value
                // therefore becomes just bit 0 after the constructor's call.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for a later frame
        // rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing them, and reports true every time.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports that nothing needs rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. An invalidateAll racing
            // this pass either lands before the clear and is absorbed, or lands after it and sets
            // the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
