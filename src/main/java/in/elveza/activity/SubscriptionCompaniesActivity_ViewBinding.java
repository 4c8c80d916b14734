/*
 * Connects SubscriptionCompaniesActivity's view fields and click handlers to its layout, and
 * disconnects them in unbind. The constructor looks up each id under the source view, assigns the
 * typed fields and attaches debounced click listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once per binding.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class SubscriptionCompaniesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that null to detect a second call.
   */
  private SubscriptionCompaniesActivity target;

  private View demoCompanyButtonView;

  private View noResultView;

  private View demoCompanyLayoutView;

  public SubscriptionCompaniesActivity_ViewBinding(SubscriptionCompaniesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionCompaniesActivity_ViewBinding(final SubscriptionCompaniesActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.subscriptionLayout = Utils.findRequiredViewAsType(source, R.id.subscription_layout, "field 'subscriptionLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // This view serves both as the demoCompanyLayout field and as the target for
    // onViewDemoDataClick.
    view = Utils.findRequiredView(source, R.id.demo_company_button, "field 'demoCompanyLayout' and method 'onViewDemoDataClick'");
    target.demoCompanyLayout = Utils.castView(view, R.id.demo_company_button, "field 'demoCompanyLayout'", MaterialButton.class);
    demoCompanyButtonView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier tap is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDemoDataClick();
      }
    });
    // Tapping the empty-result message runs onSetUpCompanyClicked.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'onSetUpCompanyClicked'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    noResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetUpCompanyClicked();
      }
    });
    // demo_company_layout is only a click target and is never stored in a target field; tapping it
    // runs the same handler as the demo button.
    view = Utils.findRequiredView(source, R.id.demo_company_layout, "method 'onViewDemoDataClick'");
    demoCompanyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDemoDataClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionCompaniesActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.subscriptionLayout = null;
    target.progressBar = null;
    target.demoCompanyLayout = null;
    target.noResult = null;

    // Removing the listeners drops the anonymous classes, which still hold the activity through
    // the captured target.
    demoCompanyButtonView.setOnClickListener(null);
    demoCompanyButtonView = null;
    noResultView.setOnClickListener(null);
    noResultView = null;
    demoCompanyLayoutView.setOnClickListener(null);
    demoCompanyLayoutView = null;
  }
}
