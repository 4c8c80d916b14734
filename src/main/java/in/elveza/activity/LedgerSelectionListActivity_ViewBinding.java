/*
 * Connects LedgerSelectionListActivity's toolbar, ledger list, count label and action button to
 * its layout. The constructor looks up each view by id, stores it in the activity, and points the
 * button's taps at returnSelectedLedger. unbind clears those fields and detaches the button's
 * listener.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class LedgerSelectionListActivity_ViewBinding implements Unbinder {
  private LedgerSelectionListActivity target;

  private View setDateAndTimeView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public LedgerSelectionListActivity_ViewBinding(LedgerSelectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedgerSelectionListActivity_ViewBinding(final LedgerSelectionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ledgerListLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledger_list_layout, "field 'ledgerListLayout'", RecyclerView.class);
    target.ledgersCount = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledgers_count, "field 'ledgersCount'", TextView.class);
    // The button is both a field and a tap target. One lookup serves both, and the raw View is
    // kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, in.elveza.R.id.set_date_and_time, "field 'setDateAndTime' and method 'returnSelectedLedger'");
    target.setDateAndTime = Utils.castView(view, in.elveza.R.id.set_date_and_time, "field 'setDateAndTime'", Button.class);
    setDateAndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnSelectedLedger();
      }
    });
  }

  @Override
  public void unbind() {
    LedgerSelectionListActivity target = this.target;
    // A second unbind throws. target is cleared first, so this binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ledgerListLayout = null;
    target.ledgersCount = null;
    target.setDateAndTime = null;

    // The anonymous listener captures the activity, so removing it keeps the still-living view
    // from holding the activity.
    setDateAndTimeView.setOnClickListener(null);
    setDateAndTimeView = null;
  }
}
