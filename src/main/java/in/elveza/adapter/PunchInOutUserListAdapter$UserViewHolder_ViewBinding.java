package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class PunchInOutUserListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private PunchInOutUserListAdapter.UserViewHolder target;

  public PunchInOutUserListAdapter$UserViewHolder_ViewBinding(PunchInOutUserListAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.meetingCount = Utils.findRequiredViewAsType(source, R.id.meeting_count, "field 'meetingCount'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    PunchInOutUserListAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userEmail = null;
    target.meetingCount = null;
    target.totalTime = null;
    target.separator = null;
  }
}
