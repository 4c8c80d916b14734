/*
 * Shows and edits a company's data-entry voucher settings. onCreate loads the selected company.
 * setView then fills each checkbox, either from per-company LocalConfig keys (part number, rate
 * with tax, fast mode) or from the company's nested settings objects, and every toggle marks the
 * screen dirty through onSettingUpdate. saveVoucherSettings writes the local keys at once. For
 * admins who changed a company-level box, it also copies the boxes into currentCompany and sends
 * it to the server, whose callback either stores the company and closes or re-enables the form.
 * Back navigation asks to save while the dirty flag is set.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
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
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

/**
 * Receives the result of updateCompany through successUpdateCompany and failureUpdateCompany,
 * since it passes itself as the callback.
 */
public class VouchersSettingActivity extends ActivityBase implements ElveZaServicev2.UpdateCompanyCallback {

    /**
     * Used for toasts, LocalConfig and role checks but not assigned in this class; its first use
     * in onCreate comes right after the injector call.
     */
    public Context context;

    @BindView(R.id.admin_txt_layout)
    public LinearLayout adminTxtLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.fast_mode_setting_check)
    public ElveZaTitleCheckboxView fastModeSettingCheck;

    @BindView(R.id.part_no_check)
    public ElveZaTitleCheckboxView partNoCheck;

    @BindView(R.id.rate_with_tax_check)
    public ElveZaTitleCheckboxView rateWithTaxCheck;

    @BindView(R.id.location_check)
    public ElveZaTitleCheckboxView locationCheck;

    @BindView(R.id.user_name_narration_check)
    public ElveZaTitleCheckboxView userNameInNarrationCheck;

    @BindView(R.id.credit_limit_setting_check)
    public ElveZaTitleCheckboxView creditLimitSettingCheck;

    @BindView(R.id.voucher_type_check)
    public ElveZaTitleCheckboxView voucherTypeCheck;

    @BindView(R.id.voucher_class_check)
    public ElveZaTitleCheckboxView voucherClassCheck;

    @BindView(R.id.rate_setting_check)
    public ElveZaTitleCheckboxView rateSettingCheck;

    @BindView(R.id.discount_setting_check)
    public ElveZaTitleCheckboxView discountSettingCheck;

    @BindView(R.id.voucher_no_check)
    public ElveZaTitleCheckboxView voucherNoCheck;

    @BindView(R.id.cost_center_check)
    public ElveZaTitleCheckboxView costCenterCheck;

    @BindView(R.id.email_config_layout)
    public ElveZaHeaderDescriptionView emailConfigLayout;

    @BindView(R.id.default_item_rate_layout)
    public ElveZaHeaderDescriptionView defaultItemRateLayout;

    @BindView(R.id.admin_accessible_settings)
    public LinearLayout adminAccessibleSettings;

    @BindView(R.id.optional_entry_layout)
    public ElveZaHeaderDescriptionView optionalEntryLayout;

    @BindView(R.id.save)
    public MaterialButton saveBtn;

    /**
     * Not assigned here either; saveVoucherSettings calls updateCompany on it with this activity
     * as the callback.
     */
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * True once any checkbox has been toggled since the last save attempt; onBackPressed uses it
     * to decide between asking and closing.
     */
    private boolean hasChanged = false;

    /**
     * True once a company-level box has been toggled; it selects the server branch of
     * saveVoucherSettings, while local-only toggles leave it false.
     */
    private boolean serverSettingChanged = false;

    /**
     * The selected company; setView and saveVoucherSettings write into its nested settings, and
     * successUpdateCompany stores it as the current company.
     */
    private CompanyObject currentCompany;

    /**
     * Without a selected company the user is sent to ChangeCompanyActivity and this screen
     * finishes before any view is filled, so later methods can assume currentCompany is non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);

        setContentView(R.layout.activity_vouchers_setting);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Vouchers Settings");

        // get currently selected company details
        currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            this.finish();
            return;
        }
        // The three header rows open bottom sheets instead of toggling a value, so they never mark
        // the screen dirty themselves.
        emailConfigLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            openEmailConfigSettingScreen();
        });
        defaultItemRateLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            openDefaultItemRateSettingScreen();
        });
        optionalEntryLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            openOptionalEntrySettingBottomSheet();
        });
        setView();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Runs on create and again after a failed update. Each checkbox is set before its listener is
     * attached, so the first fill does not mark the screen dirty.
     */
    private void setView() {
        // Creating the missing settings, data-entry and voucher objects first lets the lookups
        // below, and showOptionalRegularText, walk the chain without null checks.
        if (currentCompany.realmGet$companySettings() == null)
            currentCompany.realmSet$companySettings(new CompanySetting());
        if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() == null)
            currentCompany.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() == null)
            currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());
        showOptionalRegularText(currentCompany);
        // Non-admins see the notice row and get the company-level boxes disabled; the three local
        // boxes stay usable for everyone.
        boolean isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId());
        if (isAdmin)
            adminTxtLayout.setVisibility(View.GONE);
        else
            adminTxtLayout.setVisibility(View.VISIBLE);
        setEnabled(isAdmin);

        // Local keys are the company id plus a fixed suffix; for a company id "C1" this reads
        // "C1_data_entry_part_no_Setting", defaulting to false when nothing is stored.
        boolean partEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        partNoCheck.setChecked(partEnable);
        // Passing false marks only hasChanged, because this value lives in LocalConfig and needs
        // no server call.
        partNoCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
                    onSettingUpdate(false);
                }
        );
        boolean rateWithTaxEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_rate_with_tax_setting", false);
        rateWithTaxCheck.setChecked(rateWithTaxEnable);
        rateWithTaxCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
                    onSettingUpdate(false);
                }
        );
        boolean fastModeEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_fast_mode_setting", false);
        fastModeSettingCheck.setChecked(fastModeEnable);
        fastModeSettingCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
                    onSettingUpdate(false);
                }
        );
        boolean captureLocation = currentCompany.realmGet$companySettings() != null && currentCompany.realmGet$companySettings().realmGet$captureLocation();
        locationCheck.setChecked(captureLocation);
        locationCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
            // Passing true marks the change as one that must be sent to the server on save.
            onSettingUpdate(true);
        });
        boolean addUserNameInNarration = currentCompany.realmGet$companySettings() != null && currentCompany.realmGet$companySettings().realmGet$addUserNameInNarration();
        userNameInNarrationCheck.setChecked(addUserNameInNarration);
        userNameInNarrationCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate(true));

        boolean voucherTypeEnable = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$voucherType();
        voucherTypeCheck.setChecked(voucherTypeEnable);
        // Turning voucher type off also disables the voucher class box, and turning it on
        // re-enables it.
        voucherTypeCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
            onSettingUpdate(true);
            voucherClassCheck.setEnabled(isChecked);
        });

        boolean voucherClassEnable = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$voucherClass();
        voucherClassCheck.setChecked(voucherClassEnable);
        // Voucher class is editable only for an admin whose voucher type box is already checked.
        voucherClassCheck.setEnabled(isAdmin && voucherTypeCheck.isChecked());
        voucherClassCheck.setOnCheckChangeListener((buttonView, isChecked) -> {
            onSettingUpdate(true);
        });

        costCenterCheck.setChecked(DataEntrySetting.isCostCenterEnabled(currentCompany));
        costCenterCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate(true));

        boolean rateSetting = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$disableRate();
        // The box is shown inverted: a stored disableRate of true appears unchecked, and
        // saveVoucherSettings inverts it back.
        rateSettingCheck.setChecked(!rateSetting);
        rateSettingCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate(true));

        boolean discountSettingEnable = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$disableDiscount();
        // Unlike the rate box, this box shows the stored disableDiscount value directly, and
        // saving writes it back unchanged.
        discountSettingCheck.setChecked(discountSettingEnable);
        discountSettingCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate(true));

        boolean voucherNoEnable = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$restrictOnCreditLimit();
        creditLimitSettingCheck.setChecked(voucherNoEnable);
        creditLimitSettingCheck.setOnCheckChangeListener((buttonView, isChecked) -> onSettingUpdate(true));
    }

    /**
     * hasChanged is only ever raised here; serverSettingChanged is raised only for company-level
     * boxes, so a later local toggle cannot clear it. Both are cleared only by saveVoucherSettings
     * and raised again by the failure paths.
     */
    private void onSettingUpdate(final boolean hasServerSettingChanged) {
        if (!hasChanged) {
            hasChanged = true;
        }

        if (hasServerSettingChanged) {
            serverSettingChanged = hasServerSettingChanged;
        }
    }

    /**
     * Covers the admin-only controls; the alpha of 0.6 dims the whole admin block for non-admins.
     */
    private void setEnabled(final boolean isEnable) {
        emailConfigLayout.setEnabled(isEnable);
        defaultItemRateLayout.setEnabled(isEnable);
        optionalEntryLayout.setEnabled(isEnable);
        locationCheck.setEnabled(isEnable);
        userNameInNarrationCheck.setEnabled(isEnable);
        creditLimitSettingCheck.setEnabled(isEnable);
        voucherTypeCheck.setEnabled(isEnable);
        costCenterCheck.setEnabled(isEnable);
        rateSettingCheck.setEnabled(isEnable);
        discountSettingCheck.setEnabled(isEnable);
        if (isEnable)
            adminAccessibleSettings.setAlpha(1.0f);
        else
            adminAccessibleSettings.setAlpha(0.6f);

    }

    /**
     * Used while a save request is in flight (false) and when it returns (true). Unlike
     * setEnabled, it also covers the local boxes and the save button.
     */
    private void enableDisableAllFields(final boolean isEnable) {
        emailConfigLayout.setEnabled(isEnable);
        defaultItemRateLayout.setEnabled(isEnable);
        optionalEntryLayout.setEnabled(isEnable);
        locationCheck.setEnabled(isEnable);
        userNameInNarrationCheck.setEnabled(isEnable);
        creditLimitSettingCheck.setEnabled(isEnable);
        voucherTypeCheck.setEnabled(isEnable);
        costCenterCheck.setEnabled(isEnable);
        rateSettingCheck.setEnabled(isEnable);
        discountSettingCheck.setEnabled(isEnable);
        partNoCheck.setEnabled(isEnable);
        fastModeSettingCheck.setEnabled(isEnable);
        rateWithTaxCheck.setEnabled(isEnable);
        // On re-enable, voucher class becomes editable only when the voucher type box is checked
        // and the stored voucherClass flag is also true, a stricter rule than the one setView
        // applies.
        if (isEnable) {
            voucherClassCheck.setEnabled(voucherTypeCheck.isChecked()
                    && (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                    && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                    && currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$voucherClass()));
        } else
            voucherClassCheck.setEnabled(false);
        saveBtn.setEnabled(isEnable);
    }

    /**
     * Any non-null item is reported as handled; the home arrow goes through onBackPressed, so
     * unsaved changes still trigger the confirmation.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    this.onBackPressed();
                    break;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            askConfirmation();
        } else {
            finish();
        }
    }

    /**
     * Shown only while the activity is running. Discard closes without writing anything, and Save
     * runs the same path as the save button, which closes the screen itself on success.
     */
    private void askConfirmation() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        if (Utils.isActivityRunning(VouchersSettingActivity.this)) {
                            if (dialog != null)
                                dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        if (Utils.isActivityRunning(VouchersSettingActivity.this)) {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                        saveVoucherSettings();
                    });
            AlertDialog dialogObj = builder.create();
            dialogObj.show();
        }
    }

    /**
     * Bound to the save button and also called from the confirmation dialog.
     */
    @OnClick(R.id.save)
    public void saveVoucherSettings() {
        // The nested objects are recreated here as well as in setView, so this method does not
        // depend on setView having run first.
        if (currentCompany.realmGet$companySettings() == null)
            currentCompany.realmSet$companySettings(new CompanySetting());

        if (serverSettingChanged) {
            if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting() == null)
                currentCompany.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
            if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() == null)
                currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());

            if (currentCompany == null || !Utils.isNotEmpty(currentCompany.realmGet$companyId())) {
                return;
            }
            // Local values are written before the role check, so a non-admin's part number,
            // rate-with-tax and fast-mode choices are kept even though the branch then only
            // finishes.
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_data_entry_part_no_Setting", partNoCheck.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_rate_with_tax_setting", rateWithTaxCheck.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_fast_mode_setting", fastModeSettingCheck.isChecked());

            //Only admin can change these below settings.
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId())) {
                currentCompany.realmGet$companySettings().realmSet$captureLocation(locationCheck != null && locationCheck.isChecked());
                currentCompany.realmGet$companySettings().realmSet$addUserNameInNarration(userNameInNarrationCheck != null && userNameInNarrationCheck.isChecked());
                currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$voucherType(voucherTypeCheck != null && voucherTypeCheck.isChecked());
                currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$voucherClass(voucherClassCheck != null && voucherClassCheck.isChecked());
                VoucherSettings voucherSettings = currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings();
                voucherSettings.realmSet$disableRate(rateSettingCheck != null && !rateSettingCheck.isChecked());
                voucherSettings.realmSet$disableDiscount(discountSettingCheck != null && discountSettingCheck.isChecked());
                voucherSettings.realmSet$isCostCenterEnabled(costCenterCheck != null && costCenterCheck.isChecked());
                voucherSettings.realmSet$restrictOnCreditLimit(creditLimitSettingCheck != null && creditLimitSettingCheck.isChecked());
                // Fields stay disabled and the button reads "Saving..." until one of the two
                // callbacks re-enables them.
                enableDisableAllFields(false);
                saveBtn.setText("Saving...");
                // Flags are cleared before the call, so pressing back during the request or after
                // a successful one closes without asking again.
                hasChanged = false;
                serverSettingChanged = false;
                elveZaServiceV2.updateCompany(currentCompany, this);
            } else {
                // Non-admins reach this only with server flags set, and the company-level values
                // are then neither copied nor sent; the screen simply closes.
                finish();
            }
        } else {
            // With no company-level change, only the three LocalConfig keys are written and the
            // screen closes without a network call.
            if (currentCompany == null || !Utils.isNotEmpty(currentCompany.realmGet$companyId())) {
                return;
            }
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_data_entry_part_no_Setting", partNoCheck.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_rate_with_tax_setting", rateWithTaxCheck.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_fast_mode_setting", fastModeSettingCheck.isChecked());
            finish();
        }
    }

    /**
     * Each bottom sheet is shown only when the fragment manager has not saved its state, because
     * committing a fragment after onSaveInstanceState throws IllegalStateException.
     */
    private void openEmailConfigSettingScreen() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                DataEntryEmailConfigurationBottomSheetFragment fragment = DataEntryEmailConfigurationBottomSheetFragment.getInstance();
                fragment.show(fm, VouchersSettingActivity.class.getName());
            }
        }
    }

    private void openDefaultItemRateSettingScreen() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                DataEntryDefaultItemRateBottomSheet fragment = DataEntryDefaultItemRateBottomSheet.getInstance();
                fragment.show(fm, VouchersSettingActivity.class.getName());
            }
        }
    }

    /**
     * The listener refreshes the optional/regular description with the company the sheet passes
     * back, ignoring a null company.
     */
    private void openOptionalEntrySettingBottomSheet() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                final OptionalEntrySettingBottomSheet fragment = OptionalEntrySettingBottomSheet.getInstance(false);
                fragment.setListener(company -> {
                    if (company != null)
                        showOptionalRegularText(company);
                });
                fragment.show(fm, VouchersSettingActivity.class.getName());
            }
        }
    }

    /**
     * A null response is treated as a failure: the form is re-enabled and both flags are raised
     * again, so back navigation asks once more.
     */
    @Override
    public void successUpdateCompany(CommonResponse response) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        if (response != null) {
            // Stores the edited company as the current company before closing, so later screens
            // read the new settings.
            CompanyObject.setCurrentCompany(context, currentCompany);
            Toast.makeText(context, "Setting updated successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            hasChanged = true;
            serverSettingChanged = true;
            Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUpdateCompany(String errorMessage, int statusCode) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        if (403 == statusCode) {
            String subId = null;
            if (currentCompany != null) {
                subId = currentCompany.realmGet$subscriptionId();
            }
            ForbiddenHandlingFragment.launchFragment(this, User.getCurrentUser(context), subId);
        }
        Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        hasChanged = true;
        serverSettingChanged = true;
        // setView rereads currentCompany, which already holds the values copied in
        // saveVoucherSettings, so the boxes keep the user's choices. The flags are raised before
        // it, so any listener calls during the refill leave them true.
        setView();
    }

    /**
     * Expects the settings, data-entry and voucher objects to exist on the given company; setView
     * creates them for currentCompany before the first call.
     */
    private void showOptionalRegularText(final CompanyObject company) {
        String name = (company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$isOptional()) ? "'Optional Entries'" : "'Regular Entries'";
        optionalEntryLayout.setDescription("Currently Creating " + name);
    }

    @Override
    public String getCurrentScreen() {
        return "DataEntryVouchersSettings";
    }
}
