/*
 * Binds activity_debug_data_options. The constructor maps three slots: the root, the toolbar
 * include's binding and the options list. It registers the include as the single observed local
 * field, then marks everything dirty. A long bit mask, guarded by this object's monitor, is the
 * shared state: invalidateAll and the toolbar callback set it, hasPendingBindings reads it
 * together with the toolbar's own state, and executeBindings clears it before running the
 * toolbar's bindings.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;

/**
 * Slot 0 is the root, slot 1 the included toolbar_with_title (toolbarDebugOptions) and slot 2 the
 * view found by id. The layout binds no expressions, so a pass only clears the flags and runs the
 * included bindings.
 */
public class ActivityDebugDataOptionsBindingImpl extends ActivityDebugDataOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 3 must equal the size passed to mapBindings; the include hangs off the root
        // (index 0) and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, in slot 2, which the constructor passes as the
        // RecyclerView.
        sViewsWithIds.put(in.elveza.R.id.recycler_debug_options, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDebugDataOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDebugDataOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the toolbar include. Arguments follow the
        // superclass order: list first (slot 2), then toolbar (slot 1).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.toolbarDebugOptions);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which belongs to no field, replacing the all-ones
                // starting mask on the first call from the constructor.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so the pass scheduled next refreshes both.
        toolbarDebugOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own mask was found to be zero.
        if (toolbarDebugOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and every variable id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this binding.
        toolbarDebugOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the toolbar include; any other local id returns false without marking
                // anything.
                return onChangeToolbarDebugOptions((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarDebugOptions(in.elveza.databinding.ToolbarWithTitleBinding ToolbarDebugOptions, int fieldId) {
        // A whole-include change (BR._all) sets bit 0 and returns true, prompting a rebind;
        // specific field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together under the lock means a flag set afterwards
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarDebugOptions);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarDebugOptions
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
