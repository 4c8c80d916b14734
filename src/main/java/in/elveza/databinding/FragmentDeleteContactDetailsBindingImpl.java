/*
 * Maps the delete-contact screen's inflated views onto the binding's fields and supplies an empty
 * rebind cycle, since no variables are bound. mapBindings fills a 10-slot array, with the root at
 * slot 0 and the nine ids at slots 1 to 9. The private constructor casts those slots and passes
 * them in the superclass's order. invalidateAll sets the dirty flag, hasPendingBindings reads it
 * and executeBindings clears it, each under the object's lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentDeleteContactDetailsBindingImpl
        extends FragmentDeleteContactDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to one slot, and slot 0 belongs to the root. That is why 10 is passed to
        // mapBindings for these nine ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_tool_bar, 1);
        sViewsWithIds.put(R.id.img_btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.txt_warning, 5);
        sViewsWithIds.put(R.id.recycler_contacts, 6);
        sViewsWithIds.put(R.id.img_no_data_found, 7);
        sViewsWithIds.put(R.id.view_separator_save_button, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeleteContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The tag is cleared after mapping so the layout marker does not stay on the root.
        // setRootTag then attaches this binding to the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Bit 0 stands for the whole layout,
                // as there is nothing finer to track.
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
        // There is nothing to evaluate, so the rebind scheduled by invalidateAll's requestRebind
        // only resets the flags here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
