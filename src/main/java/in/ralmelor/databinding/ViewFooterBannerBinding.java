/*
 * Exposes the inflated view_footer_banner layout through a typed binding whose single field is its
 * RecyclerView. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.view_footer_banner. The concrete subclass that the helper creates passes the mapped
 * RecyclerView into the constructor here. Overloads without a component use DataBindingUtil's
 * default one.
 */
package in.ralmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.ralmelor.R;

/**
 * Holds the views of view_footer_banner: one field per view with an id.
 */
public abstract class ViewFooterBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the RecyclerView already resolved from the layout, together with the
   * count of observable fields the binding tracks.
   */
  public ViewFooterBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewFooterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewFooterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ViewFooterBannerBinding>inflateInternal(inflater, R.layout.view_footer_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFooterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFooterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root comes back detached, ready for the caller to add to a container.
    return ViewDataBinding.<ViewFooterBannerBinding>inflateInternal(inflater, R.layout.view_footer_banner, null, false, component);
  }

  public static ViewFooterBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_footer_banner layout.
   */
  @Deprecated
  public static ViewFooterBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFooterBannerBinding)bind(component, view, R.layout.view_footer_banner);
  }
}
