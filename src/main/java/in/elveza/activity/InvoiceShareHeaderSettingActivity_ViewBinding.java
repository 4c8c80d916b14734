/*
 * Looks up the four views the header settings activity needs and stores them in its public fields,
 * then nulls them on unbind. By default the lookup searches the window's decor view; the second
 * constructor takes any root. Each lookup is required, so a missing id or a mismatched view type
 * fails during binding.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

public class InvoiceShareHeaderSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value here marks the bindings as already cleared.
   */
  private InvoiceShareHeaderSettingActivity target;

  @UiThread
  public InvoiceShareHeaderSettingActivity_ViewBinding(InvoiceShareHeaderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceShareHeaderSettingActivity_ViewBinding(InvoiceShareHeaderSettingActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sampleInvoiceImg = Utils.findRequiredViewAsType(source, R.id.sample_invoice_img, "field 'sampleInvoiceImg'", ImageView.class);
    target.bizInvoiceTitleView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_title_view, "field 'bizInvoiceTitleView'", ElveZaHeaderDescriptionView.class);
    target.bizInvoiceConsigneeDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_consignee_detail_checkbox_view, "field 'bizInvoiceConsigneeDetailCheckboxView'", ElveZaTitleCheckboxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceShareHeaderSettingActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then each bound field is nulled so the views are no
    // longer held.
    this.target = null;

    target.toolbar = null;
    target.sampleInvoiceImg = null;
    target.bizInvoiceTitleView = null;
    target.bizInvoiceConsigneeDetailCheckboxView = null;
  }
}
