/*
 * Gives typed access to the app icon ImageView and app name TextView of the share-app item layout,
 * and provides static inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that accept one. Those
 * overloads pass R.layout.layout_share_app_item to ViewDataBinding. Both fields are final and set
 * once in the constructor.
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

public abstract class LayoutShareAppItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView txtAppName;

  /**
   * _localFieldCount is passed on to ViewDataBinding as is, and the icon and name views are kept
   * as given.
   */
  public LayoutShareAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAppIcon, TextView txtAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAppIcon = imgAppIcon;
    this.txtAppName = txtAppName;
  }

  @NonNull
  public static LayoutShareAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view unattached while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding inflateInternal builds; the type argument fixes the return
    // type.
    return ViewDataBinding.<LayoutShareAppItemBinding>inflateInternal(inflater, R.layout.layout_share_app_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent skips the XML root's parent-dependent layout attributes.
    return ViewDataBinding.<LayoutShareAppItemBinding>inflateInternal(inflater, R.layout.layout_share_app_item, null, false, component);
  }

  @NonNull
  public static LayoutShareAppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareAppItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from layout_share_app_item.
    return (LayoutShareAppItemBinding)bind(component, view, R.layout.layout_share_app_item);
  }
}
