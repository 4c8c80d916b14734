/*
 * Binds ChangeCompanyActivity's views and click handlers by resource id, and undoes that binding
 * on unbind. The constructor looks up each required view, casts some into the activity's fields,
 * and attaches debounced click listeners that call back into the activity. The views that get
 * listeners are also kept here, so unbind can detach them later. unbind clears the activity's
 * fields and those listeners, and it can run only once.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  private ChangeCompanyActivity target;

  private View noResultView;

  private View demoCompanyLayoutView;

  private View demoCompanyButtonView;

  /**
   * Searches the activity's whole window by using its decor view as the root for every lookup.
   */
  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // no_result is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'onSetUpCompanyClicked'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    noResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetUpCompanyClicked();
      }
    });
    // Both demo views call onViewDemoDataClick, but neither is stored on the activity; only this
    // binding keeps them, for unbinding.
    view = Utils.findRequiredView(source, R.id.demo_company_layout, "method 'onViewDemoDataClick'");
    demoCompanyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDemoDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.demo_company_button, "method 'onViewDemoDataClick'");
    demoCompanyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDemoDataClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.companyLayout = null;
    target.progressBar = null;
    target.noResult = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through these views.
    noResultView.setOnClickListener(null);
    noResultView = null;
    demoCompanyLayoutView.setOnClickListener(null);
    demoCompanyLayoutView = null;
    demoCompanyButtonView.setOnClickListener(null);
    demoCompanyButtonView = null;
  }
}
