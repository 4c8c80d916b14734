/*
 * Concrete binding for the reward-redeem address form, which has no layout variables or
 * expressions. sViewsWithIds gives each of 23 view ids a slot from 1 to 23. mapBindings fills a
 * 24-entry array from the root, with the root ConstraintLayout in slot 0. The private constructor
 * passes the slots, cast to their view types, into FragmentRewardRedeemAddressInputBinding in that
 * class's parameter order. From then on, mDirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentRewardRedeemAddressInputBindingImpl extends FragmentRewardRedeemAddressInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots rise in the order the ids appear in this table. For example, R.id.state gets 18,
        // so bindings[18] becomes the ElveZaAutoCompleteTextView passed last to the superclass.
        sViewsWithIds.put(R.id.add_address_txt, 1);
        sViewsWithIds.put(R.id.add_address_subTxt, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.name_input_layout, 4);
        sViewsWithIds.put(R.id.full_name, 5);
        sViewsWithIds.put(R.id.address1_layout, 6);
        sViewsWithIds.put(R.id.address1_input_layout, 7);
        sViewsWithIds.put(R.id.address1, 8);
        sViewsWithIds.put(R.id.address2_layout, 9);
        sViewsWithIds.put(R.id.address2_input_layout, 10);
        sViewsWithIds.put(R.id.address2, 11);
        sViewsWithIds.put(R.id.pincode_layout, 12);
        sViewsWithIds.put(R.id.pincode_input_layout, 13);
        sViewsWithIds.put(R.id.pincode, 14);
        sViewsWithIds.put(R.id.city_layout, 15);
        sViewsWithIds.put(R.id.city_input_layout, 16);
        sViewsWithIds.put(R.id.city, 17);
        sViewsWithIds.put(R.id.state, 18);
        sViewsWithIds.put(R.id.landmark_layout, 19);
        sViewsWithIds.put(R.id.landmark_input_layout, 20);
        sViewsWithIds.put(R.id.landmark, 21);
        sViewsWithIds.put(R.id.save_btn, 22);
        sViewsWithIds.put(R.id.save, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRewardRedeemAddressInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one for the root in slot 0. Adding an id to the table
        // means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRewardRedeemAddressInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass's alphabetical parameter list; for example,
        // bindings[2], add_address_subTxt, comes before bindings[1], add_address_txt. The leading
        // 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (in.elveza.view.CustomEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (in.elveza.view.CustomEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (in.elveza.view.CustomEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (in.elveza.view.CustomEditText) bindings[5]
            , (in.elveza.view.CustomEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (in.elveza.view.CustomEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag now that mapBindings has located every view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single dirty bit here; any nonzero value makes hasPendingBindings return
            // true.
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
        // There are no layout variables, so both arguments are ignored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, because no view values are computed from
            // variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
