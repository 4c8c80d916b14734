/*
 * Lets the user choose, for the current company, whether outstanding amounts are viewed by bill
 * date or by due date, and opens the ageing configuration screen. onCreate fills the injected
 * fields, sends the user to the company picker if no company is selected, and reads the stored
 * choice into selectedOption. It checks the matching radio button and only then attaches the
 * listeners. Each radio change takes the checked button's label, logs a "SettingSelected" event
 * and writes the label into the company's OutstandingSetting record. Tapping the ageing row logs
 * an event and starts AgeingSettingsActivity.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.HashMap;
import java.util.Map;

/**
 * The OutstandingSettingsActivity is used for changing the ageing & outstanding setting.
 */
public class OutstandingSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.outstanding_by_group)
    public RadioGroup outstandingByRadioGroup;

    @BindView(R.id.due_date_radio)
    public RadioButton dueDateRadio;

    @BindView(R.id.bill_date_radio)
    public RadioButton billDateRadio;

    @BindView(R.id.ageing_configuration)
    public ElveZaHeaderDescriptionView ageingConfigurationView;

    /**
     * Set in onCreate only after the company check passes; saveOutstandingBySetting uses it to
     * find the record to update.
     */
    private String companyId;
    /**
     * Starts as the stored value, or DUE_DATE when nothing is stored. After any radio change it
     * holds the checked button's trimmed label text instead of a constant.
     */
    private String selectedOption;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills context and bus; the company lookup below reads context, so this must
        // come first.
        Injector.getComponent().inject(this);

        setContentView(R.layout.activity_outstanding_settings);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        //Setting toolbar
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Outstanding Settings");

        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // With no company selected there is no id to read or save under, so the screen shows a
        // toast, resets to the company picker and returns before any view state is set.
        if (currCompany == null) {
            ActivityExtentionKt.showToast(this, getString(R.string.select_company), true);
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        companyId = currCompany.realmGet$companyId();
        // Stored values are matched without regard to case. A value that matches neither constant
        // leaves both buttons unchecked but is kept in selectedOption. For a saved label to be
        // restored here, the radio labels must equal BILL_DATE and DUE_DATE ignoring case.
        selectedOption = OutstandingSetting.getBillDueDays(context, companyId);
        if (selectedOption == null) {
            selectedOption = OutstandingSetting.DUE_DATE;
            dueDateRadio.setChecked(true);
        } else if (selectedOption.equalsIgnoreCase(OutstandingSetting.BILL_DATE)) {
            billDateRadio.setChecked(true);
        } else if (selectedOption.equalsIgnoreCase(OutstandingSetting.DUE_DATE)) {
            dueDateRadio.setChecked(true);
        }
        // No listener exists while the stored choice is applied, so the setChecked calls above
        // neither log an event nor write anything.
        setClickListeners();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void setClickListeners() {
        outstandingByRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The button is looked up from the group's current checked id rather than from
            // checkedId; its visible label becomes the value that is saved.
            final RadioButton selectedValue = outstandingByRadioGroup.findViewById(outstandingByRadioGroup.getCheckedRadioButtonId());
            CharSequence optionValue = selectedValue.getText();
            // If the label is null, the previous selection is kept, and it is still logged and
            // saved.
            if (optionValue != null) {
                selectedOption = optionValue.toString().trim();
            }
            logSettingsSelectionEvent("ViewOutstandingBy", selectedOption);
            saveOutstandingBySetting();
        });

        ageingConfigurationView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("OutstandingAgeingConfig", null);
            intentToAgeingSettingsActivity();
        });
    }

    private void saveOutstandingBySetting() {
        // Only an existing record is updated. If none is stored for this company, the change stays
        // in selectedOption and is not persisted.
        final OutstandingSetting outstandingSettings = OutstandingSetting.getOutstandingSettings(context, companyId);
        if (outstandingSettings != null) {
            outstandingSettings.setBillDueDays(selectedOption);
            OutstandingSetting.setOutstandingSettings(context, outstandingSettings, companyId);
        }
    }

    private void intentToAgeingSettingsActivity() {
        final Intent intent = new Intent(context, AgeingSettingsActivity.class);
        // This screen's name goes into the intent as the referrer. After the new activity starts,
        // this activity's own referral is set to the ageing-config label.
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "OutstandingAgeingConfig");
    }

    private void logSettingsSelectionEvent(final String type, final String value) {
        final Map<String, String> attributes = new HashMap<>();
        attributes.put("Type", type);
        // "Value" is left out when null or empty, which is always the case for the ageing-config
        // click.
        if (Utils.isNotEmpty(value)) {
            attributes.put("Value", value);
        }
        ActivityExtensionsKt.logEvent(this, "SettingSelected", attributes);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        // Only the home/up item is handled, by closing the screen; true is returned for every
        // item.
        if (menuId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public String getCurrentScreen() {
        // Name used for the screen-view event and as the referrer passed to
        // AgeingSettingsActivity.
        return "OutstandingSettings";
    }
}
