/*
 * Connects the customer-list row holder's name, alias and separator fields to views in its item
 * layout, and releases them later. All lookups happen once in the constructor. unbind nulls the
 * fields and throws IllegalStateException if the bindings were already cleared.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomerListAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.CustomerViewHolder target;

  @UiThread
  public CustomerListAdapter$CustomerViewHolder_ViewBinding(
      CustomerListAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.aliasView = Utils.findRequiredViewAsType(source, R.id.alias, "field 'aliasView'", TextView.class);
    // separator is fetched as a plain View with no type check, unlike the two TextViews above it.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.CustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.aliasView = null;
    target.separator = null;
  }
}
