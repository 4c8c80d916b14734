/*
 * Concrete binding for the date selector. The constructor locates five views by id with
 * mapBindings, passes them to the superclass and marks itself dirty. No variables or observable
 * fields exist, so a single dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. The flag is only touched
 * while holding the binding's own lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutDateSelectorBindingImpl extends LayoutDateSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a slot in the bindings array, with slot 0 kept for the root
        // LinearLayout. For example, R.id.img_btn_next goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_btn_previous, 1);
        sViewsWithIds.put(R.id.layout_date_range, 2);
        sViewsWithIds.put(R.id.txt_date_range, 3);
        sViewsWithIds.put(R.id.img_btn_next, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDateSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDateSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters, not the id table. For example, slot 4
        // (img_btn_next) is passed first as imgBtnNext and slot 1 second as imgBtnPrevious. A slot
        // holding the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view with a keyed tag, which is separate from the
        // plain tag cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 under the lock, then a rebind is scheduled.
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
        // Always reports true for any id and value and stores nothing, since no variables exist
        // here.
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
            // No view is updated; clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
