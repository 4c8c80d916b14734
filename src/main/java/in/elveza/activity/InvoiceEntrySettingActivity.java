/*
 * Lets a user view and edit a company's invoice data-entry options: batch entry, supplier invoice
 * number, entry without tax, zero-value entries and a payment-mode switch. onCreate loads the
 * current company and leaves for company selection if there is none. It then checks admin
 * permission, fills in missing nested settings objects and shows their values. Edits only raise
 * the hasChanged and serverSettingChanged flags. Saving writes the payment mode to local config
 * and, for an admin with server-side changes, copies the checkboxes into the company and sends it
 * through service.updateCompany. Its callbacks restore the controls and close the screen on
 * success.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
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
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.ToggleSwitch;

import javax.inject.Inject;

public class InvoiceEntrySettingActivity extends ActivityBase implements ElveZaServicev2.UpdateCompanyCallback {
    @Inject
    public ElveZaServicev2 service;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.save)
    public MaterialButton saveBtn;
    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;
    @BindView(R.id.batch_check)
    public ElveZaTitleCheckboxView batchCheck;
    @BindView(R.id.supplier_invoice_number_check)
    public ElveZaTitleCheckboxView supplierInvoiceNumberCheck;
    @BindView(R.id.payment_mode_switch)
    public ToggleSwitch paymentModeSwitch;
    @BindView(R.id.biz_invoice_entry_without_tax_checkbox_view)
    public ElveZaTitleCheckboxView bizInvoiceEntryWithoutTaxCheckboxView;
    @BindView(R.id.allow_zero_value_entries)
    public ElveZaTitleCheckboxView allowZeroValueEntriesCheckboxView;
    /**
     * The current company; every server-side setting is read from and written into its nested
     * settings.
     */
    private CompanyObject company;
    /**
     * Decides whether the checkboxes are editable and whether a save may send the company to the
     * server.
     */
    private boolean isAdmin = false;
    /**
     * Set by any edit, including the payment mode; while true, leaving the screen asks for
     * confirmation.
     */
    private boolean hasChanged = false;
    /**
     * Set only by edits stored in the company settings; if just the payment mode changed, saving
     * skips the network call.
     */
    private boolean serverSettingChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else because context, used below to load the company, is
        // one of the injected fields.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_entry_setting);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice Settings");

        company = CompanyObject.getCurrCompany(context);

        // Without a company there is nothing to edit, so the user is sent to company selection and
        // the return keeps the code below from dereferencing null.
        if (company == null) {
            showToast("Please select your company");
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // Admin rights are checked for this specific company's id.
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company.realmGet$companyId());

        // setView reads the nested settings, so any missing level is created first.
        initializeSettings();

        setView();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Creates each missing level top-down, so every next get in the chain is non-null. It is
     * called again from save, where the existing objects are kept.
     */
    private void initializeSettings() {
        if (company.realmGet$companySettings() == null)
            company.realmSet$companySettings(new CompanySetting());
        if (company.realmGet$companySettings().realmGet$dataEntrySetting() == null)
            company.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        if (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() == null)
            company.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());
        // When the company has no invoice settings yet, the values are seeded from per-company
        // local keys that default to false. For example, company id c1 reads c1_add_invoice_batch.
        if (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$invoiceSettings() == null) {
            InvoiceSettings invoiceSettings = new InvoiceSettings();
            invoiceSettings.realmSet$addBatch(LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_invoice_batch", false));
            invoiceSettings.realmSet$itemEntryWithoutTaxForInvoice(LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_itemEntryWithoutTaxForInvoice", false));
            invoiceSettings.realmSet$allowZeroValueCreation(LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_invoiceAllowZeroValueCreation", false));
            company.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$invoiceSettings(invoiceSettings);
            if (isAdmin) {
                // For an admin the seeded values count as a pending server change, so they are
                // sent on the next save and leaving asks for confirmation even without edits.
                onSettingUpdate(true);
            }
        }
    }

    private void setView() {
        batchCheck.setChecked(InvoiceSettings.isAddBatchEnabled(company));
        boolean isInvoiceSupplierNoEnabled = DataEntrySetting.isInvoiceSupplierNoSettingEnabled(company);
        supplierInvoiceNumberCheck.setChecked(isInvoiceSupplierNoEnabled);
        // The payment mode lives only in local config; toggle position 1 means multi mode and 0
        // means single.
        boolean is_payment_multi_mode = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_is_payment_multi_mode", false);
        paymentModeSwitch.setCheckedTogglePosition(is_payment_multi_mode ? 1 : 0);
        // The listener is attached after the initial position is set, so restoring the stored
        // value is not counted as an edit; false marks the change as local only.
        paymentModeSwitch.setOnToggleSwitchChangeListener((position, isChecked) -> onSettingUpdate(false));
        bizInvoiceEntryWithoutTaxCheckboxView.setChecked(InvoiceSettings.isItemEntryWithoutTaxEnabled(company));
        allowZeroValueEntriesCheckboxView.setChecked(InvoiceSettings.isZeroValueCreationEnabled(company));

        if (isAdmin) {
            ViewExtensionsKt.gone(adminTxtLayout);
            // Listeners are attached after the initial setChecked calls above, so only user
            // changes raise the flags.
            batchCheck.setOnCheckChangeListener((CompoundButton compoundButton, boolean isChecked) -> onSettingUpdate(true));
            supplierInvoiceNumberCheck.setOnCheckChangeListener((compoundButton, isChecked) -> onSettingUpdate(true));
            bizInvoiceEntryWithoutTaxCheckboxView.setOnCheckChangeListener((compoundButton, isChecked) -> onSettingUpdate(true));
            allowZeroValueEntriesCheckboxView.setOnCheckChangeListener((compoundButton, isChecked) -> onSettingUpdate(true));
        } else {
            ViewExtensionsKt.visible(adminTxtLayout);
            // Non-admins see the explanatory text and disabled checkboxes, so they can only change
            // the local payment mode.
            batchCheck.setEnabled(false);
            supplierInvoiceNumberCheck.setEnabled(false);
            bizInvoiceEntryWithoutTaxCheckboxView.setEnabled(false);
            allowZeroValueEntriesCheckboxView.setEnabled(false);
        }
    }

    /**
     * Flags are only ever raised here; they are cleared only after a successful server update.
     */
    private void onSettingUpdate(final boolean hasServerSettingChanged) {
        if (!hasChanged) {
            hasChanged = true;
        }
        if (hasServerSettingChanged) {
            if (!serverSettingChanged) {
                serverSettingChanged = true;
            }
        }
    }

    private void showToast(final String msg) {
        // Skips the toast when the activity is no longer running.
        if (Utils.isActivityRunning(this)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    // The toolbar's up button goes through onBackPressed, so unsaved changes
                    // prompt the same way as the back key.
                    onBackPressed();
                    return true;
                }

                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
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

    /**
     * Discard finishes without saving. Save may finish immediately or wait for the server
     * callback. If the activity is not running, no dialog appears and the screen stays open.
     */
    private void askConfirmation() {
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
                        saveInvoiceSettings();
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private void enableDisableAllFields(final boolean isEnable) {
        // Checkboxes are touched only for admins, so re-enabling after a save never unlocks them
        // for a non-admin.
        if (isAdmin) {
            batchCheck.setEnabled(isEnable);
            supplierInvoiceNumberCheck.setEnabled(isEnable);
            bizInvoiceEntryWithoutTaxCheckboxView.setEnabled(isEnable);
            allowZeroValueEntriesCheckboxView.setEnabled(isEnable);
        }
        paymentModeSwitch.setEnabled(isEnable);
        paymentModeSwitch.setClickable(isEnable);
        saveBtn.setEnabled(isEnable);
    }

    /**
     * Flow: the payment mode is stored locally first, so it survives every exit below. With no
     * server-side change, or for a non-admin, the screen just closes. Otherwise the checkbox
     * states are copied into the company and the update is sent, with this activity as the
     * callback.
     */
    @OnClick(R.id.save)
    public void saveInvoiceSettings() {
        if (company != null) {
            String companyId = company.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                // The payment mode is kept only locally, not in the company settings
                LocalConfig.putBooleanValue(context, companyId + "_is_payment_multi_mode", paymentModeSwitch.getCheckedTogglePosition() == 1);

                if (!serverSettingChanged) {
                    finishActivity();
                    return;
                }

                if (!isAdmin) {
                    showToast("Only admin users can change server settings");
                    finishActivity();
                    return;
                }

                // Guarantees the nested objects exist before the chained setters below; a missing
                // view counts as unchecked.
                initializeSettings();
                // The supplier-number option is stored in the voucher settings rather than the
                // invoice settings.
                company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$shouldAddInvoiceSupplierNo(supplierInvoiceNumberCheck != null && supplierInvoiceNumberCheck.isChecked());
                company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$invoiceSettings().realmSet$addBatch(batchCheck != null && batchCheck.isChecked());
                company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$invoiceSettings().realmSet$itemEntryWithoutTaxForInvoice(bizInvoiceEntryWithoutTaxCheckboxView != null && bizInvoiceEntryWithoutTaxCheckboxView.isChecked());
                company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$invoiceSettings().realmSet$allowZeroValueCreation(allowZeroValueEntriesCheckboxView != null && allowZeroValueEntriesCheckboxView.isChecked());
                // Controls stay disabled while the request is in flight, blocking edits or a
                // second save; both callbacks re-enable them.
                enableDisableAllFields(false);
                saveBtn.setText("Saving...");
                service.updateCompany(company, this);
            }
        }
    }

    private void finishActivity() {
        if (Utils.isActivityRunning(this)) {
            finish();
        }
    }

    @Override
    public void successUpdateCompany(CommonResponse response) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        // A null response is treated as a failure: the flags are kept so the changes still count
        // as unsaved.
        if (response != null) {
            hasChanged = false;
            serverSettingChanged = false;
            // Stores the updated company as the current one, so screens that read it later see the
            // new settings.
            CompanyObject.setCurrentCompany(context, company);
            showToast("Setting updated successfully");
            finishActivity();
        } else {
            showToast("Sorry, cannot update the settings. Please try later.");
        }
    }

    @Override
    public void failureUpdateCompany(final String errorMsg, final int errorCode) {
        // Controls are restored before the running check, so they are usable again whenever the
        // screen is still shown.
        enableDisableAllFields(true);
        saveBtn.setText("Save");

        if (!Utils.isActivityRunning(this)) {
            return;
        }

        // A 403 opens the forbidden-handling screen with the current user and the company's
        // subscription id (null without a company), and the error toast still follows.
        if (403 == errorCode) {
            String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, User.getCurrentUser(context), subscriptionId);
        }

        showToast("Sorry, cannot update the settings. Please try later.");
    }

    @Override
    public String getCurrentScreen() {
        return "DataEntryInvoiceSettings";
    }
}
