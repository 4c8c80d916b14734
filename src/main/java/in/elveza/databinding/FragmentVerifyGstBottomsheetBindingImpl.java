/*
 * Concrete binding for the verify-GST bottom sheet: it finds each view by its slot in a bindings
 * array and hands the views to the parent constructor in that constructor's parameter order. The
 * public constructor calls mapBindings, which walks the inflated tree and puts each view whose id
 * appears in sViewsWithIds at the mapped slot, with the top view at slot 0. No variables or
 * observable fields are bound. The dirty-flag cycle therefore only records that a first pass is
 * pending: invalidateAll sets the flag and executeBindings clears it without touching any view.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentVerifyGstBottomsheetBindingImpl extends FragmentVerifyGstBottomsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the top view.
        // For example, R.id.gst_text maps to 7, so bindings[7] becomes the gstText argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_content, 1);
        sViewsWithIds.put(R.id.img_btn_close, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_subtitle, 5);
        sViewsWithIds.put(R.id.gst_input_layout, 6);
        sViewsWithIds.put(R.id.gst_text, 7);
        sViewsWithIds.put(R.id.button_layout, 8);
        sViewsWithIds.put(R.id.btn_negative, 9);
        sViewsWithIds.put(R.id.btn_positive, 10);
        sViewsWithIds.put(R.id.collect_now_cta, 11);
        sViewsWithIds.put(R.id.tv_action, 12);
        sViewsWithIds.put(R.id.img_icon_info, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentVerifyGstBottomsheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the top view plus the thirteen mapped ids, the highest
        // index being 13. A new id with index 14 would need this count raised, or it falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyGstBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked. The order of the casts must match
        // the parent constructor's parameters. A cast throws ClassCastException if the view at
        // that slot has a different type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (in.elveza.view.CustomEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the top view's tag before setRootTag stores this binding on the root, so the root
        // can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write and the read in hasPendingBindings one step, so neither
        // sees a half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because only that
            // method sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the value is dropped, yet true is returned for any
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views. Clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
