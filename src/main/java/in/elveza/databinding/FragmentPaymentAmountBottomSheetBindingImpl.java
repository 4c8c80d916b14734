/*
 * Finds the payment amount sheet's views by ID and passes them to the abstract binding's
 * constructor. It also keeps a single dirty flag, since the layout declares no variables. Building
 * the binding runs mapBindings over the root, casts the resulting slots, tags the root and
 * invalidates once. Later rebinds only clear the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentPaymentAmountBottomSheetBindingImpl extends FragmentPaymentAmountBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, so the ID slots run from 1 to 22 and mapBindings is
        // asked for 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.customer_name, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.guide_message, 7);
        sViewsWithIds.put(R.id.current_os, 8);
        sViewsWithIds.put(R.id.total_os, 9);
        sViewsWithIds.put(R.id.amount_input_layout, 10);
        sViewsWithIds.put(R.id.amount, 11);
        sViewsWithIds.put(R.id.note_input_layout, 12);
        sViewsWithIds.put(R.id.note, 13);
        sViewsWithIds.put(R.id.layout_transaction, 14);
        sViewsWithIds.put(R.id.txt_transaction_label, 15);
        sViewsWithIds.put(R.id.img_toggle, 16);
        sViewsWithIds.put(R.id.layout_charges, 17);
        sViewsWithIds.put(R.id.charge_list, 18);
        sViewsWithIds.put(R.id.button_layout, 19);
        sViewsWithIds.put(R.id.collect_btn, 20);
        sViewsWithIds.put(R.id.collect_now_cta, 21);
        sViewsWithIds.put(R.id.tv_collect_now, 22);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPaymentAmountBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with ID amount goes to slot 11, which the private constructor casts to
        // CustomEditText and passes first, so it becomes the amount field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentAmountBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor. amount (slot 11) and note (slot 13)
        // are both CustomEditText, so swapping those two indexes would still compile and run but
        // bind each field to the other box.
        super(bindingComponent, root, 0
            , (in.elveza.view.CustomEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (in.elveza.view.CustomEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root so that
        // it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track separately.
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
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any ID and value without storing it and reports true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
