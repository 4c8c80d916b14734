/*
 * Fills the abstract binding's fields for the SMS settings layout by scanning the inflated tree
 * once and casting each view it collects to the field's type. The dirty flag follows the
 * ViewDataBinding cycle: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set. No variables or observed fields are
 * bound, so a rebind only resets the flag.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class FragmentSmsMessageSettingsBindingImpl extends FragmentSmsMessageSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ten ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_template_container, 1);
        sViewsWithIds.put(R.id.tv_template_title, 2);
        sViewsWithIds.put(R.id.view_separator_header, 3);
        sViewsWithIds.put(R.id.layout_send_due_bills, 4);
        sViewsWithIds.put(R.id.txt_send_due_bills, 5);
        sViewsWithIds.put(R.id.cb_send_due_bills, 6);
        sViewsWithIds.put(R.id.layout_send_bank_account_detail, 7);
        sViewsWithIds.put(R.id.txt_send_bank_account_detail, 8);
        sViewsWithIds.put(R.id.cb_send_bank_account_details, 9);
        sViewsWithIds.put(R.id.biz_progress_bar, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSmsMessageSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns the array that the private constructor reads. For
        // example, the view with id biz_progress_bar is stored in bindings[10] and becomes
        // bizProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSmsMessageSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ElveZaProgressBar) bindings[10]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // The root FrameLayout is in slot 0, and its tag is cleared once the scan is done.
        // setRootTag then attaches this binding to the root view so it can be found from that view
        // later.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in the dirty state so the first requested rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked, and any non-zero value counts
                // as pending.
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
        // Locks on this, as invalidateAll and hasPendingBindings do, because all three touch the
        // same flag. After it is cleared, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
