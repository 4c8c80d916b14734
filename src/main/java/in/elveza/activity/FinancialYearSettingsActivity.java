/*
 * Shows twelve radio buttons, one per month span of a financial year, and saves the visible text
 * of the checked button in LocalConfig under "selected_default_financial_year". onCreate reads the
 * stored text, checks the matching button through setFinancialYearSelectedView, and only then
 * attaches a change listener. Every later change is saved at once; there is no save button. The
 * stored value is the button label itself, matched case-insensitively, so a changed label no
 * longer matches text saved earlier. In that case no button ends up checked, because only a
 * missing value or the April–March text falls back to April–March.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

/**
 * This class represents the settings screen for choosing a default financial year.
 */
public class FinancialYearSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.financial_radio_group)
    protected RadioGroup financialRadioGroup;

    @BindView(R.id.april_march_radio)
    protected RadioButton aprilMarchRadioButton;

    @BindView(R.id.january_december_radio)
    protected RadioButton januaryDecemberRadioButton;

    @BindView(R.id.february_january_radio)
    protected RadioButton februaryJanuaryRadioButton;

    @BindView(R.id.march_february_radio)
    protected RadioButton marchFebruaryRadioButton;

    @BindView(R.id.may_april_radio)
    protected RadioButton mayAprilRadioButton;

    @BindView(R.id.june_may_radio)
    protected RadioButton juneMayRadioButton;

    @BindView(R.id.july_june_radio)
    protected RadioButton julyJuneRadioButton;

    @BindView(R.id.august_july_radio)
    protected RadioButton augustJulyRadioButton;

    @BindView(R.id.september_august_radio)
    protected RadioButton septemberAugustRadioButton;

    @BindView(R.id.october_september_radio)
    protected RadioButton octoberSeptemberRadioButton;

    @BindView(R.id.november_october_radio)
    protected RadioButton novemberOctoberRadioButton;

    @BindView(R.id.december_november_radio)
    protected RadioButton decemberNovemberRadioButton;

    /**
     * Label text of the chosen button, or null when nothing has been stored yet.
     */
    private String selectedFinancialYearKey;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_financial_year_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Select Financial Year");

        // May return null on first use, which setFinancialYearSelectedView handles by checking
        // April–March.
        selectedFinancialYearKey = LocalConfig.getStringValue(context, "selected_default_financial_year");

        // Must follow ButterKnife.bind, because the comparison reads each button's text.
        setFinancialYearSelectedView();

        // Attached after the initial check, so restoring the saved choice does not fire a write.
        financialRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is resolved through the activity, and the button's label becomes
                // the new stored value.
                RadioButton radioButton = findViewById(checkedId);
                selectedFinancialYearKey = radioButton.getText().toString();
                // Saved on every change, so leaving with Up keeps the latest choice.
                LocalConfig.putStringValue(context, "selected_default_financial_year", selectedFinancialYearKey);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        // Returns true for any item, so every menu item is consumed.
        return true;
    }

    /**
     * Picks the button to check from selectedFinancialYearKey. A null key, or one equal to the
     * April–March label, checks April–March. Any other key is compared case-insensitively with the
     * remaining eleven labels in order, and the first match is checked. Example: a stored key that
     * equals the July–June label except for letter case still checks julyJuneRadioButton. A key
     * that matches no label checks nothing.
     */
    private void setFinancialYearSelectedView() {
        if (selectedFinancialYearKey != null && !aprilMarchRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
            if (selectedFinancialYearKey != null && januaryDecemberRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                januaryDecemberRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && februaryJanuaryRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                februaryJanuaryRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && marchFebruaryRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                marchFebruaryRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && mayAprilRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                mayAprilRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && juneMayRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                juneMayRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && julyJuneRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                julyJuneRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && augustJulyRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                augustJulyRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && septemberAugustRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                septemberAugustRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && octoberSeptemberRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                octoberSeptemberRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && novemberOctoberRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                novemberOctoberRadioButton.setChecked(true);
            } else if (selectedFinancialYearKey != null && decemberNovemberRadioButton.getText().toString().equalsIgnoreCase(selectedFinancialYearKey)) {
                decemberNovemberRadioButton.setChecked(true);
            }
        } else {
            // Reached for a null key or the April–March label; this is the default on first
            // launch.
            aprilMarchRadioButton.setChecked(true);
        }
    }
}
