/*
 * Binds a status item layout with two image views, a linear layout used as its root and a status
 * text view. Static factories inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the overloads that take one, so every path uses the same layout id.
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
 * layoutStatus is the layout's root view; the concrete subclass fills it from the root slot of its
 * bindings array.
 */
public abstract class ViewElveZaStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView txtStatus;

  /**
   * Arguments arrive as imgLeft, imgRight, layoutStatus, txtStatus. The two ImageView parameters
   * can be swapped without a compile error, so order matters.
   */
  public ViewElveZaStatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLeft, ImageView imgRight, LinearLayout layoutStatus,
      TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutStatus = layoutStatus;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static ViewElveZaStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With a null root it stays
    // detached either way.
    return ViewDataBinding.<ViewElveZaStatusItemBinding>inflateInternal(inflater, R.layout.view_biz_analyst_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewElveZaStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<ViewElveZaStatusItemBinding>inflateInternal(inflater, R.layout.view_biz_analyst_status_item, null, false, component);
  }

  public static ViewElveZaStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewElveZaStatusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result. The layout id tells the base which layout view belongs to.
    return (ViewElveZaStatusItemBinding)bind(component, view, R.layout.view_biz_analyst_status_item);
  }
}
