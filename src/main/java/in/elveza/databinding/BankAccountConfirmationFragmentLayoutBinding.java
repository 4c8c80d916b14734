/*
 * Declares the views and the two variables, bank account view data and vm, that the bank account
 * confirmation layout exposes. It also offers static inflate and bind entry points for that
 * layout. The setters are abstract and left to a concrete subclass. The bank account row is held
 * as its own nested binding, not as a plain view.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel;
import in.elveza.addbank.presentation.banklist.BankAccountItemViewData;

public abstract class BankAccountConfirmationFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Binding for the included bank account row layout. Its views are reached through this field,
     * not directly.
     */
    @NonNull
    public final BankAccountListItemLayoutBinding bankAccountItem;

    @NonNull
    public final MaterialButton buttonPrimaryAction;

    @NonNull
    public final MaterialButton buttonSecondaryAction;

    @NonNull
    public final TextView tvConfirmMessage;

    /**
     * The current account data shown by the included row. It is null until setBankAccountViewData
     * is called.
     */
    @Nullable
    public BankAccountItemViewData mBankAccountViewData;

    /**
     * The current screen vm, written by setVm and read back by getVm.
     */
    @Nullable
    public BankAccountConfirmationFragmentViewModel mVm;

    /**
     * The arguments are stored exactly as given. _localFieldCount is the number of observable
     * slots a subclass may register.
     */
    public BankAccountConfirmationFragmentLayoutBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, BankAccountListItemLayoutBinding bankAccountItem, MaterialButton buttonPrimaryAction, MaterialButton buttonSecondaryAction, TextView tvConfirmMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountItem = bankAccountItem;
        this.buttonPrimaryAction = buttonPrimaryAction;
        this.buttonSecondaryAction = buttonSecondaryAction;
        this.tvConfirmMessage = tvConfirmMessage;
    }

    /**
     * Implementations decide how the new account data reaches the included row binding.
     */
    public abstract void setBankAccountViewData(@Nullable BankAccountItemViewData bankAccountViewData);

    @Nullable
    public BankAccountItemViewData getBankAccountViewData() {
        return mBankAccountViewData;
    }

    public abstract void setVm(@Nullable BankAccountConfirmationFragmentViewModel vm);

    @Nullable
    public BankAccountConfirmationFragmentViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static BankAccountConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes it on to the deprecated overload
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BankAccountConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bank_account_confirmation_fragment_layout into root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<BankAccountConfirmationFragmentLayoutBinding>inflateInternal(inflater, R.layout.bank_account_confirmation_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BankAccountConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BankAccountConfirmationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment. The caller must place the returned root view
        // itself.
        return ViewDataBinding.<BankAccountConfirmationFragmentLayoutBinding>inflateInternal(inflater, R.layout.bank_account_confirmation_fragment_layout, null, false, component);
    }

    public static BankAccountConfirmationFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BankAccountConfirmationFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from bank_account_confirmation_fragment_layout.
        return (BankAccountConfirmationFragmentLayoutBinding)bind(component, view, R.layout.bank_account_confirmation_fragment_layout);
    }
}
