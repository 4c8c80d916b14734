/*
 * Looks up each view of the auto-reminder bottom sheet in the inflated layout and assigns it to
 * the target's fields. It also attaches click handlers that route taps to the sheet's
 * reminder-type and save methods. Each frequency option (weekly, daily, bills-due, monthly) is
 * wired twice, once on its radio button and once on its surrounding layout, so a tap on either
 * calls the same handler. The listener-carrying views are held in this object so that unbind can
 * detach them later.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class LedgerAutoReminderSettingBottomSheet_ViewBinding implements Unbinder {
  /**
   * The sheet whose fields are filled in. It is non-null from construction until the first unbind,
   * and a second unbind is detected by it being null.
   */
  private LedgerAutoReminderSettingBottomSheet target;

  /**
   * Kept only so unbind can remove the click listener. The same applies to each other view field
   * below.
   */
  private View weeklyRbView;

  private View dailyRbView;

  private View sendOnBillsDueRbView;

  private View monthlyRbView;

  private View saveBtnView;

  private View weeklyLayoutView;

  private View dailyLayoutView;

  private View sendOnBillsDueLayoutView;

  private View monthlyLayoutView;

  /**
   * Every lookup uses the required variants, which throw an IllegalStateException naming the
   * quoted field or method if the id is missing from source. The cast variants throw if the view
   * has a different type, so a layout change fails here rather than later with a null or a wrong
   * type.
   */
  public LedgerAutoReminderSettingBottomSheet_ViewBinding(final LedgerAutoReminderSettingBottomSheet target,
      View source) {
    this.target = target;

    target.autoReminderSwitch = Utils.findRequiredViewAsType(source, R.id.auto_reminder_switch, "field 'autoReminderSwitch'", SwitchCompat.class);
    target.autoReminderSetting = Utils.findRequiredViewAsType(source, R.id.auto_reminder_setting, "field 'autoReminderSetting'", LinearLayout.class);
    View view;
    // The radio button is both assigned to a field and given a click listener, hence one plain
    // lookup followed by a cast rather than a typed lookup.
    view = Utils.findRequiredView(source, R.id.weekly_rb, "field 'weeklyRb' and method 'handleWeeklyReminder'");
    target.weeklyRb = Utils.castView(view, R.id.weekly_rb, "field 'weeklyRb'", RadioButton.class);
    weeklyRbView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has finished posting, so a fast double tap calls handleWeeklyReminder once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWeeklyReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_rb, "field 'dailyRb' and method 'handleDailyReminder'");
    target.dailyRb = Utils.castView(view, R.id.daily_rb, "field 'dailyRb'", RadioButton.class);
    dailyRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDailyReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_on_bills_due_rb, "field 'sendOnBillsDueRb' and method 'handleSendOnBillDueDateReminder'");
    target.sendOnBillsDueRb = Utils.castView(view, R.id.send_on_bills_due_rb, "field 'sendOnBillsDueRb'", RadioButton.class);
    sendOnBillsDueRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendOnBillDueDateReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_rb, "field 'monthlyRb' and method 'handleMonthlyReminder'");
    target.monthlyRb = Utils.castView(view, R.id.monthly_rb, "field 'monthlyRb'", RadioButton.class);
    monthlyRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMonthlyReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // These views get no listeners, so they are only assigned to the target and are not tracked
    // for unbinding.
    target.monthDateLayout = Utils.findRequiredViewAsType(source, R.id.month_date_layout, "field 'monthDateLayout'", RecyclerView.class);
    target.weeklyDayLayout = Utils.findRequiredViewAsType(source, R.id.weekly_day_layout, "field 'weeklyDayLayout'", RecyclerView.class);
    target.daySelectedView = Utils.findRequiredViewAsType(source, R.id.day_selected_view, "field 'daySelectedView'", TextView.class);
    target.dateSelectedView = Utils.findRequiredViewAsType(source, R.id.date_selected_view, "field 'dateSelectedView'", TextView.class);
    target.autoReminderDesc = Utils.findRequiredViewAsType(source, R.id.auto_reminder_desc, "field 'autoReminderDesc'", TextView.class);
    // The layout row is not stored on the target; it exists here only to forward taps to the same
    // handler as weekly_rb.
    view = Utils.findRequiredView(source, R.id.weekly_layout, "method 'handleWeeklyReminder'");
    weeklyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleWeeklyReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_layout, "method 'handleDailyReminder'");
    dailyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDailyReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_on_bills_due_layout, "method 'handleSendOnBillDueDateReminder'");
    sendOnBillsDueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendOnBillDueDateReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_layout, "method 'handleMonthlyReminder'");
    monthlyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMonthlyReminder();
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the target's view fields and then detaches every listener.
   * Detaching matters because each listener holds the target, so a view that outlives the sheet
   * would otherwise keep it reachable.
   */
  @Override
  public void unbind() {
    LedgerAutoReminderSettingBottomSheet target = this.target;
    // Calling unbind twice is an error rather than a no-op, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoReminderSwitch = null;
    target.autoReminderSetting = null;
    target.weeklyRb = null;
    target.dailyRb = null;
    target.sendOnBillsDueRb = null;
    target.monthlyRb = null;
    target.saveBtn = null;
    target.monthDateLayout = null;
    target.weeklyDayLayout = null;
    target.daySelectedView = null;
    target.dateSelectedView = null;
    target.autoReminderDesc = null;

    // Every tracked view is non-null here because the constructor either set it or threw.
    weeklyRbView.setOnClickListener(null);
    weeklyRbView = null;
    dailyRbView.setOnClickListener(null);
    dailyRbView = null;
    sendOnBillsDueRbView.setOnClickListener(null);
    sendOnBillsDueRbView = null;
    monthlyRbView.setOnClickListener(null);
    monthlyRbView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    weeklyLayoutView.setOnClickListener(null);
    weeklyLayoutView = null;
    dailyLayoutView.setOnClickListener(null);
    dailyLayoutView = null;
    sendOnBillsDueLayoutView.setOnClickListener(null);
    sendOnBillsDueLayoutView = null;
    monthlyLayoutView.setOnClickListener(null);
    monthlyLayoutView = null;
  }
}
