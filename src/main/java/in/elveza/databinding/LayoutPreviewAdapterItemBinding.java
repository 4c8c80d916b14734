/*
 * Declares the icon and text views of the preview adapter item layout, together with static
 * inflate and bind entry points. Every overload ends in ViewDataBinding for
 * R.layout.layout_preview_adapter_item. The shorter ones add DataBindingUtil's default component,
 * or also a null parent with attachToRoot false. The result is the concrete subclass the library
 * builds for this layout, returned as this type.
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
 * Holds the views of layout_preview_adapter_item: one field per view with an id.
 */
public abstract class LayoutPreviewAdapterItemBinding extends ViewDataBinding {
  /**
   * The ImageView that the subclass fills from slot 1.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMode;

  /**
   * Stores the already-cast views. The parameter order, not the layout order, tells the subclass
   * which slot feeds each field.
   */
  public LayoutPreviewAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtDescription, TextView txtMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtMode = txtMode;
  }

  /**
   * The new tree takes its layout parameters from root. With attachToRoot true, it is also
   * attached to root.
   */
  @NonNull
  public static LayoutPreviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutPreviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewAdapterItemBinding>inflateInternal(inflater, R.layout.layout_preview_adapter_item, root, attachToRoot, component);
  }

  /**
   * A shortcut that inflates with no parent and the default component.
   */
  @NonNull
  public static LayoutPreviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is left unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutPreviewAdapterItemBinding>inflateInternal(inflater, R.layout.layout_preview_adapter_item, null, false, component);
  }

  /**
   * For a view already inflated, such as a recycled adapter row; returns the binding for it.
   */
  public static LayoutPreviewAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_preview_adapter_item layout.
   */
  @Deprecated
  public static LayoutPreviewAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from this type's own layout.
    return (LayoutPreviewAdapterItemBinding)bind(component, view, R.layout.layout_preview_adapter_item);
  }
}
