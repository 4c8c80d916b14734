/*
 * Connects a day book row holder to its layout: the constructor finds five views by ID inside the
 * row's root view and stores them in the holder's fields, and unbind sets the same fields back to
 * null.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class DayBookAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private DayBookAdapter.CustomerViewHolder target;

  public DayBookAdapter$CustomerViewHolder_ViewBinding(DayBookAdapter.CustomerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the ID is absent or the view
    // is not of the requested type.
    target.daybookCustomerLayout = Utils.findRequiredViewAsType(source, R.id.daybook_customer_layout, "field 'daybookCustomerLayout'", RelativeLayout.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.transactionValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'transactionValue'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.isDeleted = Utils.findRequiredViewAsType(source, R.id.is_deleted, "field 'isDeleted'", TextView.class);
  }

  @Override
  public void unbind() {
    DayBookAdapter.CustomerViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daybookCustomerLayout = null;
    target.customerName = null;
    target.transactionValue = null;
    target.date = null;
    target.isDeleted = null;
  }
}
