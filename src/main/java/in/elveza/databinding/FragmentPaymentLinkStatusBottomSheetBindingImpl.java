/*
 * Locates the payment link status sheet's views by ID and passes them to the abstract binding in
 * its constructor's order. The layout has no variables, so apart from setup the class only keeps
 * one dirty flag. invalidateAll sets the flag, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentPaymentLinkStatusBottomSheetBindingImpl extends FragmentPaymentLinkStatusBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, so the 13 IDs use slots 1 to 13 and mapBindings is
        // asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.navigable_title_view, 2);
        sViewsWithIds.put(R.id.txt_header, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_description, 6);
        sViewsWithIds.put(R.id.txt_payment_link_highlight, 7);
        sViewsWithIds.put(R.id.btn_layout, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.txt_btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_action, 11);
        sViewsWithIds.put(R.id.collect_now_cta, 12);
        sViewsWithIds.put(R.id.txt_btn_action, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentLinkStatusBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with ID img_close lands in slot 4, which is cast to AppCompatImageView
        // and becomes the imgClose field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentLinkStatusBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the type and position of the superclass parameter, or the
        // fields point at the wrong views.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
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
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores any variable ID and value and returns true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
