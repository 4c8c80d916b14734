/*
 * Exposes the add/edit frequency header layout's single referenced view, a header TextView, as a
 * final field. The inflate overloads create the layout from its resource, under an optional parent
 * or standalone, and the bind overloads attach to a view already inflated from that layout.
 * Overloads without a component read the default one and forward to those that take it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

@SuppressWarnings("deprecation")
public abstract class LayoutViewAddEditFrequencyHeaderBinding extends ViewDataBinding {
  /**
   * Non-null and final: the constructor sets it from the inflated tree, and it is never
   * reassigned.
   */
  @NonNull
  public final TextView txtHeader;

  public LayoutViewAddEditFrequencyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static LayoutViewAddEditFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewAddEditFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root during inflation; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutViewAddEditFrequencyHeaderBinding>inflateInternal(inflater, R.layout.layout_view_add_edit_frequency_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewAddEditFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewAddEditFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewAddEditFrequencyHeaderBinding>inflateInternal(inflater, R.layout.layout_view_add_edit_frequency_header, null, false, component);
  }

  @NonNull
  public static LayoutViewAddEditFrequencyHeaderBinding bind(@NonNull View view) {
    // The default component can be null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewAddEditFrequencyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewAddEditFrequencyHeaderBinding)bind(component, view, R.layout.layout_view_add_edit_frequency_header);
  }
}
