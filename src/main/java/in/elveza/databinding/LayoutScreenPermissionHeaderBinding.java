/*
 * Holds typed references to the header title text, the select-all text and the bottom separator of
 * the permission screen header layout. Static factories either inflate that layout or attach to a
 * view already inflated from it, and the overloads without a component supply DataBindingUtil's
 * default component. The overloads that take a component pass the layout id to ViewDataBinding,
 * which produces the concrete binding.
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

public abstract class LayoutScreenPermissionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtSelectAll;

  @NonNull
  public final View viewBottomSeparator;

  /**
   * Receives the three views from one inflated tree and stores them unchanged; the local field
   * count goes straight to ViewDataBinding.
   */
  public LayoutScreenPermissionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeaderTitle, TextView txtSelectAll,
      View viewBottomSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtSelectAll = txtSelectAll;
    this.viewBottomSeparator = viewBottomSeparator;
  }

  @NonNull
  public static LayoutScreenPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated header to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScreenPermissionHeaderBinding>inflateInternal(inflater, R.layout.layout_screen_permission_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScreenPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScreenPermissionHeaderBinding>inflateInternal(inflater, R.layout.layout_screen_permission_header, null, false, component);
  }

  public static LayoutScreenPermissionHeaderBinding bind(@NonNull View view) {
    // The view must be the root of a permission header layout, because the overload below casts
    // the binding produced for that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScreenPermissionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for this layout id being of this type.
    return (LayoutScreenPermissionHeaderBinding)bind(component, view, R.layout.layout_screen_permission_header);
  }
}
