/*
 * Looks up the timeline view with id time_line_item_view inside an item's view and stores it in
 * the holder's punchInOutTimeLineView, and unbind clears that field. The constructor must run
 * before the holder uses the field. Unbind works only once, since a repeat call finds target null
 * and throws IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.PunchInOutAddressTimeLineView;

public class PunchInOutStickyHeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PunchInOutStickyHeaderAdapter.ItemViewHolder target;

  public PunchInOutStickyHeaderAdapter$ItemViewHolder_ViewBinding(
      PunchInOutStickyHeaderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.punchInOutTimeLineView = Utils.findRequiredViewAsType(source, R.id.time_line_item_view, "field 'punchInOutTimeLineView'", PunchInOutAddressTimeLineView.class);
  }

  @Override
  public void unbind() {
    PunchInOutStickyHeaderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchInOutTimeLineView = null;
  }
}
