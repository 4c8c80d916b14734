/*
 * Shows a menu of six data-entry settings entries, each opening its own settings screen. onCreate
 * injects dependencies, sets the layout, binds the views and sets up the toolbar. It then sends
 * the user to ChangeCompanyActivity if there is no current company or user. Otherwise each entry
 * gets a click listener that first logs a SettingSelected event tagged with a type string and then
 * calls that entry's open method. Each open method starts its target activity with this screen's
 * name attached as the referral, then records the same type string as this activity's referral
 * screen.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DataEntrySettingActivity extends ActivityBase {

    @BindView(R.id.vouchers_layout) public ElveZaHeaderDescriptionView vouchersLayout;
    @BindView(R.id.invoice_layout) public ElveZaHeaderDescriptionView invoiceLayout;
    @BindView(R.id.orders_layout) public ElveZaHeaderDescriptionView ordersLayout;
    @BindView(R.id.ledger_layout) public ElveZaHeaderDescriptionView ledgerLayout;
    @BindView(R.id.stock_item_layout) public ElveZaHeaderDescriptionView stockItemLayout;
    @BindView(R.id.inventory_voucher_layout) public ElveZaHeaderDescriptionView inventoryVoucherLayout;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    @Inject public ElveZaServicev2 elveZaServiceV2;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_data_entry_settings);
        // Binding must follow setContentView, because the lookups search the window's view tree
        // and fail on ids that are not inflated yet.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is blanked and the text is set on the toolbar instead; enabling the
        // up arrow is what makes onOptionsItemSelected receive android.R.id.home.
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Data Entry Settings");

        final CompanyObject currCompObj = CompanyObject.getCurrCompany(context);
        final User user = User.getCurrentUser(context);
        // If either the company or the user is missing, the screen resets to ChangeCompanyActivity
        // and returns early, so no listeners are attached and no screen-view event is logged.
        if (currCompObj == null || user == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // The cast picks the view's own listener interface for the lambda; the logged type matches
        // the string the open method stores as referral, e.g. a vouchers tap logs and stores
        // DataEntryVouchersSettings.
        vouchersLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryVouchersSettings");
            openVouchersSetting();
        });
        invoiceLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryInvoiceSettings");
            openInvoiceSetting();
        });
        ordersLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryOrderSettings");
            openOrdersSetting();
        });
        ledgerLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryLedgerSettings");
            openLedgerSetting();
        });
        stockItemLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryItemSettings");
            openStockItemSetting();
        });
        inventoryVoucherLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DataEntryInventorySettings");
            openInventoryVoucherSetting();
        });
        // Reached only when company and user both exist, so a screen view is logged just for
        // screens that were fully set up.
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();
        // Up navigation closes this screen; other items also return true, which reports them as
        // handled without calling super.
        if(itemId == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }

    /**
     * Puts getCurrentScreen() (DataEntrySettings) on the intent as the referral before starting
     * it, then updates this activity's own referral screen to the chosen entry; the five open
     * methods below follow the same order with their own target and type.
     */
    private void openVouchersSetting(){
        Intent intent = new Intent(context, VouchersSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryVouchersSettings");
    }

    private void openOrdersSetting(){
        Intent intent = new Intent(context, OrdersSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryOrderSettings");
    }

    private void openLedgerSetting(){
        Intent intent = new Intent(context, LedgerSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryLedgerSettings");
    }

    private void openStockItemSetting(){
        Intent intent = new Intent(context, StockItemSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryItemSettings");
    }

    private void openInvoiceSetting(){
        Intent intent = new Intent(context, InvoiceEntrySettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryInvoiceSettings");
    }

    private void openInventoryVoucherSetting() {
        Intent intent = new Intent(context, InventoryVoucherEntrySettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "DataEntryInventorySettings");
    }

    /**
     * Wraps the type in a one-entry map under the key Type and sends it as a SettingSelected
     * event.
     */
    private void logSettingsSelectionEvent(final String type) {
        final Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "SettingSelected", eventMap);
    }

    /**
     * Used as the referral name on every intent this screen starts.
     */
    @Override
    public String getCurrentScreen() {
        return "DataEntrySettings";
    }
}
