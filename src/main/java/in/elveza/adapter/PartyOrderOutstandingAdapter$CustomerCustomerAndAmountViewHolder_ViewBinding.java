/*
 * Links the four view fields of a party-order row holder to views looked up by id inside the row
 * view, and sets them back to null on unbind. findRequiredViewAsType throws if an id is absent
 * from the row layout or the found view has another type, so the layout must contain
 * customer_name, transaction_value, quantity and separator.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class PartyOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding implements Unbinder {
  private PartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target;

  public PartyOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding(PartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerAndAmountValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'customerAndAmountValue'", CustomTextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    PartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target = this.target;
    // Only the first unbind succeeds; it nulls target, so a second call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerAndAmountValue = null;
    target.quantityView = null;
    target.separator = null;
  }
}
