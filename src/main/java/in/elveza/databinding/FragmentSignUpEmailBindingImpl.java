/*
 * Connects the inflated sign-up email screen to the sixteen view fields of
 * FragmentSignUpEmailBinding. The id-to-slot table drives mapBindings, and the constructor casts
 * each filled slot into the parent constructor's arguments. The binding has no variables and
 * observes no fields. Its dirty flag goes from 1, set in invalidateAll, to 0 when executeBindings
 * runs, and hasPendingBindings reports whether that has happened yet.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentSignUpEmailBindingImpl extends FragmentSignUpEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are assigned one per id; slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tally_layout, 1);
        sViewsWithIds.put(R.id.tally_img, 2);
        sViewsWithIds.put(R.id.tally_txt, 3);
        sViewsWithIds.put(R.id.img_icon_man, 4);
        sViewsWithIds.put(R.id.layout_parent_content, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_description, 7);
        sViewsWithIds.put(R.id.email_layout, 8);
        sViewsWithIds.put(R.id.email_input_layout, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.error_message, 11);
        sViewsWithIds.put(R.id.next_btn, 12);
        sViewsWithIds.put(R.id.next_btn_cta, 13);
        sViewsWithIds.put(R.id.tv_next, 14);
        sViewsWithIds.put(R.id.txt_btn_privacy_policy, 15);
        sViewsWithIds.put(R.id.biz_progress_bar, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The first is slot 16
        // (biz_progress_bar) cast to ElveZaProgressBar, and the second is slot 10 (email) cast to
        // CustomEditText. Any cast that does not fit the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaProgressBar) bindings[16]
            , (in.elveza.view.CustomEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag after mapBindings has used it, then setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field is observed that could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
