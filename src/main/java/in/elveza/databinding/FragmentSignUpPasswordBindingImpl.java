/*
 * Fills the twenty-nine view fields of its abstract binding from a freshly inflated layout, with
 * no bound variables. A static table assigns each view ID a slot from 1 to 29, and mapBindings
 * walks the view tree into a 30-slot array. The private constructor casts the slots into the
 * superclass constructor's positional parameters and keeps slot 0 as the root. After construction
 * the class only tracks a lock-guarded dirty flag. The binding pass clears that flag and never
 * writes to the views.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentSignUpPasswordBindingImpl extends FragmentSignUpPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_bg, 1);
        sViewsWithIds.put(R.id.img_btn_back, 2);
        sViewsWithIds.put(R.id.img_icon_man, 3);
        sViewsWithIds.put(R.id.layout_parent_content, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_description, 6);
        sViewsWithIds.put(R.id.txt_password, 7);
        sViewsWithIds.put(R.id.txt_password_min_character, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.password_input_layout, 10);
        sViewsWithIds.put(R.id.password, 11);
        sViewsWithIds.put(R.id.txt_confirm_password, 12);
        sViewsWithIds.put(R.id.confirm_password_layout, 13);
        sViewsWithIds.put(R.id.confirm_password_input_layout, 14);
        sViewsWithIds.put(R.id.confirm_password, 15);
        sViewsWithIds.put(R.id.error_message, 16);
        sViewsWithIds.put(R.id.layout_tnc, 17);
        sViewsWithIds.put(R.id.txt_agreeing, 18);
        sViewsWithIds.put(R.id.txt_tnc, 19);
        sViewsWithIds.put(R.id.and_text, 20);
        sViewsWithIds.put(R.id.txt_btn_privacy_policy, 21);
        sViewsWithIds.put(R.id.create_btn, 22);
        sViewsWithIds.put(R.id.btn_cta, 23);
        sViewsWithIds.put(R.id.tv_create_account, 24);
        sViewsWithIds.put(R.id.layout_sign_in, 25);
        sViewsWithIds.put(R.id.txt_already_registered, 26);
        sViewsWithIds.put(R.id.txt_sign_in, 27);
        sViewsWithIds.put(R.id.progressBarLayout, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must stay one past the highest table index, or a mapped view would not fit in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Using the table's numbers, bindings[15] is cast to CustomEditText and passed third,
        // which lands in confirmPassword. bindings[11] goes fourteenth, into password. Both have
        // the same type, so swapping them would compile silently.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (in.elveza.view.CustomEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (in.elveza.view.CustomEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so a later
        // bind call on it returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the scheduled pass never sees a partly built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Using the lock keeps this 64-bit write
                // whole for readers on other threads.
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
        // No variables are declared, so every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags completes the pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
