package in.elveza.activity;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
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
import in.elveza.pojo.ChargeWithAmount;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.AdditionalLedgerWithMaster;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaEwayBillEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.CustomTextView;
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;
    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;
    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    private final Set<String> taxLedgersSet = new HashSet<>();
    private String operation;
    private double totalAmount = 0, netAmount = 0.0;
    private long invoiceDate = System.currentTimeMillis();
    private InvoiceEntry invoice = new InvoiceEntry();
    private boolean allowBackPress = true;
    private String type = "Sales";

    private AdditionalLedgerGstVM additionalLedgerGstVM;
    private final Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();
    private Realm realm;
    private Customer partyLedger;
    private CompanyObject companyObject;

    /**
     * Records a newly added ledger and recalculates GST for all additional ledgers. The charges
     * themselves are rebuilt when the view model reports a result.
     */
    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type + " Invoice");
        // The tax amount is set only when taxPercentage parses as a number. Otherwise the ledger
        // keeps the tax value it came with.
        if (Utils.getDoubleFromString(nf, ledgerTax.taxPercentage) != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }
        // A LinkedHashSet, so adding the same ledger twice keeps one name here while ledgerTaxes
        // holds both entries.
        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        // A date that is unset or not positive falls back to the screen's invoiceDate.
        long date = (invoice == null || invoice.date <= 0) ? invoiceDate : invoice.date;
        additionalLedgerGstVM.calculateGstForAdditionalAccount(
                context,
                date,
                realm,
                companyObject,
                partyLedger,
                ledgerTaxes,
                invoice.items,
                invoice.charges,
                nf,
                netAmount,
                additionalLedgerGstMap
        ).observe(this, resource -> {
            // LOADING clears the map so a stale result is not mixed with the new one. SUCCESS
            // refills it from the view model before the charges are built.
            switch (resource.getStatus()) {
                case LOADING:
                    additionalLedgerGstMap.clear();
                    break;

                case SUCCESS:
                    additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                    addCharges(resource.getData());
                    break;

                case ERROR:
                    // When an error arises fallback to generate charges without additional ledger GST values.
                    addCharges(null);
                    break;

                default:
                    break;
            }
        });

        // This runs as soon as observe returns. It shows totalAmount as it stands at that point,
        // and later results arrive through the observer.
        grossTotalView.setTextAmount(totalAmount);
        invoice.total = totalAmount;
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Rebuilds invoice.charges and totalAmount from scratch on every call. taxMap is a
     * LinkedHashMap, so charges come out in insertion order: additional ledgers first, then GST
     * ledgers not already present, then item tax ledgers not already present.
     */
    private void calculateGrossTotalWithoutLedgers(final Map<String, List<AdditionalLedgerWithMaster>> chargesMap) {
        String appropriateTax;
        LedgerTax matchingLedgerTax;
        Map<String, ChargeWithAmount> taxMap = new LinkedHashMap<>();
        // Each additional ledger starts as its own charge, keyed by ledger name. A later ledger
        // with the same name overwrites the earlier entry.
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                appropriateTax = ledgerTax.ledger;
                double amount = Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount);
                ChargeWithAmount chargeWithAmount = new ChargeWithAmount();
                chargeWithAmount.name = appropriateTax;
                chargeWithAmount.amount = amount;
                chargeWithAmount.rateDetails = ledgerTax.rateDetails;
                chargeWithAmount.hsnCode = ledgerTax.hsnCode;
                chargeWithAmount.taxability = ledgerTax.taxability;
                chargeWithAmount.gstTypeOfSupply = ledgerTax.gstTypeOfSupply;
                chargeWithAmount.gstAppropriateTo = ledgerTax.gstAppropriateTo;
                chargeWithAmount.appropriateFor = ledgerTax.appropriateFor;
                chargeWithAmount.exciseAllocType = ledgerTax.exciseAllocType;
                taxMap.put(appropriateTax, chargeWithAmount);
            }
        }

        // additionalLedgerGstMap is keyed by additional ledger name. The first LedgerTax whose
        // name matches it, ignoring case, supplies the base amount.
        for (Map.Entry<String, List<GstLedgerRate>> entry : additionalLedgerGstMap.entrySet()) {
            List<GstLedgerRate> gstLedgerRates = entry.getValue();
            String additionalLedgerName = entry.getKey();
            matchingLedgerTax = null;
            if (Utils.isNotEmpty(ledgerTaxes)) {
                for (LedgerTax ledgerTax : ledgerTaxes) {
                    if (Utils.isNotEmpty(ledgerTax.ledger) && ledgerTax.ledger.equalsIgnoreCase(additionalLedgerName)) {
                        matchingLedgerTax = ledgerTax;
                        break;
                    }
                }
            }
            List<TaxEntry> taxEntries = new ArrayList<>();
            // No GST is added for a ledger that has no rates or no matching LedgerTax.
            if (Utils.isNotEmpty(gstLedgerRates) && matchingLedgerTax != null) {
                for (GstLedgerRate gstLedgerRate : gstLedgerRates) {
                    // The base amount is recomputed for each rate, so additions from
                    // GST-appropriate charges never carry over from one rate to the next.
                    double ledgerAmount = Utils.getAdditionalLedgerAmount(context, matchingLedgerTax, nf, netAmount);
                    // GST is only computed when chargesMap is non-empty. With an empty chargesMap,
                    // the additional ledger stays in taxMap without GST.
                    if (Utils.isNotEmpty(chargesMap) && Utils.isNotEmpty(matchingLedgerTax.ledger)) {
                        // If GST-Appropriate account charges are existing in the master, add the value for additional ledger amount to calculate GST Account amount.
                        List<AdditionalLedgerWithMaster> gstAppropriateAccountsAdditions = chargesMap.get("GST_APPROPRIATE");
                        // Get the additional ledger account as it is required when calculating GST-Appropriate related amounts.
                        SearchRequest gstAppropriateAccountsSearchRequest = new SearchRequest();
                        gstAppropriateAccountsSearchRequest.partyId = matchingLedgerTax.ledger;
                        Customer additionalLedger = CustomerDao.getByName(realm, gstAppropriateAccountsSearchRequest);
                        // To create AdditionalLedgerWithMaster object for calculating GST Appropriate related account amounts.
                        AdditionalLedgerWithMaster additionalLedgerWithMaster = new AdditionalLedgerWithMaster();
                        additionalLedgerWithMaster.additionalLedger = matchingLedgerTax;
                        additionalLedgerWithMaster.customer = additionalLedger;
                        // Each GST-appropriate charge that has both a master and a ledger adds its
                        // share to this ledger's base before the rate is applied.
                        if (Utils.isNotEmpty(gstAppropriateAccountsAdditions)) {
                            for (AdditionalLedgerWithMaster additionalLedgerWithMaster1 : gstAppropriateAccountsAdditions) {
                                if (additionalLedgerWithMaster1.customer != null && additionalLedgerWithMaster1.additionalLedger != null) {
                                    double ledgerAmountAdditionForGstAppropriate = manageGstAppropriateForCharge(
                                            additionalLedgerWithMaster1, additionalLedgerWithMaster, chargesMap.get("GST_APPLICABLE")
                                    );
                                    ledgerAmount += ledgerAmountAdditionForGstAppropriate;
                                }
                            }
                        }
                        // To calculate GST Amount.
                        double taxAmount = ledgerAmount * gstLedgerRate.rate / 100.0;
                        if (gstLedgerRate.gstLedger != null && gstLedgerRate.gstLedger.realmGet$name() != null) {
                            TaxEntry taxEntry = Utils.getAddtionalLedgerTaxEntry(gstLedgerRate, taxAmount);
                            if (taxEntry != null) {
                                taxEntries.add(taxEntry);
                            }
                        }
                        ChargeWithAmount chargeWithAmount = taxMap.get(gstLedgerRate.gstLedger.realmGet$name());
                        Double totalAmount = 0.0;
                        if (chargeWithAmount != null) {
                            totalAmount = chargeWithAmount.amount;
                        }
                        // GST from several additional ledgers, or several rates, that post to the
                        // same GST ledger is summed under one key. For example, 90 from one ledger
                        // and 90 from another give 180.
                        Double chargeAmount = totalAmount + taxAmount;
                        chargeAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, chargeAmount);
                        if (chargeWithAmount != null) {
                            chargeWithAmount.amount = chargeAmount;
                            taxMap.put(gstLedgerRate.gstLedger.realmGet$name(), chargeWithAmount);
                        } else {
                            chargeWithAmount = new ChargeWithAmount();
                            chargeWithAmount.amount = chargeAmount;
                            chargeWithAmount.name = gstLedgerRate.gstLedger.realmGet$name();
                            taxMap.put(gstLedgerRate.gstLedger.realmGet$name(), chargeWithAmount);
                        }
                    }
                }
            }
            // The tax breakdown is attached only to an additional ledger that is already in
            // taxMap. updateTaxesInTaxMap ignores unknown names.
            if (Utils.isNotEmpty(taxEntries)) {
                updateTaxesInTaxMap(entry.getKey(), taxEntries, taxMap);
            }
        }
        double total = 0;
        // The total starts from item amounts only. Every charge, including additional ledgers and
        // GST, is added in the loop below.
        if (Utils.isNotEmpty(invoice.items)) {
            for (ItemEntry itemEntry : invoice.items) {
                total += itemEntry.realmGet$amount();
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                        // The key is the tax ledger name when set, otherwise the tax type. This
                        // merges item taxes into any same-named GST ledger charge built above.
                        appropriateTax = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            appropriateTax = taxEntry.realmGet$taxLedger();
                        }
                        // Each item tax is rounded before it is added, and the running sum is
                        // rounded again. The stored charge therefore matches the sum of the
                        // displayed values.
                        double amount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, taxEntry.realmGet$taxAmount());
                        ChargeWithAmount chargeWithAmount = taxMap.get(appropriateTax);
                        Double totalChargeAmount = 0.0;
                        if (chargeWithAmount != null) {
                            totalChargeAmount = chargeWithAmount.amount;
                        }
                        totalChargeAmount += amount;
                        totalChargeAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalChargeAmount);
                        if (chargeWithAmount != null) {
                            chargeWithAmount.amount = totalChargeAmount;
                            taxMap.put(appropriateTax, chargeWithAmount);
                        } else {
                            chargeWithAmount = new ChargeWithAmount();
                            chargeWithAmount.amount = totalChargeAmount;
                            chargeWithAmount.name = appropriateTax;
                            taxMap.put(appropriateTax, chargeWithAmount);
                        }
                    }
                }
            }
        }
        // Charges are replaced, not appended, so repeated calls never duplicate entries.
        invoice.charges = new RealmList<>();

        for (Map.Entry<String, ChargeWithAmount> chargeWithAmountEntry : taxMap.entrySet()) {
            ChargeWithAmount value = chargeWithAmountEntry.getValue();
            double chargeAmount = 0;
            if (value != null) {
                chargeAmount = value.amount;
            }
            total = total + chargeAmount;
            ChargeEntry chargeEntry = new ChargeEntry();
            chargeEntry.realmSet$type(chargeWithAmountEntry.getKey());
            // The amount added to total is the unrounded map value, while the stored charge is
            // rounded. Only the final total is rounded once more.
            chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, chargeAmount));
            if (value != null) {
                chargeEntry.realmSet$hsnCode(value.hsnCode);
                chargeEntry.realmSet$gstAppropriateTo(value.gstAppropriateTo);
                chargeEntry.realmSet$appropriateFor(value.appropriateFor);
                chargeEntry.realmSet$gstTypeOfSupply(value.gstTypeOfSupply);
                chargeEntry.realmSet$exciseAllocType(value.exciseAllocType);
                chargeEntry.realmSet$taxability(value.taxability);
                // The rate details and taxes lists are created only when there is something to
                // copy, so empty lists stay null on the charge.
                if (Utils.isNotEmpty(value.rateDetails)) {
                    if (chargeEntry.realmGet$rateDetails() == null) {
                        chargeEntry.realmSet$rateDetails(new RealmList<>());
                    }
                    chargeEntry.realmGet$rateDetails().addAll(value.rateDetails);
                }
                if (Utils.isNotEmpty(value.taxes)) {
                    if (chargeEntry.realmGet$taxes() == null) {
                        chargeEntry.realmSet$taxes(new RealmList<>());
                    }
                    chargeEntry.realmGet$taxes().addAll(value.taxes);
                }
            }
            invoice.charges.add(chargeEntry);
            createTaxLedgersList();
            taxLedgersSet.remove(chargeWithAmountEntry.getKey());
        }
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, total);
    }

    /**
     * Replaces, rather than merges, the taxes of an existing entry. Nothing happens if the map or
     * name is empty or the name is not a key.
     */
    public void updateTaxesInTaxMap(final String additionalLedgerName, final List<TaxEntry> taxes, final Map<String, ChargeWithAmount> taxMap) {
        if (Utils.isNotEmpty(taxMap) && Utils.isNotEmpty(additionalLedgerName)) {
            ChargeWithAmount chargeWithAmount = taxMap.get(additionalLedgerName);
            if (chargeWithAmount != null) {
                chargeWithAmount.taxes = taxes;
                taxMap.put(additionalLedgerName, chargeWithAmount);
            }
        }
    }

    @Override
    public void onEwaySavedButtonClicked(final EwayBillDetail ewayBillDetail) {
        Analytics.logEvent("EwayDetailSaved", "Type", type + " Invoice");
        invoice.ewayBillDetail = ewayBillDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        Analytics.logEvent("DispatchDetailSaved", "Type", type + " Invoice");
        invoice.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        invoice.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        Analytics.logEvent("BuyerDetailSaved", "Type", type + " Invoice");
        invoice.consigneeDetail = consigneeDetail;
        invoice.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onCancelButtonClicked() {
        checkAdditionalDetails();
    }

    /**
     * Requires a non-null partyLedger, since its name and credit limit are read directly.
     */
    private void showExceedCreditLimitBottomSheet(final double grossTotalAmount) {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            // Showing a dialog after the state is saved throws IllegalStateException, so the sheet
            // is skipped in that case.
            if (!fm.isStateSaved()) {
                DialogFragment dialogFragment = CustomizeBottomSheet.newInstance(
                        partyLedger.realmGet$name(),
                        "The credit limit of " + partyLedger.realmGet$name() + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit())
                                + " is exceeded. \nYou can remove some items to create invoice. \n(Current: "
                                + Utils.formatCommaSeparatedDecimalNumber(context, grossTotalAmount) + ")",
                        true, true, "Edit", "Discard", false
                );
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, CreateInvoiceActivity.class.getName());
            }
        }
    }

    /**
     * Resets ledgers and the e-way, order, dispatch, buyer and consignee details to the "add"
     * state, then re-reads the party. Items are left as they are.
     */
    private void clearFields() {
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        invoice.ewayBillDetail = null;
        elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
        invoice.orderDetail = null;
        elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.orderDetail);
        invoice.dispatchDetail = null;
        elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.dispatchDetail);
        invoice.buyerDetail = null;
        invoice.consigneeDetail = null;
        elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.buyerDetail, invoice.consigneeDetail);
        updatePartyLedger();
    }

    /**
     * Looks up the party by the typed name. If no party matches, partyLedger becomes null and
     * focus is left unchanged.
     */
    private void updatePartyLedger() {
        SearchRequest request = new SearchRequest();
        request.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, request);
        if (partyLedger != null) {
            setDefaultPartyData();
            // Focus goes to the first field that still needs input: voucher type if enabled and
            // invalid, then cost center if enabled and invalid, otherwise the sales account.
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                salesAccountType.requestFocus();
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(final boolean positiveButtonOnly) {
        // Only a sheet with a single positive button closes the screen. Otherwise the positive
        // button just dismisses the sheet.
        if (positiveButtonOnly) {
            finishActivity();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        finishActivity();
    }

    @Override
    public void onUpdateClicked(ItemEntry itemEntry, boolean isDeleted, final int index) {
        // Any item edit marks the screen as changed, even when nothing below applies.
        allowBackPress = false;
        // index must be a valid position in invoice.items. A null entry or an empty list skips the
        // change but still refreshes totals and views.
        if (itemEntry != null && Utils.isNotEmpty(invoice.items)) {
            if (isDeleted) {
                // The removed stored item, not the passed one, supplies the name used to drop its
                // saved taxes.
                itemEntry = invoice.items.remove(index);
                unmodifiedTaxesMap.remove(itemEntry.realmGet$name());
            } else {
                invoice.items.set(index, itemEntry);
                createTaxesMapForItem(itemEntry);
            }
            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
        }
        // Totals and views are refreshed only after the list and the tax map agree.
        handleItemListUpdate();
        setInvoiceData();
        setView();
    }
}
