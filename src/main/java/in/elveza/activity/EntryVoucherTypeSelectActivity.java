/*
 * Lets the user choose a voucher type their role permits and, for types that need a party, a
 * ledger, then opens the matching entry screen. onCreate checks the company and permissions, fills
 * the type dropdown and wires the listeners. Choosing a type either opens a screen at once or
 * starts an async Realm ledger query, and its onChange callback builds the ledger dropdown. The
 * fields type, partyId and customers are shared by these listeners, and an OK result from the
 * opened screen finishes this one.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.ActivityEntryVoucherTypeSelectBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryVoucherTypeSelectActivity extends ActivityBase implements RealmChangeListener<RealmResults<Customer>>{
    public static final String KEY_FROM = "from";
    public static final String KEY_PARTY_ID = "partyId";
    private final String VOUCHER_SALES_INVOICE = "Sales Invoice";
    private final String VOUCHER_PURCHASE_INVOICE = "Purchase Invoice";
    private final int ENTRY_VOUCHER_REQUEST_CODE = 5001;
    private final String TAG = "EntryVoucherTypeScreen";
    /**
     * Source tag read from the intent; it is forwarded into every launched entry screen and into
     * the ledger-selection analytics event.
     */
    private String from;
    private String type;
    /**
     * Party name, either prefilled from the intent or set by a ledger pick; once non-empty,
     * choosing a party-bound type skips the ledger step.
     */
    private String partyId;
    private Realm realm;
    /**
     * Current async ledger query; kept so its change listener can be removed before a new query
     * replaces it.
     */
    private RealmResults<Customer> customerResults;
    private boolean isAdmin;
    /**
     * Names already placed in the ledger adapter, used by setAdapterData to skip bank, cash and
     * branch ledgers that the main query already returned.
     */
    private final List<String> customers = new ArrayList<>();
    private ActivityEntryVoucherTypeSelectBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_entry_voucher_type_select);

        final Toolbar toolbar = binding.toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Create New");

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra(KEY_FROM);
            if (intent.hasExtra(KEY_PARTY_ID)) {
                partyId = intent.getStringExtra(KEY_PARTY_ID);
            }
        }
        // Setup stops at the first failed check: no current company, data entry not permitted
        // (which also resets to the main screen), or no permitted voucher types.
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany == null) {
            finish();
            return;
        }
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currCompany.realmGet$companyId());
        if (!Utils.isDataEntryPermitted(context, "")) {
            Utils.resetToMainActivity(context, "");
            finish();
            return;
        }
        final List<String> settings = UserRole.getDataEntryVoucherTypesListPermitted(context);
        if (!Utils.isNotEmpty(settings)) {
            finish();
            return;
        }
        // Must be assigned before setListeners, because the selection handlers run ledger queries
        // on this Realm; it stays open until onDestroy.
        realm = RealmUtils.getCurrentRealm();
        if (Utils.isNotEmpty(partyId)) {
            binding.ledgerName.setText(partyId);
        }

        setTypeAdapter(settings);
        setListeners();
        // The wizard opens on top of this screen whenever the stored flag is false, which is also
        // its value when unset; nothing here sets the flag.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }
    }

    /**
     * Maps permission keys to display names in a fixed order, whatever order settings has. Only
     * "Sales" and "Purchase" are renamed, to "Sales Invoice" and "Purchase Invoice". contains
     * needs an exact match, so a settings list of ["Sales Order"] yields only the "Sales Order"
     * entry.
     */
    private void setTypeAdapter(final List<String> settings) {
        ArrayList<AutoCompleteItemDetail> arrayList = new ArrayList<>();
        if (settings.contains("Sales")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Sales Invoice";
            arrayList.add(item);
        }
        if (settings.contains("Sales Order")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Sales Order";
            arrayList.add(item);
        }
        if (settings.contains("Receipt")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Receipt";
            arrayList.add(item);
        }
        if (settings.contains("Delivery Note")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Delivery Note";
            arrayList.add(item);
        }
        if (settings.contains("Quotation")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Quotation";
            arrayList.add(item);
        }
        if (settings.contains("Purchase")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Purchase Invoice";
            arrayList.add(item);
        }
        if (settings.contains("Purchase Order")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Purchase Order";
            arrayList.add(item);
        }
        if (settings.contains("Payment")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Payment";
            arrayList.add(item);
        }
        if (settings.contains("Receipt Note")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Receipt Note";
            arrayList.add(item);
        }
        if (settings.contains("Journal")) {
            final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
            item.name = "Journal";
            arrayList.add(item);
        }
        binding.dataEntryType.setAdapter(arrayList, -1);
    }

    private void setListeners() {
        binding.dataEntryType.setOnFocusChangeListener((v, hasFocus) -> {
            // The dropdown opens each time the field gains focus, but only while the activity is
            // still running.
            if (Utils.isActivityRunning(EntryVoucherTypeSelectActivity.this) && binding.dataEntryType.isFocused()) {
                binding.dataEntryType.showDropDown();
            }
        });
        binding.dataEntryType.setItemClickListener((adapter, selectedItem, position) -> {
            if (selectedItem == null) {
                return null;
            }
            type = selectedItem.name;
            Analytics.logEvent("SelectEntryType", "Type", Utils.removeSpaceFromStringNCapitalize(type));
            // Journal never takes a party, so it gets an empty partyId. Quotation passes whatever
            // partyId holds, possibly null. Every other type needs a ledger first.
            if ("Journal".equals(type)) {
                intentToCreateEntry(CreateJournalEntryActivity.class, type, "");
            } else if ("Quotation".equals(type)) {
                intentToCreateEntry(CreateQuotationActivity.class, type, partyId);
            } else {
                if (Utils.isNotEmpty(partyId)) {
                    intentToDataEntry();
                } else {
                    // Moves focus to the ledger field and starts the query; onChange later fills
                    // and opens its dropdown.
                    binding.ledgerName.requestFocus();
                    fetchCustomer();
                }
            }
            return selectedItem;
        });
        binding.ledgerName.setItemClickListener((adapter, selectedItem, position) -> {
            if (selectedItem == null) {
                return null;
            }
            partyId = selectedItem.name;
            // Builds the analytics payload from the current type, with spaces removed by the
            // utility, plus the from source.
            final Map<String, Object> analyticData = new HashMap<>();
            if ("Sales".equalsIgnoreCase(type)) {
                analyticData.put("Type", "SalesInvoice");
            } else if ("Purchase".equalsIgnoreCase(type)) {
                analyticData.put("Type", "PurchaseInvoice");
            } else {
                analyticData.put("Type", Utils.removeSpaceFromStringNCapitalize(type));
            }
            analyticData.put("Source", from);
            Analytics.logEvent("DataEntryByVoucherType", analyticData);
            // Launches only for a non-empty name; a blank pick leaves the user on this screen.
            if (Utils.isNotEmpty(partyId)) {
                intentToDataEntry();
            }
            return selectedItem;
        });
    }

    private void fetchCustomer() {
        // Without a chosen type there is no way to pick the ledger groups, so nothing is queried.
        if (!Utils.isNotEmpty(type)) {
            return;
        }
        if (customerResults != null) {
            customerResults.removeChangeListener(this);
        }
        RealmResults<Customer> customers1;
        // Receipt and Payment use transaction-entry groups, and admins get no group filter at all
        // (null). Every other type uses the data-entry groups, which depend on isAdmin.
        if ("Receipt".equalsIgnoreCase(type) || "Payment".equalsIgnoreCase(type)) {
            if (isAdmin) {
                customers1 = CustomerDao.getAllByGroupsAsync(realm, context, null);
            } else {
                customers1 = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForTransactionEntry(false));
            }
        } else {
            customers1 = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry(isAdmin));
        }
        customerResults = customers1;
        // If the query is null, onChange will never fire, so the adapter is built here directly,
        // holding only the bank, cash and branch ledgers.
        if (customers1 != null) {
            customers1.addChangeListener(this);
        } else {
            customers.clear();
            setAdapterData(new ArrayList<>());
        }
    }

    /**
     * Appends bank/cash and "Branch / Divisions" ledgers to ledgersData, installs the adapter,
     * then either shows the preset party or focuses the field and opens its dropdown.
     */
    private void setAdapterData(final ArrayList<AutoCompleteItemDetail> ledgersData) {
        // Add banks with ledgers
        final List<String> groups = Customer.getBankCashGroups(isAdmin);
        groups.add("Branch / Divisions");
        final List<Customer> customers1 = CustomerDao.getByGroupList(realm, groups);
        if (Utils.isNotEmpty(customers1)) {
            for (final Customer customer : customers1) {
                if (customer == null) {
                    continue;
                }
                String name = customer.realmGet$name();
                // Dedupe by name. If the main query already added a ledger, the same name coming
                // from this group query is skipped.
                if (customers.contains(name)) {
                    continue;
                }
                AutoCompleteItemDetail item = getAutoCompleteAdapterItem(customer);
                if (item == null) {
                    continue;
                }
                ledgersData.add(item);
                customers.add(name);
            }
        }

        binding.ledgerName.setAdapter(ledgersData, -1);
        if (Utils.isNotEmpty(partyId)) {
            binding.ledgerName.setText(partyId);
        } else {
            binding.dataEntryType.clearFocus();
            binding.ledgerName.requestFocus();
            binding.ledgerName.showDropDown();
        }
    }

    /**
     * Returns null for a null ledger or an empty name, so callers skip it. desc joins state and
     * pincode, for example state "North" and pincode "1001" give "North - 1001", and pincode alone
     * gives "1001".
     */
    private AutoCompleteItemDetail getAutoCompleteAdapterItem(final Customer ledger) {
        if (ledger == null) {
            return null;
        }
        final String name = ledger.realmGet$name();
        if (!Utils.isNotEmpty(name)) {
            return null;
        }
        final AutoCompleteItemDetail item = new AutoCompleteItemDetail();
        item.name = name;
        item.subtext = Customer.getAliasName(ledger.realmGet$alias(), name);
        CustomerContact customerContact = ledger.realmGet$contact();
        if (customerContact != null) {
            StringBuilder descBuilder = new StringBuilder();
            String state = customerContact.realmGet$state();
            boolean isStateNotEmpty = Utils.isNotEmpty(state);
            if (isStateNotEmpty) {
                descBuilder.append(state);
            }
            String pincode = customerContact.realmGet$pincode();
            if (Utils.isNotEmpty(pincode)) {
                if (isStateNotEmpty) {
                    descBuilder.append(" - ");
                }
                descBuilder.append(pincode);
            }
            item.desc = descBuilder.toString().trim();
        }
        return item;
    }

    /**
     * Maps a display name to its target screen and to the type extra it expects. The invoice types
     * are shortened, so "Sales Invoice" opens CreateInvoiceActivity with "Sales". Journal,
     * Quotation and unknown names return without launching; Journal and Quotation are launched
     * directly by the type listener.
     */
    private void intentToDataEntry() {
        UIUtils.hideKeyboardImplicit(this);
        if (!Utils.isNotEmpty(type)) {
            return;
        }
        final Class<?> intentClass;
        final String voucherType;
        switch (type) {
            case "Sales Order":
            case "Purchase Order":
                intentClass = CreateOrderActivity.class;
                voucherType = type;
                break;
            case "Receipt Note":
            case "Delivery Note":
                intentClass = CreateInventoryVoucherActivity.class;
                voucherType = type;
                break;
            case "Payment":
            case "Receipt":
                intentClass = CreateTransactionActivity.class;
                voucherType = type;
                break;
            case "Sales Invoice":
                intentClass = CreateInvoiceActivity.class;
                voucherType = "Sales";
                break;
            case "Purchase Invoice":
                intentClass = CreateInvoiceActivity.class;
                voucherType = "Purchase";
                break;
            default:
                return;
        }
        intentToCreateEntry(intentClass, voucherType, partyId);
    }

    /**
     * The parameters shadow the fields type and partyId, so the lambda sends the values given
     * here, not the fields. The launch is delayed 500 ms on the root view.
     */
    private void intentToCreateEntry(final Class<?> clazz, final String type, final String partyId) {
        binding.getRoot().postDelayed(() -> {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("from", from);
            intent.putExtra("partyId", partyId);
            intent.putExtra("type", type);
            // The request code lets onActivityResult close this screen once the entry screen
            // reports OK.
            startActivityForResult(intent, ENTRY_VOUCHER_REQUEST_CODE);
        }, 500);
    }

    @Override
    public void onChange(RealmResults<Customer> customerList) {
        // The adapter is rebuilt whenever the query loads or its data changes. customers is
        // cleared first so the dedupe in setAdapterData reflects only this pass. An empty result
        // leaves the old adapter as it is.
        customers.clear();
        if (Utils.isNotEmpty(customerList)) {
            final ArrayList<AutoCompleteItemDetail> ledgersData = new ArrayList<>();
            for (Customer customer : customerList) {
                AutoCompleteItemDetail item = getAutoCompleteAdapterItem(customer);
                if (item == null) {
                    continue;
                }
                ledgersData.add(item);
                customers.add(item.name);
            }
            setAdapterData(ledgersData);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Consumes every menu item; only the home/up button acts, by finishing.
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the Realm used by the ledger queries before the base teardown.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ENTRY_VOUCHER_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
