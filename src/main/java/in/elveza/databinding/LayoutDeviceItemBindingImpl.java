/*
 * Resolves the device item row's views by id into the typed fields and runs the binding cycle,
 * which writes nothing because no variables or expressions are bound. A static table maps each
 * view id to a slot, and mapBindings walks the inflated tree to fill a nine-slot array. The
 * private constructor then passes those slots to the parent's fields. Dirty tracking uses a single
 * flag bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutDeviceItemBindingImpl extends LayoutDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, and the ids take slots 1 to 8. For
        // example, barrier_device_info takes slot 7, so bindings[7] is cast to Barrier and becomes
        // barrierDeviceInfo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_separator, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.txt_device, 3);
        sViewsWithIds.put(R.id.txt_email, 4);
        sViewsWithIds.put(R.id.txt_last_accessed, 5);
        sViewsWithIds.put(R.id.switch_status, 6);
        sViewsWithIds.put(R.id.barrier_device_info, 7);
        sViewsWithIds.put(R.id.view_bottom_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point. Setting the dirty bit here
        // schedules a first pass through executeBindings.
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
            // Any set bit means a rebind is still owed. After executeBindings resets the flags to
            // 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the parent was given 0 local fields, so a
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags. No view is written, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
