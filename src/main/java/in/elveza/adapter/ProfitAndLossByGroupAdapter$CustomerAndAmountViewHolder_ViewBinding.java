/*
 * Connects the four view fields of a CustomerAndAmountViewHolder to views found by id in the given
 * row, and releases them on unbind. Butter Knife's required lookups throw if an id is missing or
 * the view has the wrong type.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class ProfitAndLossByGroupAdapter$CustomerAndAmountViewHolder_ViewBinding implements Unbinder {
  private ProfitAndLossByGroupAdapter.CustomerAndAmountViewHolder target;

  public ProfitAndLossByGroupAdapter$CustomerAndAmountViewHolder_ViewBinding(
      ProfitAndLossByGroupAdapter.CustomerAndAmountViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerAndAmountValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'customerAndAmountValue'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ProfitAndLossByGroupAdapter.CustomerAndAmountViewHolder target = this.target;
    // unbind works once: target is cleared here, so a second call throws instead of doing nothing,
    // and the holder's four fields are then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerAndAmountValue = null;
    target.date = null;
    target.separator = null;
  }
}
