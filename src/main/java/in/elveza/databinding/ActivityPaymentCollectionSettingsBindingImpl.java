/*
 * Wires the payment collection settings screen to a PaymentViewModel. The constructor locates the
 * views once through mapBindings; after that, the binding observes the model's isApiRunning
 * LiveData and the included toolbar binding. Changes arrive through setVm, onFieldChange or
 * invalidateAll, and each of these sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. When any of 0x2, 0x4 or 0x8 is set, it shows
 * or hides determinateBar and enables or dims the QR code switch and its texts. The toolbar
 * binding is driven alongside: invalidation, pending-binding checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class ActivityPaymentCollectionSettingsBindingImpl extends ActivityPaymentCollectionSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 15 equals the length of the bindings array built by mapBindings. Index
        // 0, the root, contains the toolbar_with_title include, whose binding is stored at index
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {5},
            new int[] {R.layout.toolbar_with_title});
        // Maps views found by id to their slot in the bindings array. Slots 1 to 4 are the views
        // updated in executeBindings, and they are located through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bank_and_payment, 6);
        sViewsWithIds.put(R.id.layout_bank_account, 7);
        sViewsWithIds.put(R.id.txt_bank_account, 8);
        sViewsWithIds.put(R.id.img_forward_bank, 9);
        sViewsWithIds.put(R.id.layout_payment_settings, 10);
        sViewsWithIds.put(R.id.txt_payment_settings, 11);
        sViewsWithIds.put(R.id.img_forward_settings, 12);
        sViewsWithIds.put(R.id.layout_setting, 13);
        sViewsWithIds.put(R.id.biz_progress_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityPaymentCollectionSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[15] whose indices match
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentCollectionSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 for the toolbar binding and field 1 for
        // vm.isApiRunning, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (in.elveza.view.ElveZaProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the views that were located by tag, now that they are held in
        // fields.
        this.determinateBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchQrCode.setTag(null);
        // Marks the toolbar binding as contained in this one, which then becomes responsible for
        // rebinding it.
        setContainedBinding(this.toolbarPaymentCollectionSettings);
        this.txtQrCode.setTag(null);
        setRootTag(root);
        // Forces the first full evaluation; the constructor ends with mDirtyFlags at 0x8 and a
        // rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside the 0xe mask, so the next
                // executeBindings recomputes every expression even when the model has not changed.
                mDirtyFlags = 0x8L;
        }
        toolbarPaymentCollectionSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPaymentCollectionSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same property id that setVm notifies with. Any other id leaves the binding
        // unchanged and returns false, so callers know the variable was not set.
        if (6 == variableId) {
            setVm((in.elveza.addbank.presentation.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable in.elveza.addbank.presentation.PaymentViewModel Vm) {
        // The model is stored first and 0x4 is then set under the lock, so the rebind that follows
        // reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle; without an
        // owner, LiveData values are not observed.
        toolbarPaymentCollectionSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the toolbar binding and 1 is the isApiRunning LiveData.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPaymentCollectionSettings((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmIsApiRunning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPaymentCollectionSettings(in.elveza.databinding.ToolbarWithTitleBinding ToolbarPaymentCollectionSettings, int fieldId) {
        // Only fieldId 0 sets 0x1. That bit lies outside the 0xe mask, so a toolbar change alone
        // rebinds the toolbar but leaves this screen's views as they are.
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
    private boolean onChangeVmIsApiRunning(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsApiRunning, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets 0x2, which lies inside the 0xe
        // mask, so the progress and switch state are recomputed.
        switch (fieldId) {
            case 0: {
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
        // Flags are copied and cleared under the lock before any view is touched. A change that
        // arrives mid-pass therefore sets a fresh bit and triggers another rebind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsApiRunning = null;
        in.elveza.addbank.presentation.PaymentViewModel vm = mVm;
        int vmIsApiRunningViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmIsApiRunningGetValue = null;
        float notVmIsApiRunningFloat1fFloat06f = 0f;
        boolean vmIsApiRunningGetValueSafeUnboxVmIsApiRunningGetValue = false;
        boolean notVmIsApiRunning = false;

        // 0xe is 0x2|0x4|0x8: the LiveData changed, the model was replaced, or a full refresh was
        // requested. For example, setVm alone gives 0x4 & 0xe = 0x4, so this block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null vm, vmIsApiRunning stays null, and passing that to the registration
                // below drops any earlier LiveData observation in field 1.
                if (vm != null) {
                    // read vm.isApiRunning
                    vmIsApiRunning = vm.isApiRunning();
                }
                // Points local field 1 at the current LiveData, so later value changes come back
                // through onChangeVmIsApiRunning.
                updateLiveDataRegistration(1, vmIsApiRunning);


                // A missing LiveData or a null value unboxes to false. A null vm therefore shows
                // the screen as idle: bar GONE, switch enabled, alpha 1f.
                if (vmIsApiRunning != null) {
                    // read vm.isApiRunning.getValue()
                    vmIsApiRunningGetValue = vmIsApiRunning.getValue();
                }


                // read safeUnbox(vm.isApiRunning.getValue())
                vmIsApiRunningGetValueSafeUnboxVmIsApiRunningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsApiRunningGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(vmIsApiRunningGetValueSafeUnboxVmIsApiRunningGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(vm.isApiRunning.getValue()) ? View.VISIBLE : View.GONE
                vmIsApiRunningViewVISIBLEViewGONE = ((vmIsApiRunningGetValueSafeUnboxVmIsApiRunningGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !safeUnbox(vm.isApiRunning.getValue())
                notVmIsApiRunning = !vmIsApiRunningGetValueSafeUnboxVmIsApiRunningGetValue;
            if((dirtyFlags & 0xeL) != 0) {
                if(notVmIsApiRunning) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read !safeUnbox(vm.isApiRunning.getValue()) ? 1f : 0.6f
            notVmIsApiRunningFloat1fFloat06f = ((notVmIsApiRunning) ? (1f) : (0.6f));
        }
        // Worked case: when isApiRunning holds true, the bar becomes VISIBLE, the switch is
        // neither clickable nor enabled, and the switch and both texts fade to alpha 0.6f. When it
        // holds false, the bar is GONE, the switch is enabled and alpha returns to 1f.
        if ((dirtyFlags & 0xeL) != 0) {

            this.determinateBar.setVisibility(vmIsApiRunningViewVISIBLEViewGONE);
            this.switchQrCode.setClickable(notVmIsApiRunning);
            this.switchQrCode.setEnabled(notVmIsApiRunning);
            // View.setAlpha exists from API level 11, so older platforms skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(notVmIsApiRunningFloat1fFloat06f);
                this.switchQrCode.setAlpha(notVmIsApiRunningFloat1fFloat06f);
                this.txtQrCode.setAlpha(notVmIsApiRunningFloat1fFloat06f);
            }
        }
        // The toolbar's pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(toolbarPaymentCollectionSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarPaymentCollectionSettings
        flag 1 (0x2L): vm.isApiRunning
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): !vm.isApiRunning.getValue() is false
        flag 5 (0x20L): !vm.isApiRunning.getValue() is true
        flag 6 (0x40L): vm.isApiRunning.getValue() is false
        flag 7 (0x80L): vm.isApiRunning.getValue() is true
        flag 8 (0x100L): !vm.isApiRunning.getValue() is false
        flag 9 (0x200L): !vm.isApiRunning.getValue() is true
    flag mapping end*/
}
