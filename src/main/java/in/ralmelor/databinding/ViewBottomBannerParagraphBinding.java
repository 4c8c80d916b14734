/*
 * Exposes the four id-carrying views of view_bottom_banner_paragraph as final fields, among them a
 * MaterialButton, and offers static factories that either inflate the layout or wrap views already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent to the ones
 * that take it, which call inflateInternal or bind with R.layout.view_bottom_banner_paragraph.
 * ViewBottomBannerParagraphBindingImpl locates the views and passes them in through the
 * constructor.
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
 * Holds the views of view_bottom_banner_paragraph: one field per view with an id.
 */
public abstract class ViewBottomBannerParagraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayout layoutParagraphBottomBanner;

  @NonNull
  public final TextView subContentText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the views already located in the tree; each field is fixed here for the binding's
   * lifetime.
   */
  public ViewBottomBannerParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, LinearLayout layoutParagraphBottomBanner,
      TextView subContentText, TextView titleText) {
    // _localFieldCount goes to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.layoutParagraphBottomBanner = layoutParagraphBottomBanner;
    this.subContentText = subContentText;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewBottomBannerParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new views to root, false
    // uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewBottomBannerParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBannerParagraphBinding>inflateInternal(inflater, R.layout.view_bottom_banner_paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBannerParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBannerParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated views unattached.
    return ViewDataBinding.<ViewBottomBannerParagraphBinding>inflateInternal(inflater, R.layout.view_bottom_banner_paragraph, null, false, component);
  }

  public static ViewBottomBannerParagraphBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_bottom_banner_paragraph layout.
   */
  @Deprecated
  public static ViewBottomBannerParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomBannerParagraphBinding)bind(component, view, R.layout.view_bottom_banner_paragraph);
  }
}
