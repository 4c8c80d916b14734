/*
 * Gives typed access to the views of the payment-collection help screen, either by inflating
 * R.layout.activity_payment_collection_help or by attaching to a view tree that is already
 * inflated. Each short inflate or bind overload adds DataBindingUtil's default component and calls
 * the overload that takes a component. Those overloads end in ViewDataBinding.inflateInternal or
 * the inherited bind, so every path uses the same layout id. The fields are final and are set once
 * in the constructor, so callers can read them as soon as they have the binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of activity_payment_collection_help: one field per view with an id, included
 * layouts as their bindings.
 */
public abstract class ActivityPaymentCollectionHelpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutNoPaymentCollection;

  @NonNull
  public final ToolbarWithTitleCentreBinding toolbarPaymentCollectionHelp;

  @NonNull
  public final TextView txtStartPayment;

  @NonNull
  public final TextView txtWay1;

  @NonNull
  public final FrameLayout youtubePlayerView;

  /**
   * Stores views that a subclass has already found; _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it as the number of observed local fields.
   */
  public ActivityPaymentCollectionHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutNoPaymentCollection,
      ToolbarWithTitleCentreBinding toolbarPaymentCollectionHelp, TextView txtStartPayment,
      TextView txtWay1, FrameLayout youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPaymentCollection = layoutNoPaymentCollection;
    this.toolbarPaymentCollectionHelp = toolbarPaymentCollectionHelp;
    this.txtStartPayment = txtStartPayment;
    this.txtWay1 = txtWay1;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityPaymentCollectionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // new views are added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityPaymentCollectionHelpBinding>inflateInternal(inflater, R.layout.activity_payment_collection_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCollectionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCollectionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a parent and is not
    // attached to anything.
    return ViewDataBinding.<ActivityPaymentCollectionHelpBinding>inflateInternal(inflater, R.layout.activity_payment_collection_help, null, false, component);
  }

  public static ActivityPaymentCollectionHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_payment_collection_help layout.
   */
  @Deprecated
  public static ActivityPaymentCollectionHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id, and the cast assumes the view
    // really is the root of this layout.
    return (ActivityPaymentCollectionHelpBinding)bind(component, view, R.layout.activity_payment_collection_help);
  }
}
