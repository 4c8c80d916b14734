/*
 * Binds OrderEntryListActivity's toolbar, total, spinner, date, title, list, tabs, pager, progress
 * bar and frame fields to views by id. It sends clicks on both the empty-result message and the
 * add button to addOrder. Both clickable views are kept so unbind can detach their listeners;
 * unbind then nulls every field and rejects a second call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;

public class OrderEntryListActivity_ViewBinding implements Unbinder {
  private OrderEntryListActivity target;

  private View noResultClickView;

  private View addOrderClickView;

  public OrderEntryListActivity_ViewBinding(OrderEntryListActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEntryListActivity_ViewBinding(final OrderEntryListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or wrong view type throws here and stops binding at
    // that view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", CustomTextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ordersLayout = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'ordersLayout'", RecyclerView.class);
    // The no-result message also works as an add button: tapping it calls the same addOrder as the
    // floating button.
    View view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addOrder'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    noResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // The view variable is reused for the second clickable view once the first has been saved in
    // noResultClickView.
    view = Utils.findRequiredView(source, R.id.fab_add_order, "field 'add' and method 'addOrder'");
    target.add = Utils.castView(view, R.id.fab_add_order, "field 'add'", FloatingActionButton.class);
    addOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // frameLayout is bound to the view with id youtube_player_view.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderEntryListActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalAmountView = null;
    target.groupSpinner = null;
    target.dateView = null;
    target.title = null;
    target.ordersLayout = null;
    target.noResult = null;
    target.progressBar = null;
    target.add = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.frameLayout = null;

    // Removing both listeners drops the anonymous listeners' references to the activity.
    noResultClickView.setOnClickListener(null);
    noResultClickView = null;
    addOrderClickView.setOnClickListener(null);
    addOrderClickView = null;
  }
}
