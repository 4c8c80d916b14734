/*
 * Finds the seven views the auto reminders screen uses and stores them in its fields; unbind sets
 * them all back to null. No click listeners are attached here.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class AutoRemindersActivity_ViewBinding implements Unbinder {
  private AutoRemindersActivity target;

  @UiThread
  public AutoRemindersActivity_ViewBinding(AutoRemindersActivity target) {
    // Without a given root, the window's decor view is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoRemindersActivity_ViewBinding(AutoRemindersActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported R class. The rest are fully qualified in.elveza.R
    // ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType throws if a view is missing or of another type, so each id here must
    // exist in the layout with the listed class.
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.autoReminderJobList = Utils.findRequiredViewAsType(source, in.elveza.R.id.auto_reminder_job_list, "field 'autoReminderJobList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRemindersActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views, since each field is null.
    target.toolbar = null;
    target.title = null;
    target.swipeRefreshLayout = null;
    target.autoReminderJobList = null;
    target.progressBar = null;
    target.noResult = null;
    target.dateSelectView = null;
  }
}
