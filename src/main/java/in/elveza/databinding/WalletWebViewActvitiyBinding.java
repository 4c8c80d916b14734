/*
 * Exposes the views of wallet_web_view_actvitiy: a nested ToolbarWithTitleBinding for the included
 * toolbar, an ElveZaProgressBar and a WebView. Static factories inflate that layout or bind to an
 * existing view from it. All of them use R.layout.wallet_web_view_actvitiy and DataBindingUtil's
 * default component unless a component is passed in.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class WalletWebViewActvitiyBinding extends ViewDataBinding {
  /**
   * A full binding object rather than a view, so the toolbar's own fields are reached through it.
   */
  @NonNull
  public final ToolbarWithTitleBinding appbarLayout;

  /**
   * App-specific progress bar type; the constructor stores it as passed.
   */
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final WebView webView;

  public WalletWebViewActvitiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWithTitleBinding appbarLayout, ElveZaProgressBar bizProgressBar, WebView webView) {
    // The nested toolbar binding and both views are fixed here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bizProgressBar = bizProgressBar;
    this.webView = webView;
  }

  @NonNull
  public static WalletWebViewActvitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletWebViewActvitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params of the inflated view.
    return ViewDataBinding.<WalletWebViewActvitiyBinding>inflateInternal(inflater, R.layout.wallet_web_view_actvitiy, root, attachToRoot, component);
  }

  @NonNull
  public static WalletWebViewActvitiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletWebViewActvitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the root to a container.
    return ViewDataBinding.<WalletWebViewActvitiyBinding>inflateInternal(inflater, R.layout.wallet_web_view_actvitiy, null, false, component);
  }

  public static WalletWebViewActvitiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletWebViewActvitiyBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of wallet_web_view_actvitiy; the returned object is cast to this
    // type.
    return (WalletWebViewActvitiyBinding)bind(component, view, R.layout.wallet_web_view_actvitiy);
  }
}
