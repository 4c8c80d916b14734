/*
 * Exposes the one ImageView of view_separator_item and offers static factories that either inflate
 * that layout or wrap a view already inflated from it. Each overload ends in inflateInternal or
 * bind with R.layout.view_separator_item, and uses DataBindingUtil's default component when the
 * caller gives none.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ViewSeparatorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  public ViewSeparatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    // img is final and assigned once, so it names the same view for the binding's whole life.
    this.img = img;
  }

  @NonNull
  public static ViewSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom DataBindingComponent get the default one through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewSeparatorItemBinding>inflateInternal(inflater, R.layout.view_separator_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from any
    // parent.
    return ViewDataBinding.<ViewSeparatorItemBinding>inflateInternal(inflater, R.layout.view_separator_item, null, false, component);
  }

  public static ViewSeparatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSeparatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from view_separator_item. The layout id is what ties the view to
    // this binding type.
    return (ViewSeparatorItemBinding)bind(component, view, R.layout.view_separator_item);
  }
}
