/*
 * Binds the activity's views. The constructor finds each required view by id in the source view,
 * casts it to its field's type, and attaches a debouncing click listener to the save button that
 * calls onSaveClicked. unbind reverses this: it nulls the target's view fields and removes the
 * listener. The target reference is cleared at the same time, so a second unbind throws.
 */
package in.elveza.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class InvoiceShareBodySettingActivity_ViewBinding implements Unbinder {
  private InvoiceShareBodySettingActivity target;

  private View view7f0a0de6;

  @UiThread
  public InvoiceShareBodySettingActivity_ViewBinding(
      InvoiceShareBodySettingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceShareBodySettingActivity_ViewBinding(final InvoiceShareBodySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is missing or the view has the wrong type; the
    // quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bizInvoiceGstDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_gst_detail_checkbox_view, "field 'bizInvoiceGstDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceHsnDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_hsn_detail_checkbox_view, "field 'bizInvoiceHsnDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceBatchDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_batch_detail_checkbox_view, "field 'bizInvoiceBatchDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoicePartNoDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_part_no_detail_checkbox_view, "field 'bizInvoicePartNoDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceItemDescDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_item_desc_detail_checkbox_view, "field 'bizInvoiceItemDescDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceIncludeDiscountCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_include_discount_checkbox_view, "field 'bizInvoiceIncludeDiscountCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceShowTaxTableCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_show_tax_table_checkbox_view, "field 'bizInvoiceShowTaxTableCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizInvoiceAlternateQuantityCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_alternate_quantity_checkbox_view, "field 'bizInvoiceAlternateQuantityCheckboxView'", ElveZaTitleCheckboxView.class);
    // The save button is found once as a plain View, so the same reference is cast into the field,
    // given the listener and kept in view7f0a0de6 for unbind.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    view7f0a0de6 = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onSaveClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceShareBodySettingActivity target = this.target;
    // A null target marks bindings that are already cleared, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bizInvoiceGstDetailCheckboxView = null;
    target.bizInvoiceHsnDetailCheckboxView = null;
    target.bizInvoiceBatchDetailCheckboxView = null;
    target.bizInvoicePartNoDetailCheckboxView = null;
    target.bizInvoiceItemDescDetailCheckboxView = null;
    target.bizInvoiceIncludeDiscountCheckboxView = null;
    target.bizInvoiceShowTaxTableCheckboxView = null;
    target.bizInvoiceAlternateQuantityCheckboxView = null;
    target.saveButton = null;

    // Removing the listener drops the button's reference, through the anonymous class, to the
    // activity.
    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
  }
}
