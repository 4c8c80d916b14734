/*
 * Lets the user view and edit order data-entry settings for the currently selected company. Two
 * kinds of setting are handled: device-local flags (account ledger, godown and batch) stored in
 * LocalConfig under keys prefixed with the company id, and company-level flags (order number,
 * entry without tax, zero-value entries) held in the company's nested OrderSettings and uploaded
 * with service.updateCompany. onCreate loads the company, makes sure the nested settings objects
 * exist and fills the checkboxes. Checkbox listeners only raise the hasChanged and
 * serverSettingChanged flags; values are written out only in saveOrderSettings, reached from the
 * save button or from the back-press dialog. The server result comes back through
 * successUpdateCompany or failureUpdateCompany.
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
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

/**
 * Passes itself to updateCompany, so the save result lands in the two callback methods below.
 */
public class OrdersSettingActivity extends ActivityBase implements ElveZaServicev2.UpdateCompanyCallback {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;

    @BindView(R.id.order_no_check_view)
    public ElveZaTitleCheckboxView orderNoCheckBoxView;

    @BindView(R.id.account_ledger_check_view)
    public ElveZaTitleCheckboxView accountLedgerCheckBoxView;

    @BindView(R.id.add_godown_and_batch_check)
    public ElveZaTitleCheckboxView addGodownAndBatchCheckboxView;

