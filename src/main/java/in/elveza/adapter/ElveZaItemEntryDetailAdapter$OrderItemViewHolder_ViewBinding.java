/*
 * Connects an ElveZaItemEntryDetailAdapter.OrderItemViewHolder to the views of one order item row.
 * The constructor finds twelve views by id in the row and stores each in the matching public
 * holder field. unbind drops the holder reference and nulls all twelve fields so the row views are
 * no longer held. Each instance serves one holder and can be unbound once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class ElveZaItemEntryDetailAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind throws because of that.
   */
  private ElveZaItemEntryDetailAdapter.OrderItemViewHolder target;

  public ElveZaItemEntryDetailAdapter$OrderItemViewHolder_ViewBinding(ElveZaItemEntryDetailAdapter.OrderItemViewHolder target,
      View source) {
    this.target = target;

    target.orderItemName = Utils.findRequiredViewAsType(source, R.id.order_item_name, "field 'orderItemName'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.hsnLayout = Utils.findRequiredViewAsType(source, R.id.hsn_layout, "field 'hsnLayout'", LinearLayout.class);
    // The hsn field is bound to the hsn_sac id, not to an id that matches its own name.
    target.hsn = Utils.findRequiredViewAsType(source, R.id.hsn_sac, "field 'hsn'", TextView.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", LinearLayout.class);
    target.taxes = Utils.findRequiredViewAsType(source, R.id.taxes, "field 'taxes'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", CustomTextView.class);
    // separator is kept as a plain View, so the lookup only requires that the id exists and does
    // not check a type.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.editItem = Utils.findRequiredViewAsType(source, R.id.edit_item, "field 'editItem'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ElveZaItemEntryDetailAdapter.OrderItemViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderItemName = null;
    target.qty = null;
    target.rate = null;
    target.discountLayout = null;
    target.discount = null;
    target.hsnLayout = null;
    target.hsn = null;
    target.taxLayout = null;
    target.taxes = null;
    target.amount = null;
    target.separator = null;
    target.editItem = null;
  }
}
