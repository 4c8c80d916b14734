/*
 * Connects one ledger row holder to the views of its row. The constructor looks up each view by id
 * in the row view and stores it in the holder's public field. unbind() clears those fields again
 * and drops the reference to the holder.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Keeps the holder only until unbind() runs, and uses null in target to mark that the bindings are
 * already cleared.
 */
public class LedgerReportAdapter$CustomerVoucherViewHolder_ViewBinding implements Unbinder {
  private LedgerReportAdapter.CustomerVoucherViewHolder target;

  @UiThread
  public LedgerReportAdapter$CustomerVoucherViewHolder_ViewBinding(LedgerReportAdapter.CustomerVoucherViewHolder target,
      View source) {
    this.target = target;

    // The description string goes into the exception that is thrown when the id is missing from
    // the row or the view has a different type, so a mismatched layout fails here and not later
    // during binding.
    target.partyNameView = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'partyNameView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", CustomTextView.class);
    target.dateType = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'dateType'", TextView.class);
    target.tvRefNumDate = Utils.findRequiredViewAsType(source, R.id.reference_num_date, "field 'tvRefNumDate'", TextView.class);
    target.runningBalanceView = Utils.findRequiredViewAsType(source, R.id.running_balance, "field 'runningBalanceView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerReportAdapter.CustomerVoucherViewHolder target = this.target;
    // A second call to unbind() throws rather than silently doing nothing, because target is
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyNameView = null;
    target.name = null;
    target.amount = null;
    target.dateType = null;
    target.tvRefNumDate = null;
    target.runningBalanceView = null;
    target.separator = null;
  }
}
