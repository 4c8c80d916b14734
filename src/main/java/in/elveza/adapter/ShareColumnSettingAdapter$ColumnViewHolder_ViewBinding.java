/*
 * Ties the column label and the three format checkboxes of a share-column row to the fields of
 * ShareColumnSettingAdapter.ColumnViewHolder, and nulls them on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ShareColumnSettingAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private ShareColumnSettingAdapter.ColumnViewHolder target;

  public ShareColumnSettingAdapter$ColumnViewHolder_ViewBinding(
      ShareColumnSettingAdapter.ColumnViewHolder target, View source) {
    this.target = target;

    target.columnNameView = Utils.findRequiredViewAsType(source, R.id.column_name, "field 'columnNameView'", TextView.class);
    // Each lookup throws if the id is missing or the view is not a CheckBox, so the layout must
    // contain all three boxes.
    target.oneCheck = Utils.findRequiredViewAsType(source, R.id.one, "field 'oneCheck'", CheckBox.class);
    target.twoCheck = Utils.findRequiredViewAsType(source, R.id.two, "field 'twoCheck'", CheckBox.class);
    target.threeCheck = Utils.findRequiredViewAsType(source, R.id.three, "field 'threeCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShareColumnSettingAdapter.ColumnViewHolder target = this.target;
    // Only one unbind is allowed; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnNameView = null;
    target.oneCheck = null;
    target.twoCheck = null;
    target.threeCheck = null;
  }
}
