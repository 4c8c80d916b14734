/*
 * Looks up the TextView with id textview inside a header's view and stores it in the holder's
 * headerText, and unbind later clears it. The binding keeps the holder as target until unbind. A
 * second unbind finds target already null and throws IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class PunchInOutStickyHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PunchInOutStickyHeaderAdapter.HeaderViewHolder target;

  public PunchInOutStickyHeaderAdapter$HeaderViewHolder_ViewBinding(
      PunchInOutStickyHeaderAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.textview, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchInOutStickyHeaderAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