    @BindView(R.id.biz_order_entry_without_tax_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderEntryWithoutTaxCheckboxView;

    @BindView(R.id.allow_zero_value_entries)
    public ElveZaTitleCheckboxView allowZeroValueEntriesCheckboxView;

    @BindView(R.id.save)
    public MaterialButton saveBtn;

    /**
     * Filled by the members injector during Injector.getComponent().inject in onCreate, before any
     * save can call it.
     */
    public ElveZaServicev2 service;

    /**
     * Set in onCreate; when no company is selected the activity finishes before setView, so the UI
     * methods can assume it is non-null.
     */
    private CompanyObject company;
    /**
     * True only when the user holds ROLE_ADMIN for this company; it decides whether company-level
     * boxes are editable and whether their values are uploaded.
     */
    private boolean isAdmin = false;

    /**
     * Raised by any checkbox change and cleared only after a successful server update; it makes
     * back ask before leaving.
     */
    private boolean hasChanged = false;
    /**
     * Raised only by company-level changes, or by seeding missing settings for an admin; it
     * decides whether save calls the server.
     */
    private boolean serverSettingChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the context used just below and the service come from
        // it.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_orders_setting);
        // Binding must follow setContentView so the ids exist; toolbar is non-null for
        // setSupportActionBar only after this.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Order Settings");
        company = CompanyObject.getCurrCompany(context);
        // Without a selected company the user is sent to ChangeCompanyActivity, and the return
        // skips everything below that dereferences company.
        if (company == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // isAdmin must be known before initialiseOrderSettings, which reads it to decide whether
        // seeded settings count as a server change.
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company.realmGet$companyId());
        initialiseOrderSettings();
        setView();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Makes the chain companySettings, then dataEntrySetting, then orderSettings non-null by
     * creating each missing level. Only a newly created OrderSettings is seeded: two of its values
     * come from older per-company LocalConfig keys, each defaulting to false. Called from onCreate
     * and again in saveOrderSettings, so the chained getters there never hit a null level.
     */
    private void initialiseOrderSettings() {
        if (company.realmGet$companySettings() == null) {
            company.realmSet$companySettings(new CompanySetting());
        }
        if (company.realmGet$companySettings().realmGet$dataEntrySetting() == null) {
            company.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        }
        if (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$orderSettings() == null) {
            OrderSettings orderSettings = new OrderSettings();

            // get the existing locally saved setting on ItemEntryWithoutTaxForOrder
            boolean itemEntryWithoutTaxForOrder = LocalConfig.getBooleanValue(context,
                company.realmGet$companyId() + "_itemEntryWithoutTaxForOrder", false);
            orderSettings.realmSet$itemEntryWithoutTaxForOrder(itemEntryWithoutTaxForOrder);

            // get the existing locally saved setting on AllowZeroValueCreation
            boolean allowZeroValueCreation = LocalConfig.getBooleanValue(context,
                company.realmGet$companyId() + "_orderAllowZeroValueCreation", false);
            orderSettings.realmSet$allowZeroValueCreation(allowZeroValueCreation);

            company.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$orderSettings(orderSettings);
            // For an admin, seeding counts as a server change, so the new object is uploaded on
            // save; it also raises hasChanged, so back asks to save even if nothing was tapped.
            // For others the seeded object stays in memory only.
            if (isAdmin) {
                // mark it to be saved at server end
                onSettingUpdate(true);
            }
        }
    }

    /**
     * Each listener is attached after its box's initial setChecked, so loading the stored values
     * is not counted as a user change.
     */
    private void setView() {
        orderNoCheckBoxView.setChecked(OrderSettings.isOrderNumberEnabled(company));
        // getting local setting
        boolean addAccountLedger = LocalConfig.getBooleanValue(context,
            company.realmGet$companyId() + "_add_account_ledger_name", false);
        accountLedgerCheckBoxView.setChecked(addAccountLedger);
        // Local-only boxes report a non-server change: they raise hasChanged but never
        // serverSettingChanged.
        accountLedgerCheckBoxView.setOnCheckChangeListener((view, isChecked) -> onSettingUpdate(false));

        // getting local setting
        boolean addGodownAndBatch = LocalConfig.getBooleanValue(context,
            company.realmGet$companyId() + "_add_godown_and_batch", false);
        addGodownAndBatchCheckboxView.setChecked(addGodownAndBatch);
        addGodownAndBatchCheckboxView.setOnCheckChangeListener((view, isChecked) -> onSettingUpdate(false));

        bizOrderEntryWithoutTaxCheckboxView.setChecked(OrderSettings.isItemEntryWithoutTaxEnabled(company));
        allowZeroValueEntriesCheckboxView.setChecked(OrderSettings.isZeroValueCreationEnabled(company));

        // Admins get listeners that mark a server change; other users see the admin notice and
        // disabled company-level boxes, so those values stay read-only.
        if (isAdmin) {
            ViewExtensionsKt.gone(adminTxtLayout);
            orderNoCheckBoxView.setOnCheckChangeListener((view, isChecked) -> onSettingUpdate(true));
            bizOrderEntryWithoutTaxCheckboxView.setOnCheckChangeListener((view, isChecked) -> onSettingUpdate(true));
            allowZeroValueEntriesCheckboxView.setOnCheckChangeListener((view, isChecked) -> onSettingUpdate(true));
        } else {
            ViewExtensionsKt.visible(adminTxtLayout);
            orderNoCheckBoxView.setEnabled(false);
            bizOrderEntryWithoutTaxCheckboxView.setEnabled(false);
            allowZeroValueEntriesCheckboxView.setEnabled(false);
        }
    }

    /**
     * Flags are only ever raised here and never lowered: toggling a box on and off again still
     * leaves hasChanged true. Only successUpdateCompany resets them.
     */
    private void onSettingUpdate(final boolean hasServerSettingChanged) {
        if (!hasChanged) {
            hasChanged = true;
        }
        if (hasServerSettingChanged && !serverSettingChanged) {
            serverSettingChanged = true;
        }
    }

    /**
     * Used to lock the form while an update is in flight and unlock it afterwards; company-level
     * boxes are touched only for admins, so for other users they stay disabled as setView left
     * them.
     */
    private void enableDisableAllFields(final boolean isEnable) {
        if (isAdmin) {
            orderNoCheckBoxView.setEnabled(isEnable);
            bizOrderEntryWithoutTaxCheckboxView.setEnabled(isEnable);
            allowZeroValueEntriesCheckboxView.setEnabled(isEnable);
        }
        accountLedgerCheckBoxView.setEnabled(isEnable);
        addGodownAndBatchCheckboxView.setEnabled(isEnable);
        saveBtn.setEnabled(isEnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes straight away, without the unsaved-changes prompt that back shows.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void successUpdateCompany(CommonResponse response) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        if (response != null) {
            hasChanged = false;
            serverSettingChanged = false;
            // Stores the edited company as the current company, so code that reads it later sees
            // the new settings.
            CompanyObject.setCurrentCompany(context, company);
            finishActivity();
            Toast.makeText(context, "Setting updated successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUpdateCompany(String errorMessage, int errorCode) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        if (403 == errorCode) {
            String subscriptionId = company != null
                    ? company.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this,
                    User.getCurrentUser(context), subscriptionId);
        }
        Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Unsaved changes of either kind lead to the save-or-discard dialog instead of leaving.
        if (hasChanged) {
            askConfirmation();
        } else {
            finish();
        }
    }

    private void askConfirmation() {
        // When Utils.isActivityRunning is false no dialog is built, and this back press neither
        // asks nor finishes.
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
                        // Saving may not close the screen at once: with a server change it waits
                        // for the update callback.
                        saveOrderSettings();
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public String getCurrentScreen() {
        return "DataEntryOrderSettings";
    }

    /**
     * Local flags are written first on every save, whatever the server outcome. Then: no server
     * change finishes; a server change by a non-admin shows a toast and finishes without
     * uploading; an admin's change copies the three company-level boxes into OrderSettings, locks
     * the form and starts updateCompany.
     */
    @OnClick(R.id.save)
    public void saveOrderSettings() {
        // Guards the onCreate path where no company was found.
        if (company == null) return;
        String companyId = company.realmGet$companyId();
        // With an empty company id nothing is written and the screen stays open.
        if (Utils.isNotEmpty(companyId)) {
            LocalConfig.putBooleanValue(context, companyId + "_add_godown_and_batch", addGodownAndBatchCheckboxView.isChecked());
            LocalConfig.putBooleanValue(context, companyId + "_add_account_ledger_name", accountLedgerCheckBoxView.isChecked());
            if (!serverSettingChanged) {
                finishActivity();
            } else {
                if (!isAdmin) {
                    Toast.makeText(context, "Only admin users can change server settings", Toast.LENGTH_SHORT).show();
                    finishActivity();
                    return;
                }
                // Re-run so the getter chains below cannot hit null; when orderSettings already
                // exists it changes nothing.
                initialiseOrderSettings();
                company.realmGet$companySettings().
                    realmGet$dataEntrySetting().
                    realmGet$orderSettings().
                    realmSet$orderNo(orderNoCheckBoxView.isChecked());
                company.realmGet$companySettings().
                    realmGet$dataEntrySetting().
                    realmGet$orderSettings().
                    realmSet$itemEntryWithoutTaxForOrder(bizOrderEntryWithoutTaxCheckboxView != null &&
                        bizOrderEntryWithoutTaxCheckboxView.isChecked());
                company.realmGet$companySettings().
                    realmGet$dataEntrySetting().
                    realmGet$orderSettings().
                    realmSet$allowZeroValueCreation(allowZeroValueEntriesCheckboxView != null &&
                        allowZeroValueEntriesCheckboxView.isChecked());
                // Locks every input and the save button so a second tap cannot start another
                // update while this one is pending.
                enableDisableAllFields(false);
                saveBtn.setText("Saving...");
                service.updateCompany(company, this);
            }
        }
    }

    /**
     * Finishes only when Utils.isActivityRunning reports the activity as running.
     */
    private void finishActivity() {
        if (Utils.isActivityRunning(this)) {
            finish();
        }
    }
}
