/*
 * Binds the outstanding-detail screen's views into the fields of an OutstandingDetailActivity.
 * Taps on the reminder row go to setReminderLayout, and taps on the send-reminder button go to
 * shareNowClicked. Lookups run against a root view and throw if an id is missing or its view has
 * another type. Both clicked views are held in this object so unbind can remove their listeners
 * after nulling the activity's fields. unbind runs once and throws on a second call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.singular.sdk.R;

import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class OutstandingDetailActivity_ViewBinding implements Unbinder {
  private OutstandingDetailActivity target;

  /**
   * Reminder-row view that carries the click listener, kept so unbind can detach it after the
   * field is cleared.
   */
  private View setReminderLayoutClickTarget;

  private View sendReminderClickTarget;

  /**
   * Searches from the window's decor view, so the activity must have set its content before this
   * constructor runs.
   */
  public OutstandingDetailActivity_ViewBinding(OutstandingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutstandingDetailActivity_ViewBinding(final OutstandingDetailActivity target, View source
  ) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, naming the quoted field, instead of
    // leaving a null field behind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.creditDebtBillsLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.customer_debt_credit_bill_layout, "field 'creditDebtBillsLayout'", RecyclerView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, in.elveza.R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.creditDebtAmount = Utils.findRequiredViewAsType(source, in.elveza.R.id.credit_debt_amount, "field 'creditDebtAmount'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // setReminderLayout names both the field and the click method. The single View found here is
    // cast for the field and also gets the listener.
    view = Utils.findRequiredView(source, in.elveza.R.id.set_reminder_layout, "field 'setReminderLayout' and method 'setReminderLayout'");
    target.setReminderLayout = Utils.castView(view, in.elveza.R.id.set_reminder_layout, "field 'setReminderLayout'", RelativeLayout.class);
    setReminderLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReminderLayout();
      }
    });
    target.setReminder = Utils.findRequiredViewAsType(source, in.elveza.R.id.set_reminder, "field 'setReminder'", TextView.class);
    target.nextReminderTime = Utils.findRequiredViewAsType(source, in.elveza.R.id.next_reminder_time, "field 'nextReminderTime'", TextView.class);
    // The send button's field is sendReminderButton, but its click goes to shareNowClicked. The
    // quoted text names both, so a failed lookup reports each.
    view = Utils.findRequiredView(source, in.elveza.R.id.send_reminder, "field 'sendReminderButton' and method 'shareNowClicked'");
    target.sendReminderButton = Utils.castView(view, in.elveza.R.id.send_reminder, "field 'sendReminderButton'", MaterialButton.class);
    sendReminderClickTarget = view;
    // The debouncing listener drops repeat taps that come in quick succession, so one burst of
    // taps sends one reminder action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OutstandingDetailActivity target = this.target;
    // Guards against a double unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.creditDebtBillsLayout = null;
    target.startEndDate = null;
    target.creditDebtAmount = null;
    target.progressBar = null;
    target.setReminderLayout = null;
    target.setReminder = null;
    target.nextReminderTime = null;
    target.sendReminderButton = null;

    // Listeners are removed through the views kept by this object, since the activity fields were
    // nulled just above.
    setReminderLayoutClickTarget.setOnClickListener(null);
    setReminderLayoutClickTarget = null;
    sendReminderClickTarget.setOnClickListener(null);
    sendReminderClickTarget = null;
  }
}
