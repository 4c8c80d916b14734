/*
 * Gives typed access to the views of the view_bottom_banner_point_list layout: its container, a
 * title, two description texts and a continue button. Each inflate and bind overload ends in a
 * ViewDataBinding helper given R.layout.view_bottom_banner_point_list. The helper creates the
 * concrete subclass, which hands the five mapped views to the constructor here. Overloads without
 * a component supply DataBindingUtil's default one.
 */
package in.ralmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.ralmelor.R;

/**
 * Holds the views of view_bottom_banner_point_list: one field per view with an id.
 */
public abstract class ViewBottomBannerPointListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayout layoutPointListBottomBanner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtDescOne;

  @NonNull
  public final TextView txtDescTwo;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot order
   * the subclass reads, so each cast view must go in exactly this position; swapping the two
   * description TextViews would compile but bind the wrong views.
   */
  public ViewBottomBannerPointListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, LinearLayout layoutPointListBottomBanner, TextView titleText,
      TextView txtDescOne, TextView txtDescTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.layoutPointListBottomBanner = layoutPointListBottomBanner;
    this.titleText = titleText;
    this.txtDescOne = txtDescOne;
    this.txtDescTwo = txtDescTwo;
  }

  @NonNull
  public static ViewBottomBannerPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewBottomBannerPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBannerPointListBinding>inflateInternal(inflater, R.layout.view_bottom_banner_point_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBannerPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBannerPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached and
    // without layout params taken from a container.
    return ViewDataBinding.<ViewBottomBannerPointListBinding>inflateInternal(inflater, R.layout.view_bottom_banner_point_list, null, false, component);
  }

  public static ViewBottomBannerPointListBinding bind(@NonNull View view) {
    // Forwards with the default component, which stays null unless the app set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_bottom_banner_point_list layout.
   */
  @Deprecated
  public static ViewBottomBannerPointListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomBannerPointListBinding)bind(component, view, R.layout.view_bottom_banner_point_list);
  }
}
