/*
 * Binds the auto-reminder settings layout to an AutoReminderSchedulerSettingsActivity. Seventeen
 * view fields are filled, and twelve views get debounced click listeners that call the activity's
 * handlers. Each reminder schedule is wired twice, once on its radio button and once on a separate
 * layout view, and both call the same handler. Every view with a listener is also held in its own
 * field here, so that unbind, which may run only once, can clear the listeners after nulling the
 * activity's fields.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaProgressBar;

public class AutoReminderSchedulerSettingsActivity_ViewBinding implements Unbinder {
  private AutoReminderSchedulerSettingsActivity target;

  /**
   * Holders for the twelve views given listeners; each exists only so that unbind can set that
   * view's listener back to null.
   */
  private View view7f0a025a;

  private View view7f0a00fb;

  private View view7f0a0274;

  private View view7f0a01be;

  private View view7f0a026d;

  private View view7f0a02cf;

  private View view7f0a0038;

  private View view7f0a009c;

  private View view7f0a0040;

  private View view7f0a0267;

  private View view7f0a0264;

  private View view7f0a0261;

  public AutoReminderSchedulerSettingsActivity_ViewBinding(
      AutoReminderSchedulerSettingsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReminderSchedulerSettingsActivity_ViewBinding(
      final AutoReminderSchedulerSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The switch is bound as a field only; this class attaches no listener to it.
    target.autoReminderSwitch = Utils.findRequiredViewAsType(source, in.elveza.R.id.auto_reminder_switch, "field 'autoReminderSwitch'", SwitchCompat.class);
    target.autoReminderSettingOptions = Utils.findRequiredViewAsType(source, in.elveza.R.id.auto_reminder_setting_options, "field 'autoReminderSettingOptions'", LinearLayout.class);
    // Views with both a field and a handler are found untyped first, cast for the field, then kept
    // untyped in a holder for the listener; the description names both, so a failed lookup reports
    // which field and method needed the view.
    view = Utils.findRequiredView(source, in.elveza.R.id.weekly_rb, "field 'weeklyRb' and method 'handleWeeklyReminder'");
    target.weeklyRb = Utils.castView(view, in.elveza.R.id.weekly_rb, "field 'weeklyRb'", RadioButton.class);
    view7f0a025a = view;
    // Debounced, so a second click arriving before the first has been dispatched is dropped and a
    // double tap does not run handleWeeklyReminder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWeeklyReminder();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.daily_rb, "field 'dailyRb' and method 'handleDailyReminder'");
    target.dailyRb = Utils.castView(view, in.elveza.R.id.daily_rb, "field 'dailyRb'", RadioButton.class);
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDailyReminder();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.send_on_bills_due_rb, "field 'sendOnBillsDueRb' and method 'handleSendOnBillDueDateReminder'");
    target.sendOnBillsDueRb = Utils.castView(view, in.elveza.R.id.send_on_bills_due_rb, "field 'sendOnBillsDueRb'", RadioButton.class);
    view7f0a0274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendOnBillDueDateReminder();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.monthly_rb, "field 'monthlyRb' and method 'handleMonthlyReminder'");
    target.monthlyRb = Utils.castView(view, in.elveza.R.id.monthly_rb, "field 'monthlyRb'", RadioButton.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMonthlyReminder();
      }
    });
    // The save button follows the same pattern; debouncing keeps a double tap from calling
    // handleSaveButton twice in a row.
    view = Utils.findRequiredView(source, in.elveza.R.id.save_btn, "field 'saveBtn' and method 'handleSaveButton'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.save_btn, "field 'saveBtn'", Button.class);
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSaveButton();
      }
    });
    target.monthDateLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.month_date_layout, "field 'monthDateLayout'", RecyclerView.class);
    target.weeklyDayLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.weekly_day_layout, "field 'weeklyDayLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.time_text, "field 'timeText' and method 'handleTimeView'");
    target.timeText = Utils.castView(view, in.elveza.R.id.time_text, "field 'timeText'", TextView.class);
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTimeView();
      }
    });
    target.daySelectedView = Utils.findRequiredViewAsType(source, in.elveza.R.id.day_selected_view, "field 'daySelectedView'", TextView.class);
    target.dateSelectedView = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_selected_view, "field 'dateSelectedView'", TextView.class);
    target.ledgersCount = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledgers_count, "field 'ledgersCount'", TextView.class);
    target.ledgerCountDesc = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledgers_count_desc, "field 'ledgerCountDesc'", TextView.class);
    // Calls showAUtoReminderSetting, named exactly as on the activity; a rename there must be
    // matched here.
    view = Utils.findRequiredView(source, in.elveza.R.id.auto_reminder_setting, "field 'autoReminderSettingLayout' and method 'showAUtoReminderSetting'");
    target.autoReminderSettingLayout = Utils.castView(view, in.elveza.R.id.auto_reminder_setting, "field 'autoReminderSettingLayout'", RelativeLayout.class);
    view7f0a0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAUtoReminderSetting();
      }
    });
    target.bizProgressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    // From here on the views are bound for a listener only, with no field on the activity;
    // daily_layout calls handleDailyReminder, the same handler as the daily radio button above.
    view = Utils.findRequiredView(source, in.elveza.R.id.daily_layout, "method 'handleDailyReminder'");
    view7f0a009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDailyReminder();
      }
    });
    // Mirrors the send-on-bills-due radio button, so both routes reach
    // handleSendOnBillDueDateReminder.
    view = Utils.findRequiredView(source, in.elveza.R.id.send_on_bills_due_layout, "method 'handleSendOnBillDueDateReminder'");
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendOnBillDueDateReminder();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.monthly_layout, "method 'handleMonthlyReminder'");
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMonthlyReminder();
      }
    });
    // Holders are paired with views by assignment here, not by declaration order: view7f0a0261
    // takes the weekly layout, and view7f0a0040, though declared earlier, takes the ledger-count
    // layout bound last.
    view = Utils.findRequiredView(source, in.elveza.R.id.weekly_layout, "method 'handleWeeklyReminder'");
    view7f0a0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWeeklyReminder();
      }
    });
    // The ledger-count row calls showLedgerSelectionScreen and has no field of its own.
    view = Utils.findRequiredView(source, in.elveza.R.id.ledgers_count_layout, "method 'showLedgerSelectionScreen'");
    view7f0a0040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLedgerSelectionScreen();
      }
    });
  }

  @Override
  public void unbind() {
    AutoReminderSchedulerSettingsActivity target = this.target;
    // Clearing this.target on the first call means any later unbind call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled before the listeners are removed; the order between the two groups
    // does not matter, since the listener holders are separate from the activity's fields.
    target.toolbar = null;
    target.autoReminderSwitch = null;
    target.autoReminderSettingOptions = null;
    target.weeklyRb = null;
    target.dailyRb = null;
    target.sendOnBillsDueRb = null;
    target.monthlyRb = null;
    target.saveBtn = null;
    target.monthDateLayout = null;
    target.weeklyDayLayout = null;
    target.timeText = null;
    target.daySelectedView = null;
    target.dateSelectedView = null;
    target.ledgersCount = null;
    target.ledgerCountDesc = null;
    target.autoReminderSettingLayout = null;
    target.bizProgressBar = null;

    // Each listener captures the final target, so leaving it set would keep the activity reachable
    // from its views after unbind.
    view7f0a025a.setOnClickListener(null);
    view7f0a025a = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0274.setOnClickListener(null);
    view7f0a0274 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
    // The five listener-only views are cleared the same way as the seven that also have fields.
    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
    view7f0a0040.setOnClickListener(null);
    view7f0a0040 = null;
  }
}
