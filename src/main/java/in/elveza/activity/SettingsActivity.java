/*
 * Shows the settings menu, where each row opens its own settings screen, either as a new activity
 * or as a bottom sheet. Each row except the debug row first logs a "SettingSelected" event.
 * onCreate needs a current company: without one it sends the user to company selection and
 * finishes before any listeners are attached. onResume subscribes again to the auto-share feature
 * flag to show or hide that row. The auto-reminder screen is started for a result, and a
 * successful result makes onBackPressed return RESULT_OK to this activity's caller.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.databinding.ActivitySettingsBinding;
import in.elveza.fragment.StockItemSettingsBottomSheetFragment;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class SettingsActivity extends ActivityBase {
    /**
     * Current company, loaded in onCreate. The auto-share and auto-reminder admin checks read its
     * subscription id and user email.
     */
    private CompanyObject companyObject;
    /**
     * Filled by the injector call in onCreate. It supplies the LiveData that decides whether the
     * auto-share row is visible.
     */
    @Inject
    public InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository;
    /**
     * Set only when the auto-reminder screen returns RESULT_OK under request code 1004. Once set,
     * it stays true for the life of this activity instance.
     */
    private boolean isAutoReminderUpdate;
    private ActivitySettingsBinding binding;
    /**
     * Kept so onResume can remove the observers of the previous LiveData before it subscribes to a
     * new one. Without this, each resume would leave another observer attached.
     */
    private LiveData<Boolean> autoShareEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onResume, which reads invoiceAutoShareFeatureRepository.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        Toolbar toolbar = binding.toolbarSettings.toolbar;
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar title is cleared and the text is set on the toolbar afterwards. The
            // up arrow is enabled so tapping it reaches onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Settings");
        companyObject = CompanyObject.getCurrCompany(context);
        // With no company there is nothing for the admin checks to read. The user is sent to
        // company selection, and the rest of setup, including the screen-view log, is skipped.
        if (Objects.isNull(companyObject)) {
            onCompanyNotFound(getString(R.string.select_company));
            return;
        } else {
            setClickListeners();
            // The debug row is visible only when the "debug_on_off_setting" debug flag is on.
            if (ElveZaDebug.isSettingsEnabled(context, "debug_on_off_setting")) {
                ViewExtensionsKt.visible(binding.debugModeLayout);
            } else {
                ViewExtensionsKt.gone(binding.debugModeLayout);
            }
        }
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Each listener logs the selection with a type name and then opens the matching screen. The
     * debug row opens its screen without logging.
     */
    private void setClickListeners() {
        binding.shareLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("ShareSettings");
            intentToShareSettingScreen();
        });
        binding.outstandingLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("OutstandingSettings");
            intentToOutstandingSettingScreen();
        });
        binding.invoiceAutoShareLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("AutoShareSettings");
            intentToAutoShareScreen();
        });
        binding.autoReminderLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("AutoreminderSettings");
            intentToAutoReminderSettingScreen();
        });
        binding.dataEntryLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            logSettingsSelectionEvent("DataEntrySettings");
            intentToDataEntrySettingScreen();
        });
        binding.notificationLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            logSettingsSelectionEvent("NotificationSettings");
            intentToNotificationSettingScreen();
        });
        binding.stockItemLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            logSettingsSelectionEvent("StockItemSettings");
            intentToStockItemSettingScreen();
        });
        binding.dateLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            logSettingsSelectionEvent("DateSettings");
            intentToDateSettingScreen();
        });
        binding.defaultAppLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            logSettingsSelectionEvent("DefaultScreenSetting");
            intentToDefaultAppScreenSettingScreen();
        });
        binding.currencyLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
          logSettingsSelectionEvent("CurrencySettings");
          intentToCurrencySettingScreen();
        });
        binding.debugModeLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> intentToDebugSettingScreen());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoShareEnabled != null) autoShareEnabled.removeObservers(this);
        // A fresh LiveData is fetched on every resume, so the row's visibility is worked out again
        // each time the activity comes back to the foreground.
        autoShareEnabled = invoiceAutoShareFeatureRepository.isEnabledForCurrentUser();
        autoShareEnabled.observe(this, enabled -> {
            if (enabled) {
                // intentToAutoShareScreen stores true under this key. While the stored value is
                // false (the default), the highlight spot shows. After the first tap it reads true
                // and the spot is hidden.
                boolean firstTap = LocalConfig.getBooleanValue(context, BadgeDrawable.INVOICE_AUTO_SHARE_SETTING, false);
                binding.invoiceAutoShareLayout.setTextSpotHighLighterVisibility(!firstTap);
                ViewExtensionsKt.visible(binding.invoiceAutoShareLayout);
            } else ViewExtensionsKt.gone(binding.invoiceAutoShareLayout);
        });
    }

    private void intentToShareSettingScreen() {
        Intent intent = new Intent(context, ShareSettingsActivity.class);
        // Same pattern in every launcher: the outgoing intent carries "Settings" as its referral
        // screen, then this activity's own referral value is updated to the target's name.
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "ShareSettings");
    }

    private void intentToOutstandingSettingScreen() {
        Intent intent = new Intent(context, OutstandingSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "OutstandingSettings");
    }

    private void intentToAutoShareScreen() {
        // The row is marked as seen before the permission check, so a user who is refused access
        // also stops seeing the highlight.
        LocalConfig.putBooleanValue(context, BadgeDrawable.INVOICE_AUTO_SHARE_SETTING, true);
        // Only the subscription admin for this company's subscription id and user email can open
        // auto-share. Anyone else gets a short toast.
        if (User.isSubscriptionAdmin(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$userEmail())) {
            Intent intent = new Intent(context, InvoiceAutoShareSettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(this, "AutoShareSettings");
        } else
            Toast.makeText(context, "Sorry, you have no permission for this feature.", Toast.LENGTH_SHORT).show();
    }

    private void intentToAutoReminderSettingScreen() {
        // After onCreate succeeds, companyObject is set. If it is null here, the user is routed
        // back to company selection.
        if (Objects.nonNull(companyObject)) {
            if (User.isSubscriptionAdmin(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$userEmail())) {
                Intent intent = new Intent(context, AutoReminderSchedulerSettingsActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                // Request code checked in onActivityResult
                startActivityForResult(intent, 1004);
                ActivityExtensionsKt.updateReferralScreen(this, "AutoreminderSettings");
            } else
                Toast.makeText(context, getString(R.string.ar_no_permission), Toast.LENGTH_LONG).show();
        } else onCompanyNotFound(getString(R.string.company_not_found));
    }

    /**
     * Opens payment collection settings only for a user who holds ROLE_ADMIN for the current
     * company id. A missing company or company id sends the user to company selection instead.
     */
    private void launchPaymentCollectionSettings() {
        if (Objects.nonNull(companyObject)) {
            String companyId = companyObject.realmGet$companyId();
            if (Objects.nonNull(companyId)) {
                if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId)) {
                    Intent intent = new Intent(context, PaymentCollectionSettingsActivity.class);
                    ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                    startActivity(intent);
                    ActivityExtensionsKt.updateReferralScreen(this, "CollectionSettings");
                } else {
                    Toast.makeText(context, getString(R.string.payment_no_permission), Toast.LENGTH_LONG).show();
                }
            } else onCompanyNotFound(getString(R.string.company_not_found));
        } else onCompanyNotFound(getString(R.string.company_not_found));
    }

    private void intentToDataEntrySettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntrySettings");
    }

    private void intentToNotificationSettingScreen() {
        // The sheet is shown only while the activity is running and the fragment manager's state
        // is not yet saved. Committing a dialog fragment after state is saved throws
        // IllegalStateException.
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                NotificationSettingsBottomSheetFragment.getInstance(getCurrentScreen())
                        .show(fragmentManager, ShareSettingsActivity.class.getName());
                ActivityExtensionsKt.updateReferralScreen(this, "NotificationSettings");
            }
        }
    }

    private void intentToStockItemSettingScreen() {
        // Uses the same running and state-saved guard as the notification sheet before showing a
        // dialog fragment.
        if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
            StockItemSettingsBottomSheetFragment.getInstance(getCurrentScreen())
                    .show(getSupportFragmentManager(), ShareSettingsActivity.class.getName());
            ActivityExtensionsKt.updateReferralScreen(this, "StockItemSettings");
        }
    }

    private void intentToDateSettingScreen() {
        Intent intent = new Intent(context, DefaultTimeSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DateSettings");
    }

    private void intentToDefaultAppScreenSettingScreen() {
        // Same guard as the other bottom sheets. Here the fragment tag is the
        // VouchersSettingActivity class name.
        if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
            DefaultScreenSettingsBottomSheetFragment.getInstance(getCurrentScreen())
                    .show(getSupportFragmentManager(), VouchersSettingActivity.class.getName());
            ActivityExtensionsKt.updateReferralScreen(this, "DefaultScreenSetting");
        }
    }

    private void intentToCurrencySettingScreen() {
      Intent intent = new Intent(context, CurrencySettingsActivity.class);
      ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
      startActivity(intent);
      ActivityExtensionsKt.updateReferralScreen(this, "CurrencySettings");
    }

    private void intentToDebugSettingScreen() {
        // Opened with no referral extra and no update to the referral screen.
        startActivity(new Intent(context, DebugModeSettingsActivity.class));
    }

    /**
     * Shows the message, switches to ChangeCompanyActivity through UIUtils.resetToActivity, then
     * finishes this screen.
     */
    private void onCompanyNotFound(String message) {
        ActivityExtentionKt.showToast(this, message, true);
        UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        finish();
    }

    /**
     * Each selection becomes one "SettingSelected" event with a single "Type" attribute, for
     * example Type=DateSettings for the date row.
     */
    private void logSettingsSelectionEvent(String feature) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Type", feature);
        ActivityExtensionsKt.logEvent(SettingsActivity.this, "SettingSelected", attributes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1004 with RESULT_OK sets the flag. A cancelled return leaves it
        // unchanged.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            isAutoReminderUpdate = true;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityExtensionsKt.logEvent(SettingsActivity.this, "BackButton");
        // Callers learn that auto-reminder settings changed through RESULT_OK. Otherwise the
        // result is not set here.
        if (isAutoReminderUpdate) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also logs "BackButton" and passes
        // on the auto-reminder result. True is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public String getCurrentScreen() {
        // Other screens opened from here receive this name as their referral screen.
        return "Settings";
    }
}
