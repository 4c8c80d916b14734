/*
 * Connects the inflated sign-in screen to its parent binding's view fields, with no variables or
 * observable data to push into those views. The static table gives each view id a slot in the
 * array that mapBindings fills. The constructor casts those slots into the parent constructor's
 * arguments and then marks the binding dirty. When the library's rebind pass later runs
 * executeBindings, that method only clears the dirty flag, after which hasPendingBindings reports
 * false.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot, from 1 to 23; slot 0 is reserved for the root
        // ConstraintLayout read at mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bg, 1);
        sViewsWithIds.put(R.id.img_btn_back, 2);
        sViewsWithIds.put(R.id.img_icon_man, 3);
        sViewsWithIds.put(R.id.layout_parent_content, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_email, 6);
        sViewsWithIds.put(R.id.email_layout, 7);
        sViewsWithIds.put(R.id.email_input_layout, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.txt_password, 10);
        sViewsWithIds.put(R.id.txt_forgot_password, 11);
        sViewsWithIds.put(R.id.password_layout, 12);
        sViewsWithIds.put(R.id.password_input_layout, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.error_message, 15);
        sViewsWithIds.put(R.id.btn_login, 16);
        sViewsWithIds.put(R.id.btn_cta, 17);
        sViewsWithIds.put(R.id.tv_login, 18);
        sViewsWithIds.put(R.id.layout_sign_up, 19);
        sViewsWithIds.put(R.id.txt_create_account, 20);
        sViewsWithIds.put(R.id.txt_sign_up, 21);
        sViewsWithIds.put(R.id.progressBarLayout, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 24 is one root slot plus the 23 id slots in the table. An id added to the
        // table with a higher slot needs this count raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields handed to ViewDataBinding. Each cast must
        // match the class of the view at that slot: slot 17 (btn_cta) is read as a LinearLayout
        // and slot 16 (btn_login) as a CardView. If the layout changes a view's class, the cast
        // throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (in.elveza.view.CustomEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (in.elveza.view.CustomEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once mapBindings has read it. setRootTag then records
        // this binding on root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value with
        // 1 and asks for a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the only value this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that later calls executeBindings; the flag is already
        // set before it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag. No included
            // child bindings exist that would also need to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is checked or stored: both the id and the value are ignored, and every call
        // reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so returning false means no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the flag. It takes
            // the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
