/*
 * Sorts a voucher's additional ledgers by the GST setup of their ledger masters, then works out
 * GST for them in one of two ways. calculateGstForAdditionalAccount looks up each ledger's master
 * and files it under GST_APPLICABLE, GST_APPROPRIATE or NOT_APPLICABLE. For each applicable
 * ledger, manageGstApplicableForCharge builds its GST rates per duty head, using
 * getGstLedgerForDutyHead and getAlreadyAddedGSTLedger to pick the tax ledgers, and stores them in
 * additionalLedgerGstMap. For each appropriate ledger, manageGstAppropriateForItem spreads its
 * amount over the items, by value or by quantity, and each item's tax amounts are then recomputed
 * on the larger base.
 */
package in.elveza.viewmodel;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.Resource;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.AdditionalLedgerWithMaster;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdditionalLedgerGstVM extends ViewModel {
    /**
     * Holds the GST ledger rates per additional ledger name. Each calculation call rebinds it to
     * the caller's previousGstRates, so the rates added during that call go into the map the
     * caller passed in.
     */
    public Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();

    /**
     * Builds the grouped ledger map and fills in GST data as a side effect. It writes master
     * fields, HSN code and rate details into each LedgerTax, rates into additionalLedgerGstMap,
     * and tax amounts into the items' TaxEntry objects. The returned LiveData already has the
     * result posted through postValue, so observers receive it on the main thread.
     */
    public MutableLiveData<Resource<Map<String, List<AdditionalLedgerWithMaster>>>> calculateGstForAdditionalAccount(final Context context, final long date,
                                                                                                                     final Realm realm,
                                                                                                                     final CompanyObject selectedCompany,
                                                                                                                     final Customer party,
                                                                                                                     final List<LedgerTax> additionalLedgerTaxes,
                                                                                                                     final List<ItemEntry> items,
                                                                                                                     final List<ChargeEntry> charges,
                                                                                                                     final NumberFormat decimalFormat,
                                                                                                                     final double totalAmount,
                                                                                                                     final Map<String, List<GstLedgerRate>> previousGstRates) {
        MutableLiveData<Resource<Map<String, List<AdditionalLedgerWithMaster>>>> result = new MutableLiveData<>();
        additionalLedgerGstMap = previousGstRates;
        Map<String, List<AdditionalLedgerWithMaster>> additionalLedgerMap = new HashMap<>();
        // A null or empty tax list leaves every bucket empty, so an empty map is posted as a
        // success.
        if (Utils.isNotEmpty(additionalLedgerTaxes)) {
            for (LedgerTax additionalLedgerTax : additionalLedgerTaxes) {
                String additionalLedger = additionalLedgerTax.ledger;
                // A ledger with no name, or no Realm to search in, is skipped. So is a ledger
                // whose master is not found by name. None of these appear in the result.
                if (realm != null && Utils.isNotEmpty(additionalLedger)) {
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = additionalLedger;
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    if (customer != null) {
                        // These master fields are copied onto the LedgerTax so that callers get
                        // the GST settings along with the ledger.
                        additionalLedgerTax.gstAppropriateTo = customer.realmGet$gstAppropriateTo();
                        additionalLedgerTax.appropriateFor = customer.realmGet$appropriateFor();
                        additionalLedgerTax.gstTypeOfSupply = customer.realmGet$gstTypeOfSupply();
                        additionalLedgerTax.exciseAllocType = customer.realmGet$exciseAllocType();
                        // gstApplicable on the master takes precedence. Otherwise the ledger
                        // counts as GST_APPROPRIATE only when appropriateFor equals
                        // Constants.GST_TAX, ignoring case. Anything else stays NOT_APPLICABLE,
                        // which is returned in the map but gets no GST work below.
                        String key = "NOT_APPLICABLE";
                        if (customer.realmGet$gstApplicable()) {
                            key = "GST_APPLICABLE";
                        } else {
                            if (Utils.isNotEmpty(customer.realmGet$appropriateFor()) && customer.realmGet$appropriateFor().equalsIgnoreCase(Constants.GST_TAX)) {
                                key = "GST_APPROPRIATE";
                            }
                        }
                        AdditionalLedgerWithMaster additionalLedgerWithMaster = new AdditionalLedgerWithMaster();
                        additionalLedgerWithMaster.additionalLedger = additionalLedgerTax;
                        additionalLedgerWithMaster.customer = customer;
                        // Get-or-create for the bucket, so ledgers that share a key are kept
                        // together in input order.
                        List<AdditionalLedgerWithMaster> additionalLedgerWithMasters = additionalLedgerMap.get(key);
                        if (additionalLedgerWithMasters == null) {
                            additionalLedgerWithMasters = new ArrayList<>();
                        }
                        additionalLedgerWithMasters.add(additionalLedgerWithMaster);
                        additionalLedgerMap.put(key, additionalLedgerWithMasters);
                    }
                }
            }
        }
        // The HashMap gives no fixed order for the keys. The appropriate branch does not depend on
        // the applicable branch having run first, because it reads the GST_APPLICABLE list
        // directly from additionalLedgerMap.
        for (Map.Entry<String, List<AdditionalLedgerWithMaster>> entry : additionalLedgerMap.entrySet()) {
            String gstKey = entry.getKey();
            List<AdditionalLedgerWithMaster> additionalLedgerWithMasterList = entry.getValue();
            if ("GST_APPLICABLE".equalsIgnoreCase(gstKey)) {
                if (Utils.isNotEmpty(additionalLedgerWithMasterList)) {
                    for (AdditionalLedgerWithMaster additionalLedgerWithMaster : additionalLedgerWithMasterList) {
                        if (additionalLedgerWithMaster.customer != null && additionalLedgerWithMaster.additionalLedger != null) {
                            manageGstApplicableForCharge(realm, date, additionalLedgerWithMaster.customer, party, selectedCompany, charges, additionalLedgerWithMaster.additionalLedger);
                        }
                    }
                }
            } else {
                if ("GST_APPROPRIATE".equalsIgnoreCase(gstKey)) {
                    if (Utils.isNotEmpty(items)) {
                        for (ItemEntry item : items) {
                            // The item's taxable base starts at its own amount, and each
                            // appropriate ledger's share for this item is then added to it.
                            // Example: an item of 1000 with a share of 50 gives 1050.
                            double itemTaxableAmount = item.realmGet$amount();
                            if (Utils.isNotEmpty(additionalLedgerWithMasterList)) {
                                for (AdditionalLedgerWithMaster additionalLedgerWithMaster : additionalLedgerWithMasterList) {
                                    if (additionalLedgerWithMaster.customer != null && additionalLedgerWithMaster.additionalLedger != null) {
                                        itemTaxableAmount = itemTaxableAmount + manageGstAppropriateForItem(context, realm, additionalLedgerWithMaster, item, additionalLedgerMap.get("GST_APPLICABLE"), items, decimalFormat, totalAmount);
                                    }
                                }
                            }
                            if(Utils.isNotEmpty(item.realmGet$taxes())) {
                                for (TaxEntry tax : item.realmGet$taxes()) {
                                    // Every tax entry on the item is overwritten with rate × base
                                    // / 100. Example: an 18 rate on a base of 1050 gives 189. This
                                    // only happens when at least one GST_APPROPRIATE ledger
                                    // exists.
                                    double taxAmount = tax.realmGet$taxRate() * itemTaxableAmount / 100.0;
                                    tax.realmSet$taxAmount(taxAmount);
                                }
                            }
                        }
                    }
                }
            }
        }
        result.postValue(Resource.Companion.success(additionalLedgerMap));
        return result;
    }

    /**
     * Returns the share of one appropriate ledger's amount that falls on one item. The ledger's
     * master must be appropriate for GST tax, apply to goods or both, and use value or quantity
     * allocation. Any other case returns 0.0, which adds nothing to the item's base.
     */
    public double manageGstAppropriateForItem(final Context context, final Realm realm, AdditionalLedgerWithMaster additionalLedgerWithMaster, ItemEntry item, List<AdditionalLedgerWithMaster> applicableAdditionalLedgers, List<ItemEntry> items, NumberFormat decimalFormat, double totalAmount) {
        if (additionalLedgerWithMaster.customer != null && additionalLedgerWithMaster.additionalLedger != null) {
            // The ledger's total amount is resolved by Utils.getAdditionalLedgerAmount, using the
            // bill total and the number format.
            double amountToApply = Utils.getAdditionalLedgerAmount(context, additionalLedgerWithMaster.additionalLedger, decimalFormat, totalAmount);
            if (Utils.isNotEmpty(additionalLedgerWithMaster.customer.realmGet$appropriateFor()) &&
                    additionalLedgerWithMaster.customer.realmGet$appropriateFor().equalsIgnoreCase(Constants.GST_TAX) && Utils.isNotEmpty(additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo()) &&
                    (additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) ||
                            additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) && additionalLedgerWithMaster.customer.realmGet$exciseAllocType() != null
                    && (additionalLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE) || additionalLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_QUANTITY))) {
                //GST Appropriate
                double perUnitAmountToApply;
                double itemWiseAmount;
                // Value allocation. The denominator is the sum of the amounts of items whose
                // inventory master is GST applicable, plus the amounts of matching GST-applicable
                // ledgers.
                if (Utils.isNotEmpty(additionalLedgerWithMaster.customer.realmGet$exciseAllocType()) && additionalLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE)) {
                    double totalBillAmount = 0.0;
                    if (Utils.isNotEmpty(items)) {
                        for (ItemEntry billItem : items) {
                            SearchRequest searchRequest = new SearchRequest();
                            searchRequest.itemName = billItem.realmGet$name();
                            Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                            // Items are matched to inventory by name. An item with no master, or a
                            // non-GST master, does not count toward the denominator.
                            if (inventory != null && inventory.realmGet$gstApplicable()) {
                                totalBillAmount = totalBillAmount + billItem.realmGet$amount();
                            }
                        }
                    }
                    // If the ledger is appropriated to goods, only applicable ledgers supplying
                    // goods are added. If it is appropriated to both, ledgers supplying goods or
                    // services are added.
                    if (Utils.isNotEmpty(applicableAdditionalLedgers)) {
                        for (AdditionalLedgerWithMaster ledgerWithMaster : applicableAdditionalLedgers) {
                            if (ledgerWithMaster.additionalLedger != null && ledgerWithMaster.customer != null && ledgerWithMaster.customer.realmGet$gstApplicable()) {
                                if (Utils.isNotEmpty(additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                                    if (Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                                        totalBillAmount = totalBillAmount + Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, decimalFormat, totalAmount);
                                    }
                                }
                                if (Utils.isNotEmpty(additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && additionalLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) {
                                    if (Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && (ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) || ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES))) {
                                        totalBillAmount = totalBillAmount + Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, decimalFormat, totalAmount);
                                    }
                                }
                            }
                        }
                    }
                    // Returning 0.0 here avoids a division by zero, which would otherwise give
                    // Infinity or NaN in the item's base.
                    if (totalBillAmount == 0) {
                        return 0.0;
                    }
                    // Example: an amount of 100 with items of 1500 and 500 gives 100 / 2000 = 0.05
                    // per unit. The 1500 item then gets 75.
                    perUnitAmountToApply = amountToApply / totalBillAmount;
                    itemWiseAmount = item.realmGet$amount();
                } else {
                    // Quantity allocation. Here the denominator is the inventory quantity of every
                    // item, without any GST filter.
                    double totalQty = 0.0;
                    if (Utils.isNotEmpty(items)) {
                        for (ItemEntry billItem : items) {
                            totalQty = totalQty + billItem.realmGet$invQuantity();
                        }
                    }
                    if (totalQty == 0) {
                        return 0.0;
                    }
                    // Example: an amount of 100 over quantities 4 and 6 gives 10 per unit. The
                    // item with quantity 4 gets 40.
                    perUnitAmountToApply = amountToApply / totalQty;
                    itemWiseAmount = item.realmGet$invQuantity();
                }
                return perUnitAmountToApply * itemWiseAmount;
            }
        }
        return 0.0;
    }

    /**
     * Fills the LedgerTax with HSN code, taxability and rate details, and records in
     * additionalLedgerGstMap which GST ledger and rate apply per duty head. If the master has no
     * GST detail for the date, only the HSN code is set.
     */
    private void manageGstApplicableForCharge(final Realm realm, final long date, final Customer additionalLedger, final Customer party, final CompanyObject selectedCompany, final List<ChargeEntry> charges, final LedgerTax additionalLedgerTax) {
        Pair<String, GstDetail> pair = Customer.getGstDetail(additionalLedger.realmGet$name(), date, false);
        GstDetail gstDetail = pair.second;
        additionalLedgerTax.hsnCode = pair.first;
        if (gstDetail != null) {
            additionalLedgerTax.taxability = gstDetail.realmGet$taxability();
            List<String> alreadyAddedGSTDutyHead = new ArrayList<>();
            // Only the keys of the heads returned for this party and company are used. A duty head
            // outside them gets no rate, and an empty result means no rates are collected at all.
            Map<String, String> gstHeads = Utils.getGstHeads(realm, party, selectedCompany);
            Set<String> gstHeadsSet = new HashSet<>();
            if (Utils.isNotEmpty(gstHeads)) {
                gstHeadsSet = gstHeads.keySet();
            }
            if (Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                // Only the first state-wise detail is read. Any further ones are ignored.
                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                List<RateDetail> rateDetailList = stateWiseDetail.realmGet$rateDetails();
                List<GstLedgerRate> rates = new ArrayList<>();
                if (Utils.isNotEmpty(rateDetailList)) {
                    List<RateDetailEntry> rateDetailEntries = new ArrayList<>();
                    for (RateDetail rateDetail : rateDetailList) {
                        String gstRateDutyHead = rateDetail.realmGet$gstRateDutyHead();
                        // Zero-rate rows and blank heads are skipped. Each duty head gives at most
                        // one rate. A head is marked only after a ledger is found for it, so a
                        // later row with the same head can still try again.
                        if (Utils.isNotEmpty(gstRateDutyHead) && rateDetail.realmGet$gstRate() != 0 && !alreadyAddedGSTDutyHead.contains(gstRateDutyHead)) {
                            if (gstHeadsSet.contains(gstRateDutyHead)) {
                                GstLedgerRate gstLedgerRate = getGstLedgerForDutyHead(realm, gstRateDutyHead, rateDetail.realmGet$gstRate(), charges);
                                if (gstLedgerRate != null) {
                                    rates.add(gstLedgerRate);
                                    alreadyAddedGSTDutyHead.add(gstRateDutyHead);
                                }
                            }
                        }
                        // Every rate row is copied into the entry list, including the zero-rate
                        // and filtered ones, so the rate details mirror the master.
                        RateDetailEntry rateDetailEntry = new RateDetailEntry();
                        rateDetailEntry.realmSet$gstRate(rateDetail.realmGet$gstRate());
                        rateDetailEntry.realmSet$gstRateDutyHead(rateDetail.realmGet$gstRateDutyHead());
                        rateDetailEntry.realmSet$gstRateValuationType(rateDetail.realmGet$gstRateValuationType());
                        rateDetailEntries.add(rateDetailEntry);
                    }
                    // rateDetails is replaced only when the master has rate rows. Otherwise any
                    // earlier value is left as it is.
                    additionalLedgerTax.rateDetails = new ArrayList<>();
                    additionalLedgerTax.rateDetails.addAll(rateDetailEntries);
                }
                // Stored under the ledger name even when no rates matched, which overwrites an
                // earlier entry with an empty list.
                additionalLedgerGstMap.put(additionalLedger.realmGet$name(), rates);
            }

        }
    }

    /**
     * Picks the GST ledger for a duty head in this order. First, a ledger already used as a charge
     * on the voucher with the same head. Next, the first ledger with that GST tax type under the
     * groups below "Duties & Taxes" whose rate of tax equals gstRate exactly. Then the first such
     * ledger at any rate. Otherwise it returns null.
     */
    private GstLedgerRate getGstLedgerForDutyHead(final Realm realm, final String gstRateDutyHead, final double gstRate, final List<ChargeEntry> charges) {
        List<Customer> gstLedgers = CustomerDao.getByGstTaxType(realm, gstRateDutyHead, GroupDao.getGroupsByParentList(realm, Collections.singletonList("Duties & Taxes")));
        GstLedgerRate gstLedgerRate = new GstLedgerRate();
        gstLedgerRate.rate = gstRate;
        Customer alreadyAddedGstLedger = getAlreadyAddedGSTLedger(realm, gstRateDutyHead, charges);
        if (alreadyAddedGstLedger != null) {
            gstLedgerRate.gstLedger = alreadyAddedGstLedger;
        } else {
            List<Customer> filteredLedgers = new ArrayList<>();
            if (Utils.isNotEmpty(gstLedgers)) {
                for (Customer gstLedger : gstLedgers) {
                    // This is an exact double comparison, so 9.0 matches only a stored 9.0.
                    if (gstLedger.realmGet$rateOfTax() == gstRate) {
                        filteredLedgers.add(gstLedger);
                    }
                }
            }
            if (filteredLedgers.size() > 0) {
                gstLedgerRate.gstLedger = filteredLedgers.get(0);
            } else if (gstLedgers.size() > 0) {
                gstLedgerRate.gstLedger = gstLedgers.get(0);
            } else {
                return null;
            }
        }
        return gstLedgerRate;
    }

    /**
     * Looks up each charge's type as a ledger name and returns the first master whose GST duty
     * head equals the given head, ignoring case. It returns null when there are no charges, the
     * head is blank, or nothing matches.
     */
    private Customer getAlreadyAddedGSTLedger(final Realm realm, final String gstRateDutyHead, final List<ChargeEntry> charges) {
        Customer gstLedger = null;
        if (Utils.isNotEmpty(charges) && Utils.isNotEmpty(gstRateDutyHead)) {
            for (ChargeEntry chargeEntry : charges) {
                if (Utils.isNotEmpty(chargeEntry.realmGet$type())) {
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = chargeEntry.realmGet$type();
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    if (customer != null) {
                        if (Utils.isNotEmpty(customer.realmGet$gstDutyHead()) && customer.realmGet$gstDutyHead().equalsIgnoreCase(gstRateDutyHead)) {
                            gstLedger = customer;
                            break;
                        }
                    }
                }
            }
        }
        return gstLedger;
    }
}
