/*
 * Builds the data-entry menu screen: after checking that data entry is permitted and a company is
 * selected, it turns the permitted voucher types, plus Ledger and Stock Item when allowed, into
 * tappable rows inside settingsLayout. Each row's click records a type key in dataEntryType, opens
 * the matching entry-list activity with this screen as its referral, and then logs an analytics
 * event. logEvent reads the shared fields referralScreen, userType and dataEntryType, so they must
 * be set before it runs. The toolbar menu opens the data-entry settings screen, and the home
 * button closes this screen.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.HashMap;
import java.util.List;

public class EntryListActivity extends ActivityBase {

    /**
     * Intent extra key read in onCreate; its value matches the literal "key_referral_screen" this
     * screen puts on every child intent.
     */
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Container that receives one inflated row per non-blank entry, in list order.
     */
    @BindView(R.id.settings_layout)
    public LinearLayout settingsLayout;

    /**
     * Derived from the current company in onCreate before the first analytics event, so the
     * Screenview event can carry it.
     */
    private String userType;
    /**
     * Set by a row's click handler just before logEvent("DataEntry") reads it; it stays unset
     * until the first matching row is tapped.
     */
    private String dataEntryType;
    /**
     * Stays null when the launching intent has no referral extra, and is then left out of
     * analytics params.
     */
    private String referralScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any use of the context field below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_entry_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Entry");

        // Without data-entry permission the app returns to the main screen and this activity
        // finishes without building any rows.
        if (!Utils.isDataEntryPermitted(context, "")) {
            Utils.resetToMainActivity(context, "");
            finish();
            return;
        }
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // With no company selected, a toast is shown and the app resets to the company picker. No
        // rows are built, because the return comes before the list is read.
        if (companyObject == null) {
            ActivityExtentionKt.showToast(this, getString(R.string.please_select_company), false);
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return;
        }

        // The wizard starts only when the stored flag is false, which includes the case where the
        // flag was never stored and the default false is used.
        final boolean showWelcomeWizard = LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false);
        if (!showWelcomeWizard) {

            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        // The permission-derived voucher types come first and keep their order; Ledger and then
        // Stock Item are appended after them, so they are the last rows.
        final List<String> listEntry = UserRole.getDataEntryVoucherTypesListPermitted(this);

        if (UserRole.isLedgerEntryPermitted(context)) {
            listEntry.add("Ledger");
        }
        if (UserRole.isStockItemEntryPermitted(context)) {
            listEntry.add("Stock Item");
        }

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_REFERRAL_SCREEN)) {
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
            }
        }

        // userType must be set before logEvent("Screenview"), which copies it into the event
        // params.
        userType = Utils.getUserType(context, companyObject);
        logEvent("Screenview");

        // The list is non-empty whenever Ledger or Stock Item entry is permitted, even with no
        // permitted voucher types, so the toast appears only when all three sources are empty.
        if (Utils.isNotEmpty(listEntry)) {

            for (final String entry : listEntry) {

                // Null or whitespace-only names are skipped and add no row.
                if (entry == null || entry.trim().isEmpty()) {
                    continue;
                }
                // The row is inflated without a parent, so its root layout params are not applied
                // until addView attaches it below.
                View view = LayoutInflater.from(context).inflate(R.layout.view_entry_item, null, false);
                TextView tvEntryName = (TextView) view.findViewById(R.id.entry_name);
                TextView tvEntryDescription = (TextView) view.findViewById(R.id.entry_desc);
                ImageView ivEntryIcon = (ImageView) view.findViewById(R.id.icon_entry);
                ImageView ivNew = (ImageView) view.findViewById(R.id.icon_new);
                // The "new" badge starts hidden and is shown only for Journal, Receipt Note and
                // Delivery Note in the branch below.
                ivNew.setVisibility(View.GONE);

                // Only Sales and Purchase get a longer display title; for example "sales" shows as
                // "Sales Invoice". Every other entry is shown exactly as given.
                if ("Sales".equalsIgnoreCase(entry)) {
                    tvEntryName.setText("Sales Invoice");
                } else if ("Purchase".equalsIgnoreCase(entry)) {
                    tvEntryName.setText("Purchase Invoice");
                } else {
                    tvEntryName.setText(entry);
                }

                // Matching ignores case. An entry that matches no branch keeps the layout's
                // default icon and description but still gets the tint below.
                if ("Sales".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_sales);
                    tvEntryDescription.setText("Create sales invoice");
                } else if ("Purchase".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_purchase);
                    tvEntryDescription.setText("Create purchase invoice");
                } else if ("Sales Order".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_sales_order);
                    tvEntryDescription.setText("Create sales order");
                } else if ("Purchase Order".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_purchase_order);
                    tvEntryDescription.setText("Create purchase order");
                } else if ("Receipt".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_receipt);
                    tvEntryDescription.setText("Generate receipt");
                } else if ("Journal".equalsIgnoreCase(entry)) {
                    ivNew.setVisibility(View.VISIBLE);
                    ivEntryIcon.setImageResource(R.drawable.ic2_day_book);
                    tvEntryDescription.setText("Create Journal Entry");
                } else if ("Payment".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_payment);
                    tvEntryDescription.setText("Generate payment");
                } else if ("Quotation".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_quotation);
                    tvEntryDescription.setText("Send Quotation (Does not sync with Tally)");
                } else if ("Ledger".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_ledger_report);
                    tvEntryDescription.setText("Create new Customer or Vendor");
                } else if ("Stock Item".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic2_stock_item);
                    tvEntryDescription.setText("Create new Stock Item");
                } else if ("Receipt Note".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic_receipt_note);
                    tvEntryDescription.setText("Create receipt note");
                    ivNew.setVisibility(View.VISIBLE);
                } else if ("Delivery Note".equalsIgnoreCase(entry)) {
                    ivEntryIcon.setImageResource(R.drawable.ic_delivery_note);
                    tvEntryDescription.setText("Create delivery note");
                    ivNew.setVisibility(View.VISIBLE);
                }

                // The tint is applied to every row's icon, whichever drawable was set.
                ivEntryIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.black_support));
                view.setOnClickListener(v -> {
                    // The click branches repeat the name matching above. For example, tapping
                    // "Sales Order" sets dataEntryType to "SalesOrder" and opens
                    // OrderEntryListActivity with key_type "Sales Order", the same target used for
                    // Purchase Order and Quotation.
                    if ("Sales".equalsIgnoreCase(entry)) {
                        dataEntryType = "SalesInvoice";
                        Intent intentInvoice = new Intent(context, InvoiceEntryListActivity.class);
                        intentInvoice.putExtra("key_type", "Sales");
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    } else if ("Purchase".equalsIgnoreCase(entry)) {
                        dataEntryType = "PurchaseInvoice";
                        Intent intentInvoice = new Intent(context, InvoiceEntryListActivity.class);
                        intentInvoice.putExtra("key_type", "Purchase");
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    } else if ("Sales Order".equalsIgnoreCase(entry)) {
                        dataEntryType = "SalesOrder";
                        Intent intentOrder = new Intent(context, OrderEntryListActivity.class);
                        intentOrder.putExtra("key_type", "Sales Order");
                        intentOrder.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentOrder);
                    } else if ("Purchase Order".equalsIgnoreCase(entry)) {
                        dataEntryType = "PurchaseOrder";
                        Intent intentOrder = new Intent(context, OrderEntryListActivity.class);
                        intentOrder.putExtra("key_type", "Purchase Order");
                        intentOrder.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentOrder);
                    } else if ("Receipt".equalsIgnoreCase(entry)) {
                        dataEntryType = "Receipt";
                        Intent intentInvoice = new Intent(context, TransactionEntryListActivity.class);
                        intentInvoice.putExtra("key_type", "Receipt");
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    } else if ("Journal".equalsIgnoreCase(entry)) {
                        dataEntryType = "Journal";
                        Intent intentInvoice = new Intent(context, JournalEntryListActivity.class);
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    } else if ("Payment".equalsIgnoreCase(entry)) {
                        dataEntryType = "Payment";
                        Intent intentOrder = new Intent(context, TransactionEntryListActivity.class);
                        intentOrder.putExtra("key_type", "Payment");
                        intentOrder.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentOrder);
                    } else if ("Quotation".equalsIgnoreCase(entry)) {
                        dataEntryType = "Quotation";
                        Intent intentOrder = new Intent(context, OrderEntryListActivity.class);
                        intentOrder.putExtra("key_type", "Quotation");
                        intentOrder.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentOrder);
                    } else if ("Ledger".equalsIgnoreCase(entry)) {
                        dataEntryType = "Ledger";
                        Intent intentLedger = new Intent(context, LedgerEntryListActivity.class);
                        intentLedger.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentLedger);
                    } else if ("Stock Item".equalsIgnoreCase(entry)) {
                        dataEntryType = "StockItem";
                        Intent intentStockItem = new Intent(context, StockItemEntryListActivity.class);
                        intentStockItem.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentStockItem);
                    } else if ("Receipt Note".equalsIgnoreCase(entry)) {
                        dataEntryType = "ReceiptNote";
                        Intent intentInvoice = new Intent(context, InventoryVoucherEntryListActivity.class);
                        intentInvoice.putExtra("key_type", "Receipt Note");
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    } else if ("Delivery Note".equalsIgnoreCase(entry)) {
                        dataEntryType = "DeliveryNote";
                        Intent intentInvoice = new Intent(context, InventoryVoucherEntryListActivity.class);
                        intentInvoice.putExtra("key_type", "Delivery Note");
                        intentInvoice.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intentInvoice);
                    }
                    // Runs after any branch. For an entry that matched none, dataEntryType still
                    // holds the previous click's value, or is null, when the event is logged.
                    logEvent("DataEntry");
                });

                settingsLayout.addView(view);
            }
        } else {
            Toast.makeText(context, "No permission to view or create Data Entry Voucher Types", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        // Returns the superclass result once the settings menu has been inflated into it.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen. The settings item opens DataEntrySettingActivity through
        // intentToSettingScreen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_setting:
                intentToSettingScreen();
                break;
        }
        // true is returned for every item, including ids handled by neither case.
        return true;
    }


    /**
     * Builds the analytics params for both events. Empty fields are omitted, CurrentScreen is
     * always present, and Type is added only to "DataEntry" events. For example, a Screenview with
     * referral "Home" and no user type sends {ReferralScreen: "Home", CurrentScreen: "MyEntries"}.
     */
    private void logEvent(final String eventName) {
        final HashMap<String, Object> params = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen))
            params.put("ReferralScreen", referralScreen);
        params.put("CurrentScreen", getCurrentScreen());

        if (Utils.isNotEmpty(userType))
            params.put("UserType", userType);

        if ("DataEntry".equalsIgnoreCase(eventName)) {
            if (Utils.isNotEmpty(dataEntryType))
                params.put("Type", dataEntryType);
        }

        Analytics.logEvent(eventName, params);
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        // The referral is added through the shared extension here rather than by putting the extra
        // directly, as the row clicks do.
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * This name is sent as CurrentScreen in every analytics event and passed as the referral to
     * every screen opened from here.
     */
    @Override
    public String getCurrentScreen() {
        return "MyEntries";
    }

}
