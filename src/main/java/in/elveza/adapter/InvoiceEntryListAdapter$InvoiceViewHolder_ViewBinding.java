/*
 * Binds the six views of an invoice entry row (status icon, customer name, optional label, amount,
 * date and owner) into the holder's fields by looking each id up in the row's root view, and sets
 * them back to null on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class InvoiceEntryListAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceEntryListAdapter.InvoiceViewHolder target;

  public InvoiceEntryListAdapter$InvoiceViewHolder_ViewBinding(
      InvoiceEntryListAdapter.InvoiceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong class, so
    // the layout must contain all six ids.
    target.icStatus = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'icStatus'", ImageView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.optionalEntryView = Utils.findRequiredViewAsType(source, R.id.optional_entry, "field 'optionalEntryView'", TextView.class);
    target.transactionValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'transactionValue'", CustomTextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceEntryListAdapter.InvoiceViewHolder target = this.target;
    // Setting target to null before the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icStatus = null;
    target.customerName = null;
    target.optionalEntryView = null;
    target.transactionValue = null;
    target.dateView = null;
    target.ownerNameView = null;
  }
}
