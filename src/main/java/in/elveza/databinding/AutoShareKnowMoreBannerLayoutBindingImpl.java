/*
 * Fills in the know-more banner binding so that the main text follows the vm's
 * isInvoiceAutoShareTurnedOn LiveData. Setting the vm or a change to that LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then picks one of two string resources and
 * sets it on tvMainText.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class AutoShareKnowMoreBannerLayoutBindingImpl extends AutoShareKnowMoreBannerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_sub_text and tv_know_more_cta are found by id, in slots 2 and 3. Slot 0 is the
        // root and slot 1 is tvMainText, which are found through their layout tags.
        sViewsWithIds.put(R.id.tv_sub_text, 2);
        sViewsWithIds.put(R.id.tv_know_more_cta, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public AutoShareKnowMoreBannerLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each view index from 0 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AutoShareKnowMoreBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot is used, for the single LiveData watched. The TextViews are
        // passed in the base constructor's order: CTA, main and sub text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainText.setTag(null);
        setRootTag(root);
        // The first pass is a full invalidation, so tvMainText gets its text even before any vm is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. 0x2 marks a new vm and 0x1 marks a LiveData change.
                // Mask 0x7 covers all three.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 6 is the vm variable id. Any other id returns false to show it was not handled.
        if (6 == variableId) {
            setVm((in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidgetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new vm's LiveData and re-register the observer
            // in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning true from the handler schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsInvoiceAutoShareTurnedOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsInvoiceAutoShareTurnedOn(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsInvoiceAutoShareTurnedOn, int fieldId) {
        // Field id 0 is a change of the whole value. Bit 0x1 makes the next pass re-read it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a change made during this pass
            // triggers a new pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsInvoiceAutoShareTurnedOn = null;
        java.lang.Boolean vmIsInvoiceAutoShareTurnedOnGetValue = null;
        in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidgetViewModel vm = mVm;
        java.lang.String androidxAppcompatWidgetAppCompatTextViewGetLineHeightVmIsInvoiceAutoShareTurnedOnTvMainTextSetTextTvMainTextGetResourcesGetStringRInString = null;
        boolean safeUnboxVmIsInvoiceAutoShareTurnedOnGetValue = false;

        // Every set bit leads to the same work, because only one view depends on the vm.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.isInvoiceAutoShareTurnedOn()
                    vmIsInvoiceAutoShareTurnedOn = vm.isInvoiceAutoShareTurnedOn();
                }
            // Observes the current LiveData in slot 0. A null vm passes null, which drops any
            // earlier observer.
            updateLiveDataRegistration(0, vmIsInvoiceAutoShareTurnedOn);


            if (vmIsInvoiceAutoShareTurnedOn != null) {
                // read vm.isInvoiceAutoShareTurnedOn().getValue()
                vmIsInvoiceAutoShareTurnedOnGetValue = vmIsInvoiceAutoShareTurnedOn.getValue();
            }


            // read safe_unbox(vm.isInvoiceAutoShareTurnedOn().getValue())
            safeUnboxVmIsInvoiceAutoShareTurnedOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInvoiceAutoShareTurnedOnGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: true selects the turned-on main text. False, null or no vm selects the
                // turned-off text, because safeUnbox maps null to false.
                if(safeUnboxVmIsInvoiceAutoShareTurnedOnGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safe_unbox(vm.isInvoiceAutoShareTurnedOn().getValue()) ? @string/auto_share_know_more_banner_main_text_feature_turned_on : @string/auto_share_know_more_banner_main_text_feature_turned_off
                androidxAppcompatWidgetAppCompatTextViewGetLineHeightVmIsInvoiceAutoShareTurnedOnTvMainTextSetTextTvMainTextGetResourcesGetStringRInString = ((safeUnboxVmIsInvoiceAutoShareTurnedOnGetValue) ? (tvMainText.getResources().getString(R.string.auto_share_know_more_banner_main_text_feature_turned_on)) : (tvMainText.getResources().getString(R.string.auto_share_know_more_banner_main_text_feature_turned_off)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The string comes from tvMainText's own resources, so it follows that view's locale
            // and configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainText, androidxAppcompatWidgetAppCompatTextViewGetLineHeightVmIsInvoiceAutoShareTurnedOnTvMainTextSetTextTvMainTextGetResourcesGetStringRInString);
        }
    }
}
