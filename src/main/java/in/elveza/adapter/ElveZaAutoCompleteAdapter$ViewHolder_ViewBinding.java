/*
 * Binds the name, amount, sub-text, description and separator views of an autocomplete row holder
 * by id, and clears them on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class ElveZaAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElveZaAutoCompleteAdapter.ViewHolder target;

  public ElveZaAutoCompleteAdapter$ViewHolder_ViewBinding(
      ElveZaAutoCompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class fails here, and the quoted field name appears in
    // the error.
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.itemAmountView = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmountView'", CustomTextView.class);
    target.itemSubTextView = Utils.findRequiredViewAsType(source, R.id.item_sub_text, "field 'itemSubTextView'", TextView.class);
    target.itemDescTextView = Utils.findRequiredViewAsType(source, R.id.item_desc_text, "field 'itemDescTextView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ElveZaAutoCompleteAdapter.ViewHolder target = this.target;
    // Because the target is nulled first, calling unbind a second time throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.itemAmountView = null;
    target.itemSubTextView = null;
    target.itemDescTextView = null;
    target.separator = null;
  }
}
