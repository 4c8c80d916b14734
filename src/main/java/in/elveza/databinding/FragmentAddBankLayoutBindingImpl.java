/*
 * Wires the add-bank form. A static table gives the ten view ids slots 1 to 10. The constructor
 * fetches all views in one mapBindings pass and passes them to the base class, and a dirty flag
 * tracks pending rebinds. With no bound expressions, executeBindings only clears the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentAddBankLayoutBindingImpl extends FragmentAddBankLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_input_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.account_number_layout, 3);
        sViewsWithIds.put(R.id.account_number, 4);
        sViewsWithIds.put(R.id.re_account_number_layout, 5);
        sViewsWithIds.put(R.id.re_account_number, 6);
        sViewsWithIds.put(R.id.ifsc_layout, 7);
        sViewsWithIds.put(R.id.ifsc, 8);
        sViewsWithIds.put(R.id.button_layout, 9);
        sViewsWithIds.put(R.id.save_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddBankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count: the root LinearLayout in slot 0 plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddBankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: slot 4 becomes accountNumber and slot 3 becomes
        // accountNumberLayout, because the base constructor lists fields in its own order rather
        // than in slot order.
        super(bindingComponent, root, 0
            , (in.elveza.view.CustomEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (in.elveza.view.CustomEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (in.elveza.view.CustomEditText) bindings[2]
            , (in.elveza.view.CustomEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x1 and requests the first rebind.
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
        // This binding holds no variables, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // flag consistent across threads. No views are updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
