/*
 * Exposes three views of R.layout.layout_warning_adapter_success_item: an icon, a title and a
 * LinearLayout named layoutParentWarningSuccess. The inflate overloads build a new view tree from
 * the resource, and bind wraps an existing one. Each overload without a component argument looks
 * up DataBindingUtil.getDefaultComponent() and passes it to its deprecated counterpart. Only that
 * counterpart talks to the library. The fields are final and are set once by the subclass that
 * finds the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Callers receive a concrete subclass from the static factories and read the three public fields
 * directly.
 */
public abstract class LayoutWarningAdapterSuccessItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutParentWarningSuccess;

  @NonNull
  public final TextView txtTitle;

  public LayoutWarningAdapterSuccessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, LinearLayout layoutParentWarningSuccess,
      TextView txtTitle) {
    // The base class is set up first; each view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.layoutParentWarningSuccess = layoutParentWarningSuccess;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutWarningAdapterSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root, and the same binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWarningAdapterSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always uses layout_warning_adapter_success_item, so the fields match the
    // inflated tree.
    return ViewDataBinding.<LayoutWarningAdapterSuccessItemBinding>inflateInternal(inflater, R.layout.layout_warning_adapter_success_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWarningAdapterSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWarningAdapterSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent and no parent-derived layout parameters
    // until the caller adds it.
    return ViewDataBinding.<LayoutWarningAdapterSuccessItemBinding>inflateInternal(inflater, R.layout.layout_warning_adapter_success_item, null, false, component);
  }

  public static LayoutWarningAdapterSuccessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWarningAdapterSuccessItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_warning_adapter_success_item; the
    // layout id selects which binding the library creates.
    return (LayoutWarningAdapterSuccessItemBinding)bind(component, view, R.layout.layout_warning_adapter_success_item);
  }
}
