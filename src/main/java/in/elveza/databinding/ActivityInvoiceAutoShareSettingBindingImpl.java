/*
 * Binds the invoice auto share setting layout. A static table gives each view with an id a slot,
 * mapBindings splits the inflated tree into a 33-entry array, and the constructor passes those
 * entries to the base fields. Containers without ids are kept in private fields. No layout
 * variables exist, so the only bound state is the included toolbar binding, observed as local
 * field 0. invalidateAll or a toolbar field change sets a bit in mDirtyFlags. hasPendingBindings
 * reads that bit together with the toolbar's state, and executeBindings clears it before handing
 * the pass to the toolbar.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityInvoiceAutoShareSettingBindingImpl extends ActivityInvoiceAutoShareSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots: 0 is the root, 1 to 5 are containers without ids, 6 is the included
        // toolbar, and 7 to 32 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The root, slot 0, includes toolbar_with_title, and that binding is placed in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {6},
            new int[] {R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_layout, 7);
        sViewsWithIds.put(R.id.card_beta_message, 8);
        sViewsWithIds.put(R.id.txt_beta, 9);
        sViewsWithIds.put(R.id.txt_beta_txt_desc, 10);
        sViewsWithIds.put(R.id.shimmer_beta, 11);
        sViewsWithIds.put(R.id.layout_setting_switch, 12);
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.txt_desc, 15);
        sViewsWithIds.put(R.id.switch_setting_toggle, 16);
        sViewsWithIds.put(R.id.shimmer_switch, 17);
        sViewsWithIds.put(R.id.separator, 18);
        sViewsWithIds.put(R.id.bahd_history, 19);
        sViewsWithIds.put(R.id.shimmer_history, 20);
        sViewsWithIds.put(R.id.bahd_add_update_contact, 21);
        sViewsWithIds.put(R.id.layout_preview, 22);
        sViewsWithIds.put(R.id.txt_template_header, 23);
        sViewsWithIds.put(R.id.shimmer_preview_txt_header, 24);
        sViewsWithIds.put(R.id.txt_template_preview, 25);
        sViewsWithIds.put(R.id.shimmer_preview, 26);
        sViewsWithIds.put(R.id.txt_still_question, 27);
        sViewsWithIds.put(R.id.txt_get_answer, 28);
        sViewsWithIds.put(R.id.card_note, 29);
        sViewsWithIds.put(R.id.txt_note_title, 30);
        sViewsWithIds.put(R.id.txt_note_txt_title, 31);
        sViewsWithIds.put(R.id.txt_note_txt_desc, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 5 have no id, so they reach the binding only through these private fields and are
     * never handed to the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityInvoiceAutoShareSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceAutoShareSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: add/update contact sits in slot 21 but goes
        // first, and history, in slot 19, goes second. The leading 1 is the single observed local
        // field.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[21]
            , (in.elveza.view.ElveZaHeaderDescriptionView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[6]
            , (in.elveza.fragment.common.widgets.TagWidget) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (in.elveza.fragment.common.widgets.TagWidget) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each stored view's mapping tag is cleared; slots 1 to 5 get the same treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the toolbar as a child binding so its rebind requests reach this binding.
        setContainedBinding(this.toolbarInvoiceAutoShare);
        // Records this binding on the root view so a later lookup from that view can find it.
        setRootTag(root);
        // Starts with everything dirty and a first binding pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: bit 1 (0x2), the catch-all flag, replaces the
                // all-ones start value and any bit 0, and the value stays nonzero.
                mDirtyFlags = 0x2L;
        }
        toolbarInvoiceAutoShare.invalidateAll();
        // Scheduled only after both the own flag and the toolbar have been invalidated, so one
        // pass covers both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this binding's lock, since the toolbar keeps its own state.
        if (toolbarInvoiceAutoShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner for its own observation.
        toolbarInvoiceAutoShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInvoiceAutoShare((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInvoiceAutoShare(in.elveza.databinding.ToolbarWithTitleBinding ToolbarInvoiceAutoShare, int fieldId) {
        // Only field id 0 of the toolbar dirties this binding: bit 0 is set under the lock, and
        // true asks for a rebind. Any other id returns false and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset first, so a change arriving mid-pass sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // All remaining work is the toolbar's own pending bindings.
        executeBindingsOn(toolbarInvoiceAutoShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInvoiceAutoShare
        flag 1 (0x2L): null
    flag mapping end*/
}
