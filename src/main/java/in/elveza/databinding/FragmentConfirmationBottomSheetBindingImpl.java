/*
 * Connects the confirmation bottom sheet's views to typed references. Because no variables are
 * bound, its rebind cycle has nothing to evaluate. The public constructor has mapBindings walk the
 * view tree into an 8-slot array, placing each id from sViewsWithIds at its slot. The private
 * constructor then casts those slots and hands them to the superclass. invalidateAll,
 * hasPendingBindings and executeBindings share only mDirtyFlags, which is set, read and cleared
 * under the object's lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentConfirmationBottomSheetBindingImpl
        extends FragmentConfirmationBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root LinearLayout, so the 7 ids here plus the root make up
        // the 8 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.img_btn_close, 2);
        sViewsWithIds.put(R.id.view_separator_header, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
        sViewsWithIds.put(R.id.layout_button, 5);
        sViewsWithIds.put(R.id.btn_delete_remove, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }

    public FragmentConfirmationBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmationBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false. Arguments follow the superclass's parameter order rather than slot order, so slot
        // 7 comes before slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.bottomSheetAutoReminderSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings reports true until that scheduled pass clears the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
