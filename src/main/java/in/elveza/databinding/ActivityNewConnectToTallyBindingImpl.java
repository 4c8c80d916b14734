/*
 * Binds the views of one screen layout to typed fields and keeps a single included toolbar binding
 * in step with this one. The public constructor walks the inflated view tree with mapBindings,
 * which fills a 30-slot array from the include table and the id table built in the static block.
 * The private constructor casts each slot to the field type the parent constructor expects. A
 * 64-bit dirty mask, guarded by this object's lock, records pending work: invalidateAll and
 * toolbar change events set bits, hasPendingBindings reads them, and executeBindings clears them
 * before rebinding the toolbar.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityNewConnectToTallyBindingImpl extends ActivityNewConnectToTallyBinding {

    /**
     * Describes one include under the root (slot 0): the toolbar layout, whose binding lands in
     * slot 1 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the count passed to mapBindings: slot 0 is the root, slot 1 the
        // toolbar include, and the id table fills slots 2 through 29.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_title});
        // Maps each view id to its array slot; for example the view with id link goes to slot 17,
        // which the private constructor casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.top_card, 3);
        sViewsWithIds.put(R.id.top_bg_view, 4);
        sViewsWithIds.put(R.id.sync_error_msg, 5);
        sViewsWithIds.put(R.id.video_layout, 6);
        sViewsWithIds.put(R.id.youtube_player_view, 7);
        sViewsWithIds.put(R.id.play_video_bg, 8);
        sViewsWithIds.put(R.id.play_video_icon, 9);
        sViewsWithIds.put(R.id.steps_layout, 10);
        sViewsWithIds.put(R.id.connect_txt, 11);
        sViewsWithIds.put(R.id.step1, 12);
        sViewsWithIds.put(R.id.step1_text, 13);
        sViewsWithIds.put(R.id.step2, 14);
        sViewsWithIds.put(R.id.step2_text, 15);
        sViewsWithIds.put(R.id.layout_copy_link, 16);
        sViewsWithIds.put(R.id.link, 17);
        sViewsWithIds.put(R.id.view_copy_link, 18);
        sViewsWithIds.put(R.id.cta_copy_link, 19);
        sViewsWithIds.put(R.id.btn_get_link, 20);
        sViewsWithIds.put(R.id.step3, 21);
        sViewsWithIds.put(R.id.step3_text, 22);
        sViewsWithIds.put(R.id.step4, 23);
        sViewsWithIds.put(R.id.step4_text, 24);
        sViewsWithIds.put(R.id.view_btn_selection, 25);
        sViewsWithIds.put(R.id.footer_btn, 26);
        sViewsWithIds.put(R.id.cta_explore_demo_company, 27);
        sViewsWithIds.put(R.id.cta_call_support_team, 28);
        sViewsWithIds.put(R.id.biz_progress_bar, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewConnectToTallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 30 again so the array matches the include and id tables; the filled array is
        // unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityNewConnectToTallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the toolbar binding at local id 0.
        // Each cast must match the parent constructor's parameter type at that position, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag below then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        // Registers the toolbar so its changes reach onFieldChange as local id 0 and it rebinds
        // with this binding.
        setContainedBinding(this.toolbarConnectWithTally);
        setRootTag(root);
        // Comes last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending toolbar bit is replaced by 0x2L, which still
                // counts as pending because the mask is nonzero.
                mDirtyFlags = 0x2L;
        }
        toolbarConnectWithTally.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is nonzero or the toolbar has pending bindings of its own;
     * the lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarConnectWithTally.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so the toolbar uses the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarConnectWithTally.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the toolbar, is handled; any other id returns false and no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarConnectWithTally((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows; other field ids leave the mask
     * unchanged and return false.
     */
    private boolean onChangeToolbarConnectWithTally(in.elveza.databinding.ToolbarWithTitleBinding ToolbarConnectWithTally, int fieldId) {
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
     * Clears the mask first, under the lock, so a change that arrives during the toolbar rebind
     * sets a fresh bit that survives for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarConnectWithTally);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarConnectWithTally
        flag 1 (0x2L): null
    flag mapping end*/
}
