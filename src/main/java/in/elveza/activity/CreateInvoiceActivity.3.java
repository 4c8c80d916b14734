package in.elveza.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.AdditionalLedgerWithMaster;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;
import in.elveza.viewmodel.AdditionalLedgerGstVM;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CreateInvoiceActivity extends ActivityBase
        implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    private CompanyObject companyObject;
    private boolean isAdmin;
    private Realm realm;

    /**
     * A LinkedHashSet keeps ledger names unique and in the order they were added.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * The default-locale format is passed to each amount calculation.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    /**
     * Item name to the taxes captured when the item was added or edited.
     */
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    /**
     * Names already placed in the autocomplete adapter; this list is used for de-duplication and
     * party validation.
     */
    private final List<String> customerNames = new ArrayList<>();

    /**
     * Cleared on LOADING and filled on SUCCESS of the GST calculation.
     */
    private final Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();
    private AdditionalLedgerGstVM additionalLedgerGstVM;

    private double netAmount = 0.0d;
    private Customer partyLedger;
    private InvoiceEntry invoice = new InvoiceEntry();

    private String operation;
    private boolean allowBackPress = true;

    private void setAdapterData(final ArrayList<AutoCompleteItemDetail> newLedgerList) {
        // The group list returned here is appended to, so it must be mutable.
        final List<String> groups = Customer.getBankCashGroups(isAdmin);
        groups.add("Branch / Divisions");

        final List<Customer> bankCashLedgerList = CustomerDao.getByGroupList(realm, groups);
        if (Utils.isNotEmpty(bankCashLedgerList)) {
            for (final Customer ledgerObj : bankCashLedgerList) {
                // customerNames outlives this call, so repeated calls add only ledgers whose names
                // are not yet in the list. A duplicate name keeps only its first ledger.
                if (ledgerObj != null && !customerNames.contains(ledgerObj.realmGet$name())) {
                    newLedgerList.add(setLedgerData(ledgerObj));
                    customerNames.add(ledgerObj.realmGet$name());
                }
            }
        }
        // The check runs only once names are known. A party that matches no listed name is
        // flagged, and focus moves to the field.
        if (invoice != null && Utils.isNotEmpty(customerNames)) {
            final String ledgerName = invoice.partyId;
            if (Utils.isNotEmpty(ledgerName) && !customerNames.contains(ledgerName)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
        }

        ledgerNameTxt.setAdapter(newLedgerList, -1);
        ledgerNameTxt.setItemClickListener(this);
    }

    /**
     * Builds one autocomplete row. A null name becomes "", and the subtext comes from the alias
     * and that name.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail customer = new AutoCompleteItemDetail();
        final String ledgerName;
        if (ledgerObj.realmGet$name() != null) {
            ledgerName = ledgerObj.realmGet$name();
        } else {
            ledgerName = "";
        }
        customer.name = ledgerName;
        customer.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), ledgerName);

        final CustomerContact contact = ledgerObj.realmGet$contact();
        final StringBuilder orderDetailBuilder = new StringBuilder();
        if (contact != null) {
            if (contact.realmGet$state() != null) {
                orderDetailBuilder.append(contact.realmGet$state());
            }
            if (Utils.isNotEmpty(contact.realmGet$pincode())) {
                orderDetailBuilder.append(" - ");
                orderDetailBuilder.append(contact.realmGet$pincode());
            }
            // Example: state "Kerala" and pincode "682001" give "Kerala - 682001". With no state,
            // trimming leaves "- 682001". When both are empty, desc stays unset.
            final String orderData = orderDetailBuilder.toString().trim();
            if (Utils.isNotEmpty(orderData)) {
                customer.desc = orderData;
            }
        }
        return customer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 111: {
                    if (resultCode == RESULT_OK) {
                        final ArrayList<ItemEntry> itemEntries = data.getParcelableArrayListExtra("item");
                        if (itemEntries != null && itemEntries.size() > 0) {
                            // A fresh invoice may have no item list yet.
                            if (invoice.items == null) {
                                invoice.items = new RealmList<>();
                            }
                            invoice.items.addAll(itemEntries);
                            for (final ItemEntry itemEntry : itemEntries) {
                                createTaxesMapForItem(itemEntry);
                            }
                            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        }
                        // Set after any OK result, even when no items came back.
                        allowBackPress = false;
                    }
                    break;
                }
                case 222: {
                    if (resultCode == RESULT_OK) {
                        final ItemEntry itemEntry = data.getParcelableExtra("item");
                        if (itemEntry != null) {
                            // A missing "index" extra falls back to 0, so the first item is the
                            // one replaced.
                            final int position = data.getIntExtra("index", 0);
                            invoice.items.set(position, itemEntry);

                            createTaxesMapForItem(itemEntry);

                            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        // Delete case
                        final int position = data.getIntExtra("index", 0);
                        final ItemEntry removedItem = invoice.items.remove(position);

                        // Snapshots are keyed by item name, so items sharing a name share one
                        // entry, and removing one drops it for all of them.
                        unmodifiedTaxesMap.remove(removedItem.realmGet$name());

                        elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        allowBackPress = false;
                    }
                    break;
                }
                case 444: {
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
                }
            }
        }
        // These run for every request code and result, even when data is null, so totals and the
        // view are recomputed after any returning screen.
        handleItemListUpdate();
        setInvoiceData();
        setView();
    }

    /**
     * Stores the item's taxes under its name; a later item with the same name replaces the earlier
     * entry.
     */
    private void createTaxesMapForItem(final ItemEntry itemEntry) {
        if (itemEntry != null) {
            final List<TaxEntry> clonedTaxes = Utils.cloneItemTaxEntries(itemEntry.realmGet$taxes());
            unmodifiedTaxesMap.put(itemEntry.realmGet$name(), clonedTaxes);
        }
    }

    private void handleItemListUpdate() {
        // Without items, drop the tax ledgers that carry an item tax percentage
        if (!Utils.isNotEmpty(invoice.items)) {
            final List<LedgerTax> itemTaxLedgers = new ArrayList<>();
            final List<String> itemTaxLedgerNames = new ArrayList<>();
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                if (ledgerTax.taxPercentage != null) {
                    itemTaxLedgers.add(ledgerTax);
                    itemTaxLedgerNames.add(ledgerTax.ledger);
                }
            }
            // The names are removed from addedTaxLedgerList as well, so those ledgers can be added
            // again once items return.
            ledgerTaxes.removeAll(itemTaxLedgers);
            addedTaxLedgerList.removeAll(itemTaxLedgerNames);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }

        if (Utils.isNotEmpty(ledgerTaxes)) {
            // GST for additional ledgers depends on the current items, charges, party and date, so
            // it is recalculated on every item change.
            additionalLedgerGstVM.calculateGstForAdditionalAccount(context, invoice.date, realm, companyObject, partyLedger, ledgerTaxes, invoice.items, invoice.charges, nf, netAmount, additionalLedgerGstMap)
                    .observe(this, listResource -> {
                        switch (listResource.getStatus()) {
                            case SUCCESS:
                                additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                                addCharges(listResource.getData());
                                break;
                            case ERROR:
                                // On error the totals are still computed, just without a
                                // per-ledger breakdown.
                                addCharges(null);
                                break;
                            case LOADING:
                                // Old rates are cleared while loading; on success the view model's
                                // map is merged in before the charges are totalled.
                                additionalLedgerGstMap.clear();
                                break;
                        }
                    });
        } else {
            // With no ledger taxes there is nothing to look up, so the totals are computed
            // directly.
            addCharges(null);
        }
    }

    /**
     * The gross total is computed before setView so the view shows the new totals.
     */
    private void addCharges(final Map<String, List<AdditionalLedgerWithMaster>> chargesMap) {
        calculateGrossTotalWithoutLedgers(chargesMap);

        setView();
    }

    /**
     * Returns the part of an appropriate ledger's amount that falls on one GST-applicable ledger.
     * It returns 0 unless both entries carry a customer and an additional ledger, the appropriate
     * ledger is for GST, is appropriated to goods, services or both, and is allocated by value.
     */
    private double manageGstAppropriateForCharge(final AdditionalLedgerWithMaster gstAppropriateLedgerWithMaster, final AdditionalLedgerWithMaster gstApplicableLedgerWithMaster, final List<AdditionalLedgerWithMaster> gstApplicableCharges) {
        // Share of the appropriate ledger's amount that falls on the applicable ledger, in proportion to its value
        if (gstAppropriateLedgerWithMaster.customer != null && gstAppropriateLedgerWithMaster.additionalLedger != null
                && gstApplicableLedgerWithMaster.customer != null && gstApplicableLedgerWithMaster.additionalLedger != null) {
            final double gstAppropriateAmount = Utils.getAdditionalLedgerAmount(context, gstAppropriateLedgerWithMaster.additionalLedger, nf, netAmount);
            if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$appropriateFor()) && gstAppropriateLedgerWithMaster.customer.realmGet$appropriateFor().equalsIgnoreCase(Constants.GST_TAX) &&
                    Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && (gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) || gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) || gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH))
                    && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType()) && gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE)) {
                // A services ledger never takes a share appropriated to goods, and a goods ledger
                // never takes one appropriated to services.
                if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) &&
                        Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                    // Services Ledger with Goods appropriate To

                    return 0.0d;
                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) &&
                        Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES)) {
                    // Goods Ledger with Services appropriate To
                    return 0.0d;
                } else if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType()) && gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE)) {
                    double goodsApplicableItemAmt = 0.0d;
                    // && binds tighter than ||, so item amounts count when the applicable ledger
                    // supplies goods, or when the appropriate ledger is set to both.
                    if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) ||
                            Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) {
                        if (Utils.isNotEmpty(invoice.items)) {
                            for (final ItemEntry itemEntry : invoice.items) {
                                final SearchRequest searchRequest = new SearchRequest();
                                searchRequest.itemName = itemEntry.realmGet$name();
                                final Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                                // An item whose name finds no inventory, or whose inventory is not
                                // GST applicable, adds nothing to the base.
                                if (inventory != null && inventory.realmGet$gstApplicable()) {
                                    goodsApplicableItemAmt += itemEntry.realmGet$amount();
                                }
                            }
                        }
                    }
                    double goodsApplicableChargeAmt = 0.0d;
                    if (Utils.isNotEmpty(gstApplicableCharges)) {
                        for (final AdditionalLedgerWithMaster ledgerWithMaster : gstApplicableCharges) {
                            // A charge joins the base only if it has a supply type and is GST
                            // applicable. With "both", every such charge counts. Otherwise its
                            // supply type must match both the applicable ledger's supply type and
                            // the appropriate-to setting.
                            if (ledgerWithMaster.additionalLedger != null && ledgerWithMaster.customer != null &&
                                    Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstApplicable()) {
                                if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) && Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) && Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                }
                            }
                        }
                    }
                    final double totalGoodsApplicableAmount = goodsApplicableItemAmt + goodsApplicableChargeAmt;
                    // A zero base means no GST-applicable items or charges were found; the method
                    // returns 0 instead of dividing by zero.
                    if (totalGoodsApplicableAmount != 0) {
                        final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, gstApplicableLedgerWithMaster.additionalLedger, nf, netAmount);
                        // The appropriate amount is split in proportion to value. Example: an
                        // appropriate amount of 100 over items of 800 plus charges of 200 gives a
                        // base of 1000, so a ledger of 200 receives 100 / 1000 * 200 = 20.
                        return gstAppropriateAmount / totalGoodsApplicableAmount * additionalLedgerAmount;
                    }
                }
            }
        }
        return 0.0d;
    }


}
