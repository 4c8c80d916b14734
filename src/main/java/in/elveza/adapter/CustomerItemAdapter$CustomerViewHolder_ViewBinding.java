/*
 * Connects the views of one item row to a CustomerItemAdapter.CustomerViewHolder and releases them
 * again. The constructor finds the name, date-and-rate, quantity and separator views by id and
 * assigns them to the holder. unbind clears the holder reference and nulls the same four fields.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerItemAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerItemAdapter.CustomerViewHolder target;

  public CustomerItemAdapter$CustomerViewHolder_ViewBinding(
      CustomerItemAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.lastSaleDateAndAmount = Utils.findRequiredViewAsType(source, R.id.last_sale_date_and_amount, "field 'lastSaleDateAndAmount'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    CustomerItemAdapter.CustomerViewHolder target = this.target;
    // Because target is nulled below, a second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.lastSaleDateAndAmount = null;
    target.quantity = null;
    target.separator = null;
  }
}
