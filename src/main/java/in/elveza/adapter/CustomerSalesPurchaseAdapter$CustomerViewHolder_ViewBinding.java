/*
 * Binds the invoice row holder's item-name, date-and-amount, quantity and separator fields to
 * views in its layout, and later clears them. The constructor performs all four lookups. unbind
 * may run only once: the cleared target makes a second call throw IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerSalesPurchaseAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerSalesPurchaseAdapter.CustomerViewHolder target;

  @UiThread
  public CustomerSalesPurchaseAdapter$CustomerViewHolder_ViewBinding(
      CustomerSalesPurchaseAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // Each TextView lookup throws an exception naming the quoted field if the id is missing from
    // the layout or holds another view type.
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.lastSaleDateAndAmount = Utils.findRequiredViewAsType(source, R.id.last_sale_date_and_amount, "field 'lastSaleDateAndAmount'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSalesPurchaseAdapter.CustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.lastSaleDateAndAmount = null;
    target.quantity = null;
    target.separator = null;
  }
}
