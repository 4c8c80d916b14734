/*
 * Loads the current company's auto-share setting through AutoSharePresenter, with this activity as
 * the callback. While the request runs, shimmer placeholders replace the settings layout. Both the
 * success and failure callbacks restore the layout, set the switch without firing its listener,
 * and show or hide the preview and the note. A user toggle sends an update with the switch
 * disabled until the reply comes, and on failure the switch is put back. Returning from the FAQ
 * page with RESULT_OK loads the setting again.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.elveza.R;
import in.elveza.databinding.ActivityInvoiceAutoShareSettingBinding;
import in.elveza.fragment.autoshare.presenter.AutoShareFaqActivity;
import in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidget;
import in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoShareSetting;
import in.elveza.pojo.CompanyObject;
import in.elveza.presenters.AutoSharePresenter;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Invoice auto-share settings of the current company: the on/off switch (stored on the server),
 * the message preview, and links to the auto-share history, the missing-contacts screen and the
 * FAQ page. Opened by the subscription admin only.
 */
public class InvoiceAutoShareSettingActivity extends ActivityBase implements
        ElveZaServicev2.AutoShareSettingCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * Both injected fields are filled by Injector in onCreate, before loadSetting and
     * onCheckedChanged use the service.
     */
    @Inject
    protected SettingsMigrationManager settingsMigrationManager;
    @Inject
    protected ElveZaServicev2 service;

    private ActivityInvoiceAutoShareSettingBinding binding;
    /**
     * Null when no company is selected; then no setting is loaded or sent, and the preview shows
     * "<Company name>".
     */
    private CompanyObject company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        // Injection has to come before loadSetting, which passes service to the presenter.
        Injector.getComponent().inject(this);
        company = CompanyObject.getCurrCompany(context);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_auto_share_setting);
        binding.setLifecycleOwner(this);

        setSupportActionBar(binding.toolbarInvoiceAutoShare.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        binding.toolbarInvoiceAutoShare.title.setText("Invoice Auto Share");

        // setTexts reads company, which is fetched first. The listeners and texts are in place
        // before loadSetting starts the request whose callbacks change these views.
        setTexts();
        setClickListeners();
        loadSetting();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void setTexts() {
        binding.txtBeta.setText("Beta");
        binding.txtBetaTxtDesc.setText("This feature is in beta. We are improving it with your feedback.");
        binding.titleText.setText("Auto share invoices");
        binding.txtDesc.setText("Every new sales invoice is shared with the party on WhatsApp as soon as it syncs from Tally.");
        binding.bahdHistory.setTitle("Auto share history");
        binding.bahdHistory.setDescription("See which invoices were shared and their status");
        binding.bahdAddUpdateContact.setTitle("Add or update contacts");
        binding.bahdAddUpdateContact.setDescription("Invoices reach only parties with a mobile number");
        binding.txtTemplateHeader.setText("Message preview");
        // Falls back to the placeholder when there is no company or its name is empty.
        String companyName = company != null && Utils.isNotEmpty(company.realmGet$name()) ? company.realmGet$name() : "<Company name>";
        binding.txtTemplatePreview.setText("Dear <Party name>,\nPlease find attached invoice <Invoice no.> dated <Date> for <Amount>.\n\nRegards,\n" + companyName);
        binding.txtStillQuestion.setText("Still have questions?");
        binding.txtGetAnswer.setText("Get answers");
        binding.txtNoteTitle.setText("Note");
        binding.txtNoteTxtTitle.setText("Invoices are shared from the data synced from Tally");
        binding.txtNoteTxtDesc.setText("Keep the desktop app running so that new invoices reach the parties without delay.");
    }

    private void setClickListeners() {
        binding.bahdHistory.setOnClickListener((in.elveza.view.ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logEvent("AutoShareHistory");
            Intent intent = new Intent(context, AutoShareHistoryActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        });
        binding.bahdAddUpdateContact.setOnClickListener((in.elveza.view.ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logEvent("AddUpdateContact");
            Intent intent = new Intent(context, UpdateContactDetailsActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        });
        binding.txtGetAnswer.setOnClickListener(v -> {
            logEvent("KnowMoreAS");
            Intent intent = new Intent(context, AutoShareFaqActivity.class);
            // The FAQ page offers no turn-on button when opened from this screen.
            intent.putExtra(AutoShareKnowMoreWidget.KEY_SHOULD_SHOW_CTA, false);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            // Started for a result, so onActivityResult can reload the setting if auto share was
            // turned on from the FAQ page.
            startActivityForResult(intent, AutoShareKnowMoreWidget.KNOW_MORE_PAGE_REQUEST_CODE);
        });
    }

    private void loadSetting() {
        if (company == null) {
            return;
        }
        showLoading(true);
        // The presenter reports back through onGetAutoShareSettingSuccess or
        // onGetAutoShareSettingFailure on this activity.
        AutoSharePresenter.INSTANCE.getInvoiceAutoShareSetting(company, service, this);
    }

    /**
     * The five shimmers and the settings layout are shown in turn: true shows and animates the
     * shimmers and hides the settings; false stops and hides the shimmers and shows the settings.
     */
    private void showLoading(boolean loading) {
        ShimmerFrameLayout[] shimmers = {binding.shimmerBeta, binding.shimmerSwitch, binding.shimmerHistory,
                binding.shimmerPreview, binding.shimmerPreviewTxtHeader};
        for (ShimmerFrameLayout shimmer : shimmers) {
            if (loading) {
                shimmer.setVisibility(View.VISIBLE);
                shimmer.startShimmer();
            } else {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
        }
        binding.settingsLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetAutoShareSettingSuccess(AutoShareSetting setting) {
        // The reply can arrive after the screen has closed; returning early leaves its views
        // alone.
        if (!Utils.isActivityRunning(this)) {
            return;
        }
        showLoading(false);
        // A null setting counts as disabled and not beta.
        boolean enabled = setting != null && setting.enabled;
        binding.cardBetaMessage.setVisibility(setting != null && setting.beta ? View.VISIBLE : View.GONE);
        binding.txtBeta.setVisibility(setting != null && setting.beta ? View.VISIBLE : View.GONE);
        setSwitch(enabled);
        updatePreviewVisibility(enabled);
    }

    @Override
    public void onGetAutoShareSettingFailure(String err) {
        if (!Utils.isActivityRunning(this)) {
            return;
        }
        showLoading(false);
        handleForUnauthorisedAccess(err);
        AlerterExtensionsKt.showShortToast(context, Utils.isNotEmpty(err) ? err : getString(R.string.default_error_msg));
        binding.cardBetaMessage.setVisibility(View.GONE);
        // After a failed load the switch shows off and the preview is hidden, since the server
        // value is unknown.
        setSwitch(false);
        updatePreviewVisibility(false);
    }

    /**
     * Sets the switch without treating it as the user's change.
     */
    private void setSwitch(boolean checked) {
        // Removing the listener keeps a programmatic setChecked from reaching onCheckedChanged and
        // sending an update to the server.
        binding.switchSettingToggle.setOnCheckedChangeListener(null);
        binding.switchSettingToggle.setChecked(checked);
        binding.switchSettingToggle.setOnCheckedChangeListener(this);
    }

    private void updatePreviewVisibility(boolean enabled) {
        binding.layoutPreview.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.cardNote.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Without a company the switch flips on screen but no request is sent.
        if (company == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("Status", isChecked ? "On" : "Off");
        ActivityExtensionsKt.logEvent(this, "AutoShareSwitch", properties);
        // The switch stays disabled until the server replies, so only one update is in flight from
        // this screen at a time.
        binding.switchSettingToggle.setEnabled(false);
        AutoSharePresenter.AutoShareStatus status = isChecked ? AutoSharePresenter.AutoShareStatus.ENABLE : AutoSharePresenter.AutoShareStatus.DISABLE;
        AutoSharePresenter.INSTANCE.updateAutoShareSetting(company, status, service, new ElveZaServicev2.UpdateAutoShareSettingCallback() {
            @Override
            public void onUpdateSuccess() {
                if (!Utils.isActivityRunning(InvoiceAutoShareSettingActivity.this)) {
                    return;
                }
                binding.switchSettingToggle.setEnabled(true);
                if (isChecked) {
                    // Records that the user has turned auto share on at least once; turning it off
                    // does not clear this.
                    settingsMigrationManager.updateSetting(SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE.INSTANCE, Boolean.TRUE);
                    AlerterExtensionsKt.showShortToast(context, "Invoice auto share turned on");
                } else {
                    AlerterExtensionsKt.showShortToast(context, "Invoice auto share turned off");
                }
                updatePreviewVisibility(isChecked);
                // RESULT_OK is set after both turning on and turning off, so the caller learns
                // that the setting changed.
                setResult(RESULT_OK);
            }

            @Override
            public void onUpdateFailure(String err) {
                if (!Utils.isActivityRunning(InvoiceAutoShareSettingActivity.this)) {
                    return;
                }
                binding.switchSettingToggle.setEnabled(true);
                handleForUnauthorisedAccess(err);
                AlerterExtensionsKt.showShortToast(context, Utils.isNotEmpty(err) ? err : getString(R.string.default_error_msg));
                // The server still holds the old value.
                setSwitch(!isChecked);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Auto share may have been turned on from the FAQ page.
        if (requestCode == AutoShareKnowMoreWidget.KNOW_MORE_PAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The setting is loaded again here, so the switch and preview match what the server
            // now holds.
            loadSetting();
        }
    }

    private void logEvent(String eventName) {
        ActivityExtensionsKt.logEvent(this, eventName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow is handled like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentScreen() {
        return "AutoShareSettings";
    }
}
