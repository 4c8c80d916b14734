/*
 * Connects activity_pass_code to its concrete views and keeps the included toolbar_with_title
 * binding in step with this one. The public constructor has mapBindings fill ten slots, and the
 * private constructor casts them and passes them to ActivityPassCodeBinding in parameter order.
 * Invalidation, pending checks, lifecycle-owner changes and passes each act on this binding's
 * dirty flags and then on toolPassCode.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;

/**
 * Slot 0 is the root, slot 1 the included toolbar_with_title (toolPassCode) and slots 2 to 9 the
 * views found by id. The layout binds no expressions, so a pass only clears the flags and runs the
 * included bindings.
 */
public class ActivityPassCodeBindingImpl extends ActivityPassCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 0, the root, fills slot 1 and is inflated from
        // R.layout.toolbar_with_title.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        // Slot numbers must match the indexes in the private constructor; for example, btn_action
        // goes to 9, which is passed first as btnAction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.til_enter_pass_code, 2);
        sViewsWithIds.put(in.elveza.R.id.edit_enter_pass_code, 3);
        sViewsWithIds.put(in.elveza.R.id.til_re_enter_pass_code, 4);
        sViewsWithIds.put(in.elveza.R.id.edit_re_enter_pass_code, 5);
        sViewsWithIds.put(in.elveza.R.id.btn_forgot_pass_code, 6);
        sViewsWithIds.put(in.elveza.R.id.switch_use_biometric, 7);
        sViewsWithIds.put(in.elveza.R.id.btn_remove_pass_code, 8);
        sViewsWithIds.put(in.elveza.R.id.btn_action, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPassCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = root + included toolbar + 8 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPassCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order. bindings[9], [6] and [8] are all
        // MaterialButtons, so a wrong index among them still compiles but misplaces a button
        // handle.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        // The root here is a LinearLayout; a root of another type would make this cast fail at
        // construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child so that its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.toolPassCode);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit; 0x1L is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binds its own views, so it has to be invalidated as well.
        toolPassCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts even when this binding's flags are zero.
        if (toolPassCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so that its rebinds follow the same lifecycle.
        toolPassCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id falls through and returns
                // false.
                return onChangeToolPassCode((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolPassCode(in.elveza.databinding.ToolbarWithTitleBinding ToolPassCode, int fieldId) {
        // Only a whole-object change sets the toolbar bit and returns true; any other field id
        // starts no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a flag set after this point is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolPassCode);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolPassCode
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
