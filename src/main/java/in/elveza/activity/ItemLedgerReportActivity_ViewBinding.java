/*
 * Connects the ledger report activity's views to its fields and click handlers, and later undoes
 * that connection. The constructor looks up each view under the given root and assigns six fields
 * on the activity. It also gives eight views a debounced click listener: four call scrollToTop and
 * four call scrollToBottom. Each clicked view is kept in its own field here so that unbind can
 * detach its listener. unbind is meant to run once per binding, and a second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.DateSelectView;

public class ItemLedgerReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which uses the null value to detect a
   * repeated call.
   */
  private ItemLedgerReportActivity target;

  /**
   * Each view7f0a... field holds one clickable view found in the constructor; these fields exist
   * only so unbind can remove that view's listener and drop the reference.
   */
  private View view7f0a0841;

  private View view7f0a0161;

  private View view7f0a0d31;

  private View view7f0a01f8;

  private View view7f0a01f7;

  private View view7f0a01f9;

  private View view7f0a0842;

  private View view7f0a0843;

  public ItemLedgerReportActivity_ViewBinding(ItemLedgerReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ItemLedgerReportActivity_ViewBinding(final ItemLedgerReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance_value, "field 'openingBalanceView' and method 'scrollToTop'");
    target.openingBalanceView = Utils.castView(view, in.elveza.R.id.opening_balance_value, "field 'openingBalanceView'", TextView.class);
    view7f0a0843 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    target.dateSelectView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance_value, "field 'closingBalanceView' and method 'scrollToBottom'");
    target.closingBalanceView = Utils.castView(view, in.elveza.R.id.closing_balance_value, "field 'closingBalanceView'", TextView.class);
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, in.elveza.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // From here on the views are only click targets with no field on the activity: top and the
    // opening-balance views scroll up, and bottom and the closing-balance views scroll down.
    view = Utils.findRequiredView(source, in.elveza.R.id.top, "method 'scrollToTop'");
    view7f0a0d31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance_layout, "method 'scrollToTop'");
    view7f0a0842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.opening_balance, "method 'scrollToTop'");
    view7f0a0841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.bottom, "method 'scrollToBottom'");
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance_layout, "method 'scrollToBottom'");
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.closing_balance, "method 'scrollToBottom'");
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
  }

  @Override
  public void unbind() {
    ItemLedgerReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind hits the check above instead of
    // running twice.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.openingBalanceView = null;
    target.dateSelectView = null;
    target.closingBalanceView = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listeners hold.
    view7f0a0843.setOnClickListener(null);
    view7f0a0843 = null;
    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a0d31.setOnClickListener(null);
    view7f0a0d31 = null;
    view7f0a0842.setOnClickListener(null);
    view7f0a0842 = null;
    view7f0a0841.setOnClickListener(null);
    view7f0a0841 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}
