/*
 * Exposes the row views of bank_account_list_item_layout and its bankAccountViewData variable. It
 * also provides static inflate and bind entry points for that layout. The confirmation and
 * bottom-sheet bindings include this layout and feed it through setBankAccountViewData during
 * their own executeBindings. A subclass implements that setter and the view updates.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.addbank.presentation.banklist.BankAccountItemViewData;

public abstract class BankAccountListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final LinearLayout bankAccountDetailsContainer;

  @NonNull
  public final CardView bankImageContainer;

  @NonNull
  public final AppCompatImageView bankIv;

  @NonNull
  public final TextView beneficiaryNameTv;

  @NonNull
  public final TextView branchNameTv;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * Written by the subclass's setBankAccountViewData; getBankAccountViewData returns it as is,
   * null included.
   */
  @Bindable
  public BankAccountItemViewData mBankAccountViewData;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount is the number of observed
   * values the subclass tracks.
   */
  public BankAccountListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNumberTv, LinearLayout bankAccountDetailsContainer,
      CardView bankImageContainer, AppCompatImageView bankIv, TextView beneficiaryNameTv,
      TextView branchNameTv, AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTv = accountNumberTv;
    this.bankAccountDetailsContainer = bankAccountDetailsContainer;
    this.bankImageContainer = bankImageContainer;
    this.bankIv = bankIv;
    this.beneficiaryNameTv = beneficiaryNameTv;
    this.branchNameTv = branchNameTv;
    this.radioButton = radioButton;
  }

  /**
   * Both including bindings call this from executeBindings and pass null when their own data is
   * null.
   */
  public abstract void setBankAccountViewData(@Nullable BankAccountItemViewData bankAccountViewData);

  @Nullable
  public BankAccountItemViewData getBankAccountViewData() {
    return mBankAccountViewData;
  }

  /**
   * Default-component form of the four-argument inflate; with attachToRoot false the row is not
   * added to root.
   */
  @NonNull
  public static BankAccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankAccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankAccountListItemLayoutBinding>inflateInternal(inflater, R.layout.bank_account_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BankAccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankAccountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankAccountListItemLayoutBinding>inflateInternal(inflater, R.layout.bank_account_list_item_layout, null, false, component);
  }

  /**
   * Binds a view that already exists; the cast holds only if the view was inflated from
   * bank_account_list_item_layout.
   */
  public static BankAccountListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankAccountListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BankAccountListItemLayoutBinding)bind(component, view, R.layout.bank_account_list_item_layout);
  }
}
