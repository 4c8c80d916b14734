/*
 * Connects the activity's bound fields to views in its layout and later disconnects them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root and assigns each field by its id and expected type. unbind nulls every
 * field and drops the target, so a second call fails with IllegalStateException.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

public class VoucherShareSettingsActivity_ViewBinding implements Unbinder {
    private VoucherShareSettingsActivity target;

    public VoucherShareSettingsActivity_ViewBinding(VoucherShareSettingsActivity target) {
        // Delegates with the decor view as root, so the activity's content must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public VoucherShareSettingsActivity_ViewBinding(VoucherShareSettingsActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
        target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", ElveZaHeaderDescriptionView.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", ElveZaHeaderDescriptionView.class);
        target.inventoryVoucherLayout = Utils.findRequiredViewAsType(source, R.id.inventory_voucher_layout, "field 'inventoryVoucherLayout'", ElveZaHeaderDescriptionView.class);
        target.companyLogoLayout = Utils.findRequiredViewAsType(source, R.id.company_logo_layout, "field 'companyLogoLayout'", ElveZaHeaderDescriptionView.class);
        target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signatureLayout'", ElveZaHeaderDescriptionView.class);
    }

    @Override
    public void unbind() {
        VoucherShareSettingsActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind is caught here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.adminTxtLayout = null;
        target.invoiceLayout = null;
        target.orderLayout = null;
        target.inventoryVoucherLayout = null;
        target.companyLogoLayout = null;
        target.signatureLayout = null;
    }
}
