/*
 * Binds the four views of a customer row from the inflated source view by id, and clears them
 * again on unbind. The holder reference is the only state: it is dropped on the first unbind, so a
 * later unbind call fails.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ItemConsumerAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private ItemConsumerAdapter.CustomerViewHolder target;

  @UiThread
  public ItemConsumerAdapter$CustomerViewHolder_ViewBinding(
      ItemConsumerAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    target.consumerName = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'consumerName'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.lastSaleDateTotalAmount = Utils.findRequiredViewAsType(source, R.id.last_sale_date_total_amount, "field 'lastSaleDateTotalAmount'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemConsumerAdapter.CustomerViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumerName = null;
    target.quantity = null;
    target.lastSaleDateTotalAmount = null;
    target.separator = null;
  }
}
