/*
 * Builds the start-payment bottom sheet binding by scanning the inflated tree once and handing the
 * collected views to the abstract class in its parameter order. The root is a ConstraintLayout
 * kept privately rather than exposed as a field. A single dirty flag drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. With no variables or observed fields, a rebind only resets that flag.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class FragmentStartPaymentBottomsheetBindingImpl extends FragmentStartPaymentBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives every id a slot from 1 to 16, leaving slot 0 for the root, which is why the scan
        // below allocates 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_payment, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
        sViewsWithIds.put(R.id.img_btn_close, 4);
        sViewsWithIds.put(R.id.nested_scrollview, 5);
        sViewsWithIds.put(R.id.img_qr_code, 6);
        sViewsWithIds.put(R.id.txt_collect_os, 7);
        sViewsWithIds.put(R.id.barrier_payment, 8);
        sViewsWithIds.put(R.id.img_receipt, 9);
        sViewsWithIds.put(R.id.txt_auto_receipt, 10);
        sViewsWithIds.put(R.id.barrier_receipt, 11);
        sViewsWithIds.put(R.id.img_safe_secure, 12);
        sViewsWithIds.put(R.id.txt_safe_secure, 13);
        sViewsWithIds.put(R.id.start_payment_cta_container, 14);
        sViewsWithIds.put(R.id.tv_tems_and_conditions, 15);
        sViewsWithIds.put(R.id.btn_start_payment, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStartPaymentBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id appears in sViewsWithIds at its
        // mapped index before the private constructor reads the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentStartPaymentBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. For example, the
        // first argument is bindings[8] (barrier_payment), and the third is bindings[16]
        // (btn_start_payment), which becomes btnStartPayment.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (Barrier) bindings[11]
            , (MaterialButton) bindings[16]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (NestedScrollView) bindings[5]
            , (CardView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            );
        // The root ConstraintLayout comes from slot 0. Its tag is cleared after the scan, and
        // setRootTag then links this binding to the root view so it can be looked up from that
        // view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first requested rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and this layout needs only the one
                // bit.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so clearing the flag cannot
        // interleave with a concurrent set or read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
