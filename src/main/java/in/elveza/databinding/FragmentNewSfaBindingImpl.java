/*
 * Connects the views of an inflated layout to the fields of FragmentNewSfaBinding and records
 * whether a rebind is pending. The static table gives each view id a fixed slot. mapBindings walks
 * the view tree under root to fill a 31-slot array, and the private constructor casts each slot
 * into the base constructor in that constructor's parameter order. One dirty-flag word is the only
 * mutable state: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentNewSfaBindingImpl extends FragmentNewSfaBinding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts and only fills view
     * slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 30 are each used once and
     * slot 0 is left for the root, which is why mapBindings is asked for 31 slots. Renumbering an
     * entry without changing the matching cast in the constructor hands the wrong view to a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sfa_report_list_layout, 1);
        sViewsWithIds.put(R.id.card_all_entries, 2);
        sViewsWithIds.put(R.id.biz_all_entries_report, 3);
        sViewsWithIds.put(R.id.quick_action_layout, 4);
        sViewsWithIds.put(R.id.quick_action1, 5);
        sViewsWithIds.put(R.id.quick_view_separator1, 6);
        sViewsWithIds.put(R.id.quick_action2, 7);
        sViewsWithIds.put(R.id.quick_view_separator2, 8);
        sViewsWithIds.put(R.id.quick_action3, 9);
        sViewsWithIds.put(R.id.txt_quick_actions, 10);
        sViewsWithIds.put(R.id.layout_all_entry_btn, 11);
        sViewsWithIds.put(R.id.btn_create_entry, 12);
        sViewsWithIds.put(R.id.card_check_in, 13);
        sViewsWithIds.put(R.id.biz_check_in_report, 14);
        sViewsWithIds.put(R.id.checkout_layout, 15);
        sViewsWithIds.put(R.id.txt_check_in_status, 16);
        sViewsWithIds.put(R.id.txt_check_in_report, 17);
        sViewsWithIds.put(R.id.layout_btn_check_in, 18);
        sViewsWithIds.put(R.id.btn_check_in, 19);
        sViewsWithIds.put(R.id.card_follow_up, 20);
        sViewsWithIds.put(R.id.biz_follow_up_report, 21);
        sViewsWithIds.put(R.id.layout_btn_follow_up, 22);
        sViewsWithIds.put(R.id.btn_follow_up, 23);
        sViewsWithIds.put(R.id.card_user_management, 24);
        sViewsWithIds.put(R.id.biz_user_management, 25);
        sViewsWithIds.put(R.id.benefit_layout, 26);
        sViewsWithIds.put(R.id.loading_spinner, 27);
        sViewsWithIds.put(R.id.desc, 28);
        sViewsWithIds.put(R.id.biz_progress_bar, 29);
        sViewsWithIds.put(R.id.no_result, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewSfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts run in the base constructor's parameter order, not slot order: benefit_layout sits in
     * slot 26 yet is the first view argument, and sfa_report_list_layout from slot 1 comes near
     * the end. The 0 is the number of observable local fields, which is why onFieldChange has
     * nothing to watch.
     */
    private FragmentNewSfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[26]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[3]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[14]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[21]
            , (in.elveza.view.ElveZaProgressBar) bindings[29]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[27]
            , (in.elveza.view.ElveZaMessageView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root, cast to ConstraintLayout. Its tag is cleared before setRootTag
        // records this binding on root, so the root maps back to this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned; it replaces the all-ones start value with 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing a long is not guaranteed atomic in Java, so the same lock guards every read and
        // write of the flag word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from any invalidateAll until the next executeBindings: flags of 0x1 give true, 0 gives
     * false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are held, so the value is ignored, yet true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags to 0 is the whole pass. With no expressions to evaluate,
     * hasPendingBindings turns false and no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
