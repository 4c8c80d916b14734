/*
 * Binds the status list layout and exposes its single RecyclerView as a typed field. Static
 * factories either inflate that layout or bind to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. Every path reaches inflateInternal or the base bind with the same layout id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

public abstract class ViewElveZaStatusListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStatus;

  /**
   * rvStatus is final and set once. Its adapter and layout manager are not set here.
   */
  public ViewElveZaStatusListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStatus = rvStatus;
  }

  @NonNull
  public static ViewElveZaStatusListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaStatusListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ViewElveZaStatusListViewBinding>inflateInternal(inflater, R.layout.view_biz_analyst_status_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewElveZaStatusListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaStatusListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the returned root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewElveZaStatusListViewBinding>inflateInternal(inflater, R.layout.view_biz_analyst_status_list_view, null, false, component);
  }

  public static ViewElveZaStatusListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewElveZaStatusListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ViewElveZaStatusListViewBinding)bind(component, view, R.layout.view_biz_analyst_status_list_view);
  }
}
