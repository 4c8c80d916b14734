/*
 * Concrete binding for one bank account row. It finds eight views and copies a
 * BankAccountItemViewData into the row whenever that object is set or the binding is invalidated.
 * Setting the data, directly or through setVariable with id 1, stores it, raises flag 0x1 and
 * requests a rebind; invalidateAll raises flag 0x2. executeBindings takes a snapshot of the flags
 * and clears them under the lock, and if either flag is up it reads four values once and pushes
 * them to the views. The data is read only during a pass, so later changes inside it show only
 * after another set or invalidateAll.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root and slots 1 to 7 the views found by id. bankAccountViewData fills the
 * beneficiary, account number and branch texts and the radio button's checked state.
 */
public class BankAccountListItemLayoutBindingImpl extends BankAccountListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes cast in the private constructor, 1 to
        // 7.
        sViewsWithIds.put(in.elveza.R.id.account_number_tv, 1);
        sViewsWithIds.put(in.elveza.R.id.bank_account_details_container, 2);
        sViewsWithIds.put(in.elveza.R.id.bank_image_container, 3);
        sViewsWithIds.put(in.elveza.R.id.bank_iv, 4);
        sViewsWithIds.put(in.elveza.R.id.beneficiary_name_tv, 5);
        sViewsWithIds.put(in.elveza.R.id.branch_name_tv, 6);
        sViewsWithIds.put(in.elveza.R.id.radio_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BankAccountListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BankAccountListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means a full refresh and is kept separate from the variable flag 0x1,
                // so the 0x3 mask in executeBindings catches either one.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled; for any other id the method returns false to show that nothing was
        // stored.
        if (1 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 1; null passes through and later clears the row.
            setBankAccountViewData((in.elveza.addbank.presentation.banklist.BankAccountItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankAccountViewData(@Nullable in.elveza.addbank.presentation.banklist.BankAccountItemViewData BankAccountViewData) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new object.
        this.mBankAccountViewData = BankAccountViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding for id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags raised while the views are being updated stay set for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankAccountViewDataBeneficiaryName = null;
        java.lang.String bankAccountViewDataAccountNumber = null;
        java.lang.String bankAccountViewDataBranchName = null;
        boolean bankAccountViewDataIsChecked = false;
        in.elveza.addbank.presentation.banklist.BankAccountItemViewData bankAccountViewData = mBankAccountViewData;

        // Mask 0x3 covers both flags. Example: after only setBankAccountViewData the flags are
        // 0x1, 0x1 & 0x3 = 0x1, so the values are read; with flags 0 nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view data clears the three texts and unchecks the radio button.
                if (bankAccountViewData != null) {
                    // read bankAccountViewData.beneficiaryName
                    bankAccountViewDataBeneficiaryName = bankAccountViewData.getBeneficiaryName();
                    // read bankAccountViewData.accountNumber
                    bankAccountViewDataAccountNumber = bankAccountViewData.getAccountNumber();
                    // read bankAccountViewData.branchName
                    bankAccountViewDataBranchName = bankAccountViewData.getBranchName();
                    // read bankAccountViewData.isChecked
                    bankAccountViewDataIsChecked = bankAccountViewData.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberTv, bankAccountViewDataAccountNumber);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so a repeat pass with the same strings leaves the views alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beneficiaryNameTv, bankAccountViewDataBeneficiaryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchNameTv, bankAccountViewDataBranchName);
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the button's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, bankAccountViewDataIsChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccountViewData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
