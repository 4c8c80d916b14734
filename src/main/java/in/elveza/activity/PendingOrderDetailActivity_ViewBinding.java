/*
 * ButterKnife binding used when onCreate calls ButterKnife.bind: the constructor finds each
 * @BindView field's view by id under the given root and assigns it to the activity, and unbind
 * sets every one of those fields back to null.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class PendingOrderDetailActivity_ViewBinding implements Unbinder {
  private PendingOrderDetailActivity target;

  public PendingOrderDetailActivity_ViewBinding(PendingOrderDetailActivity target) {
    // Searches the whole window, so setContentView must run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public PendingOrderDetailActivity_ViewBinding(PendingOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so the layout must contain all eleven ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.orderHeading = Utils.findRequiredViewAsType(source, R.id.order_heading, "field 'orderHeading'", TextView.class);
    target.customIdView = Utils.findRequiredViewAsType(source, R.id.custom_id, "field 'customIdView'", TextView.class);
    // Row layouts inflated later reuse this id, but binding runs before any row is added, so this
    // field gets the header's view.
    target.purchaseAndSalesValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'purchaseAndSalesValue'", CustomTextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.deliveryNoteLayout = Utils.findRequiredViewAsType(source, R.id.delivery_note_layout, "field 'deliveryNoteLayout'", LinearLayout.class);
    target.deliveryHeading = Utils.findRequiredViewAsType(source, R.id.delivery_heading, "field 'deliveryHeading'", TextView.class);
    target.salesLayout = Utils.findRequiredViewAsType(source, R.id.sales_layout, "field 'salesLayout'", LinearLayout.class);
    target.salesHeading = Utils.findRequiredViewAsType(source, R.id.sales_heading, "field 'salesHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingOrderDetailActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.orderLayout = null;
    target.orderHeading = null;
    target.customIdView = null;
    target.purchaseAndSalesValue = null;
    target.dateView = null;
    target.deliveryNoteLayout = null;
    target.deliveryHeading = null;
    target.salesLayout = null;
    target.salesHeading = null;
  }
}
