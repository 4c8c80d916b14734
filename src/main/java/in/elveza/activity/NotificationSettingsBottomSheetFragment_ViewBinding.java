/*
 * Connects the fragment to its inflated layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and assigns it, then attaches click listeners for save and
 * close. unbind reverses this, clearing the fields and listeners so the fragment no longer holds
 * the views. Construction must happen before the fragment touches any bound field.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class NotificationSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  private NotificationSettingsBottomSheetFragment target;

  /**
   * view7f0a0de2 holds the save button and view7f0a07a0 the close icon; both are kept so unbind
   * can detach their listeners.
   */
  private View view7f0a0de2;

  private View view7f0a07a0;

  @UiThread
  public NotificationSettingsBottomSheetFragment_ViewBinding(
      final NotificationSettingsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.billOverdueCheckboxView = Utils.findRequiredViewAsType(source, R.id.bill_overdue_checkbox_view, "field 'billOverdueCheckboxView'", ElveZaTitleCheckboxView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", LinearLayout.class);
    target.notificationSummaryRadioGrp = Utils.findRequiredViewAsType(source, R.id.notification_summary_radio_grp, "field 'notificationSummaryRadioGrp'", RadioGroup.class);
    target.never = Utils.findRequiredViewAsType(source, R.id.never, "field 'never'", RadioButton.class);
    target.sameDay = Utils.findRequiredViewAsType(source, R.id.same_day, "field 'sameDay'", RadioButton.class);
    target.nextDay = Utils.findRequiredViewAsType(source, R.id.next_day, "field 'nextDay'", RadioButton.class);
    // The save view is looked up once and serves both the saveBtn field and the saveSettings click
    // handler.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'saveSettings'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
    view7f0a0de2 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run saveSettings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSettings();
      }
    });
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
  @CallSuper
  public void unbind() {
    NotificationSettingsBottomSheetFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billOverdueCheckboxView = null;
    target.optionLayout = null;
    target.notificationSummaryRadioGrp = null;
    target.never = null;
    target.sameDay = null;
    target.nextDay = null;
    target.saveBtn = null;

    view7f0a0de2.setOnClickListener(null);
    view7f0a0de2 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
  }
}
