/*
 * Binds the bank-account confirmation screen. It pushes a BankAccountItemViewData into an included
 * list-item binding and routes clicks on two buttons to the view model. Setters and change events
 * from the included binding OR bits into mDirtyFlags under the object lock and then call
 * requestRebind. executeBindings later takes and clears those bits and updates only what they
 * mark. The click listeners are built once and attached only on a full rebind, and the view model
 * is read at click time, so swapping vm needs no listener change.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import in.elveza.generated.callback.OnClickListener;

 /**
  * Implements the callback Listener so each OnClickListener built with this object and a source id
  * calls back into _internalCallbackOnClick.
  */
 public class BankAccountConfirmationFragmentLayoutBindingImpl extends BankAccountConfirmationFragmentLayoutBinding implements in.elveza.generated.callback.OnClickListener.Listener {

    /**
     * One include: inside the root (slot 0), the bank_account_list_item_layout binding goes to
     * slot 3 of the 5-slot array that mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by id to their slot; tv_confirm_message goes to slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bank_account_list_item_layout"},
            new int[] {3},
            new int[] {in.elveza.R.layout.bank_account_list_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.elveza.R.id.tv_confirm_message, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1. It is attached to the secondary button and ends in
     * vm.onSecondaryActionPerformed().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 2. It is attached to the primary button and ends in vm.onPrimaryActionPerformed().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated view tree once and fills 5 slots from sIncludes and
     * sViewsWithIds, and the private constructor unpacks them.
     */
    public BankAccountConfirmationFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankAccountConfirmationFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the included item binding, 2 the primary button, 1 the secondary button and 4
        // the message text. The 1 is the count of observed local fields, and field 0 is the
        // included binding in onFieldChange.
        super(bindingComponent, root, 1
            , (BankAccountListItemLayoutBinding) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the included one, so the included layout's rebind
        // requests go through this binding.
        setContainedBinding(this.bankAccountItem);
        // Clears the tags that mapBindings used to locate these views.
        this.buttonPrimaryAction.setTag(null);
        this.buttonSecondaryAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // mDirtyFlags starts as all ones from its initializer; invalidateAll replaces that with
        // the full-rebind bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x8 alone satisfies both masks in executeBindings,
        // so any other pending bit would be redundant.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        bankAccountItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included binding still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bankAccountItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id changes
        // nothing and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (6 == variableId) {
            setVm((in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel) variable);
        }
        else if (1 == variableId) {
            setBankAccountViewData((in.elveza.addbank.presentation.banklist.BankAccountItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 has no branch in executeBindings, because the vm is read only when a button is
     * clicked. A new vm takes effect on the next click, and the requested pass still rebinds the
     * included layout.
     */
    public void setVm(@Nullable in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next executeBindings hand this value, null included, to the included
     * binding.
     */
    public void setBankAccountViewData(@Nullable in.elveza.addbank.presentation.banklist.BankAccountItemViewData BankAccountViewData) {
        this.mBankAccountViewData = BankAccountViewData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bankAccountItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankAccountItem((BankAccountListItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, which no branch in executeBindings tests, because executeBindingsOn
     * at the end of every pass brings the included binding up to date anyway. Other field ids
     * return false.
     */
    private boolean onChangeBankAccountItem(BankAccountListItemLayoutBinding BankAccountItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so one value is used for the whole pass.
        in.elveza.addbank.presentation.banklist.BankAccountItemViewData bankAccountViewData = mBankAccountViewData;
        // 0xc is bit 0x4 (new view data) or 0x8 (full rebind). For example, after only
        // setBankAccountViewData the flags are 0x4, so this branch runs and the listener branch
        // does not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bankAccountItem.setBankAccountViewData(bankAccountViewData);
        }
        // The listeners never change, so they are attached only on a full rebind. The primary
        // button gets source id 2 and the secondary button gets source id 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonPrimaryAction.setOnClickListener(mCallback6);
            this.buttonSecondaryAction.setOnClickListener(mCallback5);
        }
        // Runs the included binding's own pending work after it has received the new data.
        executeBindingsOn(bankAccountItem);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onSecondaryActionPerformed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onPrimaryActionPerformed();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccountItem
        flag 1 (0x2L): vm
        flag 2 (0x4L): bankAccountViewData
        flag 3 (0x8L): null
    flag mapping end*/
}
