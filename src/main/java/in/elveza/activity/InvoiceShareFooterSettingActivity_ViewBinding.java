/*
 * Looks up the four views the footer settings activity needs, writes them into its public fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one accepts any root view. Every lookup is required, so a missing id or a
 * view of the wrong type fails during binding rather than later as a null field.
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

public class InvoiceShareFooterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is set to null once cleared, which is how a second
   * unbind is detected.
   */
  private InvoiceShareFooterSettingActivity target;

  @UiThread
  public InvoiceShareFooterSettingActivity_ViewBinding(InvoiceShareFooterSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceShareFooterSettingActivity_ViewBinding(InvoiceShareFooterSettingActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sampleInvoiceImg = Utils.findRequiredViewAsType(source, R.id.sample_invoice_img, "field 'sampleInvoiceImg'", ImageView.class);
    target.bizInvoiceDeclarationView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_declaration_view, "field 'bizInvoiceDeclarationView'", ElveZaHeaderDescriptionView.class);
    target.bizInvoiceNarrationDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_narration_detail_checkbox_view, "field 'bizInvoiceNarrationDetailCheckboxView'", ElveZaTitleCheckboxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceShareFooterSettingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.sampleInvoiceImg = null;
    target.bizInvoiceDeclarationView = null;
    target.bizInvoiceNarrationDetailCheckboxView = null;
  }
}
