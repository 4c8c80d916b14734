/*
 * Connects the views of one debt row to a CustomerDebtsViewHolder and releases them again. The
 * constructor finds each required view in the row layout by id and stores it in the holder's
 * public fields. unbind drops the holder and nulls those fields, so the holder stops referring to
 * the views.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerDebtsAdapter$CustomerDebtsViewHolder_ViewBinding implements Unbinder {
  private CustomerDebtsAdapter.CustomerDebtsViewHolder target;

  public CustomerDebtsAdapter$CustomerDebtsViewHolder_ViewBinding(
      CustomerDebtsAdapter.CustomerDebtsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.debtValue = Utils.findRequiredViewAsType(source, R.id.debt_value, "field 'debtValue'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    CustomerDebtsAdapter.CustomerDebtsViewHolder target = this.target;
    // Clearing target on the first call makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.debtValue = null;
    target.date = null;
    target.separator = null;
  }
}
