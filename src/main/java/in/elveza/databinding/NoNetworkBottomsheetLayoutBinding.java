/*
 * Holds typed references to five views of R.layout.no_network_bottomsheet_layout: two images and
 * three text views, one named tvPrimaryCta. The inflate overloads create a new view tree from that
 * resource, and bind wraps a tree that already exists. Each overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Only those
 * twins call into ViewDataBinding. The fields are final and are assigned once in the constructor
 * by a concrete subclass that has located the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Callers obtain a concrete subclass through the static factories and read the view fields
 * directly, for example to attach click handlers to ivCancel or tvPrimaryCta.
 */
public abstract class NoNetworkBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrimaryCta;

  @NonNull
  public final TextView tvTitle;

  public NoNetworkBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, ImageView ivNoNetwork, TextView tvDescription,
      TextView tvPrimaryCta, TextView tvTitle) {
    // The base constructor records the component, root and field count before the five views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivNoNetwork = ivNoNetwork;
    this.tvDescription = tvDescription;
    this.tvPrimaryCta = tvPrimaryCta;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NoNetworkBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoNetworkBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates no_network_bottomsheet_layout, whatever component is passed.
    return ViewDataBinding.<NoNetworkBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.no_network_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoNetworkBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoNetworkBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and gets no parent-supplied layout parameters.
    return ViewDataBinding.<NoNetworkBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.no_network_bottomsheet_layout, null, false, component);
  }

  public static NoNetworkBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoNetworkBottomsheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from no_network_bottomsheet_layout, whose layout id
    // picks the binding class.
    return (NoNetworkBottomsheetLayoutBinding)bind(component, view, R.layout.no_network_bottomsheet_layout);
  }
}
