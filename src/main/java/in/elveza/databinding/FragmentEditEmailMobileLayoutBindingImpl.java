/*
 * Concrete binding for the edit email and mobile layout, which carries no variables or
 * expressions. The public constructor has mapBindings gather the root and nine id-tagged views
 * into a ten-slot array. The private constructor casts the slots into the parent's fields,
 * including the two custom edit text types. From then on, only a lock-guarded dirty flag changes.
 * invalidateAll and the constructor set it, and executeBindings clears it without writing to any
 * view.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentEditEmailMobileLayoutBindingImpl extends FragmentEditEmailMobileLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold the tagged views, and slot 0 holds the root ConstraintLayout. For
        // example, R.id.email_address maps to 7, so bindings[7] becomes emailAddress as a
        // CustomEditText.
        sViewsWithIds.put(R.id.img_btn_close, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_desc, 3);
        sViewsWithIds.put(R.id.top_separator, 4);
        sViewsWithIds.put(R.id.email_layout, 5);
        sViewsWithIds.put(R.id.email_input_layout, 6);
        sViewsWithIds.put(R.id.email_address, 7);
        sViewsWithIds.put(R.id.mobile_number, 8);
        sViewsWithIds.put(R.id.save_btn, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditEmailMobileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditEmailMobileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which starts with emailAddress from slot
        // 7. The field count of 0 matches the absence of observable fields.
        super(bindingComponent, root, 0
            , (in.elveza.view.CustomEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (in.elveza.view.MobileEditText) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag; setRootTag then ties this binding to the root view so a
        // later lookup finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending right after construction, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, and a nonzero value means a rebind is pending.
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
            // Any variableId yields true, and nothing is stored, because the class has no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Without expressions, the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
