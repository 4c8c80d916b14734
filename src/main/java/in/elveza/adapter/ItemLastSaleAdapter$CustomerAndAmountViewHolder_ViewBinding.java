/*
 * Binds the views of a customer-and-amount row holder by looking each one up by id in the row
 * view, and clears those fields again on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ItemLastSaleAdapter$CustomerAndAmountViewHolder_ViewBinding implements Unbinder {
  private ItemLastSaleAdapter.CustomerAndAmountViewHolder target;

  @UiThread
  public ItemLastSaleAdapter$CustomerAndAmountViewHolder_ViewBinding(
      ItemLastSaleAdapter.CustomerAndAmountViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row layout
    // or the view has another type, so layout ids and holder fields must stay in step.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.iconPlus = Utils.findRequiredViewAsType(source, R.id.icon_plus, "field 'iconPlus'", ImageView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.closingQuantityView = Utils.findRequiredViewAsType(source, R.id.closing_quantity, "field 'closingQuantityView'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The separator is kept as a plain View, so no type is checked for it.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ItemLastSaleAdapter.CustomerAndAmountViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the row's views.
    target.parentLayout = null;
    target.nameLayout = null;
    target.itemNameView = null;
    target.iconPlus = null;
    target.amountView = null;
    target.closingQuantityView = null;
    target.date = null;
    target.separator = null;
  }
}
