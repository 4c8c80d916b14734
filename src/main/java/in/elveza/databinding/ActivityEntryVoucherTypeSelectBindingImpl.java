/*
 * Binds activity_entry_voucher_type_select. The constructor maps four slots (root, toolbar
 * include, two auto-complete inputs), registers the include as local field 0 and marks the binding
 * dirty. One long mask, guarded by this object's monitor, records pending work. invalidateAll and
 * the toolbar's change callback set bits, hasPendingBindings also asks the toolbar, and
 * executeBindings clears the mask and then runs the toolbar's bindings.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;

/**
 * Slot 0 is the root, slot 1 the included toolbar_with_title (toolbarLayout) and slots 2 to 3 the
 * views found by id. The layout binds no expressions, so a pass only clears the flags and runs the
 * included bindings.
 */
public class ActivityEntryVoucherTypeSelectBindingImpl extends ActivityEntryVoucherTypeSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four matches the slot count given to mapBindings; the include sits under the root (index
        // 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {in.elveza.R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        // ledger_name takes slot 2 and data_entry_type slot 3, which the constructor reads in
        // reverse order to match the superclass parameters.
        sViewsWithIds.put(in.elveza.R.id.ledger_name, 2);
        sViewsWithIds.put(in.elveza.R.id.data_entry_type, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEntryVoucherTypeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEntryVoucherTypeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the toolbar include. dataEntryType comes from slot
        // 3, ledgerName from slot 2 and toolbarLayout from slot 1.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[3]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[2]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is tied to no field. Setting it alone, including on the
                // constructor's call that replaces the all-ones start value, is enough to mark the
                // binding pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated alongside, so the next scheduled pass refreshes the toolbar
        // too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own mask is zero; the toolbar's state then decides.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id is accepted as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar include; other ids return false.
                return onChangeToolbarLayout((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(in.elveza.databinding.ToolbarWithTitleBinding ToolbarLayout, int fieldId) {
        // BR._all, a change of the whole include, sets bit 0 (0x1) and returns true so the base
        // class can schedule a rebind; any other field id returns false.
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
            // Snapshot and reset happen together under the lock, so work flagged after this point
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
