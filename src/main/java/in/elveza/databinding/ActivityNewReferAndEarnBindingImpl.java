/*
 * Concrete binding for the refer-and-earn layout: it finds each view once, hands it to the
 * parent's fields, and keeps the included toolbar binding in step. mapBindings fills a 22-slot
 * array from the include table and the id table, and the private constructor passes the slots to
 * the parent constructor in its parameter order. A dirty mask under this object's lock tracks
 * pending work: invalidateAll and toolbar change events set bits, hasPendingBindings reads them,
 * and executeBindings clears them and rebinds only the toolbar.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityNewReferAndEarnBindingImpl extends ActivityNewReferAndEarnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: slot 0 the root, slot 1 the toolbar include, slots 2 to 21 from the id table;
        // it must match the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Slot numbers here decide the argument positions below; banner_bg goes to slot 4, and
        // bindings[4] is the first argument, the parent's bannerBg field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_card, 2);
        sViewsWithIds.put(R.id.top_bg_view, 3);
        sViewsWithIds.put(R.id.banner_bg, 4);
        sViewsWithIds.put(R.id.refer_your_friend_txt, 5);
        sViewsWithIds.put(R.id.share_whatsapp_link, 6);
        sViewsWithIds.put(R.id.copy_link, 7);
        sViewsWithIds.put(R.id.share_link, 8);
        sViewsWithIds.put(R.id.reward_card_layout, 9);
        sViewsWithIds.put(R.id.referral_points_card, 10);
        sViewsWithIds.put(R.id.referral_point_txt, 11);
        sViewsWithIds.put(R.id.referral_points, 12);
        sViewsWithIds.put(R.id.pending_referrals_card, 13);
        sViewsWithIds.put(R.id.pending_referral_txt, 14);
        sViewsWithIds.put(R.id.pending_referral_points, 15);
        sViewsWithIds.put(R.id.successful_text_vs_points, 16);
        sViewsWithIds.put(R.id.reward_txt, 17);
        sViewsWithIds.put(R.id.rewards, 18);
        sViewsWithIds.put(R.id.reward_history_card, 19);
        sViewsWithIds.put(R.id.reward_history, 20);
        sViewsWithIds.put(R.id.biz_progress_bar, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewReferAndEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNewReferAndEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[21] is the progress bar (id biz_progress_bar) and bindings[1] the
        // toolbar binding for toolReferEarn; two swapped slots of different types fail with a
        // ClassCastException at construction.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (in.elveza.view.ElveZaProgressBar) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag after mapping; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        // Makes the toolbar's changes arrive at onFieldChange as local id 0.
        setContainedBinding(this.toolReferEarn);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any toolbar bit with 0x2L; the nonzero mask keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        toolReferEarn.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask is nonzero or the toolbar still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolReferEarn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The toolbar receives the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolReferEarn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0 maps to the toolbar; field id 0 from it sets bit 0x1 and asks for a rebind,
     * other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolReferEarn((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolReferEarn(in.elveza.databinding.ToolbarWithTitleBinding ToolReferEarn, int fieldId) {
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

    /**
     * The mask is cleared before the toolbar rebinds, so changes during that rebind set new bits
     * kept for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolReferEarn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolReferEarn
        flag 1 (0x2L): null
    flag mapping end*/
}
