/*
 * Binds the views of the ledger settings screen to fields of a LedgerSettingActivity and connects
 * the save button to its saveLedgerSettings method. The constructor finds each view by id under a
 * root view and stores it on the activity. unbind reverses this: it nulls those fields and removes
 * the click listener. Construction must run after the layout is set, and unbind may run only once
 * per instance.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class LedgerSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LedgerSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the save view.
   */
  private View view7f0a0de2;

  public LedgerSettingActivity_ViewBinding(LedgerSettingActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LedgerSettingActivity_ViewBinding(final LedgerSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the member in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gstSwitch = Utils.findRequiredViewAsType(source, R.id.gst, "field 'gstSwitch'", ElveZaTitleCheckboxView.class);
    target.cstSwitch = Utils.findRequiredViewAsType(source, R.id.cst, "field 'cstSwitch'", ElveZaTitleCheckboxView.class);
    target.telephoneNumberSwitch = Utils.findRequiredViewAsType(source, R.id.telephone_number, "field 'telephoneNumberSwitch'", ElveZaTitleCheckboxView.class);
    target.mobileNumberSwitch = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumberSwitch'", ElveZaTitleCheckboxView.class);
    target.emailAddrSwitch = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddrSwitch'", ElveZaTitleCheckboxView.class);
    target.emailCCAddrSwitch = Utils.findRequiredViewAsType(source, R.id.email_cc_address, "field 'emailCCAddrSwitch'", ElveZaTitleCheckboxView.class);
    target.vatTinNoSwitch = Utils.findRequiredViewAsType(source, R.id.vat_tin_no, "field 'vatTinNoSwitch'", ElveZaTitleCheckboxView.class);
    target.panNumberSwitch = Utils.findRequiredViewAsType(source, R.id.pan_number, "field 'panNumberSwitch'", ElveZaTitleCheckboxView.class);
    target.maintainBillByBillSwitch = Utils.findRequiredViewAsType(source, R.id.maintain_bill_by_bill, "field 'maintainBillByBillSwitch'", ElveZaTitleCheckboxView.class);
    target.priceLevelSwitch = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevelSwitch'", ElveZaTitleCheckboxView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'saveLedgerSettings'");
    view7f0a0de2 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so one double tap calls saveLedgerSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLedgerSettings();
      }
    });
  }

  @Override
  public void unbind() {
    LedgerSettingActivity target = this.target;
    // A second unbind fails here instead of silently clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gstSwitch = null;
    target.cstSwitch = null;
    target.telephoneNumberSwitch = null;
    target.mobileNumberSwitch = null;
    target.emailAddrSwitch = null;
    target.emailCCAddrSwitch = null;
    target.vatTinNoSwitch = null;
    target.panNumberSwitch = null;
    target.maintainBillByBillSwitch = null;
    target.priceLevelSwitch = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    view7f0a0de2.setOnClickListener(null);
    view7f0a0de2 = null;
  }
}
