/*
 * Fills the frequency sheet binding's fields from the inflated view tree and supplies a rebind
 * cycle with nothing to evaluate. The public constructor calls mapBindings with a 28-slot array:
 * the root goes to slot 0 and the 27 ids land at slots 1 through 27. The private constructor casts
 * each slot and passes them in the superclass's parameter order. invalidateAll, hasPendingBindings
 * and executeBindings coordinate only through mDirtyFlags, guarded by the object's lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentCustomiseFrequencySheetBindingImpl
        extends FragmentCustomiseFrequencySheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Adding an id'd view means giving it the next free slot and raising the array size passed
        // to mapBindings by one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.img_btn_close, 3);
        sViewsWithIds.put(R.id.barrier_sheet_title, 4);
        sViewsWithIds.put(R.id.view_separator_sheet_title, 5);
        sViewsWithIds.put(R.id.scroll_layout, 6);
        sViewsWithIds.put(R.id.rb_on_due_date, 7);
        sViewsWithIds.put(R.id.layout_parent_remind_again, 8);
        sViewsWithIds.put(R.id.cb_remind_again, 9);
        sViewsWithIds.put(R.id.txt_if_not_paid, 10);
        sViewsWithIds.put(R.id.edit_days, 11);
        sViewsWithIds.put(R.id.txt_days, 12);
        sViewsWithIds.put(R.id.txt_on_due_date_message, 13);
        sViewsWithIds.put(R.id.view_separator_due_date, 14);
        sViewsWithIds.put(R.id.rb_every_day, 15);
        sViewsWithIds.put(R.id.txt_every_day_message, 16);
        sViewsWithIds.put(R.id.view_separator_every_day, 17);
        sViewsWithIds.put(R.id.rb_weekly, 18);
        sViewsWithIds.put(R.id.ts_weekly, 19);
        sViewsWithIds.put(R.id.recycler_weekly, 20);
        sViewsWithIds.put(R.id.txt_weekly_message, 21);
        sViewsWithIds.put(R.id.view_separator_weekly, 22);
        sViewsWithIds.put(R.id.rb_monthly, 23);
        sViewsWithIds.put(R.id.recycler_monthly, 24);
        sViewsWithIds.put(R.id.txt_monthly_message, 25);
        sViewsWithIds.put(R.id.view_separator_sheet_content, 26);
        sViewsWithIds.put(R.id.btn_save, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCustomiseFrequencySheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root at slot 0 plus the 27 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentCustomiseFrequencySheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not the slot numbers. Slot 27 (btn_save)
        // comes second because btnSave follows barrierSheetTitle alphabetically.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (in.elveza.view.CustomCheckBox) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[6]
            , (in.elveza.view.ToggleSwitch) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[22]
            );
        // The root is kept privately rather than as a public field. Clearing its tag removes the
        // layout marker that mapBindings read, and setRootTag then stores this binding on the root
        // so the binding can be found from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; any nonzero value means a
                // rebind is pending.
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
        // Returns true for every variable id and stores nothing, because no variables are
        // declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
