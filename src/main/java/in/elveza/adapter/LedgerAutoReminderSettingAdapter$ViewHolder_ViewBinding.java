/*
 * Ties the three views of a ledger reminder row to the fields of
 * LedgerAutoReminderSettingAdapter.ViewHolder, and later clears them. The constructor looks up
 * each view by id in the row's root view and casts it to the field's type. unbind releases the
 * target and nulls every field.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class LedgerAutoReminderSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LedgerAutoReminderSettingAdapter.ViewHolder target;

  public LedgerAutoReminderSettingAdapter$ViewHolder_ViewBinding(
      LedgerAutoReminderSettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or if the view there has another class.
    target.ledgerName = Utils.findRequiredViewAsType(source, 2131363595, "field 'ledgerName'", TextView.class);
    target.ledgerReminderDateTime = Utils.findRequiredViewAsType(source, R.id.ledger_reminder_date_time, "field 'ledgerReminderDateTime'", TextView.class);
    target.editReminder = Utils.findRequiredViewAsType(source, R.id.edit_reminder, "field 'editReminder'", ImageView.class);
  }

  @Override
  public void unbind() {
    LedgerAutoReminderSettingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledgerName = null;
    target.ledgerReminderDateTime = null;
    target.editReminder = null;
  }
}
