/*
 * Concrete binding for the add-contact sheet layout. It only wires views, because the layout
 * declares no variables. A static id-to-slot table lets mapBindings collect 12 entries starting
 * from the root, and the constructor casts each slot to its widget type and forwards it to the
 * parent constructor. The dirty flag only tracks whether a rebind is pending: invalidateAll sets
 * it, and executeBindings clears it and sets no view. setVariable and onFieldChange take no
 * action.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentAddContactSheetBindingImpl extends FragmentAddContactSheetBinding  {

    /**
     * Null, since no binding layouts are included in this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ConstraintLayout. The eleven ids here take slots 1 to 11,
        // which gives 12 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.img_btn_close, 3);
        sViewsWithIds.put(R.id.barrier_sheet_title, 4);
        sViewsWithIds.put(R.id.view_separator_sheet_title, 5);
        sViewsWithIds.put(R.id.met_mobile, 6);
        sViewsWithIds.put(R.id.til_email, 7);
        sViewsWithIds.put(R.id.edit_email, 8);
        sViewsWithIds.put(R.id.barrier_sheet_content, 9);
        sViewsWithIds.put(R.id.view_separator_sheet_content, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddContactSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: R.id.btn_save maps to 11, so bindings[11] is cast to MaterialButton and
        // arrives at the parent as btnSave. R.id.met_mobile maps to 6 and becomes metMobile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddContactSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, because the layout observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (in.elveza.view.MobileEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then records this binding on it through setRootTag, so the
        // binding can be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs through the normal deferred path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; hasPendingBindings counts any
                // nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the writers in invalidateAll and executeBindings, so a 64-bit read
            // is never torn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with having no local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
