/*
 * Gives typed access to the header banner layout. The banner view and its shimmer placeholder are
 * exposed as public final fields. Static factories either inflate the layout or attach to a root
 * that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work. The layout
 * declares no variables, so these fields are all a caller gets.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.ralmelor.ui.headerbanner.HeaderBannerView;
import in.elveza.R;

public abstract class HeaderBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBannerView bannerHeader;

  @NonNull
  public final ShimmerFrameLayout headerBannerShimmer;

  public HeaderBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBannerView bannerHeader, ShimmerFrameLayout headerBannerShimmer) {
    // _localFieldCount is the number of observer slots. The concrete class passes 0 because this
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHeader = bannerHeader;
    this.headerBannerShimmer = headerBannerShimmer;
  }

  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_banner_layout and returns the binding the library creates
    // for its root. When attachToRoot is true, that root is also added to root.
    return ViewDataBinding.<HeaderBannerLayoutBinding>inflateInternal(inflater, R.layout.header_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are not resolved against a container, so the
    // caller must add the returned root view itself.
    return ViewDataBinding.<HeaderBannerLayoutBinding>inflateInternal(inflater, R.layout.header_banner_layout, null, false, component);
  }

  public static HeaderBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of header_banner_layout.
    return (HeaderBannerLayoutBinding)bind(component, view, R.layout.header_banner_layout);
  }
}
