/*
 * Binds the POS details bottom sheet, whose payment-entry form has 27 id-tagged views. They are
 * card, cash and cheque amount, bank, number and ledger fields, their TextInputLayout wrappers,
 * headers, a title, a close image, an add button and a separator. The public constructor asks
 * mapBindings for a 28-slot array, and the private one casts each slot to its widget type and
 * hands all 27 to FragmentPosDetailsBottomSheetBinding. Dirty tracking is a single long under this
 * object's lock: invalidateAll sets 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 27 the views found by id. The layout binds no expressions, so
 * a pass only clears the dirty flags.
 */
public class FragmentPosDetailsBottomSheetBindingImpl extends FragmentPosDetailsBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each til_ id sits one slot before its edit_ id, for example til_card_amount at 5 and
        // edit_card_amount at 6. So every input field has an even slot from 6 to 22, and its
        // TextInputLayout has the odd slot just before it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.btn_add_payment_methods, 1);
        sViewsWithIds.put(in.elveza.R.id.img_btn_close, 2);
        sViewsWithIds.put(in.elveza.R.id.layout_payment_methods, 3);
        sViewsWithIds.put(in.elveza.R.id.scroll_payment_methods, 4);
        sViewsWithIds.put(in.elveza.R.id.til_card_amount, 5);
        sViewsWithIds.put(in.elveza.R.id.edit_card_amount, 6);
        sViewsWithIds.put(in.elveza.R.id.til_card_bank_name, 7);
        sViewsWithIds.put(in.elveza.R.id.edit_card_bank_name, 8);
        sViewsWithIds.put(in.elveza.R.id.til_card_number, 9);
        sViewsWithIds.put(in.elveza.R.id.edit_card_number, 10);
        sViewsWithIds.put(in.elveza.R.id.til_cash_amount, 11);
        sViewsWithIds.put(in.elveza.R.id.edit_cash_amount, 12);
        sViewsWithIds.put(in.elveza.R.id.til_cash_ledger, 13);
        sViewsWithIds.put(in.elveza.R.id.edit_cash_ledger, 14);
        sViewsWithIds.put(in.elveza.R.id.til_cheque_amount, 15);
        sViewsWithIds.put(in.elveza.R.id.edit_cheque_amount, 16);
        sViewsWithIds.put(in.elveza.R.id.til_cheque_bank_name, 17);
        sViewsWithIds.put(in.elveza.R.id.edit_cheque_bank_name, 18);
        sViewsWithIds.put(in.elveza.R.id.til_cheque_number, 19);
        sViewsWithIds.put(in.elveza.R.id.edit_cheque_number, 20);
        sViewsWithIds.put(in.elveza.R.id.til_party_bank_name, 21);
        sViewsWithIds.put(in.elveza.R.id.edit_party_bank_name, 22);
        sViewsWithIds.put(in.elveza.R.id.txt_card_header, 23);
        sViewsWithIds.put(in.elveza.R.id.txt_cash_header, 24);
        sViewsWithIds.put(in.elveza.R.id.txt_cheque_header, 25);
        sViewsWithIds.put(in.elveza.R.id.txt_pos_details_sheet_title, 26);
        sViewsWithIds.put(in.elveza.R.id.view_separator, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPosDetailsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 is slot 0 for the root plus the highest slot, 27 for view_separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPosDetailsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes bindings[1] first, then the edit fields at slots 6 to 22 in steps
        // of 2, then slots 2, 3 and 4, then the til_ layouts at 5 to 21, and finally slots 23 to
        // 27. Cast types differ per field: amount fields are CustomAmountEditText, card bank name,
        // cash ledger and cheque bank name are AppCompatAutoCompleteTextView, and card number,
        // cheque number and party bank name are CustomEditText.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (in.elveza.view.CustomAmountEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
            , (in.elveza.view.CustomEditText) bindings[10]
            , (in.elveza.view.CustomAmountEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[14]
            , (in.elveza.view.CustomAmountEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
            , (in.elveza.view.CustomEditText) bindings[20]
            , (in.elveza.view.CustomEditText) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            );
        // Changing the layout's root element away from LinearLayout breaks this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists for this layout, so the all-ones start value and 0x1 behave
                // the same: both make hasPendingBindings true.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock pairs with invalidateAll. A call that lands after
        // this block sets the flag again and gets its own pass.
        synchronized(this) {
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
