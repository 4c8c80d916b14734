/*
 * Connects the name label, checkbox and email notice of a selection row to
 * StringListSelectionViewHolder fields by id, and sets them to null again on unbind, which may run
 * only once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class StringListSelectionAdapter$StringListSelectionViewHolder_ViewBinding implements Unbinder {
  private StringListSelectionAdapter.StringListSelectionViewHolder target;

  public StringListSelectionAdapter$StringListSelectionViewHolder_ViewBinding(
      StringListSelectionAdapter.StringListSelectionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row, so both row layouts must
    // contain all three ids.
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'itemNameView'", TextView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CheckBox.class);
    target.emailNotLinked = Utils.findRequiredViewAsType(source, R.id.email_not_linked, "field 'emailNotLinked'", TextView.class);
  }

  @Override
  public void unbind() {
    StringListSelectionAdapter.StringListSelectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.itemCheckBox = null;
    target.emailNotLinked = null;
  }
}
