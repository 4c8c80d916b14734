/*
 * Lets the user pick which details go into a shared order for the current company (GST, HSN/SAC,
 * batches, part number, item description and discount) and stores each choice as a per-company
 * boolean in LocalConfig. onCreate loads each value, usually with a related general setting as its
 * default, and attaches change listeners only after the boxes are filled. Saving writes all six
 * keys, logs them in one analytics event and closes the screen. A back press or the toolbar up
 * arrow after any toggle opens a save-or-discard dialog instead of leaving.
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

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailShareSettingActivity extends ActivityBase {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_order_gst_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderGstDetailCheckboxView;

    @BindView(R.id.biz_order_hsn_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderHsnDetailCheckboxView;

    @BindView(R.id.biz_order_batch_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderBatchDetailCheckboxView;

    @BindView(R.id.biz_order_part_no_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderPartNoDetailCheckboxView;

    @BindView(R.id.biz_order_include_discount_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderIncludeDiscountCheckboxView;

    @BindView(R.id.biz_order_item_desc_detail_checkbox_view)
    public ElveZaTitleCheckboxView bizOrderItemDescDetailCheckboxView;

    @BindView(R.id.save_button)
    public MaterialButton saveButton;

    /**
     * Set once in onCreate and put in front of every LocalConfig key, so each company keeps its
     * own settings; it stays null when onCreate exits early for lack of a company.
     */
    private String companyId;
    /**
     * Turns true on the first checkbox toggle and is never reset; turning a box off and back on
     * still counts as a change and still triggers the confirmation dialog.
     */
    private boolean hasChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the first use of context below; the members injector sets
        // context and bus on the base class.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_order_share_setting);
        // Must follow setContentView, because binding looks up required views in the window's
        // decor view and throws if one is absent.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Order Details");

        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Without a current company there is no key prefix, so the user is sent to pick one and
        // the screen closes; the return keeps onCreate from reading a null company.
        if (currCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        companyId = currCompany.realmGet$companyId();

        //load company settings
        boolean invoiceBatchesSetting = LocalConfig.getBooleanValue(context, companyId + "_invoice_batches_setting", true);
        // Each order-share value defaults to a general setting, which has its own literal default.
        // For batches, with neither key saved the box starts checked; with the invoice key saved
        // as false and the order-share key unsaved it starts unchecked; once saved here, the
        // order-share key decides.
        boolean showBatches = LocalConfig.getBooleanValue(context, companyId + "_order_share_batches_setting", invoiceBatchesSetting);
        bizOrderBatchDetailCheckboxView.setChecked(showBatches);

        boolean displayTaxInVoucherDetailSetting = LocalConfig.getBooleanValue(context, companyId + "_gst_tax_settings", false);
        boolean includeTax = LocalConfig.getBooleanValue(context, companyId + "_order_share_gst_tax_settings", displayTaxInVoucherDetailSetting);
        bizOrderGstDetailCheckboxView.setChecked(includeTax);

        boolean HsnSacSetting = LocalConfig.getBooleanValue(context, companyId + "_hsn_sac_settings", false);
        boolean includeHsnSac = LocalConfig.getBooleanValue(context, companyId + "_order_hsn_sac_settings", HsnSacSetting);
        bizOrderHsnDetailCheckboxView.setChecked(includeHsnSac);

        boolean showPartNo = LocalConfig.getBooleanValue(context, companyId + "_show_part_no_Setting", false);
        boolean showPartNumber = LocalConfig.getBooleanValue(context, companyId + "_order_share_show_part_no_Setting", showPartNo);
        bizOrderPartNoDetailCheckboxView.setChecked(showPartNumber);

        boolean showItemDesc = LocalConfig.getBooleanValue(context, companyId + "_show_item_desc_setting", true);
        boolean showItemDescription = LocalConfig.getBooleanValue(context, companyId + "_order_share_show_item_desc_setting", showItemDesc);
        bizOrderItemDescDetailCheckboxView.setChecked(showItemDescription);

        // Discount has no general fallback key; with nothing saved it starts checked.
        boolean isIncludeDiscountChecked = LocalConfig.getBooleanValue(context, companyId + "_order_share_show_discount_setting", true);
        bizOrderIncludeDiscountCheckboxView.setChecked(isIncludeDiscountChecked);

        // Listeners are attached after all initial setChecked calls, so only changes made after
        // loading reach onSettingsChanged.
        bizOrderBatchDetailCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        bizOrderGstDetailCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        bizOrderHsnDetailCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        bizOrderPartNoDetailCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        bizOrderItemDescDetailCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        bizOrderIncludeDiscountCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> onSettingsChanged());
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Called by every checkbox listener; it ignores which box changed and its new value.
     */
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
        int id = item.getItemId();
        // The up arrow goes through onBackPressed so it gets the same unsaved-changes check; true
        // is returned for every item, marking each as handled.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Reached from the save button and from the dialog's Save action. It reads each box at click
     * time, writes it to its per-company key (each key string must match the one read in onCreate)
     * and records the same value under an analytics name, then logs one Submit event and finishes.
     */
    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // Disabled first so the button cannot start another save while the activity is closing.
        saveButton.setEnabled(false);
        saveButton.setText("Saving...");
        Map<String, Boolean> analyticsMap = new HashMap<>();
        boolean includeTax = bizOrderGstDetailCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_share_gst_tax_settings", includeTax);
        analyticsMap.put("GST%Switch", includeTax);

        boolean includeHsnSac = bizOrderHsnDetailCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_hsn_sac_settings", includeHsnSac);
        analyticsMap.put("HSN/SACSwitch", includeHsnSac);

        boolean batches = bizOrderBatchDetailCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_share_batches_setting", batches);
        analyticsMap.put("BatchDetailsSwitch", batches);

        boolean partNumber = bizOrderPartNoDetailCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_share_show_part_no_Setting", partNumber);
        analyticsMap.put("PartNumberSwitch", partNumber);

        boolean discount = bizOrderIncludeDiscountCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_share_show_discount_setting", discount);
        analyticsMap.put("DiscountSwitch", discount);

        boolean itemDescription = bizOrderItemDescDetailCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, companyId + "_order_share_show_item_desc_setting", itemDescription);
        analyticsMap.put("ItemDescriptionSwitch", itemDescription);

        ActivityExtensionsKt.logEvent(this, "Submit", analyticsMap);
        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // With unsaved toggles the dialog decides how to leave; otherwise the normal back action
        // runs.
        if (hasChanged) {
            askConfirmation();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    private void askConfirmation() {
        // The dialog is shown only when Utils.isActivityRunning returns true; otherwise the back
        // press does nothing.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // Discard finishes without writing, leaving stored values as they were; Save goes
            // through onSaveClicked, which writes them and finishes.
            builder.setTitle("Save & Exit").setMessage("Do you want to save the changes?").setNegativeButton(R.string.discard, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).setPositiveButton(R.string.save, (dialog, which) -> {
                dialog.dismiss();
                onSaveClicked();
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public String getCurrentScreen() {
        return "OrderVoucherShareSettings";
    }
}
