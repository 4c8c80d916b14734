/*
 * Connects an auto-share bottom sheet layout to an AutoShareBottomSheetVM and its two LiveData
 * Booleans, isSwitchOn and isFeatureInBeta. The constructor finds the views once. Later, setting
 * the vm or changing either LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits, reads the current values, and updates only the
 * views tied to the bits that were set. A checked-change listener is attached to the switch on a
 * full rebind, and each toggle it reports is passed to the vm's toggleSwitch.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.R;

public class AutoShareBottomsheetFragmentLayoutBindingImpl extends AutoShareBottomsheetFragmentLayoutBinding implements in.elveza.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings only looks up plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 18 of the bindings array. Slots 0 to 5 hold the views that
        // carry binding expressions, and those are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.title_view_container, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.button_cancel, 9);
        sViewsWithIds.put(R.id.lottie_animation_view, 10);
        sViewsWithIds.put(R.id.tv_how_it_works_title, 11);
        sViewsWithIds.put(R.id.info_container, 12);
        sViewsWithIds.put(R.id.tick_iv, 13);
        sViewsWithIds.put(R.id.tick_iv2, 14);
        sViewsWithIds.put(R.id.tick_iv3, 15);
        sViewsWithIds.put(R.id.switch_title, 16);
        sViewsWithIds.put(R.id.save_btn_cta, 17);
        sViewsWithIds.put(R.id.tv_save, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final in.elveza.fragment.common.widgets.TagWidget mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AutoShareBottomsheetFragmentLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each view index from 0 to 18.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AutoShareBottomsheetFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observer slots, one for each LiveData watched. The view
        // arguments are positional, so their order must match the base constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on bound views after lookup. setRootTag then links the root view to this
        // binding.
        this.buttonSecondaryAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (in.elveza.fragment.common.widgets.TagWidget) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.saveBtn.setTag(null);
        this.switchAutoShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new in.elveza.generated.callback.OnCheckedChangeListener(this, 1);
        // Starts with a full invalidation, so the first pass binds every view and also attaches
        // the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them. 0x8 is part of every mask in
                // executeBindings (0xd, 0xe and 0x8), so any bits it replaces would have been
                // covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass is still owed. The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for vm. Any other id returns false, which tells the caller it was
        // not handled here.
        if (6 == variableId) {
            setVm((in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new vm re-reads and re-registers both LiveData. 0x4
            // is not in 0x8, so the switch listener is not attached again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 6 (vm) changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isSwitchOn and 1 is
        // isFeatureInBeta. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSwitchOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsFeatureInBeta((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSwitchOn(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSwitchOn, int fieldId) {
        // Field id 0 is a change of the whole LiveData value. Bit 0x1 appears only in mask 0xd, so
        // only the views that depend on the switch are refreshed.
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
    private boolean onChangeVmIsFeatureInBeta(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsFeatureInBeta, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 appears only in mask 0xe, so only the TagWidget's visibility is
                // refreshed.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsSwitchOnGetValue = false;
        in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsFeatureInBeta = null;
        java.lang.Boolean vmIsFeatureInBetaGetValue = null;
        int vmSaveBtnMaxmVisibile = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSwitchOn = null;
        int vmIsFeatureFBetaViewVISIBLEVmInfoCtaInVISIBLE = 0;
        int vmInfoCtaInVISIBLE = 0;
        boolean safeUnboxVmIsSwitchOnGetValue = false;
        boolean safeUnboxVmIsFeatureInBetaGetValue = false;
        android.graphics.drawable.Drawable vmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnSwitchcolorOutlineContainer = null;

        // 0xd is the switch bit, vm bit and full bit together. 0xe is the beta bit, vm bit and
        // full bit together. 0xf means any of them.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isSwitchOn()
                        vmIsSwitchOn = vm.isSwitchOn();
                    }
                // Observes the current LiveData in slot 0 and replaces any earlier one. When vm is
                // null, the null value drops the earlier observer.
                updateLiveDataRegistration(0, vmIsSwitchOn);


                if (vmIsSwitchOn != null) {
                    // read vm.isSwitchOn().getValue()
                    vmIsSwitchOnGetValue = vmIsSwitchOn.getValue();
                }


                // read safe_unbox(vm.isSwitchOn().getValue())
                safeUnboxVmIsSwitchOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSwitchOnGetValue);
                // safeUnbox turns null into false, so a missing vm or an unset value is treated as
                // switched off.
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxVmIsSwitchOnGetValue) {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                }

                // read !safe_unbox(vm.isSwitchOn().getValue())
                vmIsSwitchOnGetValue = !safeUnboxVmIsSwitchOnGetValue;
                // read safe_unbox(vm.isSwitchOn().getValue()) ? View.VISIBLE : View.GONE
                vmSaveBtnMaxmVisibile = ((safeUnboxVmIsSwitchOnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Example: isSwitchOn true gives a visible save button, a GONE secondary button,
                // the primary-border background and a checked switch. False or null gives the
                // reverse, with the grey-border background. The variable now holds the negated
                // value.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmIsSwitchOnGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !safe_unbox(vm.isSwitchOn().getValue()) ? @drawable/bg_rounded_rectangle_with_grey_border : @drawable/bg_rounded_rectangle_with_primary_border_2dp
                    vmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnSwitchcolorOutlineContainer = ((vmIsSwitchOnGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_rounded_rectangle_with_grey_border)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_rounded_rectangle_with_primary_border_2dp)));

                    // read !safe_unbox(vm.isSwitchOn().getValue()) ? View.VISIBLE : View.GONE
                    vmInfoCtaInVISIBLE = ((vmIsSwitchOnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isFeatureInBeta()
                        vmIsFeatureInBeta = vm.isFeatureInBeta();
                    }
                // Same registration as slot 0, but for isFeatureInBeta in slot 1.
                updateLiveDataRegistration(1, vmIsFeatureInBeta);


                if (vmIsFeatureInBeta != null) {
                    // read vm.isFeatureInBeta().getValue()
                    vmIsFeatureInBetaGetValue = vmIsFeatureInBeta.getValue();
                }


                // read safe_unbox(vm.isFeatureInBeta().getValue())
                safeUnboxVmIsFeatureInBetaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFeatureInBetaGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    // Example: isFeatureInBeta true makes the TagWidget VISIBLE. False or null
                    // makes it GONE.
                    if(safeUnboxVmIsFeatureInBetaGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safe_unbox(vm.isFeatureInBeta().getValue()) ? View.VISIBLE : View.GONE
                    vmIsFeatureFBetaViewVISIBLEVmInfoCtaInVISIBLE = ((safeUnboxVmIsFeatureInBetaGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonSecondaryAction.setVisibility(vmInfoCtaInVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, vmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnFeatureCardBgBeveledEdgeGetContextContextGetDrawableVmIsSwitchOnSwitchcolorOutlineContainer);
            this.saveBtn.setVisibility(vmSaveBtnMaxmVisibile);
            // The switch's checked state follows the LiveData value, so the view matches the vm
            // after each pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoShare, safeUnboxVmIsSwitchOnGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(vmIsFeatureFBetaViewVISIBLEVmInfoCtaInVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation. On the first pass the switch is checked before
            // this listener is attached, so setting the initial state does not call toggleSwitch.
            // The null InverseBindingListener means no value is written back through two-way
            // binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoShare, mCallback7, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM vm = mVm;



        // vm was copied from mVm into a local, so the null check and the call below use the same
        // object. A toggle made while no vm is set is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // The checked state from the callback is not passed along. The vm decides the new
            // value itself.
            vm.toggleSwitch();
        }
    }
}
