/*
 * Exposes the settings_item layout's icon and name views as typed fields and provides static
 * inflate and bind entry points. Each short overload adds DataBindingUtil's default component and
 * calls a deprecated overload. That overload passes R.layout.settings_item to ViewDataBinding,
 * which produces the concrete binding with both fields already filled.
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

/**
 * Holds the views of settings_item: one field per view with an id.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * Both views are stored as given and never reassigned, so a binding instance always refers to
   * the views of one inflated tree.
   */
  public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates settings_item and binds it in one step through inflateInternal.
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, null, false, component);
  }

  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a settings_item layout.
   */
  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose binding was created for settings_item, as the cast depends on
    // that.
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
