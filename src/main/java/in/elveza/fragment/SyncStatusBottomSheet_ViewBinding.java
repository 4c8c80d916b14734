/*
 * Connects a SyncStatusBottomSheet to its inflated layout. The constructor finds the date, title,
 * steps and learn-more views by id and stores them in the sheet's fields. It also attaches
 * debounced click listeners that call learnMoreView() and retryButton(). unbind undoes this one
 * time: it nulls the fields and detaches both listeners, so it must run after the constructor and
 * only once.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class SyncStatusBottomSheet_ViewBinding implements Unbinder {
  private SyncStatusBottomSheet target;

  /**
   * The two clickable views are kept in these fields only so that unbind can remove their
   * listeners later.
   */
  private View view7f0a0701;

  private View view7f0a09f8;

  public SyncStatusBottomSheet_ViewBinding(final SyncStatusBottomSheet target, View source) {
    this.target = target;

    target.lastSyncDateView = Utils.findRequiredViewAsType(source, R.id.last_sync_date_view, "field 'lastSyncDateView'", TextView.class);
    target.syncStatusTitleView = Utils.findRequiredViewAsType(source, R.id.sync_status_title_view, "field 'syncStatusTitleView'", TextView.class);
    target.stepsView = Utils.findRequiredViewAsType(source, R.id.steps_view, "field 'stepsView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.learn_more_view, "field 'learnMoreView' and method 'learnMoreView'");
    target.learnMoreView = Utils.castView(view, R.id.learn_more_view, "field 'learnMoreView'", TextView.class);
    view7f0a0701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreView();
      }
    });
    // The retry view is looked up only to attach a listener; the sheet has no field for it.
    view = Utils.findRequiredView(source, R.id.retry, "method 'retryButton'");
    view7f0a09f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryButton();
      }
    });
  }

  @Override
  public void unbind() {
    SyncStatusBottomSheet target = this.target;
    // A second unbind finds target already null and throws, which is how repeated calls are
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastSyncDateView = null;
    target.syncStatusTitleView = null;
    target.stepsView = null;
    target.learnMoreView = null;

    view7f0a0701.setOnClickListener(null);
    view7f0a0701 = null;
    view7f0a09f8.setOnClickListener(null);
    view7f0a09f8 = null;
  }
}
