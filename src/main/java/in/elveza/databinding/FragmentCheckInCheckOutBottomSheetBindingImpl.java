/*
 * Builds the typed view holder for the check-in/check-out bottom sheet layout. A static table maps
 * 33 view IDs to array slots, and the public constructor has the data binding base class walk the
 * inflated tree into a 34-slot array. The private constructor then casts each slot to its view
 * type and hands the views to the superclass. After that the binding marks itself dirty and asks
 * for a rebind, but executeBindings only clears the dirty flag, so no view value is set from this
 * code. The only mutable state is that one flag word, guarded by the instance lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentCheckInCheckOutBottomSheetBindingImpl extends FragmentCheckInCheckOutBottomSheetBinding  {

    /**
     * No included sub-layouts are registered, so mapBindings resolves only plain views by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource IDs and values are slot indexes in the bindings array; slot 0 holds
     * the root, so the indexes run from 1 to 33.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.scroll_body, 5);
        sViewsWithIds.put(R.id.layout_body, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.progress_bar_text, 9);
        sViewsWithIds.put(R.id.ledger_name, 10);
        sViewsWithIds.put(R.id.card_party_details, 11);
        sViewsWithIds.put(R.id.check_in_checkout_details, 12);
        sViewsWithIds.put(R.id.txt_you_are_about_to_check_in, 13);
        sViewsWithIds.put(R.id.txt_ledger_name, 14);
        sViewsWithIds.put(R.id.txt_check_in_date_time, 15);
        sViewsWithIds.put(R.id.txt_address, 16);
        sViewsWithIds.put(R.id.txt_contact_details, 17);
        sViewsWithIds.put(R.id.img_icon, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.check_out_layout, 20);
        sViewsWithIds.put(R.id.comment_layout, 21);
        sViewsWithIds.put(R.id.comment_text_input_layout, 22);
        sViewsWithIds.put(R.id.comment_edit_view, 23);
        sViewsWithIds.put(R.id.txt_add_attachment, 24);
        sViewsWithIds.put(R.id.card_image_preview, 25);
        sViewsWithIds.put(R.id.image_preview, 26);
        sViewsWithIds.put(R.id.txt_file_name, 27);
        sViewsWithIds.put(R.id.preview_cross_icon, 28);
        sViewsWithIds.put(R.id.attachment_btn_layout, 29);
        sViewsWithIds.put(R.id.btn_gallery, 30);
        sViewsWithIds.put(R.id.view_btn_separator, 31);
        sViewsWithIds.put(R.id.btn_camera, 32);
        sViewsWithIds.put(R.id.btn_save_change, 33);
    }
    /**
     * Root of the layout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bit 0x1 means a rebind is pending; the starting value -1 has every bit set, so
     * hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckInCheckOutBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length: slot 0 for the root plus the 33 slots numbered in sViewsWithIds,
        // so it must stay one above the largest index in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCheckInCheckOutBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the real class of the view found for that ID, or construction fails
        // with a ClassCastException; for example R.id.btn_save_change is put at 33, so
        // bindings[33] is cast to MaterialButton. The 0 passed first means no observable fields
        // are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (in.elveza.view.CustomEditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[31]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on the root view
        // so the binding can be looked up from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because requestRebind can lead to
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the pending flag under the instance lock, then schedules executeBindings through
        // the base class instead of running it at once.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // concurrent set or clear is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read or stored; every variable id gets true as the result.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag to 0, which makes hasPendingBindings return false; no view
        // property is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
