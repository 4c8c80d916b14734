/*
 * Looks up each view of a follow-up row by id inside the row's root view and stores it in the
 * matching public field of the holder. unbind reverses this by setting the same fields back to
 * null. The holder's constructor depends on these fields being set before it adds click listeners
 * to the move-to-done and edit layouts.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class FollowUpListAdapter$FollowUpListViewHolder_ViewBinding implements Unbinder {
  private FollowUpListAdapter.FollowUpListViewHolder target;

  public FollowUpListAdapter$FollowUpListViewHolder_ViewBinding(
      FollowUpListAdapter.FollowUpListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and puts
    // the quoted field name in its error.
    target.title = Utils.findRequiredViewAsType(source, R.id.next_follow_up_title, "field 'title'", TextView.class);
    target.followUpDate = Utils.findRequiredViewAsType(source, R.id.next_follow_up_date, "field 'followUpDate'", TextView.class);
    target.followUpStatus = Utils.findRequiredViewAsType(source, R.id.follow_up_status, "field 'followUpStatus'", TextView.class);
    target.ledgerName = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerName'", TextView.class);
    target.moveToDoneLayout = Utils.findRequiredViewAsType(source, R.id.move_to_done_layout, "field 'moveToDoneLayout'", RelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.options_layout, "field 'optionsLayout'", RelativeLayout.class);
    target.moveToDoneTv = Utils.findRequiredViewAsType(source, R.id.move_to_done_tv, "field 'moveToDoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowUpListAdapter.FollowUpListViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.title = null;
    target.followUpDate = null;
    target.followUpStatus = null;
    target.ledgerName = null;
    target.moveToDoneLayout = null;
    target.editLayout = null;
    target.optionsLayout = null;
    target.moveToDoneTv = null;
  }
}
