/*
 * Maps the activity_add_follow_up view tree into the binding fields. A static table gives each
 * view a slot in a 14-entry array that mapBindings fills, and the private constructor passes those
 * slots to the base class. The dirty-flag methods make this binding and the included toolbar
 * binding rebind together. It has no binding expressions of its own, so executeBindings only
 * clears flags and runs the toolbar's bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.BR;
import in.elveza.R;

public class ActivityAddFollowUpBindingImpl extends ActivityAddFollowUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the CoordinatorLayout, holds an included toolbar_with_title whose binding goes
        // to slot 2; slot 0 is the root DrawerLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        // Views with ids take slots 3 to 13, and these numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ledger_name, 3);
        sViewsWithIds.put(R.id.add_title_layout, 4);
        sViewsWithIds.put(R.id.add_title, 5);
        sViewsWithIds.put(R.id.set_date_and_time_layout, 6);
        sViewsWithIds.put(R.id.set_date_and_time, 7);
        sViewsWithIds.put(R.id.owner_layout, 8);
        sViewsWithIds.put(R.id.owner, 9);
        sViewsWithIds.put(R.id.owner_label, 10);
        sViewsWithIds.put(R.id.chipGroup, 11);
        sViewsWithIds.put(R.id.add_follow_up_button, 12);
        sViewsWithIds.put(R.id.biz_progress_bar, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityAddFollowUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddFollowUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (in.elveza.view.CustomEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (in.elveza.view.ElveZaProgressBar) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (in.elveza.view.CustomEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            );
        // Clears the tags that mapBindings read; setRootTag then records this binding on the root
        // so later bind calls can find it.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as a child so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.toolbarAddFollowUp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind of this binding; bit 0x1 is set when the toolbar
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        toolbarAddFollowUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since executeBindings runs it from
        // here.
        if (toolbarAddFollowUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAddFollowUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAddFollowUp((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAddFollowUp(in.elveza.databinding.ToolbarWithTitleBinding ToolbarAddFollowUp, int fieldId) {
        // Only a change of all fields (BR._all) marks this binding dirty; any other field id
        // returns false. A toolbar invalidation turns mDirtyFlags from 0 into 0x1, and
        // hasPendingBindings stays true until the next executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarAddFollowUp);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
