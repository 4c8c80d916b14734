/*
 * Connects TimePeriodSettingsActivity's view fields and its save click to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and type and assigns it
 * straight into the activity's fields. It then puts a debounced click listener on the save view
 * that calls save(). unbind() nulls those fields and detaches the listener; it may run once, and a
 * second call throws IllegalStateException.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class TimePeriodSettingsActivity_ViewBinding implements Unbinder {
  private TimePeriodSettingsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the save view.
   */
  private View view2131364376;

  public TimePeriodSettingsActivity_ViewBinding(TimePeriodSettingsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TimePeriodSettingsActivity_ViewBinding(final TimePeriodSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateRadioGroup = Utils.findRequiredViewAsType(source, in.elveza.R.id.date_radio_group, "field 'dateRadioGroup'", RadioGroup.class);
    target.allRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.all_radio, "field 'allRadioButton'", RadioButton.class);
    target.todayRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.today_radio, "field 'todayRadioButton'", RadioButton.class);
    target.yesterdayRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.yesterday_radio, "field 'yesterdayRadioButton'", RadioButton.class);
    target.thisWeekRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.this_week_radio, "field 'thisWeekRadioButton'", RadioButton.class);
    target.thisMonthRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.this_month_radio, "field 'thisMonthRadioButton'", RadioButton.class);
    target.lastMonthRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.last_month_radio, "field 'lastMonthRadioButton'", RadioButton.class);
    target.thisQuarterRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.this_quarter_radio, "field 'thisQuarterRadioButton'", RadioButton.class);
    target.thisYearRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.this_year_radio, "field 'thisYearRadioButton'", RadioButton.class);
    target.lastYearRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.last_year_radio, "field 'lastYearRadioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.save, "method 'save'");
    view2131364376 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps rapid
    // repeated taps from each calling save().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    TimePeriodSettingsActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateRadioGroup = null;
    target.allRadioButton = null;
    target.todayRadioButton = null;
    target.yesterdayRadioButton = null;
    target.thisWeekRadioButton = null;
    target.thisMonthRadioButton = null;
    target.lastMonthRadioButton = null;
    target.thisQuarterRadioButton = null;
    target.thisYearRadioButton = null;
    target.lastYearRadioButton = null;

    view2131364376.setOnClickListener(null);
    view2131364376 = null;
  }
}
