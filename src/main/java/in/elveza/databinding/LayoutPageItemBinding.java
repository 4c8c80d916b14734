/*
 * Declares the view fields of the page item layout and the static entry points that inflate it or
 * bind an existing view to it. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.layout_page_item. The shorter overloads supply DataBindingUtil's default component. The
 * object handed back is the concrete subclass the library creates for that layout, cast to this
 * type.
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
 * Holds the views of layout_page_item: one field per view with an id.
 */
public abstract class LayoutPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * The views arrive already found and cast by the subclass, and this constructor only stores
   * them. Their parameter order fixes the order in which the subclass must pass them.
   */
  public LayoutPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * The new tree takes its layout parameters from root. With attachToRoot true, the tree is also
   * added to root.
   */
  @NonNull
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageItemBinding>inflateInternal(inflater, R.layout.layout_page_item, root, attachToRoot, component);
  }

  /**
   * A shortcut for a tree with no parent and the default component.
   */
  @NonNull
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root gets no layout parameters from a parent and
    // stays unattached.
    return ViewDataBinding.<LayoutPageItemBinding>inflateInternal(inflater, R.layout.layout_page_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as an adapter's item view, and returns the binding
   * for it.
   */
  public static LayoutPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_page_item layout.
   */
  @Deprecated
  public static LayoutPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPageItemBinding)bind(component, view, R.layout.layout_page_item);
  }
}
