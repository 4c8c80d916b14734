/*
 * Shows the top-level invoice share settings screen: a sample invoice image and three rows that
 * open the header, body and footer settings screens. Each row logs a SettingSelected event with
 * the target screen's name and starts the target with this screen as referrer. It then updates
 * this activity's own referral to that name. A selected company is required only as a gate; none
 * of its data is read. Opening the screen also sets a local flag named for a first-time customize
 * dialog.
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
import in.elveza.utils.ImageUtils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.HashMap;
import java.util.Map;

public class InvoiceShareSettingsActivity extends ActivityBase implements ImageLoadCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.sample_invoice_img)
    public ImageView sampleInvoiceImg;

    @BindView(R.id.biz_invoice_header_view)
    public ElveZaHeaderDescriptionView bizInvoiceHeaderView;

    @BindView(R.id.biz_invoice_body_view)
    public ElveZaHeaderDescriptionView bizInvoiceBodyView;

    @BindView(R.id.biz_invoice_footer_view)
    public ElveZaHeaderDescriptionView bizInvoiceFooterView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so inherited fields such as context are set before the code below
        // uses them.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_share_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice Share Settings");

        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // With no company selected, the user is sent to the company picker and onCreate returns
        // before any listener is attached.
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        } else {
            ImageUtils.loadImageFromDrawable(sampleInvoiceImg, R.drawable.sample_invoice, this);
            setClickListeners();
            // Set to true on every successful open, not just the first; later opens leave it true.
            LocalConfig.putBooleanValue(context, "customize_invoice_first_time_dialog", true);
            ActivityExtensionsKt.logScreenViewEvent(this);
            // Logs a plain event named after this screen, in addition to the screen-view event
            // above.
            ActivityExtensionsKt.logEvent(this, getCurrentScreen());
        }
    }

    /**
     * Each name used for logging and referral equals the target screen's getCurrentScreen value.
     * For example, the header row uses "InvoiceHeaderVoucherShareSettings", which
     * InvoiceShareHeaderSettingActivity returns.
     */
    private void setClickListeners() {
        bizInvoiceHeaderView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("InvoiceHeaderVoucherShareSettings");
            Intent intent = new Intent(context, InvoiceShareHeaderSettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(this, "InvoiceHeaderVoucherShareSettings");
        });
        bizInvoiceBodyView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("InvoiceBodyVoucherShareSettings");
            Intent intent = new Intent(context, InvoiceShareBodySettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(this, "InvoiceBodyVoucherShareSettings");
        });
        bizInvoiceFooterView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("InvoiceFooterVoucherShareSettings");
            Intent intent = new Intent(context, InvoiceShareFooterSettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(this, "InvoiceFooterVoucherShareSettings");
        });
    }

    @Override
    public String getCurrentScreen() {
        return "InvoiceVoucherShareSettings";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls finish() directly rather than onBackPressed. True is returned for every item,
        // so all selections count as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    /**
     * Logs a SettingSelected event whose single "Type" entry is the chosen target screen's name.
     */
    private void logSettingsSelectionEvent(String settingType) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", settingType);
        ActivityExtensionsKt.logEvent(this, "SettingSelected", map);
    }
}
