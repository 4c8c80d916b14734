/*
 * Holds ten on/off ledger options for the current company, each stored as a boolean in
 * LocalConfig. onCreate finds the company and hands off to setView, which loads every stored value
 * into its switch and attaches a listener that raises hasChanged. saveLedgerSettings writes all
 * ten switches back and closes the screen. Back and Up both go through onBackPressed, which asks
 * to save or discard once anything has changed. The currentCompany field is shared by setView and
 * saveLedgerSettings to build every key.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.LedgerEntry;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import javax.inject.Inject;

public class LedgerSettingActivity extends ActivityBase {

    /**
     * Set by any switch toggle and never reset, so flipping a switch and back still triggers the
     * save-or-discard prompt.
     */
    private boolean hasChanged = false;

    /**
     * This field hides the inherited context of the same name, so code in this class reads the
     * value set by this screen's own members injector.
     */
    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Null only when onCreate found no company and finished early; setView runs only after that
     * null check passes.
     */
    private CompanyObject currentCompany;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.gst)
    public ElveZaTitleCheckboxView gstSwitch;
    @BindView(R.id.cst)
    public ElveZaTitleCheckboxView cstSwitch;
    @BindView(R.id.vat_tin_no)
    public ElveZaTitleCheckboxView vatTinNoSwitch;
    @BindView(R.id.pan_number)
    public ElveZaTitleCheckboxView panNumberSwitch;
    @BindView(R.id.telephone_number)
    public ElveZaTitleCheckboxView telephoneNumberSwitch;
    @BindView(R.id.mobile_number)
    public ElveZaTitleCheckboxView mobileNumberSwitch;
    @BindView(R.id.email_address)
    public ElveZaTitleCheckboxView emailAddrSwitch;
    @BindView(R.id.email_cc_address)
    public ElveZaTitleCheckboxView emailCCAddrSwitch;
    @BindView(R.id.maintain_bill_by_bill)
    public ElveZaTitleCheckboxView maintainBillByBillSwitch;
    @BindView(R.id.price_level)
    public ElveZaTitleCheckboxView priceLevelSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.getComponent().inject(this);

        setContentView(R.layout.activity_ledger_setting);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle("");
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Ledger Settings");

        currentCompany = CompanyObject.getCurrCompany(context);
        // With no company the screen redirects to company selection and returns before setView, so
        // no switch is filled or wired.
        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        setView();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void setView() {
        // GST is the only switch read through LedgerEntry.getLedgerGstSetting, with both
        // subscription and company id, while saving writes it straight to the company id plus
        // _add_gst key.
        gstSwitch.setChecked(LedgerEntry.getLedgerGstSetting(context, currentCompany.realmGet$subscriptionId(), currentCompany.realmGet$companyId()));
        // Each listener is attached right after its own switch's setChecked, so loading stored
        // values does not mark the screen as changed.
        gstSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        // The remaining keys are the company id plus a fixed suffix, so id C1 gives C1_add_cst.
        // All default to off and must match the suffixes written in saveLedgerSettings.
        cstSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_cst", false));
        cstSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        telephoneNumberSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_phone_number", false));
        telephoneNumberSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());
        mobileNumberSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_mobile_number", false));
        mobileNumberSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        emailAddrSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_email", false));
        emailAddrSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());
        emailCCAddrSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_email_cc", false));
        emailCCAddrSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        panNumberSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_pan_number", false));
        panNumberSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());
        vatTinNoSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_vat_tin_no", false));
        vatTinNoSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        maintainBillByBillSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_maintain_bill_by_bill", false));
        maintainBillByBillSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

        priceLevelSwitch.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_price_level", false));
        priceLevelSwitch.setOnCheckChangeListener((button, isChecked) -> onSettingUpdate());

    }

    private void onSettingUpdate() {
        if (!hasChanged) {
            hasChanged = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A non-null item is always reported as handled, with Up forwarded to onBackPressed for
        // the unsaved-changes prompt; only a null item reaches the superclass.
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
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
            super.onBackPressed();
            finish();
        }
    }

    /**
     * When Utils.isActivityRunning is false, nothing happens and the back press is dropped.
     * Discard closes without saving; Save calls saveLedgerSettings, which closes the screen only
     * if its company check passes.
     */
    private void askConfirmation() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit").setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }).setPositiveButton(R.string.save, (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        saveLedgerSettings();
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Bound to its view by numeric resource id. Does nothing, and leaves the screen open with
     * hasChanged still set, unless the company and a non-empty company id are present. Otherwise
     * it writes all ten switches, changed or not, and closes without a toast.
     */
    @OnClick(2131365346)
    public void saveLedgerSettings() {
        if (currentCompany != null && Utils.isNotEmpty(currentCompany.realmGet$companyId())) {
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_gst", gstSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_cst", cstSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_vat_tin_no", vatTinNoSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_pan_number", panNumberSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_phone_number", telephoneNumberSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_mobile_number", mobileNumberSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_email", emailAddrSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_email_cc", emailCCAddrSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_maintain_bill_by_bill", maintainBillByBillSwitch.isChecked());
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_price_level", priceLevelSwitch.isChecked());

            finish();
        }
    }

    @Override
    public String getCurrentScreen() {
        // Fixed screen name this activity reports to its base class.
        return "DataEntryLedgerSettings";
    }
}
