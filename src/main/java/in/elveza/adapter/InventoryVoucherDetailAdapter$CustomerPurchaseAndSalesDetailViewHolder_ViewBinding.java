/*
 * Binds the customer name, amount, date and separator views of an InventoryVoucherDetailAdapter
 * row holder to the inflated layout, and nulls them on unbind. Unbind drops its reference to the
 * holder first, so a second call throws instead of running again.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class InventoryVoucherDetailAdapter$CustomerPurchaseAndSalesDetailViewHolder_ViewBinding implements Unbinder {
	private InventoryVoucherDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target;

	public InventoryVoucherDetailAdapter$CustomerPurchaseAndSalesDetailViewHolder_ViewBinding(InventoryVoucherDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target,
	                                                                                          View source) {
		this.target = target;

		target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'",
		                                                   TextView.class);
		// The amount view must be a CustomTextView; any other widget type under this id makes the
		// lookup throw.
		target.purchaseAndSalesValue = Utils.findRequiredViewAsType(source, R.id.transaction_value,
		                                                                     "field 'purchaseAndSalesValue'", CustomTextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
		// The separator is fetched as a plain View, so no type check applies to it; it must still
		// exist.
		target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
	}

	@Override
	public void unbind() {
		InventoryVoucherDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.customerName = null;
		target.purchaseAndSalesValue = null;
		target.dateView = null;
		target.separator = null;
	}
}
