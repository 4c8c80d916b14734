/*
 * Connects the six views of one stock item entry row to the fields of a
 * StockItemEntryListAdapter.StockItemViewHolder by looking each one up by id in the row view. The
 * constructor does the lookups, and unbind sets the fields to null again.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class StockItemEntryListAdapter$StockItemViewHolder_ViewBinding implements Unbinder {
  private StockItemEntryListAdapter.StockItemViewHolder target;

  public StockItemEntryListAdapter$StockItemViewHolder_ViewBinding(
      StockItemEntryListAdapter.StockItemViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an error naming the quoted field when the id
    // is absent from the row or its view has a different class.
    target.icStatus = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'icStatus'", ImageView.class);
    target.stockName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'stockName'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.parentNameView = Utils.findRequiredViewAsType(source, R.id.parent_group_name, "field 'parentNameView'", TextView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerNameView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    StockItemEntryListAdapter.StockItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icStatus = null;
    target.stockName = null;
    target.dateView = null;
    target.parentNameView = null;
    target.ownerNameView = null;
    target.emailView = null;
  }
}
