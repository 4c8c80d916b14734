/*
 * Holds typed references to the twelve id-bearing views of the payment mode settings layout and
 * provides static factories that either inflate that layout or bind a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The subclass registered for that id then creates the object and passes the located
 * views into the constructor. Fields are final and set once, so callers read them directly instead
 * of searching the view tree with findViewById.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

/**
 * Abstract because the layout-specific subclass supplies the dirty tracking and rebinding, while
 * this class only stores views and exposes factories.
 */
public abstract class FragmentPaymentModeSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final LinearLayout layoutParentMessage;

  @NonNull
  public final TextView paymentLinkDesc;

  @NonNull
  public final LinearLayout paymentLinkLayout;

  @NonNull
  public final SwitchCompat paymentLinkSwitch;

  @NonNull
  public final RelativeLayout paymentLinkSwitchLayout;

  @NonNull
  public final TextView paymentLinkSwitchText;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  @NonNull
  public final RecyclerView recyclerModes;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView txtBetaMessage;

  /**
   * Stores each view exactly as the subclass found it. The first three arguments go to
   * ViewDataBinding, where _localFieldCount sizes the table of observed fields and is zero when
   * the layout observes none.
   */
  public FragmentPaymentModeSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, LinearLayout layoutParentMessage,
      TextView paymentLinkDesc, LinearLayout paymentLinkLayout, SwitchCompat paymentLinkSwitch,
      RelativeLayout paymentLinkSwitchLayout, TextView paymentLinkSwitchText,
      LinearLayout paymentMethodsLayout, RecyclerView recyclerModes, View separator1,
      View separator2, TextView txtBetaMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.layoutParentMessage = layoutParentMessage;
    this.paymentLinkDesc = paymentLinkDesc;
    this.paymentLinkLayout = paymentLinkLayout;
    this.paymentLinkSwitch = paymentLinkSwitch;
    this.paymentLinkSwitchLayout = paymentLinkSwitchLayout;
    this.paymentLinkSwitchText = paymentLinkSwitchText;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.recyclerModes = recyclerModes;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.txtBetaMessage = txtBetaMessage;
  }

  @NonNull
  public static FragmentPaymentModeSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which stays null unless setDefaultComponent
    // was called, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentModeSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root. Passing a root even without
    // attaching lets LayoutInflater build the layout's own size parameters for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentModeSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentModeSettingsLayoutBinding>inflateInternal(inflater, R.layout.fragment_payment_mode_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentModeSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentPaymentModeSettingsLayoutBinding>inflateInternal(inflater, R.layout.fragment_payment_mode_settings_layout, null, false, component);
  }

  public static FragmentPaymentModeSettingsLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout, not any view inside it, because the binding
    // locates its views starting from that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentModeSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (FragmentPaymentModeSettingsLayoutBinding)bind(component, view, R.layout.fragment_payment_mode_settings_layout);
  }
}
