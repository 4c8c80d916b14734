/*
 * Declares the view fields of the payment-mode settings layout and the static entry points that
 * inflate it or bind an existing view to it. All overloads end in ViewDataBinding calls keyed by
 * R.layout.layout_payment_mode_settings_view. The shorter overloads fill in DataBindingUtil's
 * default component or a null parent. The result is the concrete subclass the library builds for
 * that layout, cast to this abstract type.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import in.elveza.R;

/**
 * Holds the views of layout_payment_mode_settings_view: one field per view with an id.
 */
public abstract class LayoutPaymentModeSettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardDesc;

  /**
   * This field uses the Material Components switch class. The layout must declare that exact class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final SwitchMaterial modeSwitch;

  @NonNull
  public final LinearLayout modeSwitchLayout;

  @NonNull
  public final TextView switchText;

  /**
   * Only stores the views the subclass found and cast. The parameter order here, not the slot
   * order, decides which array slot each field receives.
   */
  public LayoutPaymentModeSettingsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardDesc, SwitchMaterial modeSwitch,
      LinearLayout modeSwitchLayout, TextView switchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDesc = cardDesc;
    this.modeSwitch = modeSwitch;
    this.modeSwitchLayout = modeSwitchLayout;
    this.switchText = switchText;
  }

  /**
   * The new tree takes its layout parameters from root. With attachToRoot true, the tree is also
   * added to root.
   */
  @NonNull
  public static LayoutPaymentModeSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutPaymentModeSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentModeSettingsViewBinding>inflateInternal(inflater, R.layout.layout_payment_mode_settings_view, root, attachToRoot, component);
  }

  /**
   * A shortcut that inflates with no parent, using the default component.
   */
  @NonNull
  public static LayoutPaymentModeSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentModeSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left unattached and without parent
    // layout parameters.
    return ViewDataBinding.<LayoutPaymentModeSettingsViewBinding>inflateInternal(inflater, R.layout.layout_payment_mode_settings_view, null, false, component);
  }

  /**
   * Binds a view that is already inflated and returns its binding. The default component is passed
   * on.
   */
  public static LayoutPaymentModeSettingsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_payment_mode_settings_view layout.
   */
  @Deprecated
  public static LayoutPaymentModeSettingsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this type's own layout.
    return (LayoutPaymentModeSettingsViewBinding)bind(component, view, R.layout.layout_payment_mode_settings_view);
  }
}
