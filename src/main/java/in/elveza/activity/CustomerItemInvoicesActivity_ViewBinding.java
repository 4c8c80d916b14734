/*
 * Binds the activity's five view fields to views found by id, and clears them again on unbind.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class CustomerItemInvoicesActivity_ViewBinding implements Unbinder {
  private CustomerItemInvoicesActivity target;

  @UiThread
  public CustomerItemInvoicesActivity_ViewBinding(CustomerItemInvoicesActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerItemInvoicesActivity_ViewBinding(CustomerItemInvoicesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // names the field given in this string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.itemSalesPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.item_sales_purchase_layout, "field 'itemSalesPurchaseLayout'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.customerNameLayout = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerItemInvoicesActivity target = this.target;
    // Unbinding works once; a second call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no views after unbind.
    target.toolbar = null;
    target.startEndDate = null;
    target.itemSalesPurchaseLayout = null;
    target.noResult = null;
    target.customerNameLayout = null;
  }
}
