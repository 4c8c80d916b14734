/*
 * Gives typed access to the six views of view_wallet_purchase_history_item: five TextViews and a
 * plain View. Static factories inflate that layout or wrap a view already inflated from it. Every
 * overload ends in inflateInternal or bind with R.layout.view_wallet_purchase_history_item, using
 * DataBindingUtil's default component when none is given.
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

public abstract class ViewWalletPurchaseHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinsExpiry;

  @NonNull
  public final TextView coinsExpiryTitle;

  @NonNull
  public final TextView coinsPurchaseTime;

  @NonNull
  public final TextView coinsPurchased;

  @NonNull
  public final TextView purchaseValue;

  /**
   * Typed as a plain View, not a TextView; the name is kept as it appears in the layout.
   */
  @NonNull
  public final View viewSaperatorOne;

  public ViewWalletPurchaseHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinsExpiry, TextView coinsExpiryTitle,
      TextView coinsPurchaseTime, TextView coinsPurchased, TextView purchaseValue,
      View viewSaperatorOne) {
    // All six view fields are final and assigned exactly once, in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsExpiry = coinsExpiry;
    this.coinsExpiryTitle = coinsExpiryTitle;
    this.coinsPurchaseTime = coinsPurchaseTime;
    this.coinsPurchased = coinsPurchased;
    this.purchaseValue = purchaseValue;
    this.viewSaperatorOne = viewSaperatorOne;
  }

  @NonNull
  public static ViewWalletPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalletPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; if false, root only provides
    // layout params.
    return ViewDataBinding.<ViewWalletPurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.view_wallet_purchase_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWalletPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalletPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must insert the returned root into a
    // container.
    return ViewDataBinding.<ViewWalletPurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.view_wallet_purchase_history_item, null, false, component);
  }

  public static ViewWalletPurchaseHistoryItemBinding bind(@NonNull View view) {
    // Works on an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWalletPurchaseHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of view_wallet_purchase_history_item; the result is cast to this
    // type.
    return (ViewWalletPurchaseHistoryItemBinding)bind(component, view, R.layout.view_wallet_purchase_history_item);
  }
}
