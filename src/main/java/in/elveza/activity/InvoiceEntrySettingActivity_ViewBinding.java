/*
 * Binds InvoiceEntrySettingActivity's view fields to views found by id under a root view, routes
 * the save button's clicks to saveInvoiceSettings, and clears all of it in unbind. Every lookup is
 * required and fails if an id is missing or its view has another type, so the activity's layout
 * must be set before the binding is built; unbind may run only once per binding.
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
import in.elveza.view.ToggleSwitch;

public class InvoiceEntrySettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared, which unbind checks
   * to reject a second call.
   */
  private InvoiceEntrySettingActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's saveBtn field
   * has been nulled.
   */
  private View saveBtnView;

  public InvoiceEntrySettingActivity_ViewBinding(InvoiceEntrySettingActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceEntrySettingActivity_ViewBinding(final InvoiceEntrySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.batchCheck = Utils.findRequiredViewAsType(source, R.id.batch_check, "field 'batchCheck'", ElveZaTitleCheckboxView.class);
    target.supplierInvoiceNumberCheck = Utils.findRequiredViewAsType(source, R.id.supplier_invoice_number_check, "field 'supplierInvoiceNumberCheck'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceEntryWithoutTaxCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_entry_without_tax_checkbox_view, "field 'bizInvoiceEntryWithoutTaxCheckboxView'", ElveZaTitleCheckboxView.class);
    target.paymentModeSwitch = Utils.findRequiredViewAsType(source, R.id.payment_mode_switch, "field 'paymentModeSwitch'", ToggleSwitch.class);
    target.allowZeroValueEntriesCheckboxView = Utils.findRequiredViewAsType(source, R.id.allow_zero_value_entries, "field 'allowZeroValueEntriesCheckboxView'", ElveZaTitleCheckboxView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'saveInvoiceSettings'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
    saveBtnView = view;
    // The debouncing listener ignores further taps until it re-enables itself, which limits
    // repeated saveInvoiceSettings calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInvoiceSettings();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceEntrySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.batchCheck = null;
    target.supplierInvoiceNumberCheck = null;
    target.bizInvoiceEntryWithoutTaxCheckboxView = null;
    target.paymentModeSwitch = null;
    target.allowZeroValueEntriesCheckboxView = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
