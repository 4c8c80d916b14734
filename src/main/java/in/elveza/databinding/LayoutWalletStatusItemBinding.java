/*
 * Gives typed access to the two views of R.layout.layout_wallet_status_item: an image and a status
 * text. The inflate overloads build a new view tree from that resource, and bind wraps a tree that
 * already exists. Each convenience overload adds DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated counterpart. Only those counterparts call ViewDataBinding.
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
 * Instances come from the static factories as a concrete subclass, and callers read imgDone and
 * txtStatus directly.
 */
public abstract class LayoutWalletStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final TextView txtStatus;

  public LayoutWalletStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDone, TextView txtStatus) {
    // The base constructor runs first, then both final fields are set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDone = imgDone;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static LayoutWalletStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed, so callers cannot build this binding over another layout.
    return ViewDataBinding.<LayoutWalletStatusItemBinding>inflateInternal(inflater, R.layout.layout_wallet_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent-supplied
    // layout parameters.
    return ViewDataBinding.<LayoutWalletStatusItemBinding>inflateInternal(inflater, R.layout.layout_wallet_status_item, null, false, component);
  }

  public static LayoutWalletStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast expects view to have been inflated from
    // layout_wallet_status_item.
    return (LayoutWalletStatusItemBinding)bind(component, view, R.layout.layout_wallet_status_item);
  }
}
