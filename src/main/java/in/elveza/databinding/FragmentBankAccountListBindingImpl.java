/*
 * Binds the bank account list layout to a BankAccountListViewModel. It observes two LiveData
 * values, hasPrimaryAccount in field slot 0 and allBankAccounts in slot 1. From them it picks the
 * title string and toggles between the list container and the no-account layout, and a button
 * click calls vm.onAddBankAccountClicked(true). Bits in mDirtyFlags record what changed: 0x1 and
 * 0x2 for the two LiveData values, 0x4 for a new vm and 0x8 for a full invalidate. setVm and
 * onFieldChange set bits and schedule a rebind, and executeBindings takes and clears the bits
 * under the lock, then recomputes only the outputs those bits touch.
 */
package in.elveza.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import in.elveza.R;
import in.elveza.addbank.domain.BankAccountDetails;
import in.elveza.addbank.presentation.banklist.BankAccountListViewModel;
import in.elveza.utils.Utils;

import java.util.List;

public class FragmentBankAccountListBindingImpl extends FragmentBankAccountListBinding implements in.elveza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the views without binding expressions are mapped by id, to slots 5 to 7. Slots 1 to
        // 4 hold the views the constructor later un-tags, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_failed, 5);
        sViewsWithIds.put(R.id.bank_list_recycler_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentBankAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root in slot 0 plus slots 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBankAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed fields, matching the LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (carbon.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (in.elveza.view.ElveZaProgressBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are reset to null on each view that was located by tag once it has been stored.
        this.bankListContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.noBankAccountLayout.setTag(null);
        this.selectBankAccountListTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new in.elveza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 is inside the masks 0xd, 0xe and 0x8 tested in
                // executeBindings, so every output is recomputed.
                mDirtyFlags = 0x8L;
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
        // Id 6 is the vm variable; any other id is rejected with false and nothing is stored.
        if (6 == variableId) {
            setVm((in.elveza.addbank.presentation.banklist.BankAccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x4 falls inside both 0xd and 0xe. The next executeBindings therefore re-reads
     * both LiveData values from the new model and moves the observers onto them.
     * notifyPropertyChanged(6) tells listeners on this binding that vm changed.
     */
    public void setVm(@Nullable in.elveza.addbank.presentation.banklist.BankAccountListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is
        // hasPrimaryAccount and 1 is allBankAccounts; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasPrimaryAccount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAllBankAccounts((androidx.lifecycle.LiveData<java.util.List<in.elveza.addbank.domain.BankAccountDetails>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasPrimaryAccount(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasPrimaryAccount, int fieldId) {
        // Only fieldId 0 is handled here; it sets bit 0x1 so the next rebind refreshes the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllBankAccounts(androidx.lifecycle.LiveData<java.util.List<in.elveza.addbank.domain.BankAccountDetails>> VmAllBankAccounts, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while
            // views are being set adds new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankAccountListViewModel vm = mVm;
        int vmAllBankAccountsIsNotEmptyVisibility = 0;
        int vmAllBankAccountsIsEmptyVisibility = 0;
        String vmHasPrimaryAccountTitle = null;
        List<BankAccountDetails> vmAllBankAccountsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: when only hasPrimaryAccount changes, the bits are 0x1, and 0x1 & 0xd is
            // non-zero while 0x1 & 0xe is zero, so only the title is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> vmHasPrimaryAccount = null;
                if (vm != null) {
                    // read vm.hasPrimaryAccount
                    vmHasPrimaryAccount = vm.getHasPrimaryAccount();
                }
                // Re-points the slot-0 observer at the current LiveData; passing null, as happens
                // when vm is null, drops the observation.
                updateLiveDataRegistration(0, vmHasPrimaryAccount);
                // read vm.hasPrimaryAccount.getValue()
                boolean vmHasPrimaryAccountGetValue = ViewDataBinding.safeUnbox(vmHasPrimaryAccount != null ? vmHasPrimaryAccount.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= vmHasPrimaryAccountGetValue ? 0x200L : 0x100L;
                }
                Resources resources = selectBankAccountListTitleView.getResources();
                // true selects bank_account_list_title; false, including the null case, selects
                // set_primary_account_note.
                vmHasPrimaryAccountTitle = resources.getString(vmHasPrimaryAccountGetValue ? R.string.bank_account_list_title : R.string.set_primary_account_note);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<BankAccountDetails>> vmAllBankAccounts = null;
                if (vm != null) {
                    // read vm.allBankAccounts
                    vmAllBankAccounts = vm.getAllBankAccounts();
                }
                // Re-points the slot-1 observer at the current list LiveData, or drops it when vm
                // is null.
                updateLiveDataRegistration(1, vmAllBankAccounts);
                if (vmAllBankAccounts != null) {
                    // read vm.allBankAccounts.getValue()
                    vmAllBankAccountsGetValue = vmAllBankAccounts.getValue();
                }
                boolean vmAllBankAccountsIsNotEmpty = Utils.isNotEmpty(vmAllBankAccountsGetValue);
                boolean vmAllBankAccountsIsEmpty = Utils.isEmpty(vmAllBankAccountsGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= vmAllBankAccountsIsNotEmpty ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= vmAllBankAccountsIsEmpty ? 0x80L : 0x40L;
                }
                // The two checks come from separate Utils calls: a true isNotEmpty shows
                // bankListContainer and a true isEmpty shows noBankAccountLayout, and each view is
                // GONE otherwise.
                vmAllBankAccountsIsNotEmptyVisibility = vmAllBankAccountsIsNotEmpty ? View.VISIBLE : View.GONE;
                vmAllBankAccountsIsEmptyVisibility = vmAllBankAccountsIsEmpty ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.bankListContainer.setVisibility(vmAllBankAccountsIsNotEmptyVisibility);
            this.noBankAccountLayout.setVisibility(vmAllBankAccountsIsEmptyVisibility);
        }
        // The listener is attached only on a full invalidate. A new vm needs no re-attach, because
        // the callback reads mVm at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.selectBankAccountListTitleView, vmHasPrimaryAccountTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        in.elveza.addbank.presentation.banklist.BankAccountListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // mVm is copied into a local once, so a concurrent setVm cannot make it null between the
        // check and the call. With no vm the click does nothing, and sourceId is not checked
        // because only callback 1 exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onAddBankAccountClicked(true);
        }
    }
    // dirty flags: 0x1 vm.hasPrimaryAccount, 0x2 vm.allBankAccounts, 0x4 vm, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
