/*
 * Keeps the confirm button of the bank-account selection layout in step with the view model. The
 * button is enabled only while the model's selected-account LiveData holds a non-null value, and a
 * click calls the model's confirm handler. Changes reach the views through a bit mask: setVm, the
 * LiveData change callback and invalidateAll each set bits and ask for a rebind. executeBindings
 * takes and clears the mask under the lock before it touches any view. The click listener is
 * attached on the initial pass and reads the current model at click time.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.addbank.domain.BankAccountDetails;
import in.elveza.addbank.presentation.banklist.BankAccountSelectionFragmentViewModel;
import in.elveza.generated.callback.OnClickListener;

public class FragmentBankAccountSelectionBindingImpl extends FragmentBankAccountSelectionBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.select_bank_account_list_title_view, 2);
    sViewsWithIds.put(R.id.bank_list_recycler_view, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final MaterialButton mboundView1;

  @Nullable
  private final View.OnClickListener mCallback1;

  public FragmentBankAccountSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array: root, button, title and list in slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBankAccountSelectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 1 reserves a single observed field, slot 0. executeBindings and onFieldChange use it for the
    // selected-account LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick. This is the only callback, so that
    // method does not check the id.
    mCallback1 = new OnClickListener(this, 1);
    // Sets the initial bit, so the first executeBindings both computes the enabled state and
    // attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: bit 2 alone still matches the 0x7 mask, so every binding is
        // recomputed on the next pass.
        mDirtyFlags = 4L;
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
    // 6 is the id that setVm reports through notifyPropertyChanged. Any other id returns false,
    // which tells the caller that this layout has no such variable.
    if (6 == variableId) {
      setVm((BankAccountSelectionFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable BankAccountSelectionFragmentViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 1 (0x2) is enough to make executeBindings reread the selected account and
        // re-register the observer on the new model's LiveData.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot registered, by updateLiveDataRegistration(0, ...). Any other
        // slot reports no change.
        return onChangeVmSelectedBankAccount((LiveData<BankAccountDetails>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSelectedBankAccount(LiveData<BankAccountDetails> VmSelectedBankAccount, int fieldId) {
    // Returning true makes the base class schedule a rebind. Any other fieldId is ignored and
    // leaves the mask untouched.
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
    synchronized(this) {
      // Copying and zeroing under the lock means that a change flagged while the views update
      // starts a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<BankAccountDetails> vmSelectedBankAccount = null;
    BankAccountSelectionFragmentViewModel vm = mVm;
    boolean vmSelectedBankAccountSelectedBankAccountNotNull = false;

    // Any of the three bits leads here. For a new model the mask is 0x2, and 0x2 & 0x7 = 2, which
    // is non-zero. A LiveData update gives 0x1 & 0x7 = 1, so the value is read again in both
    // cases.
    if ((dirtyFlags & 0x7L) != 0) {
        if (vm != null) {
            // read vm.selectedBankAccount
            vmSelectedBankAccount = vm.getSelectedBankAccount();
        }
        // Also called with null, so that the observer on an earlier model's LiveData is released
        // when the model changes or is cleared.
        updateLiveDataRegistration(0, vmSelectedBankAccount);

        // With no model or no LiveData the flag stays false, and the button is disabled.
        if (vmSelectedBankAccount != null) {
            // read vm.selectedBankAccount.getValue() != null
            vmSelectedBankAccountSelectedBankAccountNotNull = vmSelectedBankAccount.getValue() != null;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView1.setEnabled(vmSelectedBankAccountSelectedBankAccountNotNull);
    }
    // Only the initial bit attaches the listener; setVm alone (0x2) skips this step. mCallback1
    // reads mVm when clicked, so it never needs replacing.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    BankAccountSelectionFragmentViewModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;

    // A click before any model is set, or after setVm(null), does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      vm.onConfirmBankAccountSelected();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.selectedBankAccount
        flag 1 (0x2L): vm
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
