/*
 * Exposes the inflated view_bottom_banner_plain_card layout through a typed binding whose single
 * field is the layout's paragraph container. Each static inflate and bind method reaches a
 * ViewDataBinding helper given this layout id. The concrete subclass that the helper creates fills
 * the field in its constructor. Overloads without a component pass DataBindingUtil's default one.
 */
package in.ralmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.ralmelor.R;

/**
 * Holds the views of view_bottom_banner_plain_card: one field per view with an id.
 */
public abstract class ViewBottomBannerPlainCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutParagraphBottomBanner;

  /**
   * The subclass calls this once the view tree is mapped, passing the container already resolved
   * from the layout; _localFieldCount is the number of observable fields the binding watches.
   */
  public ViewBottomBannerPlainCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutParagraphBottomBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParagraphBottomBanner = layoutParagraphBottomBanner;
  }

  @NonNull
  public static ViewBottomBannerPlainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout id with the
    // same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewBottomBannerPlainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBannerPlainCardBinding>inflateInternal(inflater, R.layout.view_bottom_banner_plain_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBannerPlainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBannerPlainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<ViewBottomBannerPlainCardBinding>inflateInternal(inflater, R.layout.view_bottom_banner_plain_card, null, false, component);
  }

  public static ViewBottomBannerPlainCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_bottom_banner_plain_card layout.
   */
  @Deprecated
  public static ViewBottomBannerPlainCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomBannerPlainCardBinding)bind(component, view, R.layout.view_bottom_banner_plain_card);
  }
}
