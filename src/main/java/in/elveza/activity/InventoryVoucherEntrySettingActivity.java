/*
 * Shows the current company's four inventory voucher entry settings as checkboxes, lets admin
 * users change them, and sends the whole company object to the server. onCreate loads the company,
 * works out admin rights, fills in any missing nested settings objects, then copies the stored
 * values into the checkboxes. Any admin toggle sets hasChanged, which makes back or up ask whether
 * to save. Saving copies the checkbox states into company, locks the form and calls
 * service.updateCompany with this activity as the callback. successUpdateCompany or
 * failureUpdateCompany then unlocks the form, and only success stores the company locally and
 * closes the screen.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class InventoryVoucherEntrySettingActivity extends ActivityBase implements ElveZaServicev2.UpdateCompanyCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;
    @BindView(R.id.batch_check)
    public ElveZaTitleCheckboxView batchCheck;
    @BindView(R.id.inventory_reference_number_check)
    public ElveZaTitleCheckboxView inventoryReferenceNumberCheck;
    @BindView(R.id.biz_inventory_entry_without_tax_checkbox_view)
    public ElveZaTitleCheckboxView bizInventoryEntryWithoutTaxCheckboxView;
    @BindView(R.id.allow_zero_value_entries)
    public ElveZaTitleCheckboxView allowZeroValueEntriesCheckboxView;
    @BindView(R.id.savebtn)
    public MaterialButton saveBtn;

    @Inject
    public ElveZaServicev2 service;

    /**
     * Decided once in onCreate. Non-admins see a read-only form, and saveVoucherSettings returns
     * before the server update for them.
     */
    private boolean isAdmin = false;
    /**
     * Set by any admin toggle, or by seeding missing settings from local config, and cleared only
     * after a successful server update. Toggling a box back to its first value does not reset it.
     */
    private boolean hasChanged = false;
    private CompanyObject company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_inventory_voucher_entry_setting);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Inventory Voucher Setting");

        company = CompanyObject.getCurrCompany(context);
        // Without a current company there is nothing to edit. The user is sent to
        // ChangeCompanyActivity, and the return stops onCreate before any code touches company.
        if (company == null) {
            showToast("Please select your company");
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // Must be set before initializeSettings, which uses it to decide whether seeded values
        // count as a change.
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company.realmGet$companyId());
        initializeSettings();

        setView();

        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void setView() {
        batchCheck.setChecked(InventoryVoucherSettings.isAddBatchEnabled(company));
        // The reference-number flag is read through DataEntrySetting, while saving writes it into
        // VoucherSettings. The other three flags come from InventoryVoucherSettings.
        boolean inventoryReferenceNoSetting = DataEntrySetting.isInventoryReferenceNoSettingEnabled(company);
        inventoryReferenceNumberCheck.setChecked(inventoryReferenceNoSetting);
        bizInventoryEntryWithoutTaxCheckboxView.setChecked(InventoryVoucherSettings.isItemEntryWithoutTaxEnabled(company));
        allowZeroValueEntriesCheckboxView.setChecked(InventoryVoucherSettings.isZeroValueCreationEnabled(company));

        // Checked states are set before the listeners are attached, so loading the stored values
        // does not mark the form as changed.
        if (isAdmin) {
            ViewExtensionsKt.gone(adminTxtLayout);

            batchCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate());
            inventoryReferenceNumberCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate());
            bizInventoryEntryWithoutTaxCheckboxView.setOnCheckChangeListener((compoundButton, b) -> onSettingUpdate());
            allowZeroValueEntriesCheckboxView.setOnCheckChangeListener((compoundButton, b) -> onSettingUpdate());
        } else {
            // Non-admins get a visible notice, and every checkbox plus the save button is
            // disabled.
            ViewExtensionsKt.visible(adminTxtLayout);

            batchCheck.setEnabled(false);
            inventoryReferenceNumberCheck.setEnabled(false);
            bizInventoryEntryWithoutTaxCheckboxView.setEnabled(false);
            allowZeroValueEntriesCheckboxView.setEnabled(false);
            saveBtn.setEnabled(false);
        }
    }

    /**
     * Creates each missing level of companySettings, dataEntrySetting, voucherSettings and
     * inventoryVoucherSettings, so the chained realmGet calls in setView and saveVoucherSettings
     * do not hit null. It runs again at save time, where it changes nothing if every level already
     * exists.
     */
    private void initializeSettings() {
        if (company.realmGet$companySettings() == null) {
            company.realmSet$companySettings(new CompanySetting());
        }
        if (company.realmGet$companySettings().realmGet$dataEntrySetting() == null) {
            company.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        }
        if (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() == null) {
            company.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());
        }
        if (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$inventoryVoucherSettings() == null) {
            // Missing inventory settings are seeded from per-company local flags that default to
            // false. For companyId "C1", the batch flag is read from the key
            // "C1_add_inventory_batch".
            InventoryVoucherSettings inventoryVoucherSettings = new InventoryVoucherSettings();

            inventoryVoucherSettings.realmSet$addBatch(
                    LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_inventory_batch", false)
            );

            inventoryVoucherSettings.realmSet$itemEntryWithoutTaxForInventoryVoucher(
                    LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_itemEntryWithoutTaxForInventoryVoucher", false)
            );

            inventoryVoucherSettings.realmSet$allowZeroValueCreation(
                    LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_inventoryVoucherAllowZeroValueCreation", false)
            );

            company.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$inventoryVoucherSettings(inventoryVoucherSettings);

            // For an admin, the seeded values count as unsaved, so leaving the screen prompts to
            // push them to the server.
            if (isAdmin) {
                onSettingUpdate();
            }
        }
    }

    private void onSettingUpdate() {
        if (!hasChanged) {
            hasChanged = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow goes through onBackPressed, so the unsaved-change prompt applies
        // to it too.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            askConfirmation();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    private void askConfirmation() {
        // If the activity is no longer running, no dialog is shown and the back press leaves the
        // screen open.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        saveVoucherSettings();
                    });

            builder.create().show();
        }
    }

    private void showToast(final String msg) {
        if (Utils.isActivityRunning(this)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing for non-admins, so the server callbacks never re-enable their read-only form.
     */
    private void enableDisableAllFields(boolean isEnable) {
        if (!isAdmin) {
            return;
        }

        batchCheck.setEnabled(isEnable);
        inventoryReferenceNumberCheck.setEnabled(isEnable);
        bizInventoryEntryWithoutTaxCheckboxView.setEnabled(isEnable);
        allowZeroValueEntriesCheckboxView.setEnabled(isEnable);
        saveBtn.setEnabled(isEnable);
    }

    @OnClick(R.id.savebtn)
    public void saveVoucherSettings() {
        // Without a company, or with an empty companyId, the method returns silently and the
        // screen stays open.
        if (company == null) {
            return;
        }

        if (!Utils.isNotEmpty(company.realmGet$companyId())) {
            return;
        }

        // Nothing was toggled, so the screen closes without a server call.
        if (!hasChanged) {
            finishActivity();
            return;
        }

        if (!isAdmin) {
            showToast("Only admin users can change server settings");
            finishActivity();
            return;
        }

        // Makes sure every nested settings object exists before the checkbox states are written
        // into them.
        initializeSettings();

        VoucherSettings voucherSettings = company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings();
        // A null view is saved as false for that flag.
        voucherSettings.realmSet$shouldAddInventoryReferenceNo(inventoryReferenceNumberCheck != null && inventoryReferenceNumberCheck.isChecked());

        InventoryVoucherSettings inventoryVoucherSettings = company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$inventoryVoucherSettings();
        inventoryVoucherSettings.realmSet$addBatch(batchCheck != null && batchCheck.isChecked());

        InventoryVoucherSettings inventoryVoucherSettings1 = company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$inventoryVoucherSettings();
        inventoryVoucherSettings1.realmSet$itemEntryWithoutTaxForInventoryVoucher(bizInventoryEntryWithoutTaxCheckboxView != null && bizInventoryEntryWithoutTaxCheckboxView.isChecked());

        InventoryVoucherSettings inventoryVoucherSettings2 = company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$inventoryVoucherSettings();
        inventoryVoucherSettings2.realmSet$allowZeroValueCreation(allowZeroValueEntriesCheckboxView != null && allowZeroValueEntriesCheckboxView.isChecked());

        // The form is locked and the button relabelled until one of the update callbacks answers,
        // so the checkboxes and save button cannot be used during the request.
        enableDisableAllFields(false);

        saveBtn.setText("Saving...");

        service.updateCompany(company, this);
    }

    private void finishActivity() {
        if (Utils.isActivityRunning(this)) {
            finish();
        }
    }

    @Override
    public void successUpdateCompany(CommonResponse response) {
        // The form is unlocked and relabelled before the null check, so it is usable again
        // whatever the outcome.
        enableDisableAllFields(true);

        saveBtn.setText("Save");

        // A null response is treated as a failure. hasChanged stays set, so leaving still offers
        // to save.
        if (response == null) {
            showToast("Sorry, cannot update the settings. Please try later.");
            return;
        }

        hasChanged = false;

        // The edited company is stored as the current company on the device only after a
        // successful update.
        CompanyObject.setCurrentCompany(context, company);

        showToast("Setting updated successfully");

        finishActivity();
    }

    @Override
    public void failureUpdateCompany(String response, int errorCode) {
        // The form is unlocked even when the activity is no longer running. Everything after the
        // running check is skipped in that case.
        enableDisableAllFields(true);

        saveBtn.setText("Save");

        if (!Utils.isActivityRunning(this)) {
            return;
        }

        // A 403 also opens ForbiddenHandlingFragment with the current user and the company's
        // subscriptionId, which is null if there is no company. The generic error toast is still
        // shown.
        if (HttpURLConnection.HTTP_FORBIDDEN == errorCode) {
            String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, User.getCurrentUser(context), subscriptionId);
        }

        // hasChanged stays set, and the checkbox values already copied into company are not stored
        // locally, so the user can retry or be asked again on back.
        showToast("Sorry, cannot update the settings. Please try later.");
    }

    @Override
    public String getCurrentScreen() {
        return "DataEntryInventorySettings";
    }
}
