/*
 * Holds direct references to every view with an id in the coin statement layout, plus static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate or bind call goes through the ViewDataBinding base, which builds the concrete subclass
 * and passes the views to this constructor, so each field is set once and never reassigned. The
 * toolbar is held as its own nested binding rather than as a plain view. Callers use the fields of
 * the returned object instead of looking views up by id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.DateSelectorView;

public abstract class ActivityCoinStatementBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backTopLayout;

  @NonNull
  public final TextView coinCostDesc;

  @NonNull
  public final LinearLayout coinErrorLayout;

  @NonNull
  public final TextView coinErrorMessage;

  @NonNull
  public final TextView coinModeDesc;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DateSelectorView dateSelectView;

  @NonNull
  public final RelativeLayout iconInsufficientBalText;

  @NonNull
  public final RelativeLayout iconLowBalanceText;

  @NonNull
  public final ImageView idCoin;

  @NonNull
  public final ImageView idNoCoinsWarning;

  @NonNull
  public final ImageView idWarning;

  @NonNull
  public final ImageView idWarningWhite;

  @NonNull
  public final RelativeLayout insufficientBanner;

  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutEmptyListInfo;

  @NonNull
  public final RelativeLayout lowBalBanner;

  @NonNull
  public final MaterialButton purchaseCoins;

  @NonNull
  public final MaterialButton purchaseHistory;

  @NonNull
  public final RecyclerView recyclerStatus;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textInsufficientBal;

  @NonNull
  public final TextView textInsufficientDesc;

  @NonNull
  public final TextView textLowBanner;

  @NonNull
  public final TextView textLowDesc;

  /**
   * Binding of the included toolbar layout, not a View; the subclass registers it as a contained
   * binding, so it is invalidated, rebound and given the lifecycle owner together with this one.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarWallet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView txtBackToTop;

  @NonNull
  public final TextView txtCoinStat;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtTryAgain;

  @NonNull
  public final View viewSaparatorThree;

  @NonNull
  public final View viewSaperatorOne;

  /**
   * Parameter order must match the casts in the subclass constructor exactly, because that
   * constructor takes each view from the bindings array by index; swapping two parameters of the
   * same type would still compile but point a field at the wrong view.
   */
  public ActivityCoinStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout backTopLayout, TextView coinCostDesc,
      LinearLayout coinErrorLayout, TextView coinErrorMessage, TextView coinModeDesc,
      TextView coinNumber, CoordinatorLayout coordinatorLayout, DateSelectorView dateSelectView,
      RelativeLayout iconInsufficientBalText, RelativeLayout iconLowBalanceText, ImageView idCoin,
      ImageView idNoCoinsWarning, ImageView idWarning, ImageView idWarningWhite,
      RelativeLayout insufficientBanner, RelativeLayout layoutCoin,
      LinearLayout layoutEmptyListInfo, RelativeLayout lowBalBanner, MaterialButton purchaseCoins,
      MaterialButton purchaseHistory, RecyclerView recyclerStatus, RelativeLayout rvLayout,
      RecyclerView rvWalletList, TextView textBalance, TextView textCoin,
      TextView textInsufficientBal, TextView textInsufficientDesc, TextView textLowBanner,
      TextView textLowDesc, ToolbarWithTitleBinding toolbarWallet, TextView tvProgress,
      TextView txtBackToTop, TextView txtCoinStat, TextView txtEmptyMessage, TextView txtTryAgain,
      View viewSaparatorThree, View viewSaperatorOne) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 1, the slot for the toolbar binding that its onFieldChange handles as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backTopLayout = backTopLayout;
    this.coinCostDesc = coinCostDesc;
    this.coinErrorLayout = coinErrorLayout;
    this.coinErrorMessage = coinErrorMessage;
    this.coinModeDesc = coinModeDesc;
    this.coinNumber = coinNumber;
    this.coordinatorLayout = coordinatorLayout;
    this.dateSelectView = dateSelectView;
    this.iconInsufficientBalText = iconInsufficientBalText;
    this.iconLowBalanceText = iconLowBalanceText;
    this.idCoin = idCoin;
    this.idNoCoinsWarning = idNoCoinsWarning;
    this.idWarning = idWarning;
    this.idWarningWhite = idWarningWhite;
    this.insufficientBanner = insufficientBanner;
    this.layoutCoin = layoutCoin;
    this.layoutEmptyListInfo = layoutEmptyListInfo;
    this.lowBalBanner = lowBalBanner;
    this.purchaseCoins = purchaseCoins;
    this.purchaseHistory = purchaseHistory;
    this.recyclerStatus = recyclerStatus;
    this.rvLayout = rvLayout;
    this.rvWalletList = rvWalletList;
    this.textBalance = textBalance;
    this.textCoin = textCoin;
    this.textInsufficientBal = textInsufficientBal;
    this.textInsufficientDesc = textInsufficientDesc;
    this.textLowBanner = textLowBanner;
    this.textLowDesc = textLowDesc;
    this.toolbarWallet = toolbarWallet;
    this.tvProgress = tvProgress;
    this.txtBackToTop = txtBackToTop;
    this.txtCoinStat = txtCoinStat;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtTryAgain = txtTryAgain;
    this.viewSaparatorThree = viewSaparatorThree;
    this.viewSaperatorOne = viewSaperatorOne;
  }

  @NonNull
  public static ActivityCoinStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; otherwise it behaves
    // the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_coin_statement under root and returns the binding made for
    // it; with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<ActivityCoinStatementBinding>inflateInternal(inflater, R.layout.activity_coin_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, for example as an activity's content view; it forwards with
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is attached nowhere, and LayoutInflater does not
    // apply the XML layout parameters of its top view because there is no parent to read them.
    return ViewDataBinding.<ActivityCoinStatementBinding>inflateInternal(inflater, R.layout.activity_coin_statement, null, false, component);
  }

  public static ActivityCoinStatementBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_coin_statement; it forwards with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoinStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view, so the cast holds
    // only when the view was inflated from this layout.
    return (ActivityCoinStatementBinding)bind(component, view, R.layout.activity_coin_statement);
  }
}
