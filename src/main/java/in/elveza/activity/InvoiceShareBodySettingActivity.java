/*
 * Shows eight checkboxes that choose which details go into a shared invoice body, and saves them
 * through SettingsMigrationManager. onCreate requires a current company, because every checkbox is
 * seeded from LocalConfig keys built from that company's id. Each checkbox listener sets
 * hasChanged. onBackPressed reads that flag and either leaves or calls askConfirmation, whose Save
 * button calls onSaveClicked again. Saving is allowed only for admin users and puts each value
 * both into a settings map and into analytics event params.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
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
import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Allows user to make certain configurations on Invoice share body.
 */
public class InvoiceShareBodySettingActivity extends ActivityBase {

  // Views
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.biz_invoice_gst_detail_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceGstDetailCheckboxView;
  @BindView(R.id.biz_invoice_hsn_detail_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceHsnDetailCheckboxView;
  @BindView(R.id.biz_invoice_batch_detail_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceBatchDetailCheckboxView;
  @BindView(R.id.biz_invoice_part_no_detail_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoicePartNoDetailCheckboxView;
  @BindView(R.id.biz_invoice_item_desc_detail_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceItemDescDetailCheckboxView;
  @BindView(R.id.biz_invoice_include_discount_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceIncludeDiscountCheckboxView;
  @BindView(R.id.biz_invoice_show_tax_table_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceShowTaxTableCheckboxView;
  @BindView(R.id.biz_invoice_alternate_quantity_checkbox_view)
  public ElveZaTitleCheckboxView bizInvoiceAlternateQuantityCheckboxView;
  @BindView(R.id.save_button)
  public MaterialButton saveButton;

  @Inject
  public SettingsMigrationManager settingsMigrationManager;
  @Inject
  public UserRoleRepository userRoleRepository;

  // Flag to indicate if any changes have been made by the user in the views
  private boolean hasChanged;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before anything reads settingsMigrationManager or userRoleRepository; it
    // also fills the base activity's context and bus.
    Injector.getComponent().inject(this);
    setContentView(R.layout.activity_invoice_body_setting);
    // Binding must follow setContentView, since the required views are looked up in the inflated
    // layout.
    ButterKnife.bind(this);

    // Set up action bar.
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("");
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }
    toolbar.setTitle("Invoice Body Details");

    CompanyObject company = CompanyObject.getCurrCompany(context);
    // With no company, no setting keys can be built, so the user is sent to ChangeCompanyActivity
    // and the return skips all view setup below.
    if (company == null) {
      // No company selected, go to ChangeCompanyActivity
      AlerterExtensionsKt.showShortToast(context, "Please select your company");
      UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
      finish();
      return;
    }

    // Collects every checkbox and the save button so Utils.enableOrDisableViewsBasedOnUserRole can
    // switch them together for this company.
    List<View> enableDisableViewList = new ArrayList<>();
    // The first five settings use a two-level lookup: the share-specific key wins, and the general
    // invoice key's value is its default. Example: if "<id>_invoice_share_batches_setting" was
    // never stored and "<id>_invoice_batches_setting" holds false, the box is unchecked; if
    // neither key is stored, it is checked.
    boolean val =
        LocalConfig.getBooleanValue(
            context,
            company.realmGet$companyId() + "_invoice_batches_setting",
        true);
    bizInvoiceBatchDetailCheckboxView.setChecked(
        LocalConfig.getBooleanValue(
            context,
            company.realmGet$companyId() + "_invoice_share_batches_setting",
            val));
    enableDisableViewList.add(bizInvoiceBatchDetailCheckboxView);
    // Unlike batches and item description, which default to true, GST, HSN and part number fall
    // back to false when neither key is stored.
    val =
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_gst_tax_settings", false);
    bizInvoiceGstDetailCheckboxView.setChecked(
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_invoice_share_gst_tax_settings", val));
    enableDisableViewList.add(bizInvoiceGstDetailCheckboxView);
    val =
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_hsn_sac_settings", false);
    bizInvoiceHsnDetailCheckboxView.setChecked(
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_invoice_hsn_sac_settings", val));
    enableDisableViewList.add(bizInvoiceHsnDetailCheckboxView);
    val =
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_show_part_no_Setting", false);
    bizInvoicePartNoDetailCheckboxView.setChecked(
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_invoice_share_show_part_no_Setting", val));
    enableDisableViewList.add(bizInvoicePartNoDetailCheckboxView);
    val =
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_show_item_desc_setting", true);
    bizInvoiceItemDescDetailCheckboxView.setChecked(
        LocalConfig.getBooleanValue(
            context, company.realmGet$companyId() + "_invoice_share_show_item_desc_setting", val));
    enableDisableViewList.add(bizInvoiceItemDescDetailCheckboxView);

    // Invoice include discount settings
    val = LocalConfig.getBooleanValue(context,
        company.realmGet$companyId() + "_invoice_share_show_discount_setting",
        true);
    // The last three settings have only one key each and show as checked when it is unset.
    bizInvoiceIncludeDiscountCheckboxView.setChecked(val);
    enableDisableViewList.add(bizInvoiceIncludeDiscountCheckboxView);

    // Invoice Show tax table settings
    val = LocalConfig.getBooleanValue(context,
        company.realmGet$companyId() + "_invoice_share_show_tax_table_setting",
        true);
    bizInvoiceShowTaxTableCheckboxView.setChecked(val);
    enableDisableViewList.add(bizInvoiceShowTaxTableCheckboxView);

    // Invoice Show alternate quantity settings
    val = LocalConfig.getBooleanValue(context,
        company.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting",
        true);
    bizInvoiceAlternateQuantityCheckboxView.setChecked(val);
    enableDisableViewList.add(bizInvoiceAlternateQuantityCheckboxView);

    // The save button goes into the same list, so it follows the same role-based enabling as the
    // checkboxes.
    enableDisableViewList.add(saveButton);
    Utils.enableOrDisableViewsBasedOnUserRole(context, company.realmGet$companyId(),
        enableDisableViewList);

    // Listeners are attached only after all setChecked calls, so the initial values never mark the
    // screen as changed.
    bizInvoiceBatchDetailCheckboxView.setOnCheckChangeListener((v, isChecked) -> onSettingsChanged());
    bizInvoiceGstDetailCheckboxView.setOnCheckChangeListener((v, isChecked) -> onSettingsChanged());
    bizInvoiceHsnDetailCheckboxView.setOnCheckChangeListener((v, isChecked) -> onSettingsChanged());
    bizInvoicePartNoDetailCheckboxView.setOnCheckChangeListener((v, isChecked) -> onSettingsChanged());
    bizInvoiceItemDescDetailCheckboxView.setOnCheckChangeListener((v, isChecked) -> onSettingsChanged());
    bizInvoiceIncludeDiscountCheckboxView.setOnCheckChangeListener(
        (v, isChecked) -> onSettingsChanged());
    bizInvoiceShowTaxTableCheckboxView.setOnCheckChangeListener(
        (v, isChecked) -> onSettingsChanged());
    bizInvoiceAlternateQuantityCheckboxView.setOnCheckChangeListener(
        (v, isChecked) -> onSettingsChanged());

    ActivityExtensionsKt.logScreenViewEvent(this);
  }

  private void onSettingsChanged() {
    // The flag only ever moves from false to true, so toggling a box back to its first value still
    // counts as a change.
    if (!hasChanged) hasChanged = true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns true for every item, but only the home item acts, by running the same back handling
    // as the device button.
    if (item.getItemId() == android.R.id.home) onBackPressed();
    return true;
  }

  @OnClick(R.id.save_button)
  public void onSaveClicked() {
    // A non-admin only gets a toast. Nothing is written, the screen stays open and hasChanged
    // keeps its value.
    if (userRoleRepository.isAdminUser()) {
      // The button is disabled and relabelled during the save. It is never re-enabled here because
      // the activity finishes afterwards.
      saveButton.setEnabled(false);
      saveButton.setText("Saving...");

      // Create updated setting value map
      HashMap<SettingsMigrationProperty<?>, Object> settingsMap = new HashMap<>();
      Map<String, Object> eventParams = new HashMap<>();

      // Add GST Toggle value
      boolean value = bizInvoiceGstDetailCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_GST_COLUMN.INSTANCE, value);
      eventParams.put("GST%Switch", value);

      // Add HSN Toggle Value
      value = bizInvoiceHsnDetailCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_HSN_OR_SAC.INSTANCE, value);
      eventParams.put("HSN/SACSwitch", value);

      // Add Batch Toggle Value
      value = bizInvoiceBatchDetailCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_BATCH_DETAILS.INSTANCE, value);
      eventParams.put("BatchDetailsSwitch", value);

      // Add Part / Item toggle value
      value = bizInvoicePartNoDetailCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_COLUMN_PART_NUMBER.INSTANCE, value);
      eventParams.put("PartNumberSwitch", value);

      // Add Include discount toggle value
      value = bizInvoiceIncludeDiscountCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_DISCOUNT.INSTANCE, value);
      eventParams.put("DiscountSwitch", value);

      // Add item Description toggle value
      value = bizInvoiceItemDescDetailCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_ITEM_DESCRIPTION.INSTANCE, value);
      eventParams.put("ItemDescriptionSwitch", value);

      // Add Show tax table Toggle value
      value = bizInvoiceShowTaxTableCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_TAX_TABLE.INSTANCE, value);
      eventParams.put("TaxTableSwitch", value);

      // Add Show Alternate Quantity Toggle value
      value = bizInvoiceAlternateQuantityCheckboxView.isChecked();
      settingsMap.put(SettingsMigrationProperty.INCLUDE_ALTERNATE_COMPANY.INSTANCE, value);
      eventParams.put("AlternateQuantitySwitch", value);

      // The event is logged before the settings are updated.
      ActivityExtensionsKt.logEvent(this, "Submit", eventParams);

      // All eight values are handed over in a single call.
      settingsMigrationManager.updateSettings(settingsMap);

      AlerterExtensionsKt.showShortToast(context, "Settings saved!");
      // The toast and finish follow directly after the update call returns.
      finish();
    } else {
      AlerterExtensionsKt.showShortToast(context, getString(R.string.message_only_admin_change_settings));
    }
  }

  @Override
  public void onBackPressed() {
    // With unsaved toggles, back opens the confirmation dialog instead of leaving.
    if (hasChanged) {
      askConfirmation();
    } else {
      super.onBackPressed();
      finish();
    }
  }

  private void askConfirmation() {
    // The dialog is shown only while the activity is running; otherwise the back press does
    // nothing.
    if (Utils.isActivityRunning(this)) {
      AlertDialog.Builder alertDialogBuilder;
      alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      alertDialogBuilder
          .setTitle("Save & Exit")
          .setMessage("Do you want to save the changes?")
          .setNegativeButton(
              R.string.discard,
              (dialog, which) -> {
                // Discard closes the screen without writing anything.
                dialog.dismiss();
                finish();
              })
          .setPositiveButton(
              R.string.save,
              (dialog, which) -> {
                dialog.dismiss();
                // Save goes through the same admin check, so a non-admin sees the toast and stays
                // on this screen.
                onSaveClicked();
              });

      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();
    }
  }

  @Override
  public String getCurrentScreen() {
    // The name this screen reports to the base activity.
    return "InvoiceBodyVoucherShareSettings";
  }
}
