/*
 * Abstract binding for the mode list item layout. It holds final references to the layout's six
 * views with ids: a MaterialCheckBox, an ImageView, three TextViews and one view typed as plain
 * View. The Impl supplies these views through the constructor after it maps the inflated tree. The
 * static inflate overloads create a new binding for R.layout.layout_mode_adapter_item, bind wraps
 * a view already inflated from that layout, and each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import in.elveza.R;

/**
 * Holds the views of layout_mode_adapter_item: one field per view with an id.
 */
public abstract class LayoutModeAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbMode;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtMostEffective;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  public LayoutModeAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbMode, ImageView imgIcon, TextView txtCoins, TextView txtMode,
      TextView txtMostEffective, View viewSeparator) {
    // The base constructor must run first, and the six views are then stored once because the
    // fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMode = cbMode;
    this.imgIcon = imgIcon;
    this.txtCoins = txtCoins;
    this.txtMode = txtMode;
    this.txtMostEffective = txtMostEffective;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutModeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, supplies layout parameters, and attachToRoot true also adds the new
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutModeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutModeAdapterItemBinding>inflateInternal(inflater, R.layout.layout_mode_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<LayoutModeAdapterItemBinding>inflateInternal(inflater, R.layout.layout_mode_adapter_item, null, false, component);
  }

  public static LayoutModeAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_mode_adapter_item layout.
   */
  @Deprecated
  public static LayoutModeAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutModeAdapterItemBinding)bind(component, view, R.layout.layout_mode_adapter_item);
  }
}
