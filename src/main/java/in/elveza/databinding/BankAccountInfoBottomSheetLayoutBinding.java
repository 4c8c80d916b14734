/*
 * Declares the view fields and the vm variable of the bank-account info bottom sheet. It also
 * provides the static inflate and bind entry points that turn
 * bank_account_info_bottom_sheet_layout into a binding. A subclass supplies setVm and the
 * rebinding logic. The constructor only stores views that the subclass has already located.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheetViewModel;

public abstract class BankAccountInfoBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BankAccountListItemLayoutBinding bankAccountDetailsLayout;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  @NonNull
  public final MaterialButton buttonSetPrimary;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Written by the subclass's setVm; getVm returns it as is, null included.
   */
  @Bindable
  public BankAccountInfoBottomSheetViewModel mVm;

  /**
   * _localFieldCount is how many observed values the subclass tracks; the view arguments arrive
   * already found in the inflated tree.
   */
  public BankAccountInfoBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BankAccountListItemLayoutBinding bankAccountDetailsLayout,
      AppCompatImageView buttonCancel, MaterialButton buttonDeleteAccount,
      MaterialButton buttonSetPrimary, View separator, TextView textTitle, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountDetailsLayout = bankAccountDetailsLayout;
    this.buttonCancel = buttonCancel;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonSetPrimary = buttonSetPrimary;
    this.separator = separator;
    this.textTitle = textTitle;
    this.tvNote = tvNote;
  }

  public abstract void setVm(@Nullable BankAccountInfoBottomSheetViewModel vm);

  @Nullable
  public BankAccountInfoBottomSheetViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the new view is
   * inflated against root but not added to it.
   */
  @NonNull
  public static BankAccountInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate form ends here or in the two-argument variant, and both pass the layout id to
   * inflateInternal, which creates the concrete subclass.
   */
  @NonNull
  @Deprecated
  public static BankAccountInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankAccountInfoBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bank_account_info_bottom_sheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BankAccountInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankAccountInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankAccountInfoBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bank_account_info_bottom_sheet_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast holds only if the view came from this layout.
   */
  public static BankAccountInfoBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankAccountInfoBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BankAccountInfoBottomSheetLayoutBinding)bind(component, view, R.layout.bank_account_info_bottom_sheet_layout);
  }
}
