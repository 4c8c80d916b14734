/*
 * Binds the five views of the sales and return summary header into the holder's fields by looking
 * each id up in the row's root view, and sets them back to null on unbind. The constructor must
 * run before any of those fields is read.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class InvoiceDetailAdapter$SalesReturnViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailAdapter.SalesReturnViewHolder target;

  public InvoiceDetailAdapter$SalesReturnViewHolder_ViewBinding(
      InvoiceDetailAdapter.SalesReturnViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not of the
    // requested class, so a missing view fails here rather than when the row is filled.
    target.salesReturnLayout = Utils.findRequiredViewAsType(source, R.id.sales_return_layout, "field 'salesReturnLayout'", LinearLayout.class);
    target.salesValueView = Utils.findRequiredViewAsType(source, R.id.sales_value, "field 'salesValueView'", CustomTextView.class);
    target.salesPurchase = Utils.findRequiredViewAsType(source, R.id.sales_purchase, "field 'salesPurchase'", TextView.class);
    target.returnValueView = Utils.findRequiredViewAsType(source, R.id.return_value, "field 'returnValueView'", CustomTextView.class);
    target.returnView = Utils.findRequiredViewAsType(source, R.id.return_view, "field 'returnView'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailAdapter.SalesReturnViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesReturnLayout = null;
    target.salesValueView = null;
    target.salesPurchase = null;
    target.returnValueView = null;
    target.returnView = null;
  }
}
