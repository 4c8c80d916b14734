/*
 * Gives typed access to the date-selector views: the previous and next ImageViews, the
 * layoutDateRange container, its txtDateRange text and a separator. The static inflate methods
 * build them from R.layout.layout_date_selector, and bind wraps views that already exist. The
 * concrete object is a subclass such as LayoutDateSelectorBindingImpl in this package, which
 * passes the found views to the constructor. The fields are final, so a binding always refers to
 * the same five views.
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

public abstract class LayoutDateSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgBtnPrevious;

  @NonNull
  public final LinearLayout layoutDateRange;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtDateRange;

  /**
   * Stores each view as passed, in this order: next, previous, range container, separator, range
   * text. Callers must match this order.
   */
  public LayoutDateSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtnNext, ImageView imgBtnPrevious, LinearLayout layoutDateRange, View separator,
      TextView txtDateRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPrevious = imgBtnPrevious;
    this.layoutDateRange = layoutDateRange;
    this.separator = separator;
    this.txtDateRange = txtDateRange;
  }

  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views are added to root. With a null root, the root element's
    // layout params are not applied.
    return ViewDataBinding.<LayoutDateSelectorBinding>inflateInternal(inflater, R.layout.layout_date_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<LayoutDateSelectorBinding>inflateInternal(inflater, R.layout.layout_date_selector, null, false, component);
  }

  public static LayoutDateSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so view should be the root of this layout.
    return (LayoutDateSelectorBinding)bind(component, view, R.layout.layout_date_selector);
  }
}
