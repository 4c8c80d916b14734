/*
 * Fills the text fields and separator of an inventory row holder from the row view by id, and
 * nulls them again when unbound.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ItemLastSaleAdapter$CustomerInventoryViewHolder_ViewBinding implements Unbinder {
  private ItemLastSaleAdapter.CustomerInventoryViewHolder target;

  @UiThread
  public ItemLastSaleAdapter$CustomerInventoryViewHolder_ViewBinding(
      ItemLastSaleAdapter.CustomerInventoryViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view cannot be
    // found or cast to the given type.
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.closingValueView = Utils.findRequiredViewAsType(source, R.id.closing_value, "field 'closingValueView'", TextView.class);
    target.aliasView = Utils.findRequiredViewAsType(source, R.id.alias, "field 'aliasView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ItemLastSaleAdapter.CustomerInventoryViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so any later
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.date = null;
    target.itemCount = null;
    target.closingValueView = null;
    target.aliasView = null;
    target.separator = null;
  }
}
