/*
 * Gives typed access to the views of the activity_wallet_purchase_history layout and builds those
 * bindings from a LayoutInflater or from an already inflated view. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those call into ViewDataBinding with R.layout.activity_wallet_purchase_history. A concrete
 * subclass hands each view to the constructor, which stores it in a final field. After that the
 * references never change for the life of the binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.DateSelectorView;

public abstract class ActivityWalletPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final DateSelectorView dateSelectView;

  @NonNull
  public final LinearLayout layoutEmptyListInfo;

  @NonNull
  public final MaterialButton purchaseCoins;

  @NonNull
  public final RecyclerView rvHistoryList;

  /**
   * Holds the binding object of an included layout rather than a View, so the toolbar's own views
   * are reached through its fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarWallet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final View viewSaperatorTwo;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
   * The subclass passes 1 here, for the toolbar binding.
   */
  public ActivityWalletPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateSelectorView dateSelectView, LinearLayout layoutEmptyListInfo,
      MaterialButton purchaseCoins, RecyclerView rvHistoryList,
      ToolbarWithTitleBinding toolbarWallet, TextView tvProgress, TextView txtEmptyMessage,
      View viewSaperatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSelectView = dateSelectView;
    this.layoutEmptyListInfo = layoutEmptyListInfo;
    this.purchaseCoins = purchaseCoins;
    this.rvHistoryList = rvHistoryList;
    this.toolbarWallet = toolbarWallet;
    this.tvProgress = tvProgress;
    this.txtEmptyMessage = txtEmptyMessage;
    this.viewSaperatorTwo = viewSaperatorTwo;
  }

  @NonNull
  public static ActivityWalletPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the inflated view is also added to root.
    return ViewDataBinding.<ActivityWalletPurchaseHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityWalletPurchaseHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_purchase_history, null, false, component);
  }

  public static ActivityWalletPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletPurchaseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the view. The
    // cast assumes that view was inflated from this layout.
    return (ActivityWalletPurchaseHistoryBinding)bind(component, view, R.layout.activity_wallet_purchase_history);
  }
}
