/*
 * Works out a payment status label ("Paid", "Partially Paid", "Unpaid" or "") for invoices by
 * comparing each invoice's bills with the pending bills in the party's outstanding record in the
 * company's Realm. Both public entry points inject the context and return null until the company's
 * outstanding-calculated flag is set. They then open a Realm, run the shared list calculation and
 * close the Realm. The calculation loads pending bills into idBillMap, fills billCustomIdStatusMap
 * per invoice through createCustomIdStatusMap, and folds that map into one invoice status with
 * createFinalInvoiceStatusMap. These fields carry state between the helpers, so within one call
 * the helpers must run in that order.
 */
package in.elveza.async;

import android.content.Context;

import androidx.collection.ArraySet;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.CustomerDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class CalculateInvoicesPaymentStatus {

    /**
     * Pending bills keyed by bill customId; replaced at the start of every list calculation.
     */
    private Map<String, Bill> idBillMap = new HashMap<>();
    /**
     * Per-invoice scratch map from bill customId to status, rebuilt for each invoice.
     */
    private Map<String, String> billCustomIdStatusMap = new HashMap<>();
    /**
     * Result map for one calculation, in invoice order; it is cleared on each call and handed out
     * only as a copy.
     */
    private final Map<String, String> customIdStatusMap = new LinkedHashMap<>();

    @Inject
    public Context context;

    /**
     * Looks up the customer by the invoice's party id and returns null when there is none or its
     * isBillWiseOff is set; the customer name is then passed on as the party id. The result is
     * also null for invoices the list calculation skips, because their customId is never put in
     * the map.
     */
    public String getInvoicePaymentStatus(final Invoice invoice, boolean useNoiseLessFields) {
        Injector.getComponent().inject(this);
        if (invoice == null) return null;
        if (isOutstandingNotCalculated()) return null;

        Realm realm = getRealm();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        // The Realm is closed on this early return as well as on the normal path.
        if (customer == null || customer.isBillWiseOff) {
            RealmUtils.close(realm);
            return null;
        }
        Map<String, String> customCustomIdStatusMap = getInvoiceListPaymentStatusMap(realm, Collections.singletonList(invoice), customer.getName(useNoiseLessFields), useNoiseLessFields);
        RealmUtils.close(realm);
        if (Utils.isNotEmpty(customCustomIdStatusMap)) return customCustomIdStatusMap.get(invoice.customId);
        return null;
    }

    /**
     * Unlike the single-invoice path, the caller supplies partyId directly and no bill-wise check
     * on the customer is made.
     */
    public Map<String, String> getInvoicesPaymentStatus(final List<Invoice> invoiceList, final String partyId, boolean useNoiseLessFields) {
        Injector.getComponent().inject(this);
        if (!Utils.isNotEmpty(invoiceList)) return null;
        if (isOutstandingNotCalculated()) return null;

        Realm realm = getRealm();
        Map<String, String> customCustomIdStatusMap = getInvoiceListPaymentStatusMap(realm, invoiceList, partyId, useNoiseLessFields);
        RealmUtils.close(realm);
        return customCustomIdStatusMap;
    }

    private Map<String, String> getInvoiceListPaymentStatusMap(final Realm realm, final List<Invoice> invoiceList, final String partyId, boolean useNoiseLessFields) {
        idBillMap = getPendingBills(realm, partyId, useNoiseLessFields);
        customIdStatusMap.clear();
        // Voucher types under the "Credit Note" and "Debit Note" parents; invoices of these types
        // get no entry in the result at all.
        Set<String> invoiceTypes = new ArraySet<>(VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")));
        Set<String> debitNoteTypes = new ArraySet<>(VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note")));
        if (Utils.isNotEmpty(invoiceList)) {
            for (Invoice invoice : invoiceList) {
                // Reset before the skip checks so that bill statuses from one invoice never carry
                // into the next.
                billCustomIdStatusMap = new HashMap<>();
                if (invoice.isPosInvoice) continue;
                if (invoiceTypes.contains(invoice.customType) || debitNoteTypes.contains(invoice.customType))
                    continue;
                // With no pending bills every counted invoice is Paid. Otherwise Paid is only the
                // starting value, and it stays if no bill of the invoice yields a status.
                if (!Utils.isNotEmpty(idBillMap)) {
                    customIdStatusMap.put(invoice.customId, "Paid");
                    continue;
                } else {
                    customIdStatusMap.put(invoice.customId, "Paid");
                }
                for (Account account : invoice.accounts) {
                    String accountId = account.getId(useNoiseLessFields);
                    // Only account lines whose id equals the invoice's party id, ignoring case,
                    // contribute bills.
                    if (accountId != null && accountId.equalsIgnoreCase(invoice.getPartyId(useNoiseLessFields))) {
                        if (Utils.isNotEmpty(invoice.bills)) {
                            for (Bill bill : invoice.bills) {
                                // A bill without its own customId is looked up under the invoice's
                                // customId.
                                String billCustomId = !Utils.isNotEmpty(bill.customId) ? invoice.customId : bill.customId;
                                // On Account bills go straight into the result with an empty
                                // status and bypass the per-bill map. If such a bill has no
                                // customId, the invoice itself ends with "" unless another bill
                                // yields a status.
                                if ("On Account".equalsIgnoreCase(bill.description)) {
                                    customIdStatusMap.put(billCustomId, "");
                                } else if (Utils.isNotEmpty(billCustomId))
                                    createCustomIdStatusMap(billCustomId);
                            }
                        } else if (Utils.isNotEmpty(invoice.customId))
                            createCustomIdStatusMap(invoice.customId);
                    }
                }
                createFinalInvoiceStatusMap(invoice.customId);
            }
        }
        return new LinkedHashMap<>(customIdStatusMap);
    }

    // Bills with differing statuses make the invoice partially paid
    private void createFinalInvoiceStatusMap(String invoiceCustomId) {
        // Compares every bill status with the first one, ignoring case. For example, {A: Paid, B:
        // Unpaid} ends as Partially Paid, and the outcome does not depend on HashMap order. An
        // empty map leaves the invoice's earlier value in place.
        boolean isFirstValue = true;
        String firstValue = "";
        if (Utils.isNotEmpty(billCustomIdStatusMap)) {
            for (Map.Entry<String, String> entry : billCustomIdStatusMap.entrySet()) {
                if (isFirstValue) {
                    firstValue = entry.getValue();
                    isFirstValue = false;
                }
                if (!entry.getValue().equalsIgnoreCase(firstValue)) {
                    customIdStatusMap.put(invoiceCustomId, "Partially Paid");
                    break;
                } else customIdStatusMap.put(invoiceCustomId, entry.getValue());
            }
        }

    }

    /**
     * The end date is the second element of the second pair that TimeUtils returns. Bills are used
     * only when the outstanding record has a non-empty type and bill list; if a customId repeats,
     * the last bill wins.
     */
    private Map<String, Bill> getPendingBills(Realm realm, String partyId, boolean useNoiseLessFields) {
        long endDate = (long) TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context).second.second;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        searchRequest.partyId = partyId;
        searchRequest.endDate = endDate;
        Outstanding outstanding = OutstandingDao.getAllBySearchRequest(realm, searchRequest);
        Map<String, Bill> bills = new HashMap<>();
        if (outstanding != null && Utils.isNotEmpty(outstanding.type) && Utils.isNotEmpty(outstanding.bills)) {
            for (Bill bill : outstanding.bills) {
                bills.put(bill.customId, bill);
            }
        }
        return bills;
    }

    private Realm getRealm() {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company == null) return null;
        return RealmUtils.getRealm(company.companyId);
    }

    /**
     * True when there is no current company or the per-company flag is unset (default false);
     * CleanUpDuplicateData resets this same key to false after marking duplicates.
     */
    private boolean isOutstandingNotCalculated() {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        return company == null || !LocalConfig.getBooleanValue(context, company.companyId + "_is_out_standing_calculated_v19", false);
    }

    /**
     * A bill absent from the pending map is Paid. For a total of 1000: amount 400 gives Partially
     * Paid, amount 1000 or more gives Unpaid, and amount 0 gives Paid. Negative totals mirror
     * this, so total -500 with amount -200 gives Partially Paid. A totalAmount of 0 adds no entry.
     */
    private void createCustomIdStatusMap(String billCustomId) {
        Bill bill = idBillMap.get(billCustomId);
        if (bill != null) {
            if (bill.totalAmount > 0 && bill.amount > 0) {
                if (bill.totalAmount == bill.amount) billCustomIdStatusMap.put(billCustomId, "Unpaid");
                else if (bill.totalAmount > bill.amount) {
                    billCustomIdStatusMap.put(billCustomId, "Partially Paid");
                } else
                    billCustomIdStatusMap.put(billCustomId, "Unpaid");
            } else if (bill.totalAmount > 0 && bill.amount <= 0) {
                billCustomIdStatusMap.put(billCustomId, "Paid");
            } else if (bill.totalAmount < 0 && bill.amount >= 0) {
                billCustomIdStatusMap.put(billCustomId, "Paid");
            } else if (bill.totalAmount < 0 && bill.amount < 0) {
                if (bill.totalAmount == bill.amount) {
                    billCustomIdStatusMap.put(billCustomId, "Unpaid");
                } else if (bill.totalAmount < bill.amount) {
                    billCustomIdStatusMap.put(billCustomId, "Partially Paid");
                } else
                    billCustomIdStatusMap.put(billCustomId, "Unpaid");
            }
        } else
            billCustomIdStatusMap.put(billCustomId, "Paid");
    }
}
