/*
 * Concrete binding for the asset sharing bottom sheet. It uses mapBindings to walk the inflated
 * tree once, collecting views into an array indexed by the table below, then hands them to the
 * parent constructor in its parameter order. The layout declares no variables or observables, so
 * the dirty flag is its only state: invalidateAll sets it, requestRebind schedules work, and
 * executeBindings just clears it. hasPendingBindings reads the same flag under the same lock.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class FragmentAssetSharingBottomSheetBindingImpl extends FragmentAssetSharingBottomSheetBinding {

    /**
     * Null because no included layouts are mapped; mapBindings then skips include handling.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so ids
     * start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title_separator, 1);
        sViewsWithIds.put(R.id.img_icon_format, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.img_btn_close, 4);
        sViewsWithIds.put(R.id.txt_format, 5);
        sViewsWithIds.put(R.id.layout_parent_change_format, 6);
        sViewsWithIds.put(R.id.txt_btn_change_format, 7);
        sViewsWithIds.put(R.id.layout_parent_format_options, 8);
        sViewsWithIds.put(R.id.layout_parent_format_pdf, 9);
        sViewsWithIds.put(R.id.txt_format_pdf, 10);
        sViewsWithIds.put(R.id.layout_parent_format_csv, 11);
        sViewsWithIds.put(R.id.txt_format_csv, 12);
        sViewsWithIds.put(R.id.layout_parent_format_text, 13);
        sViewsWithIds.put(R.id.txt_format_text, 14);
        sViewsWithIds.put(R.id.barrier_title, 15);
        sViewsWithIds.put(R.id.layout_parent_preview, 16);
        sViewsWithIds.put(R.id.layout_parent_pdf_preview, 17);
        sViewsWithIds.put(R.id.layout_parent_customise_options_view, 18);
        sViewsWithIds.put(R.id.layout_parent_customise_options, 19);
        sViewsWithIds.put(R.id.txt_edit_options_title, 20);
        sViewsWithIds.put(R.id.txt_customize_options_description, 21);
        sViewsWithIds.put(R.id.txt_tag_optional_small, 22);
        sViewsWithIds.put(R.id.img_icon_right, 23);
        sViewsWithIds.put(R.id.txt_tag_optional_large, 24);
        sViewsWithIds.put(R.id.txt_share_via, 25);
        sViewsWithIds.put(R.id.layout_prent_share_channels, 26);
        sViewsWithIds.put(R.id.layout_parent_channel_whatsapp, 27);
        sViewsWithIds.put(R.id.layout_parent_channel_gmail, 28);
        sViewsWithIds.put(R.id.layout_parent_channel_print, 29);
        sViewsWithIds.put(R.id.layout_parent_channel_more, 30);
    }

    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * it to the single bit this class uses.
     */
    private long mDirtyFlags = -1L;
    public FragmentAssetSharingBottomSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the 30 mapped ids in slots 1 to 30, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAssetSharingBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing is observed; bindings[0] is the root and becomes
        // bottomSheetAssetSharing, so that field is the sheet's outer view itself.
        super(bindingComponent, root, 0
            ,(androidx.constraintlayout.widget.Barrier) bindings[15]
            ,(android.widget.LinearLayout) bindings[0]
            ,(android.widget.ImageView) bindings[4]
            ,(android.widget.ImageView) bindings[2]
            ,(android.widget.ImageView) bindings[23]
            ,(android.widget.LinearLayout) bindings[6]
            ,(android.widget.LinearLayout) bindings[28]
            ,(android.widget.LinearLayout) bindings[30]
            ,(android.widget.LinearLayout) bindings[29]
            ,(android.widget.LinearLayout) bindings[27]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            ,(android.widget.LinearLayout) bindings[11]
            ,(android.widget.LinearLayout) bindings[8]
            ,(android.widget.LinearLayout) bindings[9]
            ,(android.widget.LinearLayout) bindings[13]
            ,(android.widget.LinearLayout) bindings[17]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            ,(android.widget.LinearLayout) bindings[26]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[21]
            ,(android.widget.TextView) bindings[20]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[25]
            ,(android.widget.TextView) bindings[24]
            ,(android.widget.TextView) bindings[22]
            ,(android.widget.TextView) bindings[3]
            ,(android.view.View) bindings[1]
            );
        // Clears the tag that inflation left on the root, so later tag checks do not mistake it
        // for an unbound view.
        this.bottomSheetAssetSharing.setTag(null);
        // Stores this binding in the root's tag; this is how ViewDataBinding.bind and
        // DataBindingUtil.getBinding find an existing binding for the view.
        setRootTag(root);
        // Runs last, after every field is set, so that a scheduled rebind never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, standing for "everything"; with no variables there are no
                // per-field bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId yet stores nothing, because this class has no
        // variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock as invalidateAll; there are no expressions to
        // evaluate, so no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
