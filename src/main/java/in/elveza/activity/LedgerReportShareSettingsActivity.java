/*
 * Lets the user set four per-company on/off options for the shared ledger report, stored as
 * booleans in LocalConfig. onCreate finds the current company, loads each stored value into its
 * checkbox view, and only then attaches listeners that raise hasChanged. onSaveClicked writes all
 * four values back under the same keys and closes the screen. onBackPressed leaves directly, or
 * asks whether to save or discard once hasChanged is set. companyId links the read keys and the
 * write keys, and it is set only when a company exists.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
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
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

public class LedgerReportShareSettingsActivity extends ActivityBase {

    /**
     * Raised by any checkbox toggle and never cleared, so toggling a box and back again still
     * counts as a change and triggers the prompt.
     */
    private boolean hasChanged;

    /**
     * Prefix for every LocalConfig key on this screen; stays null when onCreate returns early for
     * lack of a company.
     */
    private String companyId;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_narration_checkbox_view)
    public ElveZaTitleCheckboxView bizNarrationCheckboxView;

    @BindView(R.id.biz_shipped_by_column_checkbox_view)
    public ElveZaTitleCheckboxView bizShippedByColumnCheckboxView;

    @BindView(R.id.biz_ship_document_no_checkbox_view)
    public ElveZaTitleCheckboxView bizShipDocumentNoCheckboxView;

    @BindView(R.id.biz_include_opening_bal_checkbox_view)
    public ElveZaTitleCheckboxView bizIncludeOpeningBalCheckboxView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.getComponent().inject(this);

        setContentView(R.layout.activity_ledger_report_share_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle("");
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Ledger Report Share Settings");

        // With no current company there is no key prefix, so the screen sends the user to company
        // selection and returns before any view is filled or listener attached.
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        companyId = currCompany.realmGet$companyId();
        // Keys are the company id followed by a fixed suffix, so id C1 gives
        // C1_ledger_ship_by_setting. onSaveClicked must use the same suffixes, or saved values
        // would never be read back here.
        boolean ledgerNarrationSetting = LocalConfig.getBooleanValue(context, companyId + "_ledger_report_narration_setting", false);
        bizNarrationCheckboxView.setChecked(ledgerNarrationSetting);
        boolean ledgerShipBySetting = LocalConfig.getBooleanValue(context, companyId + "_ledger_ship_by_setting", false);
        bizShippedByColumnCheckboxView.setChecked(ledgerShipBySetting);
        boolean shipDocumentNoSetting = LocalConfig.getBooleanValue(context, companyId + "_ledger_ship_doc_number_setting", false);
        bizShipDocumentNoCheckboxView.setChecked(shipDocumentNoSetting);
        // Opening balance is the only option that defaults to on when nothing is stored yet; the
        // other three default to off.
        boolean ledgerReportIncludeOpeningBalSetting = LocalConfig.getBooleanValue(context, companyId + "_ledger_report_opening_balance_setting", true);
        bizIncludeOpeningBalCheckboxView.setChecked(ledgerReportIncludeOpeningBalSetting);

        // Listeners go on after the initial setChecked calls, so loading stored values does not
        // mark the screen as changed.
        bizNarrationCheckboxView.setOnCheckChangeListener((button, isChecked) -> onSettingsChanged());
        bizShippedByColumnCheckboxView.setOnCheckChangeListener((button, isChecked) -> onSettingsChanged());
        bizShipDocumentNoCheckboxView.setOnCheckChangeListener((button, isChecked) -> onSettingsChanged());
        bizIncludeOpeningBalCheckboxView.setOnCheckChangeListener((button, isChecked) -> onSettingsChanged());

        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void onSettingsChanged() {
        if (!hasChanged) {
            hasChanged = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed so it gets the same unsaved-changes prompt; every
        // item, handled or not, is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        LocalConfig.putBooleanValue(context, companyId + "_ledger_report_narration_setting", bizNarrationCheckboxView.isChecked());
        LocalConfig.putBooleanValue(context, companyId + "_ledger_ship_by_setting", bizShippedByColumnCheckboxView.isChecked());
        LocalConfig.putBooleanValue(context, companyId + "_ledger_ship_doc_number_setting", bizShipDocumentNoCheckboxView.isChecked());
        LocalConfig.putBooleanValue(context, companyId + "_ledger_report_opening_balance_setting", bizIncludeOpeningBalCheckboxView.isChecked());

        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
        finish();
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
     * If Utils.isActivityRunning reports false, no dialog appears and the back press does nothing.
     * Discard closes without writing; Save goes through onSaveClicked, which writes all four
     * values, shows a toast and finishes.
     */
    private void askConfirmation() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        onSaveClicked();
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public String getCurrentScreen() {
        return "LedgerShareSettings";
    }
}
