/*
 * Gives typed access to the views of the report list screen. A caller gets a binding in one of two
 * ways: inflate the layout through an inflate overload, each of which ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_report_list, or wrap an already inflated
 * root with bind. In both cases a subclass supplies the located views to the constructor. The
 * constructor passes the component, root and field count up to ViewDataBinding and keeps each view
 * in a final public field, so every field is ready as soon as inflate or bind returns.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaBottomMessageBarCompact;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaMessageView;

/**
 * Holds the views of fragment_report_list: one field per view with an id.
 */
public abstract class FragmentReportListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a caller can keep
   * the reference for as long as it keeps the binding; the views themselves live in the inflated
   * tree reachable from getRoot().
   */
  @NonNull
  public final ElveZaHeaderDescriptionView autoShareReports;

  @NonNull
  public final ElveZaHeaderDescriptionView bizAutoReminders;

  @NonNull
  public final ElveZaHeaderDescriptionView bizBalanceSheet;

  @NonNull
  public final ElveZaHeaderDescriptionView bizDayBook;

  @NonNull
  public final ElveZaHeaderDescriptionView bizDebugSyncTiming;

  @NonNull
  public final ElveZaHeaderDescriptionView bizExpenses;

  @NonNull
  public final ElveZaHeaderDescriptionView bizInactiveCustomers;

  @NonNull
  public final ElveZaHeaderDescriptionView bizInactiveItems;

  @NonNull
  public final ElveZaHeaderDescriptionView bizLedgerReport;

  @NonNull
  public final ElveZaHeaderDescriptionView bizPendingPurchaseOrder;

  @NonNull
  public final ElveZaHeaderDescriptionView bizPendingSalesOrder;

  @NonNull
  public final ElveZaHeaderDescriptionView bizProfitLoss;

  @NonNull
  public final ElveZaHeaderDescriptionView bizTopReport;

  @NonNull
  public final ElveZaBottomMessageBarCompact bmbcDetailedReport;

  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final LinearLayout reportListLayout;

  public FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaHeaderDescriptionView autoShareReports, ElveZaHeaderDescriptionView bizAutoReminders,
      ElveZaHeaderDescriptionView bizBalanceSheet, ElveZaHeaderDescriptionView bizDayBook,
      ElveZaHeaderDescriptionView bizDebugSyncTiming, ElveZaHeaderDescriptionView bizExpenses,
      ElveZaHeaderDescriptionView bizInactiveCustomers, ElveZaHeaderDescriptionView bizInactiveItems,
      ElveZaHeaderDescriptionView bizLedgerReport,
      ElveZaHeaderDescriptionView bizPendingPurchaseOrder,
      ElveZaHeaderDescriptionView bizPendingSalesOrder, ElveZaHeaderDescriptionView bizProfitLoss,
      ElveZaHeaderDescriptionView bizTopReport, ElveZaBottomMessageBarCompact bmbcDetailedReport,
      ScrollView infoLayout, ElveZaMessageView noResult, LinearLayout reportListLayout) {
    // The component, root and local field count go to ViewDataBinding unchanged. The view
    // arguments are then stored one to one, so a subclass must pass them in the parameter order or
    // two fields of the same type would silently swap.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoShareReports = autoShareReports;
    this.bizAutoReminders = bizAutoReminders;
    this.bizBalanceSheet = bizBalanceSheet;
    this.bizDayBook = bizDayBook;
    this.bizDebugSyncTiming = bizDebugSyncTiming;
    this.bizExpenses = bizExpenses;
    this.bizInactiveCustomers = bizInactiveCustomers;
    this.bizInactiveItems = bizInactiveItems;
    this.bizLedgerReport = bizLedgerReport;
    this.bizPendingPurchaseOrder = bizPendingPurchaseOrder;
    this.bizPendingSalesOrder = bizPendingSalesOrder;
    this.bizProfitLoss = bizProfitLoss;
    this.bizTopReport = bizTopReport;
    this.bmbcDetailedReport = bmbcDetailedReport;
    this.infoLayout = infoLayout;
    this.noResult = noResult;
    this.reportListLayout = reportListLayout;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, so this is the overload to call when no custom
    // binding component is set up; attachToRoot behaves as in LayoutInflater, adding the new tree
    // to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component; it routes through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stands alone, and layout
    // attributes on it that need a parent's LayoutParams take effect only once the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }

  public static FragmentReportListBinding bind(@NonNull View view) {
    // Use this for a root that was inflated elsewhere, for example by a fragment's own inflater
    // call, together with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_report_list layout.
   */
  @Deprecated
  public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // the returned ViewDataBinding to this screen's type.
    return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
  }
}
