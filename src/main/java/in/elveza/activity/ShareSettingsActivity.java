/*
 * Shows the sharing settings screen and sends the user on to more detailed share settings.
 * onCreate injects dependencies, inflates and binds the views, and sets up the toolbar; if no
 * company is selected, it redirects to company selection. Otherwise it restores two toggle states,
 * shows the admin notice and disables the bank account row for non-admins, then attaches
 * listeners. Each row click logs an event and then either starts another activity or shows a
 * bottom sheet. Each checkbox change logs an event and then stores the new state.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.RegardMessageBottomSheet;
import in.elveza.fragment.ShareBankDetailsBottomSheet;
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.SettingUtil;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ShareSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;
    @BindView(R.id.voucher_layout)
    public ElveZaHeaderDescriptionView voucherLayout;
    @BindView(R.id.outstanding_layout)
    public ElveZaHeaderDescriptionView outstandingLayout;
    @BindView(R.id.ledger_report_layout)
    public ElveZaHeaderDescriptionView ledgerReportLayout;
    @BindView(R.id.item_report_layout)
    public ElveZaHeaderDescriptionView itemReportLayout;
    @BindView(R.id.regards_message_layout)
    public ElveZaHeaderDescriptionView regardsMessageLayout;
    @BindView(R.id.share_bank_account_layout)
    public ElveZaHeaderDescriptionView shareBankAccountLayout;
    @BindView(R.id.pdf_preview_checkbox_view)
    public ElveZaTitleCheckboxView pdfPreviewCheckboxView;
    @BindView(R.id.remove_biz_footer_checkbox_view)
    public ElveZaTitleCheckboxView removeBizFooterCheckboxView;

    @Inject public UserDataSource userDataSource;
    @Inject public SettingsMigrationManager settingsMigrationManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before anything reads them; handleFooterSetting relies on
        // settingsMigrationManager being set once listeners are attached.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_share_settings);
        // ButterKnife looks views up in the window's content, so binding must follow
        // setContentView; every @BindView field is null before this line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Share Settings");
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        // Without a selected company the admin check below cannot run, so the screen shows a
        // toast, resets navigation to ChangeCompanyActivity and finishes; the return skips the
        // rest of onCreate, which dereferences currentCompany, and leaves no listeners attached.
        if (currentCompany == null) {
            ActivityExtentionKt.showToast(this, getString(R.string.select_company), true);
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        User user = User.getCurrentUser(context);
        // Defaults to unchecked when there is no current user; otherwise the key is the user id
        // plus a suffix, so a user with id 42 reads "42_footer_setting".
        boolean isAutoRemoveFooterEnabled = false;
        if (user != null) {
            isAutoRemoveFooterEnabled = LocalConfig.getBooleanValue(context, user.id + "_footer_setting", false);
        }
        // Both checkboxes get their stored values before setListeners attaches change listeners,
        // so these initial setChecked calls never reach the logging or saving handlers.
        removeBizFooterCheckboxView.setChecked(isAutoRemoveFooterEnabled);
        pdfPreviewCheckboxView.setChecked(SettingUtil.getPdfPreview());
        // Non-admins see a notice and cannot edit bank account sharing
        boolean isCheckAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId());
        if (isCheckAdmin) {
            ViewExtensionsKt.gone(adminTxtLayout);
        } else {
            ViewExtensionsKt.visible(adminTxtLayout);
        }
        shareBankAccountLayout.setEnabled(isCheckAdmin);
        setListeners();
        // The screen view is logged only after setup completes; the early return for a missing
        // company skips it.
        ActivityExtensionsKt.logScreenViewEvent(this);

    }

    /**
     * Each row click first logs a SettingSelected event whose Type matches the destination's name,
     * then opens that destination; each checkbox change logs a ToggleButton event, such as
     * PDFPreviewEnabled or PDFPreviewDisabled, then stores the state.
     */
    private void setListeners() {
        voucherLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("VoucherShareSettings");
            intentToVoucherSettingScreen();
        });
        outstandingLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("OutstandingShareSettings");
            intentToOutstanding();
        });
        ledgerReportLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("LedgerShareSettings");
            intentToLedgerReport();
        });
        itemReportLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("ItemShareSettings");
            intentToItemShareSetting();
        });
        regardsMessageLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("RegardsMessageBottomSheet");
            openRegardMessageBottomSheet();
        });
        shareBankAccountLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("ShareBankAccountDetailsBottomSheet");
            openShareBankAccountBottomSheet();
        });
        pdfPreviewCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            logToggleButtonEvent(isChecked ? "PDFPreviewEnabled" : "PDFPreviewDisabled");
            // The handler rereads isChecked() from the view instead of using the lambda's
            // isChecked argument.
            handlePDFPreviewSetting();
        });
        removeBizFooterCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            logToggleButtonEvent(isChecked ? "BizAFooterEnabled" : "BizAFooterDisabled");
            handleFooterSetting();
        });
    }

    /**
     * Every intentTo method follows the same order: the intent carries this screen's name from
     * getCurrentScreen, the activity starts, and then updateReferralScreen records the
     * destination's name on this activity, matching the Type logged for the click.
     */
    private void intentToVoucherSettingScreen() {
        Intent i = new Intent(context, VoucherShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(i, getCurrentScreen());
        startActivity(i);
        ActivityExtensionsKt.updateReferralScreen(this, "VoucherShareSettings");
    }

    private void intentToOutstanding() {
        Intent i = new Intent(context, OutstandingShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(i, getCurrentScreen());
        startActivity(i);
        ActivityExtensionsKt.updateReferralScreen(this, "OutstandingShareSettings");
    }

    private void intentToLedgerReport() {
        Intent i = new Intent(context, LedgerReportShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(i, getCurrentScreen());
        startActivity(i);
        ActivityExtensionsKt.updateReferralScreen(this, "LedgerShareSettings");
    }

    private void intentToItemShareSetting() {
        Intent i = new Intent(context, ItemShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(i, getCurrentScreen());
        startActivity(i);
        ActivityExtensionsKt.updateReferralScreen(this, "ItemShareSettings");
    }

    /**
     * Shows the sheet only while the activity is running and before its state is saved; a fragment
     * transaction committed after state is saved throws IllegalStateException, so in that case the
     * click is silently dropped.
     */
    private void openRegardMessageBottomSheet() {
        if (Utils.isActivityRunning(this)) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.isStateSaved()) {
                return;
            }
            // Both bottom sheets use this class name as their fragment tag and receive
            // getCurrentScreen as their referral screen.
            RegardMessageBottomSheet.getInstance(getCurrentScreen()).show(fragmentManager, ShareSettingsActivity.class.getName());
            ActivityExtensionsKt.updateReferralScreen(this, "RegardsMessageBottomSheet");
        }
    }

    private void openShareBankAccountBottomSheet() {
        if (Utils.isActivityRunning(this)) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.isStateSaved()) {
                return;
            }
            ShareBankDetailsBottomSheet.getInstance(getCurrentScreen()).show(fragmentManager, ShareSettingsActivity.class.getName());
            ActivityExtensionsKt.updateReferralScreen(this, "ShareBankAccountDetailsBottomSheet");
        }
    }

    private void handleFooterSetting() {
        // Writes through the settings migration manager, using the checkbox value as it stands
        // after the change.
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.REMOVE_BIZ_FOOTER.INSTANCE, removeBizFooterCheckboxView.isChecked());
    }

    private void handlePDFPreviewSetting() {
        // Stored under the key "pdf_preview_settings"; onCreate reads the initial value through
        // SettingUtil.getPdfPreview.
        LocalConfig.putBooleanValue(context, "pdf_preview_settings", pdfPreviewCheckboxView.isChecked());
    }

    private void logSettingsSelectionEvent(String type) {
        // A new single-entry map is built per call, so the event carries only the Type property.
        Map<String, String> properties = new HashMap<>();
        properties.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "SettingSelected", properties);
    }

    private void logToggleButtonEvent(String type) {
        Map<String, String> properties = new HashMap<>();
        properties.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "ToggleButton", properties);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true; only the home (up) button has
        // an effect, and it finishes this activity rather than navigating to a parent.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public String getCurrentScreen() {
        return "ShareSettings";
    }
}
