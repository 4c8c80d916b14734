/*
 * Drives the bank-account info bottom sheet from its view model. It observes two LiveData values
 * and pushes the item view data into the included list-item layout. From the account details it
 * derives the delete button's enabled state, color and visibility, the set-primary button's
 * visibility and the note's visibility. Change events from the two LiveData values, the vm setter
 * and the included binding each set their own bit in mDirtyFlags. executeBindings copies and
 * clears those bits and recomputes only the groups they touch. Bit 0x10 from invalidateAll forces
 * every group, and the included binding always finishes the pass.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

 public class BankAccountInfoBottomSheetLayoutBindingImpl extends BankAccountInfoBottomSheetLayoutBinding  {

    /**
     * One include: bank_account_list_item_layout inside the root goes to slot 5 of the 8-slot
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id: separator goes to slot 4, text_title to slot 6 and button_cancel to slot
     * 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"bank_account_list_item_layout"},
            new int[] {5},
            new int[] {in.elveza.R.layout.bank_account_list_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.separator, 4);
        sViewsWithIds.put(in.elveza.R.id.text_title, 6);
        sViewsWithIds.put(in.elveza.R.id.button_cancel, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the 8 slots from the inflated tree in one walk, and the private
     * constructor unpacks them.
     */
    public BankAccountInfoBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BankAccountInfoBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included layout, 7 the cancel icon, 2 the delete button, 3 the set-primary
        // button, 4 the separator, 6 the title, 1 the note and 0 the root. The 3 local fields are
        // the included binding (0), vm.getBankAccountViewData() (1) and vm.getBankAccountDetails()
        // (2), matching onFieldChange.
        super(bindingComponent, root, 3
            , (BankAccountListItemLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this the container of the included binding so its rebind requests go through this
        // one.
        setContainedBinding(this.bankAccountDetailsLayout);
        // Clears the tags mapBindings used on the bound views. The separator, title and cancel
        // views were found by id instead.
        this.buttonDeleteAccount.setTag(null);
        this.buttonSetPrimary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone satisfies every mask in executeBindings, so overwriting the other
                // bits loses nothing.
                mDirtyFlags = 0x10L;
        }
        // The included binding has its own flags and must be invalidated on its own.
        bankAccountDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the included binding also counts.
        if (bankAccountDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the id setVm notifies, is accepted. Any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setVm((in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 reruns both LiveData groups, which fetch the LiveData objects from the new vm and
     * move the observations onto them. A null vm leaves every derived value at its default.
     */
    public void setVm(@Nullable in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding is given the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        bankAccountDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, 1 the view-data LiveData and 2 the details
        // LiveData. Each handler sets its own bit only for field id 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeBankAccountDetailsLayout((BankAccountListItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmBankAccountViewData((androidx.lifecycle.LiveData<in.elveza.addbank.presentation.banklist.BankAccountItemViewData>) object, fieldId);
            case 2 :
                return onChangeVmBankAccountDetails((androidx.lifecycle.LiveData<in.elveza.addbank.domain.BankAccountDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in neither group mask; the included binding catches up through executeBindingsOn
     * at the end of the pass.
     */
    private boolean onChangeBankAccountDetailsLayout(BankAccountListItemLayoutBinding BankAccountDetailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new view-data value sets 0x2, which reruns only the 0x1a group, so the buttons and note
     * keep their state.
     */
    private boolean onChangeVmBankAccountViewData(androidx.lifecycle.LiveData<in.elveza.addbank.presentation.banklist.BankAccountItemViewData> VmBankAccountViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new details value sets 0x4, which reruns only the 0x1c group, so the included layout's
     * data is left as is.
     */
    private boolean onChangeVmBankAccountDetails(androidx.lifecycle.LiveData<in.elveza.addbank.domain.BankAccountDetails> VmBankAccountDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a change that arrives during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<in.elveza.addbank.presentation.banklist.BankAccountItemViewData> vmBankAccountViewData = null;
        in.elveza.addbank.domain.BankAccountDetails vmBankAccountDetailsGetValue = null;
        androidx.lifecycle.LiveData<in.elveza.addbank.domain.BankAccountDetails> vmBankAccountDetails = null;
        in.elveza.addbank.presentation.banklist.BankAccountItemViewData vmBankAccountViewDataGetValue = null;
        in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheetViewModel vm = mVm;
        // These stay false when the vm, the details LiveData or its value is null. The formulas
        // below then give a delete button that is enabled, colored error_main and VISIBLE, a
        // set-primary button that is VISIBLE and a note that is GONE.
        boolean vmBankAccountDetailsGetValueIsTallyBankAccount = false;
        boolean vmBankAccountDetailsGetValueIsPrimary = false;
        boolean vmBankAccountDetailsGetValueIsTallyBankAccountJavaLangBooleanFalse = false;
        boolean vmBankAccountDetailsGetValueIsPrimaryJavaLangBooleanFalse = false;
        int deleteButtonTextColor = 0;
        int deleteButtonVisibility = 0;
        int setPrimaryButtonVisibility = 0;
        int noteVisibility = 0;

        // 0x1e is the union of the two group masks, so any change except bit 0x1 alone enters
        // here.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is a view-data change (0x2), a vm change (0x8) or a full rebind (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.bankAccountViewData
                    vmBankAccountViewData = vm.getBankAccountViewData();
                }
                // Re-points local field 1 at the LiveData the current vm returns, so later values
                // from it reach onChangeVmBankAccountViewData. The value is then read once for
                // this pass.
                updateLiveDataRegistration(1, vmBankAccountViewData);


                if (vmBankAccountViewData != null) {
                    // read vm.bankAccountViewData.getValue()
                    vmBankAccountViewDataGetValue = vmBankAccountViewData.getValue();
                }
            }
            // 0x1c is a details change (0x4), a vm change (0x8) or a full rebind (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.bankAccountDetails
                    vmBankAccountDetails = vm.getBankAccountDetails();
                }
                // Does the same for local field 2 and the details LiveData.
                updateLiveDataRegistration(2, vmBankAccountDetails);


                if (vmBankAccountDetails != null) {
                    // read vm.bankAccountDetails.getValue()
                    vmBankAccountDetailsGetValue = vmBankAccountDetails.getValue();
                }


                // isTallyBankAccount() and isPrimary() are each read once, and every visibility,
                // color and enabled value below is derived from these two booleans.
                if (vmBankAccountDetailsGetValue != null) {
                    // read vm.bankAccountDetails.getValue().isTallyBankAccount()
                    vmBankAccountDetailsGetValueIsTallyBankAccount = vmBankAccountDetailsGetValue.isTallyBankAccount();
                    // read vm.bankAccountDetails.getValue().isPrimary()
                    vmBankAccountDetailsGetValueIsPrimary = vmBankAccountDetailsGetValue.isPrimary();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmBankAccountDetailsGetValueIsTallyBankAccount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmBankAccountDetailsGetValueIsPrimary) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read vm.bankAccountDetails.getValue().isTallyBankAccount() ? android.view.View.GONE : android.view.View.VISIBLE
                deleteButtonVisibility = ((vmBankAccountDetailsGetValueIsTallyBankAccount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !vm.bankAccountDetails.getValue().isTallyBankAccount()
                vmBankAccountDetailsGetValueIsTallyBankAccountJavaLangBooleanFalse = !vmBankAccountDetailsGetValueIsTallyBankAccount;
                // read !vm.bankAccountDetails.getValue().isPrimary()
                vmBankAccountDetailsGetValueIsPrimaryJavaLangBooleanFalse = !vmBankAccountDetailsGetValueIsPrimary;
                // read vm.bankAccountDetails.getValue().isPrimary() ? android.view.View.GONE : android.view.View.VISIBLE
                setPrimaryButtonVisibility = ((vmBankAccountDetailsGetValueIsPrimary) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmBankAccountDetailsGetValueIsPrimaryJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !vm.bankAccountDetails.getValue().isPrimary() ? @color/error_main : @color/black_light
                deleteButtonTextColor = ((vmBankAccountDetailsGetValueIsPrimaryJavaLangBooleanFalse) ? (getColorFromResource(buttonDeleteAccount, R.color.error_main)) : (getColorFromResource(buttonDeleteAccount, R.color.black_light)));
                if((dirtyFlags & 0x1cL) != 0) {
                    if((vmBankAccountDetailsGetValueIsTallyBankAccountJavaLangBooleanFalse&&vmBankAccountDetailsGetValueIsPrimary)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read (!vm.bankAccountDetails.getValue().isTallyBankAccount()&&vm.bankAccountDetails.getValue().isPrimary()) ? android.view.View.VISIBLE : android.view.View.GONE
                noteVisibility = (((vmBankAccountDetailsGetValueIsTallyBankAccountJavaLangBooleanFalse&&vmBankAccountDetailsGetValueIsPrimary)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Null view data is passed on to the included binding as well.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.bankAccountDetailsLayout.setBankAccountViewData(vmBankAccountViewDataGetValue);
        }
        // Example: isPrimary() true with isTallyBankAccount() false gives a delete button that is
        // disabled, colored black_light and VISIBLE, a set-primary button that is GONE and a note
        // that is VISIBLE. With isTallyBankAccount() also true, the delete button and the note
        // become GONE as well.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.buttonDeleteAccount.setEnabled(vmBankAccountDetailsGetValueIsPrimaryJavaLangBooleanFalse);
            this.buttonDeleteAccount.setTextColor(deleteButtonTextColor);
            this.buttonDeleteAccount.setVisibility(deleteButtonVisibility);
            // One color drives the text, icon tint and stroke; Converters wraps the int in a
            // single-color ColorStateList for the two setters that take one.
            this.buttonDeleteAccount.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(deleteButtonTextColor));
            this.buttonDeleteAccount.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(deleteButtonTextColor));
            this.buttonSetPrimary.setVisibility(setPrimaryButtonVisibility);
            this.tvNote.setVisibility(noteVisibility);
        }
        // The included binding applies its pending work after it has received the new view data.
        executeBindingsOn(bankAccountDetailsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccountDetailsLayout
        flag 1 (0x2L): vm.bankAccountViewData
        flag 2 (0x4L): vm.bankAccountDetails
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.bankAccountDetails.getValue().isTallyBankAccount() ? android.view.View.GONE : android.view.View.VISIBLE
        flag 6 (0x40L): vm.bankAccountDetails.getValue().isTallyBankAccount() ? android.view.View.GONE : android.view.View.VISIBLE
        flag 7 (0x80L): !vm.bankAccountDetails.getValue().isPrimary() ? @color/error_main : @color/black_light
        flag 8 (0x100L): !vm.bankAccountDetails.getValue().isPrimary() ? @color/error_main : @color/black_light
        flag 9 (0x200L): (!vm.bankAccountDetails.getValue().isTallyBankAccount()&&vm.bankAccountDetails.getValue().isPrimary()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): (!vm.bankAccountDetails.getValue().isTallyBankAccount()&&vm.bankAccountDetails.getValue().isPrimary()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 11 (0x800L): vm.bankAccountDetails.getValue().isPrimary() ? android.view.View.GONE : android.view.View.VISIBLE
        flag 12 (0x1000L): vm.bankAccountDetails.getValue().isPrimary() ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
