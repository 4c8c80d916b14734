/*
 * Concrete binding for view_item_entry. It finds the root and nineteen views that carry ids in one
 * tree walk and hands the views to the abstract parent by position. The layout has no variables or
 * observables, so the only state is a dirty flag. invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ViewItemEntryBindingImpl extends ViewItemEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its own slot, from 1 to 19, with slot 0 kept for the root. For
        // example, R.id.rate maps to 9, and bindings[9] becomes the rate field after its cast to
        // CustomAmountEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.remove, 4);
        sViewsWithIds.put(R.id.whole_detail_layout, 5);
        sViewsWithIds.put(R.id.rate_quantity_layout, 6);
        sViewsWithIds.put(R.id.rate_layout, 7);
        sViewsWithIds.put(R.id.rate_input_layout, 8);
        sViewsWithIds.put(R.id.rate, 9);
        sViewsWithIds.put(R.id.quantity_layout, 10);
        sViewsWithIds.put(R.id.quantity_input_layout, 11);
        sViewsWithIds.put(R.id.quantity, 12);
        sViewsWithIds.put(R.id.godown_layout, 13);
        sViewsWithIds.put(R.id.godown_spinner, 14);
        sViewsWithIds.put(R.id.godown_separator, 15);
        sViewsWithIds.put(R.id.gst_detailed_layout, 16);
        sViewsWithIds.put(R.id.detail_layout, 17);
        sViewsWithIds.put(R.id.ic_edit, 18);
        sViewsWithIds.put(R.id.separator, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus the 19 entries in sViewsWithIds. The two must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewItemEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so slots are taken out of sequence.
        // For example, add comes from slot 3, and detailLayout comes from slot 17. A view of
        // another type at any slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (in.elveza.view.CustomAmountEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (in.elveza.view.CustomAmountEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root, typed as ConstraintLayout. The layout's root element must be that
        // class for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock so that the long flag is written and read as a single value across
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the flag set at construction until executeBindings resets it to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
