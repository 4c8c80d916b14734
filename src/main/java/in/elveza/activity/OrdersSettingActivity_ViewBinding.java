/*
 * Binds OrdersSettingActivity's view fields by id and wires the save button to saveOrderSettings,
 * and unbind reverses both. The save view is looked up once as a plain View, cast to
 * MaterialButton for saveBtn, kept in view7f0a0de2 for unbind, and given a click listener. As with
 * the other bindings, unbind works only once per instance.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class OrdersSettingActivity_ViewBinding implements Unbinder {
  private OrdersSettingActivity target;

  /**
   * Keeps the save view apart from target.saveBtn, so unbind can still reach it after the
   * activity's fields are nulled.
   */
  private View view7f0a0de2;

  public OrdersSettingActivity_ViewBinding(OrdersSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrdersSettingActivity_ViewBinding(final OrdersSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.orderNoCheckBoxView = Utils.findRequiredViewAsType(source, R.id.order_no_check_view, "field 'orderNoCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.accountLedgerCheckBoxView = Utils.findRequiredViewAsType(source, R.id.account_ledger_check_view, "field 'accountLedgerCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.addGodownAndBatchCheckboxView = Utils.findRequiredViewAsType(source, R.id.add_godown_and_batch_check, "field 'addGodownAndBatchCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderEntryWithoutTaxCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_entry_without_tax_checkbox_view, "field 'bizOrderEntryWithoutTaxCheckboxView'", ElveZaTitleCheckboxView.class);
    target.allowZeroValueEntriesCheckboxView = Utils.findRequiredViewAsType(source, R.id.allow_zero_value_entries, "field 'allowZeroValueEntriesCheckboxView'", ElveZaTitleCheckboxView.class);
    // The description names both the field and the method, so a missing save id reports both uses
    // in the error.
    View view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'saveOrderSettings'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
    view7f0a0de2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs saveOrderSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrderSettings();
      }
    });
  }

  @Override
  public void unbind() {
    OrdersSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.orderNoCheckBoxView = null;
    target.accountLedgerCheckBoxView = null;
    target.addGodownAndBatchCheckboxView = null;
    target.bizOrderEntryWithoutTaxCheckboxView = null;
    target.allowZeroValueEntriesCheckboxView = null;
    target.saveBtn = null;

    // Removing the listener drops its reference to target, so a later click cannot call
    // saveOrderSettings on an unbound activity.
    view7f0a0de2.setOnClickListener(null);
    view7f0a0de2 = null;
  }
}
