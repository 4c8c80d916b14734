/*
 * Connects the inflated sign-up mobile screen to the seventeen view fields of
 * FragmentSignUpMobileBinding, with no variables and no observed data. The static table maps each
 * id to a slot for mapBindings, and the constructor casts the filled slots into the parent
 * constructor in its argument order. A dirty flag, set to 1 by invalidateAll and reset to 0 by
 * executeBindings, is the only state. hasPendingBindings reads that flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentSignUpMobileBindingImpl extends FragmentSignUpMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per id, from 1 to 17; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon_man, 1);
        sViewsWithIds.put(R.id.layout_parent_content, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.txt_enter_mobile_no, 5);
        sViewsWithIds.put(R.id.phone_layout, 6);
        sViewsWithIds.put(R.id.enter_phone_input, 7);
        sViewsWithIds.put(R.id.enter_phone_number_error_hint, 8);
        sViewsWithIds.put(R.id.error_message, 9);
        sViewsWithIds.put(R.id.whatsapp_opt_layout, 10);
        sViewsWithIds.put(R.id.whatsapp_icon, 11);
        sViewsWithIds.put(R.id.whatsapp_text, 12);
        sViewsWithIds.put(R.id.whatsapp_switch, 13);
        sViewsWithIds.put(R.id.get_otp_btn, 14);
        sViewsWithIds.put(R.id.otp_btn_cta, 15);
        sViewsWithIds.put(R.id.tv_get_otp, 16);
        sViewsWithIds.put(R.id.biz_progress_bar, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = the root slot plus 17 id slots. The table's highest slot must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (enter_phone_input) is cast to IntlPhoneInput and slot 13 (whatsapp_switch) to
        // SwitchCompat. If the layout uses another class at either slot, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (in.elveza.view.ElveZaProgressBar) bindings[17]
            , (in.elveza.phoneinput.IntlPhoneInput) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings read, before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 in place of its all-ones initial value and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only nonzero value ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is never stored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no view values to compute, executing the bindings only clears the flag under
            // the shared lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
