/*
 * Connects the fragment's annotated fields and its close handler to the inflated view hierarchy.
 * The constructor looks up each radio view by id, stores it in the target's public fields and
 * wires the view with id R.id.ic_close to onClose. unbind reverses this and may run only once per
 * binding.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class TimePeriodSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  private TimePeriodSettingsBottomSheetFragment target;

  private View view7f0a07a0;

  public TimePeriodSettingsBottomSheetFragment_ViewBinding(
      final TimePeriodSettingsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has another
    // type, so the layout must contain all ten of these views.
    target.dateRadioGroup = Utils.findRequiredViewAsType(source, R.id.date_radio_group, "field 'dateRadioGroup'", RadioGroup.class);
    target.allRadioButton = Utils.findRequiredViewAsType(source, R.id.all_radio, "field 'allRadioButton'", RadioButton.class);
    target.todayRadioButton = Utils.findRequiredViewAsType(source, R.id.today_radio, "field 'todayRadioButton'", RadioButton.class);
    target.yesterdayRadioButton = Utils.findRequiredViewAsType(source, R.id.yesterday_radio, "field 'yesterdayRadioButton'", RadioButton.class);
    target.thisWeekRadioButton = Utils.findRequiredViewAsType(source, R.id.this_week_radio, "field 'thisWeekRadioButton'", RadioButton.class);
    target.thisMonthRadioButton = Utils.findRequiredViewAsType(source, R.id.this_month_radio, "field 'thisMonthRadioButton'", RadioButton.class);
    target.lastMonthRadioButton = Utils.findRequiredViewAsType(source, R.id.last_month_radio, "field 'lastMonthRadioButton'", RadioButton.class);
    target.thisQuarterRadioButton = Utils.findRequiredViewAsType(source, R.id.this_quarter_radio, "field 'thisQuarterRadioButton'", RadioButton.class);
    target.thisYearRadioButton = Utils.findRequiredViewAsType(source, R.id.this_year_radio, "field 'thisYearRadioButton'", RadioButton.class);
    target.lastYearRadioButton = Utils.findRequiredViewAsType(source, R.id.last_year_radio, "field 'lastYearRadioButton'", RadioButton.class);
    // The close view is kept in view7f0a07a0 so that unbind can detach its listener later; the
    // debouncing listener drops rapid repeat clicks before they reach onClose.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7f0a07a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    TimePeriodSettingsBottomSheetFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so it no longer holds on to
    // them.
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

    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
  }
}
