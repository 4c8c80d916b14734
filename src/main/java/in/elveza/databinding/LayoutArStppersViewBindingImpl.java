/*
 * Concrete binding for the AR steppers layout. At construction it walks the inflated tree once,
 * collects fifteen views into an array by slot number, and passes them to the base constructor.
 * The static id table decides which view lands in which slot. No variables or observable fields
 * are bound, so the dirty flag only records that a rebind is pending. invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class LayoutArStppersViewBindingImpl extends LayoutArStppersViewBinding {

    /**
     * Null because there are no included layouts, so mapBindings resolves only views within this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 1 through 14, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_ledger_selection_step_index, 1);
        sViewsWithIds.put(R.id.img_ledger_selection_step_index, 2);
        sViewsWithIds.put(R.id.txt_ledger_selection_step_name, 3);
        sViewsWithIds.put(R.id.view_ledger_selection_separator, 4);
        sViewsWithIds.put(R.id.txt_mode_selection_step_index, 5);
        sViewsWithIds.put(R.id.img_mode_selection_step_index, 6);
        sViewsWithIds.put(R.id.txt_mode_selection_step_name, 7);
        sViewsWithIds.put(R.id.view_mode_selection_separator, 8);
        sViewsWithIds.put(R.id.txt_frequency_selection_step_index, 9);
        sViewsWithIds.put(R.id.img_frequency_selection_step_index, 10);
        sViewsWithIds.put(R.id.txt_frequency_selection_step_name, 11);
        sViewsWithIds.put(R.id.view_frequency_selection_separator, 12);
        sViewsWithIds.put(R.id.txt_preview_index, 13);
        sViewsWithIds.put(R.id.txt_preview_name, 14);
    }

    public LayoutArStppersViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, made up of root slot 0 plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutArStppersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order to match the base field order. For example,
        // R.id.img_frequency_selection_step_index maps to 10 in the table, so bindings[10] becomes
        // imgFrequencySelectionStepIndex. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding there, so later bind or
        // getBinding calls on the root find this instance.
        this.layoutParentArSteppers.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time invalidateAll runs until executeBindings has cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: any id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
