package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class SalesPersonInvoiceAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private SalesPersonInvoiceAdapter.InvoiceViewHolder target;

  public SalesPersonInvoiceAdapter$InvoiceViewHolder_ViewBinding(SalesPersonInvoiceAdapter.InvoiceViewHolder target, View source) {
    this.target = target;

    target.partyNameView = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'partyNameView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", CustomTextView.class);
    target.dateTypeView = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'dateTypeView'", TextView.class);
    target.referenceView = Utils.findRequiredViewAsType(source, R.id.reference_num_date, "field 'referenceView'", TextView.class);
    target.runningBalanceView = Utils.findRequiredViewAsType(source, R.id.running_balance, "field 'runningBalanceView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    SalesPersonInvoiceAdapter.InvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyNameView = null;
    target.nameView = null;
    target.amountView = null;
    target.dateTypeView = null;
    target.referenceView = null;
    target.runningBalanceView = null;
    target.separator = null;
  }
}
