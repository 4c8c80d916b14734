/*
 * Declares the views of the add-bank form layout that callers use directly: four CustomEditText
 * fields, four TextInputLayouts, a LinearLayout and a MaterialButton. It binds no data variables,
 * so callers read and write the views themselves. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.fragment_add_bank_layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * The class is abstract: the subclass supplies executeBindings and the other binding hooks.
 */
public abstract class FragmentAddBankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText accountNumber;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CustomEditText ifsc;

  @NonNull
  public final TextInputLayout ifscLayout;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final CustomEditText nameText;

  @NonNull
  public final CustomEditText reAccountNumber;

  @NonNull
  public final TextInputLayout reAccountNumberLayout;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Parameter order matches the field order, and the subclass must pass views in that same order.
   * Swapping two views of the same type still compiles but binds the wrong view.
   */
  public FragmentAddBankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText accountNumber, TextInputLayout accountNumberLayout,
      LinearLayout buttonLayout, CustomEditText ifsc, TextInputLayout ifscLayout,
      TextInputLayout nameInputLayout, CustomEditText nameText, CustomEditText reAccountNumber,
      TextInputLayout reAccountNumberLayout, MaterialButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.buttonLayout = buttonLayout;
    this.ifsc = ifsc;
    this.ifscLayout = ifscLayout;
    this.nameInputLayout = nameInputLayout;
    this.nameText = nameText;
    this.reAccountNumber = reAccountNumber;
    this.reAccountNumberLayout = reAccountNumberLayout;
    this.saveBtn = saveBtn;
  }

  /**
   * Pass attachToRoot as true only when the form should be added to root at once. Root may be
   * null.
   */
  @NonNull
  public static FragmentAddBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBankLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_bank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view where needed.
    return ViewDataBinding.<FragmentAddBankLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_bank_layout, null, false, component);
  }

  /**
   * For a view already inflated from fragment_add_bank_layout.
   */
  public static FragmentAddBankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded unchanged to the base bind along with this layout's id.
   */
  @Deprecated
  public static FragmentAddBankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddBankLayoutBinding)bind(component, view, R.layout.fragment_add_bank_layout);
  }
}
