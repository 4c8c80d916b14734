/*
 * Wires the bank-account status bottom sheet. A static id table assigns each of the fifteen views
 * a slot. The constructor fills the slots with one mapBindings pass over the root and passes them
 * to the base class, and a dirty flag tracks pending rebinds. No expressions are bound, so
 * executeBindings only clears the flag.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentAddBankAccountStatusBottomSheetBindingImpl extends FragmentAddBankAccountStatusBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ConstraintLayout, so ids take 1 to 15 and mapBindings is asked for 16
     * slots. A new view with an id needs a new slot and a larger count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_header, 1);
        sViewsWithIds.put(R.id.img_btn_close, 2);
        sViewsWithIds.put(R.id.view_separator, 3);
        sViewsWithIds.put(R.id.layout_status_info, 4);
        sViewsWithIds.put(R.id.txt_verification_process, 5);
        sViewsWithIds.put(R.id.process_layout, 6);
        sViewsWithIds.put(R.id.img_process, 7);
        sViewsWithIds.put(R.id.determinateBar, 8);
        sViewsWithIds.put(R.id.txt_verification_success, 9);
        sViewsWithIds.put(R.id.lav_success, 10);
        sViewsWithIds.put(R.id.img_failed, 11);
        sViewsWithIds.put(R.id.txt_verification_failed, 12);
        sViewsWithIds.put(R.id.subtxt_verification_failed, 13);
        sViewsWithIds.put(R.id.button_layout, 14);
        sViewsWithIds.put(R.id.btn_try_again, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddBankAccountStatusBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddBankAccountStatusBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 15, the
        // try-again button, comes first and slot 3, the separator, comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.ImageView) bindings[11]
            , (carbon.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x1 and asks for
        // the first rebind.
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
            // Returns true from any invalidateAll until the next executeBindings, since only those
            // two methods write the flag here.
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
        // No observable fields are registered (the count passed up is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
