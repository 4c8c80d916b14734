/*
 * Holds typed references to six views of R.layout.layout_warning_adapter_failure_item, including
 * its root ConstraintLayout as layoutParentWarningFailure. The inflate overloads create a new view
 * tree, while bind wraps one that already exists. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. The fields are
 * final and are filled once by the subclass constructor after it has looked the views up.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Callers get instances from the static factories, which return a concrete subclass, and use the
 * public view fields directly.
 */
public abstract class LayoutWarningAdapterFailureItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutParentWarningFailure;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public LayoutWarningAdapterFailureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTitle, ImageView imgIcon,
      ConstraintLayout layoutParentWarningFailure, TextView txtCount, TextView txtDesc,
      TextView txtTitle) {
    // LayoutWarningAdapterFailureItemBindingImpl passes 0 for _localFieldCount, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.imgIcon = imgIcon;
    // The subclass passes bindings[0] here, so this field is the same view as the binding's root.
    this.layoutParentWarningFailure = layoutParentWarningFailure;
    this.txtCount = txtCount;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutWarningAdapterFailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters and the new view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWarningAdapterFailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding returned here belongs to the failure item
    // layout.
    return ViewDataBinding.<LayoutWarningAdapterFailureItemBinding>inflateInternal(inflater, R.layout.layout_warning_adapter_failure_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWarningAdapterFailureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWarningAdapterFailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller adds the returned root to a container.
    return ViewDataBinding.<LayoutWarningAdapterFailureItemBinding>inflateInternal(inflater, R.layout.layout_warning_adapter_failure_item, null, false, component);
  }

  public static LayoutWarningAdapterFailureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWarningAdapterFailureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes view was inflated from
    // layout_warning_adapter_failure_item.
    return (LayoutWarningAdapterFailureItemBinding)bind(component, view, R.layout.layout_warning_adapter_failure_item);
  }
}
