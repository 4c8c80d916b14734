/*
 * Exposes the three id-carrying views of view_bottom_banner_image_only as final fields, and offers
 * static ways to get such a binding, either by inflating the layout or by wrapping views that
 * already exist. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent to the overload that takes one, and those end in
 * inflateInternal or bind with R.layout.view_bottom_banner_image_only.
 * ViewBottomBannerImageOnlyBindingImpl finds the views and supplies them through the constructor.
 */
package in.ralmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.ralmelor.R;

/**
 * Holds the views of view_bottom_banner_image_only: one field per view with an id.
 */
public abstract class ViewBottomBannerImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconDhoni;

  @NonNull
  public final LinearLayout layoutImageBottomBanner;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already found in the inflated tree; each field is set once here and never
   * changes.
   */
  public ViewBottomBannerImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconDhoni, LinearLayout layoutImageBottomBanner, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDhoni = iconDhoni;
    this.layoutImageBottomBanner = layoutImageBottomBanner;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewBottomBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new views to root, while false uses root
    // only for their layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewBottomBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBannerImageOnlyBinding>inflateInternal(inflater, R.layout.view_bottom_banner_image_only, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new views detached from any hierarchy.
    return ViewDataBinding.<ViewBottomBannerImageOnlyBinding>inflateInternal(inflater, R.layout.view_bottom_banner_image_only, null, false, component);
  }

  public static ViewBottomBannerImageOnlyBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_bottom_banner_image_only layout.
   */
  @Deprecated
  public static ViewBottomBannerImageOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomBannerImageOnlyBinding)bind(component, view, R.layout.view_bottom_banner_image_only);
  }
}
