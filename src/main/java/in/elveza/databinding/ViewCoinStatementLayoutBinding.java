/*
 * Binds a coin-statement layout made of five text views (amount, coins, date, ledger name, tag)
 * and one separator view, and offers static inflate and bind factories for it. The component-less
 * overloads take DataBindingUtil's default component and delegate. As a result, every factory ends
 * in inflateInternal or the base bind using the same layout id.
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

public abstract class ViewCoinStatementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final View viewSaperatorTwo;

  /**
   * Five of the six view parameters are TextViews, so swapping two arguments still compiles but
   * wires the wrong views. The assignments follow parameter order exactly.
   */
  public ViewCoinStatementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtAmount, TextView txtCoins, TextView txtDate,
      TextView txtLedgerName, TextView txtTag, View viewSaperatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtCoins = txtCoins;
    this.txtDate = txtDate;
    this.txtLedgerName = txtLedgerName;
    this.txtTag = txtTag;
    this.viewSaperatorTwo = viewSaperatorTwo;
  }

  @NonNull
  public static ViewCoinStatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches calling the four-argument
    // overload directly with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoinStatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCoinStatementLayoutBinding>inflateInternal(inflater, R.layout.view_coin_statement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCoinStatementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoinStatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The returned root is not attached and gets no parent-derived
    // layout parameters, so the caller must add it to a container itself.
    return ViewDataBinding.<ViewCoinStatementLayoutBinding>inflateInternal(inflater, R.layout.view_coin_statement_layout, null, false, component);
  }

  public static ViewCoinStatementLayoutBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at call time, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCoinStatementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result. view must be the root of this layout for the cast to hold.
    return (ViewCoinStatementLayoutBinding)bind(component, view, R.layout.view_coin_statement_layout);
  }
}
