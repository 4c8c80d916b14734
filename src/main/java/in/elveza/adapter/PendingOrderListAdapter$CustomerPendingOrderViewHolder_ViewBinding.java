/*
 * Links the six view fields of a pending-order row holder to views looked up by id in the row
 * view, and sets them to null on unbind. The customerName field is bound to the custom_id view. A
 * missing id or a wrong view type throws during binding.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class PendingOrderListAdapter$CustomerPendingOrderViewHolder_ViewBinding implements Unbinder {
  private PendingOrderListAdapter.CustomerPendingOrderViewHolder target;

  public PendingOrderListAdapter$CustomerPendingOrderViewHolder_ViewBinding(PendingOrderListAdapter.CustomerPendingOrderViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.custom_id, "field 'customerName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.pendingAmount = Utils.findRequiredViewAsType(source, R.id.pending_amount, "field 'pendingAmount'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    PendingOrderListAdapter.CustomerPendingOrderViewHolder target = this.target;
    // Unbind works once; target is nulled right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.date = null;
    target.itemName = null;
    target.pendingAmount = null;
    target.quantityView = null;
    target.separator = null;
  }
}
