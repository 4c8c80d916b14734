/*
 * Binds the views of a PunchInOutUserDetailActivity, wires a click on the punch list to the
 * activity's intent method, and undoes both in unbind. Binding can start from the activity window
 * or from any root view. The clicked view is kept so unbind can remove its listener. unbind throws
 * if called a second time, because the target is already null.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class PunchInOutUserDetailActivity_ViewBinding implements Unbinder {
  private PunchInOutUserDetailActivity target;

  /**
   * Holds the punch list view after binding so unbind can detach its click listener; it is null
   * again after unbind.
   */
  private View punchLayoutView;

  public PunchInOutUserDetailActivity_ViewBinding(PunchInOutUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchInOutUserDetailActivity_ViewBinding(final PunchInOutUserDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.meetingLayout = Utils.findRequiredViewAsType(source, R.id.meeting_layout, "field 'meetingLayout'", LinearLayout.class);
    target.totalMeeting = Utils.findRequiredViewAsType(source, R.id.total_meeting, "field 'totalMeeting'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    // The view is first fetched as a plain View because it serves both the punchLayout field and
    // the click handler; castView then checks that it is a RecyclerView.
    view = Utils.findRequiredView(source, R.id.punch_in_out_layout, "field 'punchLayout' and method 'intent'");
    target.punchLayout = Utils.castView(view, R.id.punch_in_out_layout, "field 'punchLayout'", RecyclerView.class);
    punchLayoutView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls intent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intent();
      }
    });
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    PunchInOutUserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateSelectView = null;
    target.meetingLayout = null;
    target.totalMeeting = null;
    target.totalTime = null;
    target.punchLayout = null;
    target.bizProgressBar = null;
    target.noResult = null;

    // Removing the listener stops a late click from calling intent on an activity whose bindings
    // have been cleared.
    punchLayoutView.setOnClickListener(null);
    punchLayoutView = null;
  }
}
