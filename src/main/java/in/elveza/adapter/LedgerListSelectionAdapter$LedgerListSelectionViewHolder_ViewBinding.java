/*
 * Ties the name label, checkbox and not-linked notice of a ledger selection row to the fields of
 * LedgerListSelectionAdapter.LedgerListSelectionViewHolder. The constructor finds each view by id
 * and checks its class; unbind releases the target and nulls the fields.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class LedgerListSelectionAdapter$LedgerListSelectionViewHolder_ViewBinding implements Unbinder {
  private LedgerListSelectionAdapter.LedgerListSelectionViewHolder target;

  public LedgerListSelectionAdapter$LedgerListSelectionViewHolder_ViewBinding(
      LedgerListSelectionAdapter.LedgerListSelectionViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the row layout lacks the id or holds a view of another class.
    target.itemNameView = Utils.findRequiredViewAsType(source, 2131363595, "field 'itemNameView'", TextView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CheckBox.class);
    target.emailNotLinked = Utils.findRequiredViewAsType(source, R.id.email_not_linked, "field 'emailNotLinked'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerListSelectionAdapter.LedgerListSelectionViewHolder target = this.target;
    // Clearing is allowed once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.itemCheckBox = null;
    target.emailNotLinked = null;
  }
}
