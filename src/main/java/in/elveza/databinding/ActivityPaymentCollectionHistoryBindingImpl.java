/*
 * Binds the payment collection history screen to typed view fields, wiring in an included toolbar
 * and six copies of a lazy-load placeholder layout as child bindings. A static block records where
 * each include and each view with an id lands in a 34-slot array; mapBindings fills that array
 * from the inflated tree, and the private constructor casts the slots into the superclass fields
 * and private child fields. The screen has no variables of its own, so its dirty flags only record
 * invalidation and toolbar changes. Invalidation, pending checks, lifecycle owner and binding
 * passes are all fanned out to the seven child bindings.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.elveza.R;

public class ActivityPaymentCollectionHistoryBindingImpl extends ActivityPaymentCollectionHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are the root, the lazy-load container and the toolbar, 3 to 8 the six
        // placeholders, and 9 to 33 the views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The toolbar include sits directly under the root (slot 0), and its binding goes in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_title});
        // All six placeholder includes sit under the lazy-load container (slot 1) and fill slots 3
        // to 8 in order; each copy gets its own binding instance.
        sIncludes.setIncludes(1, 
            new String[] {"layout_collection_history_lazy_load", "layout_collection_history_lazy_load", "layout_collection_history_lazy_load", "layout_collection_history_lazy_load", "layout_collection_history_lazy_load", "layout_collection_history_lazy_load"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.layout_collection_history_lazy_load, R.layout.layout_collection_history_lazy_load, R.layout.layout_collection_history_lazy_load, R.layout.layout_collection_history_lazy_load, R.layout.layout_collection_history_lazy_load, R.layout.layout_collection_history_lazy_load});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 9);
        sViewsWithIds.put(R.id.layout_due_empty_layout, 10);
        sViewsWithIds.put(R.id.card_video, 11);
        sViewsWithIds.put(R.id.layout_total_collection, 12);
        sViewsWithIds.put(R.id.txt_total_collections, 13);
        sViewsWithIds.put(R.id.txt_total_collection, 14);
        sViewsWithIds.put(R.id.layout_history_info, 15);
        sViewsWithIds.put(R.id.img_collection, 16);
        sViewsWithIds.put(R.id.txt_collection_info, 17);
        sViewsWithIds.put(R.id.txt_how_collect_payment, 18);
        sViewsWithIds.put(R.id.txt_three_easy_steps, 19);
        sViewsWithIds.put(R.id.btn_watch_now, 20);
        sViewsWithIds.put(R.id.layout_content, 21);
        sViewsWithIds.put(R.id.layout_total_history_collection, 22);
        sViewsWithIds.put(R.id.txt_total_history_collections, 23);
        sViewsWithIds.put(R.id.txt_total_history_collection, 24);
        sViewsWithIds.put(R.id.status_list_view, 25);
        sViewsWithIds.put(R.id.layout_empty_list_info, 26);
        sViewsWithIds.put(R.id.txt_empty_message, 27);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 28);
        sViewsWithIds.put(R.id.rv_payment_list, 29);
        sViewsWithIds.put(R.id.layout_no_payment_collection, 30);
        sViewsWithIds.put(R.id.txt_start_payment, 31);
        sViewsWithIds.put(R.id.youtube_player_view, 32);
        sViewsWithIds.put(R.id.biz_progress_bar, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the placeholder binding from slot 3; the next five fields hold slots 4 to 8.
     */
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView1;
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView11;
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView12;
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView13;
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView14;
    @Nullable
    private final in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding mboundView15;

    public ActivityPaymentCollectionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 34 indexed by the slot numbers from the static
        // block; every index the constructor reads must be below 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentCollectionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the toolbar binding; the placeholder bindings are held
        // as plain fields and are never observed through onFieldChange.
        super(bindingComponent, root, 1
            , (in.elveza.view.ElveZaProgressBar) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (in.elveza.view.DateSelectorView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (in.elveza.view.ElveZaStatusListView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (in.elveza.view.CustomTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (in.elveza.view.CustomTextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag the view walk used to find the root, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[3];
        // Each setContainedBinding links a placeholder binding as a child of this one, so it
        // rebinds under it.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (in.elveza.databinding.LayoutCollectionHistoryLazyLoadBinding) bindings[8];
        setContainedBinding(this.mboundView15);
        setContainedBinding(this.toolbarCollectionHistory);
        // The lazy-load container also carried a marker tag because its includes needed it as a
        // parent slot; it is cleared the same way as the root's.
        this.layoutLazyLoad.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all seven children bind even
        // though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidate flag; each child keeps its own flags, so
                // the toolbar and all six placeholders are invalidated one by one after it.
                mDirtyFlags = 0x2L;
        }
        toolbarCollectionHistory.invalidateAll();
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        // One rebind request covers this binding and, through executeBindings, every child.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due here; the children are checked next, because
            // work can be pending in a child alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCollectionHistory.hasPendingBindings()) {
            return true;
        }
        // The six placeholder checks run in slot order 3 to 8 and stop at the first child that
        // reports pending work.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches all seven children, so any observation inside the toolbar or a
        // placeholder follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCollectionHistory.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar, the only observed field; any other id returns false
                // and triggers no rebind.
                return onChangeToolbarCollectionHistory(((in.elveza.databinding.ToolbarWithTitleBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCollectionHistory(in.elveza.databinding.ToolbarWithTitleBinding ToolbarCollectionHistory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 records a change in the toolbar, and returning true tells the base
                        // class to schedule a rebind.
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
            // Flags are cleared before the child passes, so a change that arrives while a child is
            // binding sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // There are no expressions here, so a pass consists only of running each child's pending
        // bindings, toolbar first and then the placeholders in slot order.
        executeBindingsOn(toolbarCollectionHistory);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and reported as set without
        // storing anything.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCollectionHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
