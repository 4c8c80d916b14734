/*
 * Connects AutoReminderSettingActivity to its layout. The constructor looks up the toolbar, the
 * bank radio group, two switches, the email field and the save button, and stores them in the
 * activity's fields. It then attaches debounced click listeners that call the activity's five
 * click handlers. Each clicked view is kept in a field so that unbind can detach its listener, and
 * unbind clears all of these references once per binding.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.CustomEditText;

public class AutoReminderSettingActivity_ViewBinding implements Unbinder {
  private AutoReminderSettingActivity target;

  /**
   * Views that carry click listeners, held only so that unbind can remove those listeners.
   */
  private View view7f0a0a18;

  private View view7f0a0562;

  private View view7f0a079c;

  private View view7f0a0ac7;

  private View view7f0a0204;

  @UiThread
  public AutoReminderSettingActivity_ViewBinding(AutoReminderSettingActivity target) {
    // Without an explicit view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReminderSettingActivity_ViewBinding(final AutoReminderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, when a view is missing or of
    // the wrong type, so layout mismatches surface as soon as binding runs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bankList = Utils.findRequiredViewAsType(source, in.elveza.R.id.bank_list, "field 'bankList'", RadioGroup.class);
    target.bankAccountSwitch = Utils.findRequiredViewAsType(source, in.elveza.R.id.bank_account_switch, "field 'bankAccountSwitch'", SwitchCompat.class);
    target.dueBillsSettingSwitch = Utils.findRequiredViewAsType(source, in.elveza.R.id.due_bills_setting_switch, "field 'dueBillsSettingSwitch'", SwitchCompat.class);
    target.emailText = Utils.findRequiredViewAsType(source, in.elveza.R.id.email_txt, "field 'emailText'", CustomEditText.class);
    // The save view serves both as the saveBtn field and as the click target for handleSaveButton,
    // so a single lookup covers both.
    view = Utils.findRequiredView(source, in.elveza.R.id.save, "field 'saveBtn' and method 'handleSaveButton'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.save, "field 'saveBtn'", Button.class);
    view7f0a0a18 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not start two saves or open two child screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSaveButton();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.greeting_layout, "method 'handleGreetingLayout'");
    view7f0a0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGreetingLayout();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.message_to_share_setting_layout, "method 'handleMessageToShareSettingLayout'");
    view7f0a079c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMessageToShareSettingLayout();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.signature_setting_layout, "method 'handleSignatureSettingLayout'");
    view7f0a0ac7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSignatureSettingLayout();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.columns_to_share_setting_layout, "method 'handleColumnsToShareSettingLayout'");
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleColumnsToShareSettingLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoReminderSettingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bankList = null;
    target.bankAccountSwitch = null;
    target.dueBillsSettingSwitch = null;
    target.emailText = null;
    target.saveBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a0a18.setOnClickListener(null);
    view7f0a0a18 = null;
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a079c.setOnClickListener(null);
    view7f0a079c = null;
    view7f0a0ac7.setOnClickListener(null);
    view7f0a0ac7 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
  }
}
