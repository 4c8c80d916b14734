/*
 * Finds the timeline view by R.id.time_line_item_view in an item row and assigns it to the holder;
 * unbind() clears that field and the stored holder.
 */
package in.elveza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.PunchInOutTimeLineView;

public class LedgerCheckInOutDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LedgerCheckInOutDetailAdapter.ItemViewHolder target;

  public LedgerCheckInOutDetailAdapter$ItemViewHolder_ViewBinding(
      LedgerCheckInOutDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not a
    // PunchInOutTimeLineView.
    target.punchInOutTimeLineView = Utils.findRequiredViewAsType(source, R.id.time_line_item_view, "field 'punchInOutTimeLineView'", PunchInOutTimeLineView.class);
  }

  @Override
  public void unbind() {
    LedgerCheckInOutDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchInOutTimeLineView = null;
  }
}
