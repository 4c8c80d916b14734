/*
 * Shows the invoice header settings screen for the current company: a sample header image, a row
 * that opens the header title editor, and a consignee-details checkbox. onCreate injects, sets the
 * layout and binds views before reading the company. The checkbox is seeded from a per-company
 * local flag that defaults to on. Each toggle is logged and passed to the settings migration
 * manager. Without a selected company the user is redirected to the company picker and the screen
 * closes early.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InvoiceShareHeaderSettingActivity extends ActivityBase implements ImageLoadCallback {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_invoice_title_view)
    public ElveZaHeaderDescriptionView bizInvoiceTitleView;

    @BindView(R.id.biz_invoice_consignee_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizInvoiceConsigneeDetailCheckboxView;

    @BindView(R.id.sample_invoice_img)
    public ImageView sampleInvoiceImg;

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_header_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice Header Details");
        // Held only as a local because nothing after onCreate needs the company; the listeners use
        // no company data.
        final CompanyObject company = CompanyObject.getCurrCompany(context);
        if(company == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }else {
            // The id is read once and used for both the role check and the settings key.
            String companyId = company.realmGet$companyId();
            ImageUtils.loadImageFromDrawable(sampleInvoiceImg, R.drawable.sample_invoice_header, this);
            // The role check runs before the checkbox state and listener are set. Whether the
            // checkbox ends up enabled depends on the user's role in this company.
            Utils.enableOrDisableViewsBasedOnUserRole(context, companyId, Collections.singletonList(bizInvoiceConsigneeDetailCheckboxView));
            // Default true, so a company with no stored value shows consignee details as on. For
            // example, id "7" reads the key "7_invoice_consignee_setting".
            final boolean isConsigneeSettingOn = LocalConfig.getBooleanValue(context, companyId + "_invoice_consignee_setting", true);
            bizInvoiceConsigneeDetailCheckboxView.setChecked(isConsigneeSettingOn);
            // Listeners are attached after setChecked, so the initial state does not fire the
            // toggle handler or log an event.
            setListeners();
            ActivityExtensionsKt.logScreenViewEvent(this);
        }
    }

    @Override
    public String getCurrentScreen() {
        return "InvoiceHeaderVoucherShareSettings";
    }

    /**
     * Wires both rows. The title row opens the title editor with this screen as referrer and then
     * updates its own referral. The checkbox logs the new state and forwards it to
     * handleConsigneeSetting.
     */
    private void setListeners() {
        bizInvoiceTitleView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logEvent("SettingSelected", "InvoiceHeaderTitle");
            Intent intent = new Intent(context, InvoiceHeaderTitleActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(this, "InvoiceHeaderTitle");
        });
        bizInvoiceConsigneeDetailCheckboxView.setOnCheckChangeListener((compoundButton, isChecked) -> {
            logEvent("ToggleButton", isChecked ? "ConsigneeDetailsEnabled" : "ConsigneeDetailsDisabled");
            handleConsigneeSetting(isChecked);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow leads to back navigation; every item still returns true as handled.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * Sends the new value through the INCLUDE_CONSIGNEE_DETAILS property; the local flag read in
     * onCreate is not written here.
     */
    private void handleConsigneeSetting(boolean isChecked) {
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.INCLUDE_CONSIGNEE_DETAILS.INSTANCE, isChecked);
    }

    /**
     * Builds a one-entry map with key "Type" set to type and logs it under event_name.
     */
    private void logEvent(String event_name, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", type);
        ActivityExtensionsKt.logEvent(this, event_name, map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The image-load callbacks do nothing, so a failed sample image load leaves the view as it is.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }
}
