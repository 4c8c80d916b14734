/*
 * Finds a permission row's name label and checkbox by id in the row's root view and assigns them
 * to the holder; unbind sets both back to null.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;

public class GenericPermissionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GenericPermissionAdapter.ItemViewHolder target;

  public GenericPermissionAdapter$ItemViewHolder_ViewBinding(
      GenericPermissionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    // Fails with the quoted field name if the id is missing or the view is not a CustomCheckBox.
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    GenericPermissionAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameView = null;
    target.itemCheckBox = null;
  }
}
