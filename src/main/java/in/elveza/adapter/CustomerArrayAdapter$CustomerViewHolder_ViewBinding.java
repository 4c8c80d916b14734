/*
 * Connects a CustomerViewHolder to its row view by looking up the name, alias and address
 * TextViews by id. findRequiredViewAsType fails with the quoted field name if a view is missing or
 * has the wrong type. unbind clears the three fields, and a second call throws
 * IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerArrayAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerArrayAdapter.CustomerViewHolder target;

  public CustomerArrayAdapter$CustomerViewHolder_ViewBinding(CustomerArrayAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'name'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_Detail, "field 'addressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerArrayAdapter.CustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.alias = null;
    target.addressDetail = null;
  }
}
