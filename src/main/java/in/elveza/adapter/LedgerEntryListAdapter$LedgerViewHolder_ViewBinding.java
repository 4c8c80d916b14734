/*
 * Wires a ledger list row's views into LedgerViewHolder: the status icon, customer name, date,
 * parent group, owner and email views are found by id and assigned to the holder's fields.
 * unbind() drops the stored holder and then nulls each of the six fields, and a second call fails
 * because the holder is already gone.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class LedgerEntryListAdapter$LedgerViewHolder_ViewBinding implements Unbinder {
  private LedgerEntryListAdapter.LedgerViewHolder target;

  public LedgerEntryListAdapter$LedgerViewHolder_ViewBinding(
      LedgerEntryListAdapter.LedgerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks that id or the view has a different
    // type.
    target.icStatus = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'icStatus'", ImageView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.parentNameView = Utils.findRequiredViewAsType(source, R.id.parent_group_name, "field 'parentNameView'", TextView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerNameView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerEntryListAdapter.LedgerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icStatus = null;
    target.customerName = null;
    target.dateView = null;
    target.parentNameView = null;
    target.ownerNameView = null;
    target.emailView = null;
  }
}
