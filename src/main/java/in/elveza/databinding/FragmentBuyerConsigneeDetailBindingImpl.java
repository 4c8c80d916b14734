/*
 * Binds the buyer and consignee detail layout by finding its root and 45 views that carry ids,
 * placing them in a 46-slot array and passing them to the superclass constructor. The static table
 * maps each view id to a slot, and the private constructor casts each slot to the widget type that
 * the matching superclass parameter takes. The layout has no variables and no observed fields. The
 * dirty flag therefore records only whether a rebind is pending, and executeBindings just clears
 * it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentBuyerConsigneeDetailBindingImpl extends FragmentBuyerConsigneeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0. Each index here must
        // match the bindings[...] index cast in the private constructor. For example,
        // R.id.save_btn goes to slot 44, and slot 44 is passed as the LinearLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.consignee_details, 5);
        sViewsWithIds.put(R.id.consignee_ledger_layout, 6);
        sViewsWithIds.put(R.id.consignee_name_input_layout, 7);
        sViewsWithIds.put(R.id.consignee_name_text, 8);
        sViewsWithIds.put(R.id.consignee_address_input_layout, 9);
        sViewsWithIds.put(R.id.consignee_address_text, 10);
        sViewsWithIds.put(R.id.consignee_pin_code_layout, 11);
        sViewsWithIds.put(R.id.consignee_pin_code_input_layout, 12);
        sViewsWithIds.put(R.id.consignee_pin_code_input, 13);
        sViewsWithIds.put(R.id.consignee_country, 14);
        sViewsWithIds.put(R.id.consignee_state, 15);
        sViewsWithIds.put(R.id.consignee_tax_input_layout, 16);
        sViewsWithIds.put(R.id.consignee_tax_text, 17);
        sViewsWithIds.put(R.id.consignee_cst_input_layout, 18);
        sViewsWithIds.put(R.id.consignee_cst_text, 19);
        sViewsWithIds.put(R.id.consignee_gst_layout, 20);
        sViewsWithIds.put(R.id.consignee_gst_in_input_layout, 21);
        sViewsWithIds.put(R.id.consignee_gst_in_text, 22);
        sViewsWithIds.put(R.id.buyer_heading, 23);
        sViewsWithIds.put(R.id.buyer_ledger_layout, 24);
        sViewsWithIds.put(R.id.buyer_name_input_layout, 25);
        sViewsWithIds.put(R.id.buyer_name_text, 26);
        sViewsWithIds.put(R.id.buyer_address_input_layout, 27);
        sViewsWithIds.put(R.id.buyer_address_text, 28);
        sViewsWithIds.put(R.id.buyer_pin_code_layout, 29);
        sViewsWithIds.put(R.id.buyer_pin_code_input_layout, 30);
        sViewsWithIds.put(R.id.buyer_pin_code_input, 31);
        sViewsWithIds.put(R.id.buyer_country, 32);
        sViewsWithIds.put(R.id.buyer_state_text, 33);
        sViewsWithIds.put(R.id.buyer_registration_text, 34);
        sViewsWithIds.put(R.id.buyer_place_text, 35);
        sViewsWithIds.put(R.id.buyer_tax_input_layout, 36);
        sViewsWithIds.put(R.id.buyer_tax_text, 37);
        sViewsWithIds.put(R.id.buyer_cst_input_layout, 38);
        sViewsWithIds.put(R.id.buyer_cst_text, 39);
        sViewsWithIds.put(R.id.buyer_gst_layout, 40);
        sViewsWithIds.put(R.id.buyer_gst_in_input_layout, 41);
        sViewsWithIds.put(R.id.buyer_gst_in_text, 42);
        sViewsWithIds.put(R.id.bottom_separator, 43);
        sViewsWithIds.put(R.id.save_btn, 44);
        sViewsWithIds.put(R.id.save, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBuyerConsigneeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count: the root in slot 0 plus 45 ids, so the highest index is 45. Adding
        // a view id means adding a slot here and raising this count to cover the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentBuyerConsigneeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is tracked. The arguments follow
        // the superclass parameter order, not slot order, which is why slot 43 comes first. Each
        // cast must agree with both the parameter type and the real view class at that slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (in.elveza.view.CustomEditText) bindings[28]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (in.elveza.view.CustomEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (in.elveza.view.CustomEditText) bindings[42]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[26]
            , (in.elveza.view.CustomEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[35]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[34]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (in.elveza.view.CustomEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (in.elveza.view.CustomEditText) bindings[10]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (in.elveza.view.CustomEditText) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (in.elveza.view.CustomEditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
            , (in.elveza.view.CustomEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (in.elveza.view.CustomEditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[4]
            );
        // Slot 0 holds the root layout, which is kept in a private field because no public field
        // receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending state and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, but the constructor's call here replaces
                // that value with 1. A single bit is enough, because the shown code only ever
                // compares the value with zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes, so the check sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports any variable id as set, whatever value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to invalidate, so a field change never requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so applying bindings comes down to clearing the
            // pending state; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
