/*
 * Connects a FollowUpListActivity to its layout. The constructor looks up eight views by id,
 * stores each one in a field of the activity, and attaches a debounced click listener to the add
 * button that calls addFollowUp. The lookups are required, so a missing id or a view of the wrong
 * class fails during construction rather than later. unbind reverses all of this exactly once: it
 * clears every field, removes the listener and drops its own references, and a second call throws
 * IllegalStateException.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class FollowUpListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the activity's fields; it becomes null after unbind, which
   * is how a repeated unbind is detected.
   */
  private FollowUpListActivity target;

  /**
   * Kept so that unbind can remove the click listener without looking the view up again.
   */
  private View view7f0a06a2;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public FollowUpListActivity_ViewBinding(FollowUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpListActivity_ViewBinding(final FollowUpListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.followupListLayout = Utils.findRequiredViewAsType(source, R.id.follow_up_list_rv, "field 'followupListLayout'", RecyclerView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.customTypeSpinner = Utils.findRequiredViewAsType(source, R.id.custom_type_spinner, "field 'customTypeSpinner'", Spinner.class);
    target.customSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.custom_type_spinner_layout, "field 'customSpinnerLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the message names both uses so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.fab_add_follow_up, "field 'addFollowUpButton' and method 'addFollowUp'");
    target.addFollowUpButton = Utils.castView(view, R.id.fab_add_follow_up, "field 'addFollowUpButton'", FloatingActionButton.class);
    view7f0a06a2 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap does not
    // run addFollowUp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFollowUp();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.followupListLayout = null;
    target.dateSelectView = null;
    target.progressBar = null;
    target.noResult = null;
    target.customTypeSpinner = null;
    target.customSpinnerLayout = null;
    target.addFollowUpButton = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through target.
    view7f0a06a2.setOnClickListener(null);
    view7f0a06a2 = null;
  }
}
