/*
 * Connects a MainFragment's view fields to the views of an inflated layout, wires its click
 * handlers, and undoes both in unbind. The constructor looks up each required id under source,
 * casts it to the field's type and stores it on the fragment. Four views (last sync date, refresh
 * icon, warning icon and refresh layout) all call refreshData, and the verify-email layout calls
 * checkIfEmailVerified. Each clickable view is also kept in a field here so unbind can remove its
 * listener. unbind works once, because it clears target first and a second call then throws.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, which treats null
   * as meaning the bindings are already cleared.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view. The other ...ClickView fields
   * serve the same purpose for their views.
   */
  private View lastSyncDateClickView;

  private View icRefreshClickView;

  private View icWarningClickView;

  private View refreshLayoutClickView;

  private View verifyEmailClickView;

  /**
   * Must run on the UI thread. A missing id, or a view of another class, makes the lookup throw
   * with the quoted description naming the field or method, so the layout and the fragment's
   * fields must stay in step.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.dashboardLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_layout, "field 'dashboardLayout'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once without a type and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.last_sync_date, "field 'lastSyncDate' and method 'refreshData'");
    target.lastSyncDate = Utils.castView(view, R.id.last_sync_date, "field 'lastSyncDate'", TextView.class);
    lastSyncDateClickView = view;
    // The debouncing listener ignores repeat clicks until a reset posted to the main thread has
    // run, so a rapid double tap triggers one refreshData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData();
      }
    });
    target.purchaseOrCompanySetUpLayout = Utils.findRequiredViewAsType(source, R.id.purchase_sub_layout, "field 'purchaseOrCompanySetUpLayout'", RelativeLayout.class);
    target.subscribButton = Utils.findRequiredViewAsType(source, R.id.subscribed_button, "field 'subscribButton'", TextView.class);
    target.setUpCompanyView = Utils.findRequiredViewAsType(source, R.id.set_up_company, "field 'setUpCompanyView'", TextView.class);
    // The refresh icon, the warning icon and the refresh layout also route to refreshData, so any
    // of the four views starts the same refresh.
    view = Utils.findRequiredView(source, R.id.ic_refresh, "field 'icRefresh' and method 'refreshData'");
    target.icRefresh = Utils.castView(view, R.id.ic_refresh, "field 'icRefresh'", ImageView.class);
    icRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_warning, "field 'icWarning' and method 'refreshData'");
    target.icWarning = Utils.castView(view, R.id.ic_warning, "field 'icWarning'", ImageView.class);
    icWarningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData();
      }
    });
    target.progressPercentage = Utils.findRequiredViewAsType(source, R.id.progress_percentage, "field 'progressPercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout' and method 'refreshData'");
    target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", RelativeLayout.class);
    refreshLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData();
      }
    });
    // The verify-email layout is the only click target here that calls a method other than
    // refreshData.
    view = Utils.findRequiredView(source, R.id.verify_email, "field 'verifyEmail' and method 'checkIfEmailVerified'");
    target.verifyEmail = Utils.castView(view, R.id.verify_email, "field 'verifyEmail'", RelativeLayout.class);
    verifyEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIfEmailVerified();
      }
    });
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.extendedFabView = Utils.findRequiredViewAsType(source, R.id.data_entry_menu_fab, "field 'extendedFabView'", ElveZaExtendedFabView.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the layout it was bound to.
    target.dashboardLayout = null;
    target.lastSyncDate = null;
    target.purchaseOrCompanySetUpLayout = null;
    target.subscribButton = null;
    target.setUpCompanyView = null;
    target.icRefresh = null;
    target.icWarning = null;
    target.progressPercentage = null;
    target.refreshLayout = null;
    target.verifyEmail = null;
    target.noResult = null;
    target.bizProgressBar = null;
    target.dateSelectView = null;
    target.extendedFabView = null;
    target.elveZaHelpSystemView = null;

    // Listeners are detached before their views are dropped, since each anonymous listener
    // captures target and would keep the fragment reachable from the views.
    lastSyncDateClickView.setOnClickListener(null);
    lastSyncDateClickView = null;
    icRefreshClickView.setOnClickListener(null);
    icRefreshClickView = null;
    icWarningClickView.setOnClickListener(null);
    icWarningClickView = null;
    refreshLayoutClickView.setOnClickListener(null);
    refreshLayoutClickView = null;
    verifyEmailClickView.setOnClickListener(null);
    verifyEmailClickView = null;
  }
}
