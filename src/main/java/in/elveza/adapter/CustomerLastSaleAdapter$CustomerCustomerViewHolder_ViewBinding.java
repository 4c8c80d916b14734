/*
 * Wires the last-sale row holder's public view fields to the matching views inside its item
 * layout, and clears them again. The constructor looks up each id in the source view and assigns
 * the result to the holder. unbind reverses this once; a second call throws IllegalStateException
 * because target is already null.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerLastSaleAdapter$CustomerCustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerLastSaleAdapter.CustomerCustomerViewHolder target;

  @UiThread
  public CustomerLastSaleAdapter$CustomerCustomerViewHolder_ViewBinding(
      CustomerLastSaleAdapter.CustomerCustomerViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the quoted field if the id
    // is missing from the layout or is not a TextView.
    target.customerNameView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameView'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.aliasView = Utils.findRequiredViewAsType(source, R.id.alias, "field 'aliasView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerLastSaleAdapter.CustomerCustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerNameView = null;
    target.date = null;
    target.aliasView = null;
    target.separator = null;
  }
}
