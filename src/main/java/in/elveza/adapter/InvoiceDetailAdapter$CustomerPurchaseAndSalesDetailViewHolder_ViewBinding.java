/*
 * Binds the four views of a customer purchase and sales row into the holder's fields by looking
 * each id up in the row's root view, and sets them back to null on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class InvoiceDetailAdapter$CustomerPurchaseAndSalesDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target;

  public InvoiceDetailAdapter$CustomerPurchaseAndSalesDetailViewHolder_ViewBinding(
      InvoiceDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.purchaseAndSalesValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'purchaseAndSalesValue'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    InvoiceDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.purchaseAndSalesValue = null;
    target.date = null;
    target.separator = null;
  }
}
