/*
 * Shows the invoice footer settings screen for the current company: a sample footer image, a row
 * that opens the declaration editor, and a narration checkbox. onCreate must inject, set the
 * layout and bind views in that order before any bound field or settingsMigrationManager is used.
 * The checkbox starts from a per-company local flag keyed by company id. Each toggle is logged and
 * passed to the settings migration manager; this class never writes the local flag itself. If no
 * company is selected, the user is sent to the company picker and the screen closes before any
 * view is wired.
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

public class InvoiceShareFooterSettingActivity extends ActivityBase implements ImageLoadCallback {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.sample_invoice_img)
    public ImageView sampleInvoiceImg;

    @BindView(R.id.biz_invoice_declaration_view)
    public ElveZaHeaderDescriptionView bizInvoiceDeclarationView;

    @BindView(R.id.biz_invoice_narration_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizInvoiceNarrationDetailCheckboxView;

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    /**
     * Current company, set in onCreate; it stays null only on the early-exit path, where no
     * listener is attached to read it.
     */
    private CompanyObject companyObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before binding and listeners so settingsMigrationManager is set before
        // the checkbox can call handleNarrationSetting.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_footer_setting);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; toolbar and the other fields stay null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice Footer Details");
        companyObject = CompanyObject.getCurrCompany(context);
        // Without a company there is no id to build the settings key from, so the screen cannot
        // show its state.
        if(companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            // The return skips the rest of onCreate, so a closing activity gets no image load,
            // listeners or screen-view event.
            finish();
            return;
        }else {
            // This activity is the load callback, but onSuccess and onError are empty, so the load
            // result is ignored.
            ImageUtils.loadImageFromDrawable(sampleInvoiceImg, R.drawable.sample_invoice_footer, this);
            bizInvoiceDeclarationView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
                logEvent("SettingSelected", "InvoiceFooterDeclaration");
                Intent intent = new Intent(context, InvoiceDeclarationActivity.class);
                // The new screen receives this screen's name as its referrer, and afterwards this
                // activity's own referral is updated to the chosen setting.
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                startActivity(intent);
                ActivityExtensionsKt.updateReferralScreen(this, "InvoiceFooterDeclaration");
            });
            // Key is the company id plus a suffix: id "42" reads "42_invoice_narration_setting".
            // The default false means narration shows as off for a company that never stored a
            // value.
            boolean isNarrationSettingOn = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_narration_setting", false);
            // The checked state is set before the listener is attached, so this initial value
            // neither logs an event nor calls updateSetting.
            bizInvoiceNarrationDetailCheckboxView.setChecked(isNarrationSettingOn);
            bizInvoiceNarrationDetailCheckboxView.setOnCheckChangeListener((compoundButton, isChecked) -> {
                logEvent("ToggleButton", isChecked ? "NarrationEnabled" : "NarrationDisabled");
                handleNarrationSetting(isChecked);
            });
            // Change permission based on user role for settings
            Utils.enableOrDisableViewsBasedOnUserRole(context, companyObject.realmGet$companyId(), Collections.singletonList(bizInvoiceNarrationDetailCheckboxView));
            ActivityExtensionsKt.logScreenViewEvent(this);
        }
    }

    @Override
    public String getCurrentScreen() {
        return "InvoiceFooterVoucherShareSettings";
    }

    /**
     * Sends the new narration value through the INCLUDE_NARRATION property; the screen does not
     * read the value back afterwards.
     */
    private void handleNarrationSetting(boolean isChecked) {
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.INCLUDE_NARRATION.INSTANCE, isChecked);
    }

    /**
     * Wraps type in a single-entry map under the key "Type" and logs it under event_name.
     */
    private void logEvent(String event_name, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", type);
        ActivityExtensionsKt.logEvent(this, event_name, map);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow triggers back navigation, yet true is returned for every item, so
        // all menu selections count as handled.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Both image-load callbacks are empty; the sample image needs no follow-up on success or
     * failure.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }
}
