/*
 * Binds NotificationSettingsActivity's eight view fields and five handlers, and unbind reverses
 * this. Five views both fill a field and get a listener, so each is looked up once, cast to the
 * field's type and kept here for unbind. Four of them use debounced click listeners. The bill
 * switch instead gets a checked-change listener, which also fires when code calls setChecked and
 * changes its state, as onCreate does. Every lookup is required, so the binding must be created
 * after the layout is set.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  /**
   * View references kept only so unbind can remove their listeners; the activity's own fields are
   * cleared separately.
   */
  private View dailySummaryLayoutView;

  private View billSwitchView;

  private View neverView;

  private View sameDayView;

  private View nextDayView;

  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.singular.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView throws with a message
    // naming the field if the view has another type.
    view = Utils.findRequiredView(source, R.id.daily_summary_layout, "field 'dailySummaryLayout' and method 'showOptions'");
    target.dailySummaryLayout = Utils.castView(view, R.id.daily_summary_layout, "field 'dailySummaryLayout'", RelativeLayout.class);
    dailySummaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_switch, "field 'billSwitch' and method 'handleBillSwitch'");
    target.billSwitch = Utils.castView(view, R.id.bill_switch, "field 'billSwitch'", SwitchCompat.class);
    billSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.handleBillSwitch();
      }
    });
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.never, "field 'never' and method 'showNever'");
    target.never = Utils.castView(view, R.id.never, "field 'never'", RadioButton.class);
    neverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNever();
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_day, "field 'sameDay' and method 'showSameDay'");
    target.sameDay = Utils.castView(view, R.id.same_day, "field 'sameDay'", RadioButton.class);
    sameDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSameDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_day, "field 'nextDay' and method 'showNextDay'");
    target.nextDay = Utils.castView(view, R.id.next_day, "field 'nextDay'", RadioButton.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNextDay();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    NotificationSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dailySummaryLayout = null;
    target.billSwitch = null;
    target.optionLayout = null;
    target.never = null;
    target.desc = null;
    target.sameDay = null;
    target.nextDay = null;

    dailySummaryLayoutView.setOnClickListener(null);
    dailySummaryLayoutView = null;
    ((CompoundButton) billSwitchView).setOnCheckedChangeListener(null);
    billSwitchView = null;
    neverView.setOnClickListener(null);
    neverView = null;
    sameDayView.setOnClickListener(null);
    sameDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
