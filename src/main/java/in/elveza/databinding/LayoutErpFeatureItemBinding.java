/*
 * Gives typed access to the three views of the feature item layout: a feature image plus message
 * and tag texts. Inflate creates these views from that layout, and bind wraps a view tree that
 * already exists. Each overload without a component supplies DataBindingUtil's default and
 * forwards to its deprecated twin, which calls ViewDataBinding with the layout id. The constructor
 * stores the views it is handed in final fields, once.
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

public abstract class LayoutErpFeatureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFeature;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTag;

  /**
   * The caller supplies views already located in the inflated tree. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  public LayoutErpFeatureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgFeature, TextView txtMsg, TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFeature = imgFeature;
    this.txtMsg = txtMsg;
    this.txtTag = txtTag;
  }

  @NonNull
  public static LayoutErpFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutErpFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. When it is false, root
    // is used only to produce the view's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_erp_feature_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErpFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutErpFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_erp_feature_item, null, false, component);
  }

  public static LayoutErpFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutErpFeatureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a feature item layout.
    return (LayoutErpFeatureItemBinding)bind(component, view, R.layout.layout_erp_feature_item);
  }
}
