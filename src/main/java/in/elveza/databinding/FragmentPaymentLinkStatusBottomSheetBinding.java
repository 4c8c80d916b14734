/*
 * Declares typed references to the views of the payment link status bottom sheet, with static
 * factories that inflate or bind that layout. A subclass supplies every view through the
 * constructor, which stores each one in a public final field. The inflate and bind overloads
 * without a component argument fetch the default component and forward to the deprecated versions,
 * which call the base class with this layout's resource ID.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Abstract, so only a subclass that has already located the views can build it.
 */
public abstract class FragmentPaymentLinkStatusBottomSheetBinding extends ViewDataBinding {
  /**
   * btnAction is a CardView while btnCancel is a LinearLayout, so each button's click target has a
   * different type.
   */
  @NonNull
  public final CardView btnAction;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout collectNowCta;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout navigableTitleView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtBtnAction;

  @NonNull
  public final TextView txtBtnCancel;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPaymentLinkHighlight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Many parameters share a type, such as the six TextViews, so the subclass must pass them in
   * exactly this order or the fields end up pointing at the wrong views without any error.
   */
  public FragmentPaymentLinkStatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnAction, LinearLayout btnCancel, LinearLayout btnLayout,
      LinearLayout collectNowCta, AppCompatImageView imgClose, LinearLayout navigableTitleView,
      View separator, TextView txtBtnAction, TextView txtBtnCancel, TextView txtDescription,
      TextView txtHeader, TextView txtPaymentLinkHighlight, TextView txtTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnLayout = btnLayout;
    this.collectNowCta = collectNowCta;
    this.imgClose = imgClose;
    this.navigableTitleView = navigableTitleView;
    this.separator = separator;
    this.txtBtnAction = txtBtnAction;
    this.txtBtnCancel = txtBtnCancel;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.txtPaymentLinkHighlight = txtPaymentLinkHighlight;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentPaymentLinkStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; with attachToRoot true, the new layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and inflate(inflater, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentLinkStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The base class inflates this layout and returns the binding created for it.
    return ViewDataBinding.<FragmentPaymentLinkStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_link_status_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentLinkStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the result is never attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and inflate(inflater)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentLinkStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's top-level layout parameters are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<FragmentPaymentLinkStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_link_status_bottom_sheet, null, false, component);
  }

  public static FragmentPaymentLinkStatusBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view tree already built from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and bind(view)
   */
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentLinkStatusBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this view and layout ID, and the result is cast to
    // this type.
    return (FragmentPaymentLinkStatusBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_payment_link_status_bottom_sheet);
  }
}
