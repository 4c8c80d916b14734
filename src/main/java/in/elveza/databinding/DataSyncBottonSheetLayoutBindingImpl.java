/*
 * Binds a data-sync status bottom sheet to a DataSyncStatusBottomSheetViewModel. Six LiveData
 * values from the view model fill titles, texts, images and visibilities, and three clickable
 * views send taps back to it. Each change sets a bit in mDirtyFlags: LiveData slots 0 to 5 use
 * bits 0x1 to 0x20, a new view model uses 0x40 and a full refresh uses 0x80. requestRebind then
 * schedules executeBindings, which takes and clears the bits, rereads only the affected values and
 * writes only the views whose masks match. The click listeners are created once in the constructor
 * and are routed through _internalCallbackOnClick by source id.
 */
package in.elveza.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import in.elveza.R;
import in.elveza.fragment.datasync.DataSyncIssue;
import in.elveza.fragment.datasync.DataSyncIssueViewData;
import in.elveza.fragment.datasync.DataSyncStatusBottomSheetViewModel;
import in.elveza.generated.callback.OnClickListener;

public class DataSyncBottonSheetLayoutBindingImpl extends DataSyncBottonSheetLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the stages container is looked up by id, and it goes into slot 14 of the 15-slot
        // array; the other bound views are placed by their binding tags.
        sViewsWithIds.put(R.id.data_sync_stages_view_container, 14);
    }
    /**
     * The flags start as all ones, so a pending-bindings check made before the constructor's
     * invalidateAll sees work to do. invalidateAll then narrows them to the full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView9;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DataSyncBottonSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DataSyncBottonSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observation slots, matching local field ids 0 to 5
        // handled in onFieldChange.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[14]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The tags served only to let mapBindings place each view in the array, so once the fields
        // hold the views the tags are cleared.
        this.dividerView.setTag(null);
        this.ivIssueImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.primaryCta.setTag(null);
        this.secondaryCta.setTag(null);
        this.tvNoteText.setTag(null);
        this.tvPrimaryCta.setTag(null);
        this.tvSecondaryCta.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Schedules the first binding pass, so every view and listener is set even before a view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings includes 0x80, so
                // this single bit makes the next pass reread all values and attach the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some bit was set since executeBindings last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((DataSyncStatusBottomSheetViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set, so the caller learns the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DataSyncStatusBottomSheetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every value mask includes 0x40, so a new view model makes the next pass reread and
            // re-subscribe all six LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case must stay paired with the same slot and type there.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubTitleText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmShowNote((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDataSyncIssue((LiveData<DataSyncIssue>) object, fieldId);
            case 3 :
                return onChangeVmNoteText((LiveData<SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeVmIsDemoCompany((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmDataSyncIssueViewData((LiveData<DataSyncIssueViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubTitleText(LiveData<String> VmSubTitleText, int fieldId) {
        // LiveData updates arrive with field id 0. The method marks the subtitle bit 0x1 and
        // returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers below follow the same pattern: showNote sets 0x2, dataSyncIssue 0x4, noteText
     * 0x8, isDemoCompany 0x10 and the issue view data 0x20.
     */
    private boolean onChangeVmShowNote(LiveData<Boolean> VmShowNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataSyncIssue(LiveData<DataSyncIssue> VmDataSyncIssue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoteText(LiveData<SpannableStringBuilder> VmNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDemoCompany(LiveData<Boolean> VmIsDemoCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataSyncIssueViewData(LiveData<DataSyncIssueViewData> VmDataSyncIssueViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that lands while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works against one view model even if setVm runs
        // meanwhile.
        DataSyncStatusBottomSheetViewModel vm = mVm;
        boolean vmGetShowNoteGetValue = false;
        LiveData<Boolean> vmShowNote = null;
        LiveData<SpannableStringBuilder> vmNoteText = null;
        SpannableStringBuilder vmNoteTextGetValue = null;
        LiveData<String> vmSubTitleText = null;
        String vmSubTitleTextGetValue = null;
        Drawable vmDataSyncIssueViewDataPrimaryCTAImageDrawable = null;
        LiveData<DataSyncIssue> vmDataSyncIssue = null;
        DataSyncIssue vmDataSyncIssueGetValue = null;
        String vmDataSyncIssueViewDataSecondaryCTATextGetValueGetContextGetString = null;
        LiveData<Boolean> vmIsDemoCompany = null;
        boolean vmIsDemoCompanyGetValue = false;
        boolean vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET = false;
        LiveData<DataSyncIssueViewData> vmDataSyncIssueViewData = null;
        DataSyncIssueViewData vmDataSyncIssueViewDataGetValue = null;
        int vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewVISIBLEViewGONE = 0;
        Drawable vmDataSyncIssueViewDataSecondaryCTAImageDrawable = null;
        int vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewGONEViewVISIBLE = 0;
        int vmShowNoteGetValueViewVISIBLEViewGONE = 0;
        String vmDataSyncIssueViewDataTitleGetValueGetContextGetString = null;
        String vmDataSyncIssueViewDataPrimaryCTATextGetValueGetContextGetString = null;
        int isDemoCompanyBooleanTrueViewGONEViewVISIBLE = 0;

        // 0xff covers all eight dirty bits; when none is set, no value is read and none of the
        // value writes below run.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the value's own bit plus 0x40 and 0x80. For example, a lone showNote
            // change leaves dirtyFlags at 0x2, which matches only 0xc2, so just the note
            // visibility is recomputed and written.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read Vm.subTitleText
                    vmSubTitleText = (vm != null) ? vm.getSubTitleText() : null;
                    // Slot 0 is re-subscribed to whatever LiveData the current view model returns,
                    // so observation follows a replaced view model. A null view model yields null
                    // here and leaves nothing to observe.
                    updateLiveDataRegistration(0, vmSubTitleText);


                    if (vmSubTitleText != null) {
                        // read Vm.subTitleText.getValue()
                        vmSubTitleTextGetValue = vmSubTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read Vm.showNote
                    vmShowNote = (vm != null) ? vm.getShowNote() : null;
                    updateLiveDataRegistration(1, vmShowNote);


                    // read Vm.showNote.getValue()
                    vmGetShowNoteGetValue = ViewDataBinding.safeUnbox(vmShowNote != null ? vmShowNote.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmGetShowNoteGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Vm.showNote.getValue() ? View.VISIBLE : View.GONE
                    vmShowNoteGetValueViewVISIBLEViewGONE = ((vmGetShowNoteGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read Vm.dataSyncIssue
                    vmDataSyncIssue = (vm != null) ? vm.getDataSyncIssue() : null;
                    updateLiveDataRegistration(2, vmDataSyncIssue);


                    if (vmDataSyncIssue != null) {
                        // read Vm.dataSyncIssue.getValue()
                        vmDataSyncIssueGetValue = vmDataSyncIssue.getValue();
                    }
                    // The comparison is by identity, so a null issue counts as not equal. In that
                    // case the divider stays visible and the issue image is hidden.
                    vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET = DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET == vmDataSyncIssueGetValue;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(!vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read Vm.dataSyncIssue.getValue() == DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET ? View.VISIBLE : View.GONE
                    vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewVISIBLEViewGONE = ((vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET) ? (View.VISIBLE) : (View.GONE));
                    // read Vm.dataSyncIssue.getValue() == DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET ? View.GONE : View.VISIBLE
                    vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewGONEViewVISIBLE = ((vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNET) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read Vm.noteText
                    vmNoteText = (vm != null) ? vm.getNoteText() : null;
                    updateLiveDataRegistration(3, vmNoteText);


                    if (vmNoteText != null) {
                        // read Vm.noteText.getValue()
                        vmNoteTextGetValue = vmNoteText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read Vm.isDemoCompany
                    vmIsDemoCompany = (vm != null) ? vm.isDemoCompany() : null;
                    updateLiveDataRegistration(4, vmIsDemoCompany);


                    // read Vm.isDemoCompany.getValue()
                    vmIsDemoCompanyGetValue = ViewDataBinding.safeUnbox(vmIsDemoCompany != null ? vmIsDemoCompany.getValue() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmIsDemoCompanyGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read Vm.isDemoCompany.getValue() ? View.GONE : View.VISIBLE
                    isDemoCompanyBooleanTrueViewGONEViewVISIBLE = ((vmIsDemoCompanyGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read Vm.dataSyncIssueViewData
                    vmDataSyncIssueViewData = (vm != null) ? vm.getDataSyncIssueViewData() : null;
                    updateLiveDataRegistration(5, vmDataSyncIssueViewData);


                    if (vmDataSyncIssueViewData != null) {
                        // read Vm.dataSyncIssueViewData.getValue()
                        vmDataSyncIssueViewDataGetValue = vmDataSyncIssueViewData.getValue();
                    }

                    int vmDataSyncIssueViewDataPrimaryCTAImage = 0;
                    int vmDataSyncIssueViewDataPrimaryCTAText = 0;
                    int vmDataSyncIssueViewDataTitle = 0;
                    int vmDataSyncIssueViewDataSecondaryCTAText = 0;
                    int vmDataSyncIssueViewDataSecondaryCTAImage = 0;
                    if (vmDataSyncIssueViewDataGetValue != null) {
                        // read Vm.dataSyncIssueViewData.getValue().getPrimaryCTAImage()
                        vmDataSyncIssueViewDataPrimaryCTAImage = vmDataSyncIssueViewDataGetValue.getPrimaryCTAImage();
                        // read Vm.dataSyncIssueViewData.getValue().getPrimaryCTAText()
                        vmDataSyncIssueViewDataPrimaryCTAText = vmDataSyncIssueViewDataGetValue.getPrimaryCTAText();
                        // read Vm.dataSyncIssueViewData.getValue().getTitle()
                        vmDataSyncIssueViewDataTitle = vmDataSyncIssueViewDataGetValue.getTitle();
                        // read Vm.dataSyncIssueViewData.getValue().getSecondaryCTAText()
                        vmDataSyncIssueViewDataSecondaryCTAText = vmDataSyncIssueViewDataGetValue.getSecondaryCTAText();
                        // read Vm.dataSyncIssueViewData.getValue().getSecondaryCTAImage()
                        vmDataSyncIssueViewDataSecondaryCTAImage = vmDataSyncIssueViewDataGetValue.getSecondaryCTAImage();
                    }
                    // The view data holds resource ids, and they are resolved here through the
                    // root view's context into the drawables and strings the views below receive.
                    vmDataSyncIssueViewDataPrimaryCTAImageDrawable = getRoot().getContext().getDrawable(vmDataSyncIssueViewDataPrimaryCTAImage);
                    vmDataSyncIssueViewDataPrimaryCTATextGetValueGetContextGetString = getRoot().getContext().getString(vmDataSyncIssueViewDataPrimaryCTAText);
                    vmDataSyncIssueViewDataTitleGetValueGetContextGetString = getRoot().getContext().getString(vmDataSyncIssueViewDataTitle);
                    vmDataSyncIssueViewDataSecondaryCTATextGetValueGetContextGetString = getRoot().getContext().getString(vmDataSyncIssueViewDataSecondaryCTAText);
                    vmDataSyncIssueViewDataSecondaryCTAImageDrawable = getRoot().getContext().getDrawable(vmDataSyncIssueViewDataSecondaryCTAImage);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // The divider and the issue image take opposite visibilities. For
            // DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET the image shows and the divider
            // is gone; for any other issue it is the reverse.
            this.dividerView.setVisibility(vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewGONEViewVISIBLE);
            this.ivIssueImage.setVisibility(vmDataSyncIssueEqualsDESKTOPAPPISNOTOPENORNOTCONNECTEDTOINTERNETViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // mboundView12 shows the secondary action's image and mboundView9 the primary action's
            // image, pairing with the tvSecondaryCta and tvPrimaryCta texts set below.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, vmDataSyncIssueViewDataSecondaryCTAImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, vmDataSyncIssueViewDataPrimaryCTAImageDrawable);
            TextViewBindingAdapter.setText(this.tvPrimaryCta, vmDataSyncIssueViewDataPrimaryCTATextGetValueGetContextGetString);
            TextViewBindingAdapter.setText(this.tvSecondaryCta, vmDataSyncIssueViewDataSecondaryCTATextGetValueGetContextGetString);
            TextViewBindingAdapter.setText(this.tvTitle, vmDataSyncIssueViewDataTitleGetValueGetContextGetString);
        }
        // The listeners depend only on the full-refresh bit, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            // mboundView3 triggers dismiss, primaryCta the primary action and secondaryCta the
            // secondary action, matching source ids 1, 2 and 3.
            this.mboundView3.setOnClickListener(mCallback2);
            this.primaryCta.setOnClickListener(mCallback3);
            this.secondaryCta.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView7 is hidden for a demo company and shown otherwise.
            this.mboundView7.setVisibility(isDemoCompanyBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The text and the visibility of tvNoteText come from separate LiveData values, so
            // each is written under its own mask.
            TextViewBindingAdapter.setText(this.tvNoteText, vmNoteTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvNoteText.setVisibility(vmShowNoteGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, vmSubTitleTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mVm and skips the call when no view model is set, so taps before setVm
        // do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DataSyncStatusBottomSheetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onDismissClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DataSyncStatusBottomSheetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSecondaryActionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DataSyncStatusBottomSheetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPrimaryActionClick();
                }
                break;
            }
        }
    }
}
