/*
 * Declares the typed view holder for the activity_payment_collection_settings layout. Each public
 * final field is a view from that layout, except the toolbar field, which is the included layout's
 * own binding, and all of them are handed in by a subclass constructor. mVm holds the
 * PaymentViewModel bound to the layout. The static inflate and bind methods are the entry points:
 * they resolve to ViewDataBinding.inflateInternal or bind with this layout id, and the overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). setVm is abstract,
 * so the concrete subclass decides how to store the model and schedule a rebind.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.addbank.presentation.PaymentViewModel;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityPaymentCollectionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ImageView imgForwardBank;

  @NonNull
  public final ImageView imgForwardSettings;

  @NonNull
  public final LinearLayout layoutBankAccount;

  @NonNull
  public final LinearLayout layoutBankAndPayment;

  @NonNull
  public final LinearLayout layoutPaymentSettings;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final SwitchCompat switchQrCode;

  /**
   * This is the binding object of the included toolbar layout rather than a View, so the toolbar's
   * own views are reached through its fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarPaymentCollectionSettings;

  @NonNull
  public final TextView txtBankAccount;

  @NonNull
  public final TextView txtPaymentSettings;

  @NonNull
  public final TextView txtQrCode;

  /**
   * The subclass reads this during binding. Change it through setVm rather than by assigning it
   * directly, because only setVm marks the binding dirty and requests a rebind.
   */
  @Bindable
  public PaymentViewModel mVm;

  public ActivityPaymentCollectionSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, ProgressBar determinateBar,
      ImageView imgForwardBank, ImageView imgForwardSettings, LinearLayout layoutBankAccount,
      LinearLayout layoutBankAndPayment, LinearLayout layoutPaymentSettings,
      LinearLayout layoutSetting, SwitchCompat switchQrCode,
      ToolbarWithTitleBinding toolbarPaymentCollectionSettings, TextView txtBankAccount,
      TextView txtPaymentSettings, TextView txtQrCode) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.determinateBar = determinateBar;
    this.imgForwardBank = imgForwardBank;
    this.imgForwardSettings = imgForwardSettings;
    this.layoutBankAccount = layoutBankAccount;
    this.layoutBankAndPayment = layoutBankAndPayment;
    this.layoutPaymentSettings = layoutPaymentSettings;
    this.layoutSetting = layoutSetting;
    this.switchQrCode = switchQrCode;
    this.toolbarPaymentCollectionSettings = toolbarPaymentCollectionSettings;
    this.txtBankAccount = txtBankAccount;
    this.txtPaymentSettings = txtPaymentSettings;
    this.txtQrCode = txtQrCode;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable PaymentViewModel vm);

  @Nullable
  public PaymentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPaymentCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentCollectionSettingsBinding>inflateInternal(inflater, R.layout.activity_payment_collection_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent, so the component overload inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentCollectionSettingsBinding>inflateInternal(inflater, R.layout.activity_payment_collection_settings, null, false, component);
  }

  public static ActivityPaymentCollectionSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentCollectionSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast. The view is expected to be
    // the root of an inflated activity_payment_collection_settings layout.
    return (ActivityPaymentCollectionSettingsBinding)bind(component, view, R.layout.activity_payment_collection_settings);
  }
}
