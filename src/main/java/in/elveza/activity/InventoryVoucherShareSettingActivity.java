/*
 * Shows one title-and-checkbox row for each of eight voucher details of the current company,
 * starts each row from LocalConfig, and writes every row back on save. onCreate loads the values
 * first and only then attaches the change listeners, so hasChanged turns true only for a change
 * the user makes. onBackPressed reads that flag to offer a save-or-discard dialog. Both save paths
 * run onSaveClicked, which stores each row through put, logs one Submit event and closes the
 * screen.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.databinding.ActivityInventoryVoucherShareSettingsBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for which details go into a shared inventory voucher. Each choice is stored per company
 * in LocalConfig under the "_inventory_share_*" keys the inventory voucher screens read; an unset
 * key falls back to the matching general share setting. Rate and amount columns use the general
 * keys, as the voucher screens do.
 */
public class InventoryVoucherShareSettingActivity extends ActivityBase {

    private ActivityInventoryVoucherShareSettingsBinding binding;
    /**
     * Prefix of every stored key; a company id of "42" gives keys such as
     * "42_inventory_share_gst_tax_settings".
     */
    private String companyId;
    /**
     * Set by any checkbox listener and never cleared, so ticking a box and then unticking it still
     * counts as a change when the user leaves.
     */
    private boolean hasChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class's onCreate has already finished the activity, nothing else is set
        // up.
        if (isFinishing()) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inventory_voucher_share_settings);
        setSupportActionBar(binding.toolBarInventoryVoucherShare.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        binding.toolBarInventoryVoucherShare.title.setText("Inventory Voucher Details");

        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            // resetToActivity clears the task, so back cannot return here without a company;
            // finish and return stop any key being built from a missing company id.
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        companyId = currCompany.realmGet$companyId();

        binding.bizInventoryGstDetailCheckboxView.setTitle("GST %");
        binding.bizInventoryHsnDetailCheckboxView.setTitle("HSN/SAC");
        binding.bizInventoryBatchDetailCheckboxView.setTitle("Batch details");
        binding.bizInventoryPartNoDetailCheckboxView.setTitle("Part number");
        binding.bizInventoryIncludeDiscountCheckboxView.setTitle("Discount");
        binding.bizInventoryItemDescDetailCheckboxView.setTitle("Item description");
        binding.bizInventoryRateColumnDetailCheckboxView.setTitle("Rate column");
        binding.bizInventoryAmountColumnDetailCheckboxView.setTitle("Amount column");

        // Each detail first reads the general share setting and passes it as the default for the
        // inventory key. For example, if "_gst_tax_settings" is true and no inventory GST key is
        // stored yet, the GST box starts checked.
        boolean gstTax = LocalConfig.getBooleanValue(context, companyId + "_gst_tax_settings", false);
        binding.bizInventoryGstDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_share_gst_tax_settings", gstTax));
        boolean hsnSac = LocalConfig.getBooleanValue(context, companyId + "_hsn_sac_settings", false);
        // The HSN key has no "share" in it; onSaveClicked writes the same key, so a saved value is
        // read back here.
        binding.bizInventoryHsnDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_hsn_sac_settings", hsnSac));
        boolean batches = LocalConfig.getBooleanValue(context, companyId + "_invoice_batches_setting", true);
        binding.bizInventoryBatchDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_share_batches_setting", batches));
        boolean partNo = LocalConfig.getBooleanValue(context, companyId + "_show_part_no_Setting", false);
        binding.bizInventoryPartNoDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_share_show_part_no_Setting", partNo));
        // Discount has no general setting to fall back on and starts checked until a value is
        // saved.
        binding.bizInventoryIncludeDiscountCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_share_show_discount_setting", true));
        boolean itemDesc = LocalConfig.getBooleanValue(context, companyId + "_show_item_desc_setting", true);
        binding.bizInventoryItemDescDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_inventory_share_show_item_desc_setting", itemDesc));
        // Rate and amount default to true when nothing is stored.
        binding.bizInventoryRateColumnDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_add_rate_setting", true));
        binding.bizInventoryAmountColumnDetailCheckboxView.setChecked(
                LocalConfig.getBooleanValue(context, companyId + "_add_amount_setting", true));

        // Listeners only after loading, so restoring the stored values is no change.
        ElveZaTitleCheckboxView[] views = {binding.bizInventoryGstDetailCheckboxView,
                binding.bizInventoryHsnDetailCheckboxView, binding.bizInventoryBatchDetailCheckboxView,
                binding.bizInventoryPartNoDetailCheckboxView, binding.bizInventoryIncludeDiscountCheckboxView,
                binding.bizInventoryItemDescDetailCheckboxView, binding.bizInventoryRateColumnDetailCheckboxView,
                binding.bizInventoryAmountColumnDetailCheckboxView};
        for (ElveZaTitleCheckboxView view : views) {
            view.setOnCheckChangeListener((buttonView, isChecked) -> hasChanged = true);
        }
        binding.saveButton.setOnClickListener(v -> onSaveClicked());
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so unsaved changes raise the same
            // dialog as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSaveClicked() {
        // Disabling the button keeps a second tap from saving and logging again before finish
        // takes effect.
        binding.saveButton.setEnabled(false);
        binding.saveButton.setText("Saving...");
        Map<String, Boolean> analyticsMap = new HashMap<>();
        put(analyticsMap, "_inventory_share_gst_tax_settings", "GST%Switch", binding.bizInventoryGstDetailCheckboxView);
        put(analyticsMap, "_inventory_hsn_sac_settings", "HSN/SACSwitch", binding.bizInventoryHsnDetailCheckboxView);
        put(analyticsMap, "_inventory_share_batches_setting", "BatchDetailsSwitch", binding.bizInventoryBatchDetailCheckboxView);
        put(analyticsMap, "_inventory_share_show_part_no_Setting", "PartNumberSwitch", binding.bizInventoryPartNoDetailCheckboxView);
        put(analyticsMap, "_inventory_share_show_discount_setting", "DiscountSwitch", binding.bizInventoryIncludeDiscountCheckboxView);
        put(analyticsMap, "_inventory_share_show_item_desc_setting", "ItemDescriptionSwitch", binding.bizInventoryItemDescDetailCheckboxView);
        put(analyticsMap, "_add_rate_setting", "RateSwitch", binding.bizInventoryRateColumnDetailCheckboxView);
        put(analyticsMap, "_add_amount_setting", "AmountSwitch", binding.bizInventoryAmountColumnDetailCheckboxView);
        // One Submit event carries the state of all eight switches, whether or not the user
        // changed them.
        ActivityExtensionsKt.logEvent(this, "Submit", analyticsMap);
        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Stores the box's state under companyId + keySuffix and records the same value under the
     * analytics name. For example, a checked GST box with company "42" writes true to
     * "42_inventory_share_gst_tax_settings" and puts "GST%Switch" = true in the map.
     */
    private void put(Map<String, Boolean> analyticsMap, String keySuffix, String analyticsKey, ElveZaTitleCheckboxView view) {
        boolean checked = view.isChecked();
        LocalConfig.putBooleanValue(context, companyId + keySuffix, checked);
        analyticsMap.put(analyticsKey, checked);
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when a box changed and Utils.isActivityRunning reports the
        // activity as running; otherwise back behaves as usual.
        if (hasChanged && Utils.isActivityRunning(this)) {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        // Discard closes the screen without writing anything, so the stored values
                        // stay as they were.
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        // Save uses the same path as the save button: every row is stored and the
                        // event is logged before finishing.
                        onSaveClicked();
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getCurrentScreen() {
        return "InventoryVoucherShareSettings";
    }
}
