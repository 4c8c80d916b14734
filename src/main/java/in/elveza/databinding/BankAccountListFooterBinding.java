/*
 * Holds the one button of bank_account_list_footer and offers static inflate and bind entry points
 * that turn that layout into a binding. The layout declares no bindable variables, so the class
 * has no setter or getter of its own.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class BankAccountListFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddAnotherBank;

  /**
   * Receives the button already located in the inflated tree by the subclass; _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public BankAccountListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddAnotherBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAnotherBank = btnAddAnotherBank;
  }

  /**
   * Uses the default component from DataBindingUtil. The root supplies layout params, and
   * attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static BankAccountListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate form reaches inflateInternal with the footer layout id, which creates the
   * concrete subclass.
   */
  @NonNull
  @Deprecated
  public static BankAccountListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankAccountListFooterBinding>inflateInternal(inflater, R.layout.bank_account_list_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BankAccountListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankAccountListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankAccountListFooterBinding>inflateInternal(inflater, R.layout.bank_account_list_footer, null, false, component);
  }

  /**
   * Binds a view that already exists; the cast holds only if the view was inflated from
   * bank_account_list_footer.
   */
  public static BankAccountListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankAccountListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankAccountListFooterBinding)bind(component, view, R.layout.bank_account_list_footer);
  }
}
