/*
 * Links the pending-bill row holder's name and value fields to views found by id in the row view,
 * and nulls them on unbind. Unbinding twice throws because target is cleared the first time.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class PendingSalesBillAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private PendingSalesBillAdapter.CustomerViewHolder target;

  public PendingSalesBillAdapter$CustomerViewHolder_ViewBinding(PendingSalesBillAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'valueView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PendingSalesBillAdapter.CustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.valueView = null;
  }
}
