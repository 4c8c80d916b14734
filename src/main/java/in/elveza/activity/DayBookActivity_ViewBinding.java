/*
 * Looks up DayBookActivity's toolbar, title, date selector, day book list, empty-result view and
 * progress bar by id under a root view and assigns them to its fields; unbind sets them back to
 * null.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class DayBookActivity_ViewBinding implements Unbinder {
  private DayBookActivity target;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set.
   */
  public DayBookActivity_ViewBinding(DayBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found or the view has a different type, and the message
   * names the field.
   */
  public DayBookActivity_ViewBinding(DayBookActivity target, View source) {
    this.target = target;

    // R here is the imported com.singular.sdk.R. The other ids use in.elveza.R explicitly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.daybookLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.daybook_layout, "field 'daybookLayout'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  /**
   * No click listeners are bound here, so unbinding only clears the fields. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DayBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.dateSelectView = null;
    target.daybookLayout = null;
    target.noResult = null;
    target.progressBar = null;
  }
}
