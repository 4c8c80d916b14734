/*
 * Finds the four views of a balance-sheet row by id and stores them in the holder's public fields,
 * failing when a required view is absent. unbind clears those fields and the target, so the holder
 * stops referencing the views.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class BalanceSheetByGroupAdapter$CustomerAndAmountViewHolder_ViewBinding implements Unbinder {
  private BalanceSheetByGroupAdapter.CustomerAndAmountViewHolder target;

  public BalanceSheetByGroupAdapter$CustomerAndAmountViewHolder_ViewBinding(BalanceSheetByGroupAdapter.CustomerAndAmountViewHolder target,
      View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerAndAmountValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'customerAndAmountValue'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    BalanceSheetByGroupAdapter.CustomerAndAmountViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerAndAmountValue = null;
    target.date = null;
    target.separator = null;
  }
}
