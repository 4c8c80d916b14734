/*
 * Connects MainActivity's layout to its fields and navigation handlers when the constructor runs,
 * and undoes that in unbind. The constructor stores six views straight into the activity's fields.
 * It then finds twelve clickable views, three for each of four screens, and makes each one call
 * one of the activity's replace…Fragment methods. Each clickable view is also kept in a field of
 * this class, because unbind needs them to remove their listeners. The binding holds the activity
 * until unbind, and unbind may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can clear this view's listener, since the activity has no field for it;
   * the eleven view fields below serve the same purpose.
   */
  private View dashboardLayoutView;

  private View iconDashboardView;

  private View dashboardView;

  private View itemLayoutView;

  private View iconItemsView;

  private View itemsView;

  private View partyLayoutView;

  private View iconPartyView;

  private View partyView;

  private View reportLayoutView;

  private View iconReportView;

  private View reportView;

  /**
   * Every lookup starts from the window's decor view, so the activity's content view must already
   * be set, or the required lookups find nothing and throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into a dedicated field before
    // the next lookup overwrites it.
    View view;
    // Every lookup is required: a missing id or a view of another type stops construction with an
    // exception whose message includes the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, com.singular.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.icDrawerBadge = Utils.findRequiredViewAsType(source, R.id.ic_drawer_badge, "field 'icDrawerBadge'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // The dashboard row, its icon and its label each get their own listener doing the same thing,
    // so a tap on any of the three opens the main fragment. The debouncing listener drops a click
    // that arrives before the main thread re-enables clicks, so a quick double tap calls the
    // method once.
    view = Utils.findRequiredView(source, R.id.dashboard_layout_view, "method 'replaceMainFragment'");
    dashboardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceMainFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_dashboard, "method 'replaceMainFragment'");
    iconDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceMainFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard, "method 'replaceMainFragment'");
    dashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceMainFragment();
      }
    });
    // Items group, with the same three-view pattern, routed to replaceItemListFragment.
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'replaceItemListFragment'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceItemListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_items, "method 'replaceItemListFragment'");
    iconItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceItemListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.items, "method 'replaceItemListFragment'");
    itemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceItemListFragment();
      }
    });
    // Party group: these ids route to replaceCustomerListFragment.
    view = Utils.findRequiredView(source, R.id.party_layout, "method 'replaceCustomerListFragment'");
    partyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceCustomerListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_party, "method 'replaceCustomerListFragment'");
    iconPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceCustomerListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.party, "method 'replaceCustomerListFragment'");
    partyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceCustomerListFragment();
      }
    });
    // Report group, the last of the four, routed to replaceReportListFragment.
    view = Utils.findRequiredView(source, R.id.report_layout, "method 'replaceReportListFragment'");
    reportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceReportListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_report, "method 'replaceReportListFragment'");
    iconReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceReportListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'replaceReportListFragment'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceReportListFragment();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity while any later call sees null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.mDrawerLayout = null;
    target.icDrawerBadge = null;
    target.mainContainer = null;
    target.progressBar = null;

    // Listeners are removed as well as the references because each anonymous listener captures
    // target, and one left on a view would keep the activity reachable through that view.
    dashboardLayoutView.setOnClickListener(null);
    dashboardLayoutView = null;
    iconDashboardView.setOnClickListener(null);
    iconDashboardView = null;
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    iconItemsView.setOnClickListener(null);
    iconItemsView = null;
    itemsView.setOnClickListener(null);
    itemsView = null;
    partyLayoutView.setOnClickListener(null);
    partyLayoutView = null;
    iconPartyView.setOnClickListener(null);
    iconPartyView = null;
    partyView.setOnClickListener(null);
    partyView = null;
    reportLayoutView.setOnClickListener(null);
    reportLayoutView = null;
    iconReportView.setOnClickListener(null);
    iconReportView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
