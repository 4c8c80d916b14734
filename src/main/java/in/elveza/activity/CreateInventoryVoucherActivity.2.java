package in.elveza.activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen for entering or viewing an inventory voucher. The type defaults to "Receipt Note";
 * "Delivery Note" switches to sales accounts and enables price levels. The operation
 * "inventory_voucher_update" means an existing voucher is shown: the share menu replaces settings,
 * save is hidden, and no location is fetched.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private Realm realm;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;
    // supplier reference invoice
    @BindView(R.id.supplier_reference_layout)
    public RelativeLayout supplierReferenceLayout;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView accountType;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.save)
    public MaterialButton save;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    private String operation;
    private boolean voucherTypeSetting;
    private boolean voucherClassSetting;
    private CompanyObject companyObject;
    private double totalAmount = 0;
    private long voucherDate = System.currentTimeMillis();
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private boolean allowBackPress = true;
    private String type = "Receipt Note";
    private List<String> customerNames = new ArrayList<>();
    private String customType;
    private List<String> voucherTypeList = new ArrayList<>();
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    private boolean isSavingEntry = false;
    public double netAmount = 0;
    private ShareView dialogFrag;
    private boolean shouldFetchLocation = true;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Existing vouchers get the share menu and lose the save button. New entries get the
        // settings menu.
        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            BadgeDrawable.showBadge(this, (LayerDrawable) menu.findItem(R.id.menu_share).getIcon(),
                    BadgeDrawable.CREATE_INVENTORY_VOUCHER_ACTIVITY_SHARE_ICON, true);
            if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
                save.setVisibility(View.GONE);
            } else {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type);
                intentToSettingScreen();
                return true;
            case R.id.menu_share:
                performShareInventoryVoucher();
                return true;
        }
        // Every item, including unknown IDs, is reported as handled, so the superclass never sees
        // the selection.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Location and settings handling apply only to new entries, and only on devices with
        // Google Play services. Viewing an existing voucher skips all of it.
        if (!"inventory_voucher_update".equalsIgnoreCase(operation) && UIUtils.isGooglePlayAvailable(context)) {
            companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject != null) {
                CompanySetting companySetting = companyObject.realmGet$companySettings();
                if (companySetting != null && companySetting.realmGet$captureLocation() && shouldFetchLocation) {
                    /* Fetch location and show on the view */
                    getLocation();
                    // The flag limits the fetch to the first resume. Returning from location
                    // settings (request 444) calls getLocation directly instead.
                    shouldFetchLocation = false;
                } else {
                    elveZaUserDetailView.setVisibility(View.GONE);
                }
                // This reruns on every resume, so changes made in DataEntrySettingActivity take
                // effect when the user comes back.
                handleViewBasedOnSetting();
            } else {
                // With no current company there is nothing to enter against, so the user is sent
                // back to company selection.
                Utils.resetToCompanyScreen(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The Realm instance is closed before the superclass tears down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while a save is in progress.
        if (isSavingEntry) {
            /* if any transaction is in progress we shouldn't allow user to press on back press */
            return;
        }

        // allowBackPress is cleared once items are added, edited or removed. From then on, leaving
        // needs confirmation.
        if (allowBackPress) {
            super.onBackPressed();
            finishActivity();
        } else {
            askConfirmation();
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Offers PDF and text sharing. This activity receives both share callbacks, and the dialog is
     * kept in dialogFrag.
     */
    private void performShareInventoryVoucher() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> actions = new ArrayList<>();
        actions.add(Constants.PDF);
        actions.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(actions);
        dialogFrag.setListeners(CreateInventoryVoucherActivity.this, CreateInventoryVoucherActivity.this);
        dialogFrag.setVoucherType(type);
        dialogFrag.show(ft, "dialog");
    }


    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        startActivity(intent);
    }

    /**
     * Price levels are only offered for delivery notes whose ledger has a price list; otherwise
     * the field is hidden. This needs companyObject, which onResume assigns.
     */
    private void setPriceLevel() {
        Set<String> priceList = Price.getPriceListForCustomer(context, companyObject.realmGet$companyId(), realm,
                ledgerNameTxt.getText());
        if (Utils.isNotEmpty(priceList) && "Delivery Note"
                .equalsIgnoreCase(type)) {
            setAdapter(priceList, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the summary from inventoryVoucherEntry. This runs after every activity result, so
     * every accumulated field and container is reset first.
     */
    private void setView() {
        // Bill rows are appended on each call. Without clearing first, every refresh would
        // duplicate the tax and charge rows.
        if (vatRoundOffLayout != null) {
            vatRoundOffLayout.removeAllViews();
        }

        handleViewBasedOnSetting();

        /* bill account list*/
        String title = "Purchase Accounts";
        if ("Delivery Note".equalsIgnoreCase(type)) {
            title = "Sales Accounts";
            accountType.setHint("Sales Ledger");
        } else {
            accountType.setHint("Purchase Ledger");
        }

        List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(title));

        // The accounts list is only replaced when the group lookup returns ledgers. An empty
        // result keeps the previous names.
        if (Utils.isNotEmpty(customers)) {
            salesPurchaseAccountsList.clear();

            for (Customer customer : customers) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    salesPurchaseAccountsList.add(customer.realmGet$name());
                }
            }
        }

        setAdapter(salesPurchaseAccountsList, accountType, -1);

        StringBuilder description = new StringBuilder();
        if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
            description.append(inventoryVoucherEntry.narration);
        }

        if (Utils.isNotEmpty(description.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(description.toString());
        } else if ("order_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }

        // netAmount is a field and setView runs repeatedly, so it must start at zero before the
        // item amounts are summed.
        netAmount = 0;
        LayoutInflater layoutInflater = getLayoutInflater();
        View addView;

        if (!Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            summaryLayout.setVisibility(View.GONE);
        } else {
            // Tax rows are grouped by tax ledger name, falling back to the tax type when the
            // ledger is empty. The LinkedHashMap keeps the order in which each head first appears.
            // For example, two items carrying "CGST" taxes of 9.0 and 4.5 give one row, CGST 13.5.
            Map<String, Double> billList = new LinkedHashMap<>();
            if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
                for (ItemEntry item : inventoryVoucherEntry.items) {
                    netAmount += item.realmGet$amount();
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry taxEntry : item.realmGet$taxes()) {

                            // This local shadows the field type, which holds the voucher type.
                            String type = taxEntry.realmGet$taxLedger();
                            if (!Utils.isNotEmpty(type)) {
                                type = taxEntry.realmGet$type();
                            }

                            Double amount = billList.get(type);
                            if (amount == null) {
                                amount = 0d;
                            }
                            amount += taxEntry.realmGet$taxAmount();

                            billList.put(type, amount);
                        }
                    }

                }
            }
            for (Map.Entry<String, Double> bills : billList.entrySet()) {
                addView = layoutInflater.inflate(R.layout.view_bill_detail, null, false);
                TextView name = addView.findViewById(R.id.bill_name);
                CustomTextView value = addView.findViewById(R.id.bill_amount);

                name.setText(bills.getKey());
                value.setTextAmount(bills.getValue());
                vatRoundOffLayout.addView(addView);
            }

            List<ChargeEntry> sortChangeList = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);
            if (Utils.isNotEmpty(sortChangeList)) {
                for (ChargeEntry c : sortChangeList) {
                    // A charge is skipped when its type already names a tax row, so the same head
                    // never appears twice. Charges appear in the order returned by
                    // getSortedChargeList.
                    if (!billList.containsKey(c.realmGet$type())) {
                        addView = layoutInflater.inflate(R.layout.view_bill_detail, null, false);
                        TextView name = addView.findViewById(R.id.bill_name);
                        CustomTextView value = addView.findViewById(R.id.bill_amount);
                        name.setText(c.realmGet$type());
                        value.setTextAmount(c.realmGet$taxAmount());
                        vatRoundOffLayout.addView(addView);
                    }
                }
            }
            summaryLayout.setVisibility(View.VISIBLE);
        }

        // The net total is only the sum of item amounts, excluding taxes and charges. The gross
        // total is the stored entry total and is not recomputed here.
        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(netAmount);
        grossTotalView.setTextAmount(inventoryVoucherEntry.total);
    }

    /**
     * Visible/Gone voucher types based on the setting
     * If we do not have voucher type entry in data entry setting, by default use "Receipt Note"
     */
    private void handleViewBasedOnSetting() {
        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            // The adapter preselects index 0. customType must be read after setAdapter so it holds
            // the preselected voucher type.
            setAdapter(voucherTypeList, voucherType, 0);
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            customType = voucherType.getText();
            getNumberingMethod();
        } else {
            // use default type
            voucherType.setVisibility(View.GONE);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            // The voucher class list is only loaded for new entries. An existing voucher keeps the
            // class set in setPrimaryData.
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        // show cost center
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            // Cost centres are only offered when the data entry setting enables them. Null entries
            // in the results are skipped.
            final RealmResults<CostCentre> costCentres = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCentres)) {
                ArrayList<AutoCompleteItemDetail> autoCompleteItemDetails = new ArrayList<>();
                for (CostCentre costCentre : costCentres) {
                    if (costCentre != null) {
                        AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
                        autoCompleteItemDetail.name = costCentre.realmGet$name();

                        autoCompleteItemDetails.add(autoCompleteItemDetail);
                    }
                    costCenterListView.setAdapter(autoCompleteItemDetails, -1);
                }
                costCenterListView.setItemClickListener(this);
            }

        }
    }


    /**
     * Fills the form from an existing voucher.
     */
    private void setPrimaryData() {
        // The voucher number row is shown only when customId is non-empty and
        // matchFoundForCustomId rejects it; otherwise it is hidden.
        if (Utils.isNotEmpty(inventoryVoucherEntry.customId)
                && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
            voucherNoView.setText(inventoryVoucherEntry.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoLayout.setVisibility(View.VISIBLE);

        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }

        //Set voucher class name
        String voucherClassName = Utils.isNotEmpty(inventoryVoucherEntry.voucherClassName) ? inventoryVoucherEntry.voucherClassName
                : "Not Applicable";
        // A voucher without a class shows "Not Applicable" instead of an empty field.
        voucherClassAutoComplete.setText(voucherClassName);

        //Set customer name
        ledgerNameTxt.setText(inventoryVoucherEntry.partyId);

        //Set supplier invoice number.
        String supplierRefNumber = inventoryVoucherEntry.referenceNumber;
        if (Utils.isNotEmpty(supplierRefNumber)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumber.setText(supplierRefNumber);
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        //Set cost center
        String costCenterName = inventoryVoucherEntry.costCenterName;
        if (Utils.isNotEmpty(costCenterName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenterName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        //Set sales/purchase account name
        accountType.setText(inventoryVoucherEntry.accountLedgerName);

        //set voucher date
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date));

        // These replace the defaults (current time and 0) with the stored voucher's values.
        voucherDate = inventoryVoucherEntry.date;
        totalAmount = inventoryVoucherEntry.total;

        // set entry location
        if (inventoryVoucherEntry.entryLocation != null) {
            if (Utils.isNotEmpty(inventoryVoucherEntry.entryLocation.realmGet$address())) {
                setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$address());
            } else {
                setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$errorWarning());
            }
        }
    }

    /**
     * Realm listener on the customer results. It rebuilds the autocomplete and the names used to
     * validate the chosen party.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (customerNames == null) {
            customerNames = new ArrayList<>();
        }
        // Names are cleared even when the new result is empty. In that case the previous adapter
        // stays in place.
        customerNames.clear();
        if (Utils.isNotEmpty(customers)) {
            ArrayList<AutoCompleteItemDetail> autoCompleteItemDetails = new ArrayList<>();
            for (Customer ledgerObj : customers) {
                if (ledgerObj != null) {
                    AutoCompleteItemDetail autoCompleteItemDetail = setLedgerData(ledgerObj);
                    autoCompleteItemDetails.add(autoCompleteItemDetail);
                    customerNames.add(ledgerObj.realmGet$name());//for validation purpose
                }
            }
            // The error is only raised when both the name list and the party are non-empty and the
            // party is missing from the list.
            if (inventoryVoucherEntry != null && Utils.isNotEmpty(customerNames)
                    && Utils.isNotEmpty(inventoryVoucherEntry.partyId)
                    && !customerNames.contains(inventoryVoucherEntry.partyId)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
            ledgerNameTxt.setAdapter(autoCompleteItemDetails, -1);
            ledgerNameTxt.setItemClickListener(this);
        }
    }

    /**
     * Builds one autocomplete row: name, alias subtext, and a "state - pincode" description.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
        String name = "";
        String stateName = "";
        String pinCode = "";
        if (ledgerObj.realmGet$name() != null) {
            name = ledgerObj.realmGet$name();
        }
        autoCompleteItemDetail.name = name;
        autoCompleteItemDetail.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), name);
        CustomerContact customerContact = ledgerObj.realmGet$contact();
        StringBuilder description = new StringBuilder();
        if (customerContact != null) {
            if (customerContact.realmGet$state() != null) {
                stateName = customerContact.realmGet$state();
                description.append(stateName);
            }

            if (Utils.isNotEmpty(customerContact.realmGet$pincode())) {
                pinCode = customerContact.realmGet$pincode();
                description.append(" - ");
                description.append(pinCode);
            }

            // For example, state "Kerala" with pincode "682001" gives "Kerala - 682001". A pincode
            // without a state trims to "- 682001". The description is left unset when nothing
            // remains after trimming.
            String desc = description.toString().trim();
            if (Utils.isNotEmpty(desc)) {
                autoCompleteItemDetail.desc = desc;
            }
        }

        return autoCompleteItemDetail;
    }

    /**
     * Request 111 adds picked items, 444 returns from location settings, and 222 edits or removes
     * one item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 111:
                    if (resultCode == RESULT_OK) {
                        ArrayList<ItemEntry> itemEntry = data.getParcelableArrayListExtra("item");
                        if (itemEntry != null && itemEntry.size() > 0) {
                            // The item list is created lazily on the first addition.
                            if (inventoryVoucherEntry.items == null) {
                                inventoryVoucherEntry.items = new RealmList<>();
                            }
                            inventoryVoucherEntry.items.addAll(itemEntry);
                            elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        }
                        // Back press needs confirmation after any successful return from the item
                        // picker, even when no items came back.
                        allowBackPress = false;
                    }
                    break;
                case 444:
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
                case 222:
                    if (resultCode == RESULT_OK) {
                        ItemEntry order = data.getParcelableExtra("item");
                        if (order != null) {

                            int index = data.getIntExtra("index", 0);

                            // This assumes items is already populated and holds the returned
                            // index. The index defaults to 0 when the extra is absent.
                            inventoryVoucherEntry.items.set(index, order);
                            elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        int index = data.getIntExtra("index", 0);
                        inventoryVoucherEntry.items.remove(index);
                        elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        allowBackPress = false;
                    }
                    break;
                default:
                    break;
            }
        }
        // The list refresh and summary rebuild run after every result, including ones with null
        // data or an unhandled request code.
        handleItemListUpdate();
        setInventoryVoucherData();
        setView();
    }

}
