/*
 * Gives typed access to the status list item layout, whose single referenced view is an
 * ElveZaStatusItemView. The inflate overloads build the layout from its resource, either under a
 * parent or with no parent, and the bind overloads wrap a view already inflated from it. The
 * overloads without a component fetch the default one and hand off to the ones that take it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaStatusItemView;

@SuppressWarnings("deprecation")
public abstract class LayoutStatusListViewItemBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so a binding points at the same item view for its whole
   * lifetime.
   */
  @NonNull
  public final ElveZaStatusItemView baStatusItemView;

  public LayoutStatusListViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaStatusItemView baStatusItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baStatusItemView = baStatusItemView;
  }

  @NonNull
  public static LayoutStatusListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusListViewItemBinding>inflateInternal(inflater, R.layout.layout_status_list_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusListViewItemBinding>inflateInternal(inflater, R.layout.layout_status_list_view_item, null, false, component);
  }

  @NonNull
  public static LayoutStatusListViewItemBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil and may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusListViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutStatusListViewItemBinding)bind(component, view, R.layout.layout_status_list_view_item);
  }
}
