/*
 * Declares typed references to the ledger report layout's views, plus static entry points that
 * inflate or bind that layout. The subclass constructor fills each public field once, so callers
 * reach views directly instead of looking them up by id. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and bind wraps a root that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;

public abstract class ActivityLedgerReportBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaMessageView bmvNoResult;

  @NonNull
  public final DateSelectView dateSelectView;

  @NonNull
  public final LinearLayout layoutParentClosingBalance;

  /**
   * The layout's root view; ActivityLedgerReportBindingImpl takes it from slot 0 of its mapped
   * array.
   */
  @NonNull
  public final DrawerLayout layoutParentDrawer;

  @NonNull
  public final LinearLayout layoutParentOpeningBalance;

  @NonNull
  public final RecyclerView recyclerEntries;

  /**
   * A nested binding for the included toolbar rather than a View; its own fields expose the
   * toolbar's views.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarLedgerReport;

  @NonNull
  public final CustomTextView txtClosingBalanceValue;

  @NonNull
  public final CustomTextView txtOpeningBalanceValue;

  @NonNull
  public final View viewClosingShadow;

  public ActivityLedgerReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, ElveZaMessageView bmvNoResult,
      DateSelectView dateSelectView, LinearLayout layoutParentClosingBalance,
      DrawerLayout layoutParentDrawer, LinearLayout layoutParentOpeningBalance,
      RecyclerView recyclerEntries, ToolbarWithTitleBinding toolbarLedgerReport,
      CustomTextView txtClosingBalanceValue, CustomTextView txtOpeningBalanceValue,
      View viewClosingShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.bmvNoResult = bmvNoResult;
    this.dateSelectView = dateSelectView;
    this.layoutParentClosingBalance = layoutParentClosingBalance;
    this.layoutParentDrawer = layoutParentDrawer;
    this.layoutParentOpeningBalance = layoutParentOpeningBalance;
    this.recyclerEntries = recyclerEntries;
    this.toolbarLedgerReport = toolbarLedgerReport;
    this.txtClosingBalanceValue = txtClosingBalanceValue;
    this.txtOpeningBalanceValue = txtOpeningBalanceValue;
    this.viewClosingShadow = viewClosingShadow;
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned unattached and no parent supplies layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component is the DataBindingComponent typed as Object; inflateInternal inflates the layout
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityLedgerReportBinding>inflateInternal(inflater, R.layout.activity_ledger_report, null, false, component);
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params, and attachToRoot decides
    // whether the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLedgerReportBinding>inflateInternal(inflater, R.layout.activity_ledger_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLedgerReportBinding bind(@NonNull View view) {
    // For a view tree that already exists; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityLedgerReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind works from the layout id and returns a general
    // ViewDataBinding.
    return (ActivityLedgerReportBinding)bind(component, view, R.layout.activity_ledger_report);
  }
}
