/*
 * Wires the views of a LedgerCheckInOutReportActivity layout into its fields and routes clicks on
 * the punch in/out list to its intent() method. unbind undoes all of this. The binding keeps the
 * activity and the clickable view so that unbind can clear both.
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

public class LedgerCheckInOutReportActivity_ViewBinding implements Unbinder {
  private LedgerCheckInOutReportActivity target;

  private View punchLayoutView;

  public LedgerCheckInOutReportActivity_ViewBinding(LedgerCheckInOutReportActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LedgerCheckInOutReportActivity_ViewBinding(final LedgerCheckInOutReportActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout ids and the field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.meetingLayout = Utils.findRequiredViewAsType(source, R.id.meeting_layout, "field 'meetingLayout'", LinearLayout.class);
    target.totalMeeting = Utils.findRequiredViewAsType(source, R.id.total_meeting, "field 'totalMeeting'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    // The view is also kept in punchLayoutView, because unbind needs it to detach the listener
    // after the field is nulled.
    View view = Utils.findRequiredView(source, R.id.punch_in_out_layout, "field 'punchLayout' and method 'intent'");
    target.punchLayout = Utils.castView(view, R.id.punch_in_out_layout, "field 'punchLayout'", RecyclerView.class);
    punchLayoutView = view;
    // The debouncing listener guards against rapid repeated taps calling intent() more than once.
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
    LedgerCheckInOutReportActivity target = this.target;
    // A second call throws, because the first call nulls target.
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

    punchLayoutView.setOnClickListener(null);
    punchLayoutView = null;
  }
}
