/*
 * Binds the update-contact-details layout to its view model and shows linearParent only while the
 * model's page-loading LiveData is not true. setVm stores the model and sets bit 0x4, a LiveData
 * change sets 0x1, a toolbar change sets 0x2, and invalidateAll sets 0x8. executeBindings takes
 * and clears these bits under the lock. When bit 0x1, 0x4 or 0x8 is set, it re-reads
 * isPageLoading, registers the observer on that LiveData as local field 0, and applies the
 * visibility. The included toolbar binding receives every lifecycle, invalidate and
 * pending-binding call too.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class ActivityUpdateContactDetailsBindingImpl
        extends ActivityUpdateContactDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sets up includes for 13 slots; the root at slot 0 holds the toolbar include, whose
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_with_title"}
                , new int[]{2}
                , new int[]{R.layout.toolbar_with_title});
        // Slot numbers here must match the casts in the private constructor; for example
        // tab_layout at slot 7 becomes the TabLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent_update_contact_details_label, 3);
        sViewsWithIds.put(R.id.txt_update_contact_details_label, 4);
        sViewsWithIds.put(R.id.txt_btn_learn_more, 5);
        sViewsWithIds.put(R.id.view_line_separator, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.no_contacts_tab, 8);
        sViewsWithIds.put(R.id.all_contacts_tab, 9);
        sViewsWithIds.put(R.id.recycler_contact_details, 10);
        sViewsWithIds.put(R.id.biz_message_view, 11);
        sViewsWithIds.put(R.id.biz_progress_bar, 12);
    }

    /**
     * The root LinearLayout at slot 0 is kept only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: the page-loading LiveData as field 0 and the toolbar
        // binding as field 1.
        super(bindingComponent, root, 2
                , (com.google.android.material.tabs.TabItem) bindings[9]
                , (in.elveza.view.ElveZaMessageView) bindings[11]
                , (in.elveza.view.ElveZaProgressBar) bindings[12]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.tabs.TabItem) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (ToolbarWithTitleBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[6]
        );
        // linearParent at slot 1 has no id entry, so the tag used to find it during mapping is
        // cleared here.
        this.linearParent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarUpdateContactDetails);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 belongs to the 0xd mask that executeBindings tests, so invalidating forces the
     * visibility to be recomputed.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        toolbarUpdateContactDetails.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarUpdateContactDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 6 is accepted; it is cast and forwarded to setVm, so a value of another type throws
     * ClassCastException. Any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * notifyPropertyChanged(6) tells listeners on this binding that the vm property changed; the
     * dirty bit is set before the rebind is requested so that the next pass sees it.
     */
    public void setVm(@Nullable in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarUpdateContactDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0) or to the contained
        // toolbar (1).
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPageLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarUpdateContactDetails((ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPageLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPageLoading, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, counts; it sets bit 0x1 and returns
        // true so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarUpdateContactDetails(ToolbarWithTitleBinding ToolbarUpdateContactDetails, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so a toolbar change alone does not recompute
        // visibility; the toolbar's own pass still runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel Vm = mVm;
        int vmIsPageLoadingBooleanViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPageLoading = null;
        boolean vmIsPageLoadingBooleanFalse = false;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a LiveData change, a new vm or a full invalidate. After
        // setVm alone the flags are 0x4 and this block runs; after a toolbar change alone, 0x2 &
        // 0xd is 0 and it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Vm != null) {
                    // read vm.isPageLoading()
                    VmIsPageLoading = Vm.isPageLoading();
                }
                // Runs even when the LiveData is null, so the listener follows the current model's
                // LiveData or is removed when there is none; the LiveData is observed through the
                // owner given to setLifecycleOwner.
                updateLiveDataRegistration(0, VmIsPageLoading);

                // safeUnbox turns null into false, so a missing model, LiveData or value counts as
                // not loading and leaves the view VISIBLE; a value of true yields false below and
                // then GONE.
                java.lang.Boolean VmIsPageLoadingValue = null;
                if (VmIsPageLoading != null) {
                    // read vm.isPageLoading().getValue()
                    VmIsPageLoadingValue = VmIsPageLoading.getValue();
                }

                // read !vm.isPageLoading().getValue()
                vmIsPageLoadingBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(VmIsPageLoadingValue);
            // Records in the local copy which branch was taken: 0x20 when not loading, 0x10 when
            // loading.
            if((dirtyFlags & 0xdL) != 0) {
                if(vmIsPageLoadingBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // hidden while the page is loading
                vmIsPageLoadingBooleanViewGONEViewVISIBLE = ((vmIsPageLoadingBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when it was recomputed; otherwise the local default of 0,
        // which equals View.VISIBLE, would overwrite the current state.
        if ((dirtyFlags & 0xdL) != 0) {
            this.linearParent.setVisibility(vmIsPageLoadingBooleanViewGONEViewVISIBLE);
        }
        // Runs the toolbar's pending bindings after this layout's, on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarUpdateContactDetails);
    }
}
