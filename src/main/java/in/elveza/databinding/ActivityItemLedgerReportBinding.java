/*
 * Exposes typed references to the views of the activity_item_ledger_report layout, such as the
 * drawer at its root, the balance rows and an included toolbar binding, plus static factories that
 * inflate or bind that layout. The constructor only stores what a subclass hands it. Every factory
 * overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_item_ledger_report, filling in DataBindingUtil's default component when none
 * is given.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public abstract class ActivityItemLedgerReportBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaMessageView bmvNoResult;

  @NonNull
  public final DateSelectView dateSelectView;

  /**
   * ActivityItemLedgerReportBindingImpl passes slot 0, the layout's root view, into this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutParentClosingBalance;

  @NonNull
  public final LinearLayout layoutParentOpeningBalance;

  @NonNull
  public final RecyclerView recyclerEntries;

  /**
   * A full binding of the included toolbar_with_title layout rather than a view; its pending work
   * is tracked by the subclass.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarLedgerReport;

  @NonNull
  public final TextView txtClosingBalanceValue;

  @NonNull
  public final TextView txtOpeningBalanceValue;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewClosingShadow;

  /**
   * Views arrive in alphabetical field order, independent of their positions in the layout;
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  public ActivityItemLedgerReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar,
      ElveZaMessageView bmvNoResult, DateSelectView dateSelectView, DrawerLayout drawerLayout,
      LinearLayout layoutParentClosingBalance, LinearLayout layoutParentOpeningBalance,
      RecyclerView recyclerEntries, ToolbarWithTitleBinding toolbarLedgerReport,
      TextView txtClosingBalanceValue, TextView txtOpeningBalanceValue, View viewClosingShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.bmvNoResult = bmvNoResult;
    this.dateSelectView = dateSelectView;
    this.drawerLayout = drawerLayout;
    this.layoutParentClosingBalance = layoutParentClosingBalance;
    this.layoutParentOpeningBalance = layoutParentOpeningBalance;
    this.recyclerEntries = recyclerEntries;
    this.toolbarLedgerReport = toolbarLedgerReport;
    this.txtClosingBalanceValue = txtClosingBalanceValue;
    this.txtOpeningBalanceValue = txtOpeningBalanceValue;
    this.viewClosingShadow = viewClosingShadow;
  }

  @NonNull
  public static ActivityItemLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, in which
    // case no parent layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemLedgerReportBinding>inflateInternal(inflater, R.layout.activity_item_ledger_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemLedgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityItemLedgerReportBinding>inflateInternal(inflater, R.layout.activity_item_ledger_report, null, false, component);
  }

  public static ActivityItemLedgerReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemLedgerReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from activity_item_ledger_report; the cast assumes the
    // binding found is for that layout.
    return (ActivityItemLedgerReportBinding)bind(component, view, R.layout.activity_item_ledger_report);
  }
}
