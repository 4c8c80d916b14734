/*
 * Exposes the single progress TextView of R.layout.layout_wallet_loader and builds bindings for
 * that layout. The inflate overloads create a fresh view tree, and bind wraps an existing one.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and call
 * their deprecated twins, which are the only ones that reach the library.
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

/**
 * Callers get instances from the static factories, which return a concrete subclass, and read
 * tvProgress directly.
 */
public abstract class LayoutWalletLoaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProgress;

  public LayoutWalletLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProgress) {
    // tvProgress is final and is set only here, so a binding never switches to a different
    // TextView.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static LayoutWalletLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates layout_wallet_loader, so the result matches this class's fields.
    return ViewDataBinding.<LayoutWalletLoaderBinding>inflateInternal(inflater, R.layout.layout_wallet_loader, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutWalletLoaderBinding>inflateInternal(inflater, R.layout.layout_wallet_loader, null, false, component);
  }

  public static LayoutWalletLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from layout_wallet_loader, whose id selects the
    // binding class.
    return (LayoutWalletLoaderBinding)bind(component, view, R.layout.layout_wallet_loader);
  }
}
