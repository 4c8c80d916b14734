/*
 * Gives typed access to the bank-account selection layout: the list and title views are final
 * fields, and the field mVm holds the view model that the subclass binds. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout resource. The bind method casts the
 * binding of an existing view to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.addbank.presentation.banklist.BankAccountSelectionFragmentViewModel;

public abstract class FragmentBankAccountSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bankListRecyclerView;

  @NonNull
  public final TextView selectBankAccountListTitleView;

  /**
   * Read by getVm, and by the subclass during binding and on click. The subclass assigns it only
   * inside setVm, so each assignment also marks the binding dirty.
   */
  @Bindable
  public BankAccountSelectionFragmentViewModel mVm;

  /**
   * The two views arrive already located by the implementing class. _localFieldCount tells the
   * base class how many observed fields to reserve.
   */
  public FragmentBankAccountSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bankListRecyclerView, TextView selectBankAccountListTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankListRecyclerView = bankListRecyclerView;
    this.selectBankAccountListTitleView = selectBankAccountListTitleView;
  }

  /**
   * The implementation must also flag the binding dirty and request a rebind. A null model is
   * allowed and leaves the confirm button disabled.
   */
  public abstract void setVm(@Nullable BankAccountSelectionFragmentViewModel vm);

  @Nullable
  public BankAccountSelectionFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params to the inflated view; attachToRoot decides whether
    // the view is also added to root.
    return ViewDataBinding.<FragmentBankAccountSelectionBinding>inflateInternal(inflater, R.layout.fragment_bank_account_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root gets no parent layout params and is not
    // attached, so the caller must add it.
    return ViewDataBinding.<FragmentBankAccountSelectionBinding>inflateInternal(inflater, R.layout.fragment_bank_account_selection, null, false, component);
  }

  @NonNull
  public static FragmentBankAccountSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_bank_account_selection for the result to be
    // this binding type.
    return (FragmentBankAccountSelectionBinding)bind(component, view, R.layout.fragment_bank_account_selection);
  }
}
