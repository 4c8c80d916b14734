/*
 * Connects the views of one invoice row to a CustomerItemInvoicesAdapter.CustomerViewHolder and
 * releases them again. The constructor looks up the four required views by id and stores them in
 * the holder's public fields, including itemNameView. unbind drops the holder reference and nulls
 * those fields.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerItemInvoicesAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerItemInvoicesAdapter.CustomerViewHolder target;

  public CustomerItemInvoicesAdapter$CustomerViewHolder_ViewBinding(
      CustomerItemInvoicesAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks this id or the view is not a TextView. This
    // also applies to the three lookups below.
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.lastSaleDateAndAmount = Utils.findRequiredViewAsType(source, R.id.last_sale_date_and_amount, "field 'lastSaleDateAndAmount'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    CustomerItemInvoicesAdapter.CustomerViewHolder target = this.target;
    // Since target is nulled right after, unbind can run only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.lastSaleDateAndAmount = null;
    target.quantity = null;
    target.separator = null;
  }
}
