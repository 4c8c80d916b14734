/*
 * Binds LedgerReportActivity's toolbar, title, balance views, date selector and list, and turns
 * taps into scrolling. There are eight tap targets in two groups of four. The top arrow and the
 * opening balance's value, label and layout call scrollToTop. The bottom arrow and the closing
 * balance's value, label and layout call scrollToBottom. The constructor wires everything up from
 * a root view, and unbind clears the activity's fields and detaches all eight listeners.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;

public class LedgerReportActivity_ViewBinding implements Unbinder {
  private LedgerReportActivity target;

  /**
   * Each tap target is held here so unbind can detach its listener. The layout and label views
   * have no field in the activity, so these references are the only way to reach them later.
   */
  private View topView;

  private View openingBalanceValueView;

  private View bottomView;

  private View closingBalanceValueView;

  private View openingBalanceLayoutView;

  private View openingBalanceLabelView;

  private View closingBalanceLayoutView;

  private View closingBalanceLabelView;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity's content
   * is set, or the required lookups throw.
   */
  public LedgerReportActivity_ViewBinding(LedgerReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The
   * description strings passed in only appear in those error messages.
   */
  public LedgerReportActivity_ViewBinding(final LedgerReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.top, "field 'top' and method 'scrollToTop'");
    target.top = Utils.castView(view, in.elveza.R.id.top, "field 'top'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    // The opening balance value is both an activity field and a tap target, so it is looked up
    // once and cast, and the same View gets the scrollToTop listener.
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance_value, "field 'openingBalanceView' and method 'scrollToTop'");
    target.openingBalanceView = Utils.castView(view, in.elveza.R.id.opening_balance_value, "field 'openingBalanceView'", CustomTextView.class);
    openingBalanceValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    target.dateSelectView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.bottom, "field 'bottom' and method 'scrollToBottom'");
    target.bottom = Utils.castView(view, in.elveza.R.id.bottom, "field 'bottom'", ImageView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    // Mirrors the opening value: the closing balance value is stored in the activity and scrolls
    // to the bottom when tapped.
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance_value, "field 'closingBalanceView' and method 'scrollToBottom'");
    target.closingBalanceView = Utils.castView(view, in.elveza.R.id.closing_balance_value, "field 'closingBalanceView'", CustomTextView.class);
    closingBalanceValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, in.elveza.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The layout and label views are looked up only to attach listeners. Widening the tap area to
    // the whole balance row this way needs no field in the activity.
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance_layout, "method 'scrollToTop'");
    openingBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance, "method 'scrollToTop'");
    openingBalanceLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance_layout, "method 'scrollToBottom'");
    closingBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance, "method 'scrollToBottom'");
    closingBalanceLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
  }

  @Override
  public void unbind() {
    LedgerReportActivity target = this.target;
    // Unbinding twice throws instead of failing on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.top = null;
    target.openingBalanceView = null;
    target.dateSelectView = null;
    target.bottom = null;
    target.closingBalanceView = null;
    target.recyclerView = null;

    // Each listener holds the activity, so detaching it lets the activity be collected even while
    // the views live on. Setting the field to null afterwards drops this binding's own hold.
    topView.setOnClickListener(null);
    topView = null;
    openingBalanceValueView.setOnClickListener(null);
    openingBalanceValueView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    closingBalanceValueView.setOnClickListener(null);
    closingBalanceValueView = null;
    openingBalanceLayoutView.setOnClickListener(null);
    openingBalanceLayoutView = null;
    openingBalanceLabelView.setOnClickListener(null);
    openingBalanceLabelView = null;
    closingBalanceLayoutView.setOnClickListener(null);
    closingBalanceLayoutView = null;
    closingBalanceLabelView.setOnClickListener(null);
    closingBalanceLabelView = null;
  }
}
