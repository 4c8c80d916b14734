/*
 * Shows three per-company checkboxes for MRP, standard cost and standard selling price, and stores
 * their state as booleans in LocalConfig under keys built from the current company's id. onCreate
 * injects dependencies and binds views. When no company is selected it sends the user to
 * ChangeCompanyActivity; otherwise setView loads the stored values and attaches listeners that
 * mark the screen as changed. Leaving by back or the toolbar home button asks whether to save or
 * discard when anything changed, while the save button writes all three values and closes the
 * screen.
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
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import javax.inject.Inject;

public class StockItemSettingActivity extends ActivityBase {

    /**
     * Filled by Injector before setContentView in onCreate; every LocalConfig read and write and
     * the company lookup go through it.
     */
    @Inject
    public Context context;

    @BindView(R.id.mrp)
    public ElveZaTitleCheckboxView mrpCheckBoxView;

    @BindView(R.id.standard_cost)
    public ElveZaTitleCheckboxView standardCostCheckBoxView;

    @BindView(R.id.standard_selling_price)
    public ElveZaTitleCheckboxView standardSellingPriceCheckBoxView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Resolved in onCreate, and every settings key is prefixed with its id, so each company keeps
     * its own three flags.
     */
    private CompanyObject currentCompany;

    /**
     * Becomes true on the first checkbox change and is never reset, so ticking a box and unticking
     * it again still triggers the save prompt.
     */
    private boolean hasChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so that context is non-null for getCurrCompany and the
        // LocalConfig calls below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_stock_item_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Stock Item Settings");
        currentCompany = CompanyObject.getCurrCompany(context);
        // Without a company no key can be built, so the user is sent to pick one and this screen
        // closes before setView runs.
        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        setView();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // Any non-null item is reported as handled; only home is routed through onBackPressed
            // so the unsaved-changes check still applies.
            if (item.getItemId() == android.R.id.home)
                onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setView() {
        // Values are applied before the listeners are attached, so loading them does not set
        // hasChanged. Example: company id "42" reads key "42_add_mrp", which is false if it was
        // never saved.
        mrpCheckBoxView.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_mrp", false));
        mrpCheckBoxView.setOnCheckChangeListener((v, isChecked) -> onSettingUpdate());

        standardCostCheckBoxView.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_standard_cost", false));
        standardCostCheckBoxView.setOnCheckChangeListener((v, isChecked) -> onSettingUpdate());

        standardSellingPriceCheckBoxView.setChecked(LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_standard_selling_price", false));
        standardSellingPriceCheckBoxView.setOnCheckChangeListener((v, isChecked) -> onSettingUpdate());
    }

    private void onSettingUpdate() {
        if (!hasChanged)
            hasChanged = true;
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits the dialog decides whether to save; otherwise the screen simply
        // closes.
        if (hasChanged)
            askConfirmation();
        else {
            super.onBackPressed();
            finish();
        }
    }

    private void askConfirmation() {
        // The dialog is built only when Utils.isActivityRunning reports this activity as running.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        if (dialog != null)
                            dialog.dismiss();
                        // Discard closes the screen without writing, so the stored values stay as
                        // they were.
                        finish();
                    }).setPositiveButton(R.string.save, (dialog, which) -> {
                if (dialog != null)
                    dialog.dismiss();
                // Save goes through the same path as the save button, which writes the values and
                // finishes.
                saveStockItemSettings();
            });
            builder.create().show();
        }
    }

    @OnClick(R.id.save)
    public void saveStockItemSettings() {
        // With no company or an empty id nothing is written and the screen stays open.
        if (currentCompany == null || !Utils.isNotEmpty(currentCompany.realmGet$companyId()))
            return;

        // All three flags are written from the current checkbox state, changed or not, under the
        // same keys that setView reads.
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_mrp", mrpCheckBoxView.isChecked());
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_standard_cost", standardCostCheckBoxView.isChecked());
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_add_standard_selling_price", standardSellingPriceCheckBoxView.isChecked());
        finish();
    }

    @Override
    public String getCurrentScreen() {
        // Fixed name reported for this screen, distinct from the class name.
        return "DataEntryItemSettings";
    }
}
