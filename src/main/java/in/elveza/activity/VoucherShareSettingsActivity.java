/*
 * Builds the settings screen where the user picks which voucher-sharing option to edit: invoice,
 * order, inventory voucher, company logo or signature. onCreate binds the views and sends the user
 * to the company picker when no current company is stored. Otherwise it wires each row to log a
 * "SettingSelected" event and open the matching screen. Every outgoing intent carries this
 * screen's name as its referral, and this activity's own referral is then updated to the name of
 * the chosen sub-screen. Admin status for the current company decides whether the admin notice
 * shows, and three of the rows go through a role-based enable check.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherShareSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;
    @BindView(R.id.invoice_layout)
    public ElveZaHeaderDescriptionView invoiceLayout;
    @BindView(R.id.order_layout)
    public ElveZaHeaderDescriptionView orderLayout;
    @BindView(R.id.inventory_voucher_layout)
    public ElveZaHeaderDescriptionView inventoryVoucherLayout;
    @BindView(R.id.company_logo_layout)
    public ElveZaHeaderDescriptionView companyLogoLayout;
    @BindView(R.id.signature_layout)
    public ElveZaHeaderDescriptionView signatureLayout;

    /**
     * Set in onCreate. Its company id drives both the admin check and setEnabled, so every later
     * use assumes onCreate got past the null check.
     */
    private CompanyObject currentCompany;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set. ButterKnife.bind must follow setContentView
        // because it looks the bound views up in the inflated layout.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_voucher_share_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Voucher Share Settings");
        currentCompany = CompanyObject.getCurrCompany(context);
        // Without a current company there is no id for the role checks below, so the user is sent
        // to pick one. The return stops onCreate after finish, so no listener is wired and
        // realmGet$companyId is never called on null.
        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // Each row logs its selection first and then navigates. The logo and signature rows share
        // one upload screen and differ only in the type extra and the referral name.
        invoiceLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("InvoiceVoucherShareSettings");
            intentToInvoice();
        });
        orderLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("OrderVoucherShareSettings");
            intentToOrder();
        });
        inventoryVoucherLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("InventoryVoucherShareSettings");
            intentToInventoryVoucherSetting();
        });
        companyLogoLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("LogoVoucherShareSettings");
            intentToImageUploadActivity("logo", "LogoVoucherShareSettings");
        });
        signatureLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("SignatureVoucherShareSettings");
            intentToImageUploadActivity("signature", "SignatureVoucherShareSettings");
        });
        // Users with ROLE_ADMIN for this company get the notice hidden, and everyone else sees it.
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId())) {
            adminTxtLayout.setVisibility(View.GONE);
        } else
            adminTxtLayout.setVisibility(View.VISIBLE);
        setEnabled();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public String getCurrentScreen() {
        return "VoucherShareSettings";
    }

    /**
     * Only the invoice, logo and signature rows are handed to the role-based helper along with the
     * company id. The order and inventory rows are not passed.
     */
    private void setEnabled() {
        List<View> permissionViews = new ArrayList<>();
        permissionViews.add(invoiceLayout);
        permissionViews.add(companyLogoLayout);
        permissionViews.add(signatureLayout);
        Utils.enableOrDisableViewsBasedOnUserRole(context, currentCompany.realmGet$companyId(), permissionViews);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Attaches this screen's name as the referral on the outgoing intent, starts the invoice
     * settings screen, then records the sub-screen name as this activity's referral. The order and
     * inventory methods below follow the same three steps.
     */
    private void intentToInvoice() {
        Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "InvoiceVoucherShareSettings");
    }

    private void intentToOrder() {
        Intent intent = new Intent(context, OrderDetailShareSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "OrderVoucherShareSettings");
    }

    private void intentToInventoryVoucherSetting() {
        Intent intent = new Intent(context, InventoryVoucherShareSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "InventoryVoucherShareSettings");
    }

    /**
     * type goes into the "type" extra ("logo" or "signature" from onCreate), so one upload screen
     * serves both. screen is the name recorded as this activity's referral after launch.
     */
    private void intentToImageUploadActivity(final String type, final String screen) {
        Intent intent = new Intent(context, CompanyLogoNSignatureImageUploadActivity.class);
        intent.putExtra("type", type);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, screen);
    }

    /**
     * Sends a "SettingSelected" event with a single parameter, "Type", that names the row tapped,
     * for example "OrderVoucherShareSettings".
     */
    private void logSettingsSelectionEvent(final String type) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "SettingSelected", eventParams);
    }
}
