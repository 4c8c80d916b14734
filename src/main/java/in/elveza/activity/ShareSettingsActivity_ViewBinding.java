/*
 * Connects the ten view fields of ShareSettingsActivity to the views with matching ids, and clears
 * them again on unbind. The binding holds the activity as its target until unbind, so each binding
 * object can be unbound only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

public class ShareSettingsActivity_ViewBinding implements Unbinder {
  private ShareSettingsActivity target;

  public ShareSettingsActivity_ViewBinding(ShareSettingsActivity target) {
    // The one-argument form searches from the window's decor view, so it only finds views after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareSettingsActivity_ViewBinding(ShareSettingsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted field
    // name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.voucherLayout = Utils.findRequiredViewAsType(source, R.id.voucher_layout, "field 'voucherLayout'", ElveZaHeaderDescriptionView.class);
    target.outstandingLayout = Utils.findRequiredViewAsType(source, R.id.outstanding_layout, "field 'outstandingLayout'", ElveZaHeaderDescriptionView.class);
    target.ledgerReportLayout = Utils.findRequiredViewAsType(source, R.id.ledger_report_layout, "field 'ledgerReportLayout'", ElveZaHeaderDescriptionView.class);
    target.itemReportLayout = Utils.findRequiredViewAsType(source, R.id.item_report_layout, "field 'itemReportLayout'", ElveZaHeaderDescriptionView.class);
    target.regardsMessageLayout = Utils.findRequiredViewAsType(source, R.id.regards_message_layout, "field 'regardsMessageLayout'", ElveZaHeaderDescriptionView.class);
    target.shareBankAccountLayout = Utils.findRequiredViewAsType(source, R.id.share_bank_account_layout, "field 'shareBankAccountLayout'", ElveZaHeaderDescriptionView.class);
    target.pdfPreviewCheckboxView = Utils.findRequiredViewAsType(source, R.id.pdf_preview_checkbox_view, "field 'pdfPreviewCheckboxView'", ElveZaTitleCheckboxView.class);
    target.removeBizFooterCheckboxView = Utils.findRequiredViewAsType(source, R.id.remove_biz_footer_checkbox_view, "field 'removeBizFooterCheckboxView'", ElveZaTitleCheckboxView.class);
  }

  @Override
  public void unbind() {
    ShareSettingsActivity target = this.target;
    // Clearing target before nulling the views makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.voucherLayout = null;
    target.outstandingLayout = null;
    target.ledgerReportLayout = null;
    target.itemReportLayout = null;
    target.regardsMessageLayout = null;
    target.shareBankAccountLayout = null;
    target.pdfPreviewCheckboxView = null;
    target.removeBizFooterCheckboxView = null;
  }
}
