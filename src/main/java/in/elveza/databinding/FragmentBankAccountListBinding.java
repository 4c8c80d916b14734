/*
 * Exposes the views of fragment_bank_account_list, together with a bindable
 * BankAccountListViewModel. These are the list container and its RecyclerView, the no-account
 * layout, a failure image, a progress bar and the title. Static factories inflate that layout or
 * wrap an existing view. Overloads without a component supply DataBindingUtil's default before
 * calling ViewDataBinding with the layout id. The concrete subclass implements setVm and drives
 * the container visibility and title text from the view model, so callers mainly attach a view
 * model.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import in.elveza.R;
import in.elveza.addbank.presentation.banklist.BankAccountListViewModel;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentBankAccountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankListContainer;

  @NonNull
  public final RecyclerView bankListRecyclerView;

  /**
   * This field is the carbon.widget ImageView, not android.widget.ImageView, so code that uses it
   * needs that class.
   */
  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final LinearLayout noBankAccountLayout;

  @NonNull
  public final ElveZaProgressBar progressBar;

  @NonNull
  public final TextView selectBankAccountListTitleView;

  /**
   * Read by the subclass each time it binds; it is null until setVm runs.
   */
  @Bindable
  public BankAccountListViewModel mVm;

  /**
   * Arguments must match the subclass's cast order; for example, bankListContainer comes from slot
   * 3 and noBankAccountLayout from slot 1. Both are LinearLayouts, so swapping them would compile
   * silently but wire the fields to the wrong views.
   */
  public FragmentBankAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bankListContainer, RecyclerView bankListRecyclerView,
      ImageView imgFailed, LinearLayout noBankAccountLayout, ElveZaProgressBar progressBar,
      TextView selectBankAccountListTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankListContainer = bankListContainer;
    this.bankListRecyclerView = bankListRecyclerView;
    this.imgFailed = imgFailed;
    this.noBankAccountLayout = noBankAccountLayout;
    this.progressBar = progressBar;
    this.selectBankAccountListTitleView = selectBankAccountListTitleView;
  }

  /**
   * The concrete subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable BankAccountListViewModel vm);

  @Nullable
  public BankAccountListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<FragmentBankAccountListBinding>inflateInternal(inflater, R.layout.fragment_bank_account_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentBankAccountListBinding>inflateInternal(inflater, R.layout.fragment_bank_account_list, null, false, component);
  }

  public static FragmentBankAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankAccountListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result of ViewDataBinding.bind is cast to this
    // type.
    return (FragmentBankAccountListBinding)bind(component, view, R.layout.fragment_bank_account_list);
  }
}
