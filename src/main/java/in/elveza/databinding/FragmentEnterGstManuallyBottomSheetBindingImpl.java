/*
 * Supplies the concrete binding for the GST entry bottom sheet. A static id-to-slot table lets
 * mapBindings collect the root and 15 named views into a 16-entry array, and the private
 * constructor casts each slot into its field. With no variables or expressions, binding work
 * reduces to one dirty flag under this object's lock. invalidateAll sets the flag and schedules a
 * pass, and executeBindings clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentEnterGstManuallyBottomSheetBindingImpl extends FragmentEnterGstManuallyBottomSheetBinding  {

    /**
     * No included layouts exist here, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, R.id.gst_text
        // is slot 6, which is cast to CustomEditText and stored as gstText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.img_btn_close, 3);
        sViewsWithIds.put(R.id.view_separator_header, 4);
        sViewsWithIds.put(R.id.gst_input_layout, 5);
        sViewsWithIds.put(R.id.gst_text, 6);
        sViewsWithIds.put(R.id.reenter_gst_input_layout, 7);
        sViewsWithIds.put(R.id.reenter_gst_text, 8);
        sViewsWithIds.put(R.id.business_input_layout, 9);
        sViewsWithIds.put(R.id.business_gst_text, 10);
        sViewsWithIds.put(R.id.address_input_layout, 11);
        sViewsWithIds.put(R.id.address_gst_text, 12);
        sViewsWithIds.put(R.id.btn_continue, 13);
        sViewsWithIds.put(R.id.collect_now_cta, 14);
        sViewsWithIds.put(R.id.tv_action, 15);
    }
    /**
     * Slot 0 is the root LinearLayout. It is not published as a field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEnterGstManuallyBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers the root in slot 0 plus 15 id entries. An id missing from the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEnterGstManuallyBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed. Swapping a view's type in the
        // layout without updating the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (in.elveza.view.CustomEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (in.elveza.view.CustomEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (in.elveza.view.CustomEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (in.elveza.view.CustomEditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, reports pending work.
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
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
