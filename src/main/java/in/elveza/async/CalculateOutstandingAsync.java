/*
 * Rebuilds the outstanding balance of each customer of one company from the ledger data stored on
 * the device, then hands the result to OutstandingDao to be saved. run compares two stored sync
 * times and starts the task on a thread pool only when the day book has synced later than the
 * outstanding figures. doInBackground folds opening balances, pending bills, invoices, journals
 * and transactions into one map of bills keyed by customer name and bill id. It then groups those
 * bills into one Outstanding per customer id and marks each one Receivable or Payable.
 * onPostExecute passes the rebuilt outstandings and a list of customer ids to
 * OutstandingDao.addAllAsync, or calls the callback directly when the calculation failed.
 */
package in.elveza.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The result pair holds the rebuilt outstandings and the customer ids that are forwarded to
 * addAllAsync; the progress type is declared but never published here.
 */
public class CalculateOutstandingAsync extends AsyncTask<String, String, Pair<Collection<Outstanding>, List<String>>> {

    /**
     * Filled by the Injector call at the end of the constructor, so it is null until construction
     * finishes; doInBackground passes it to CustomerDao queries.
     */
    @Inject
    public Context context;

    @Inject
    public Bus bus;

    /**
     * True when the stored outstanding time was at most 1, which run treats as no earlier
     * calculation; it selects every sundry customer instead of only dirty ones and skips the
     * deleted-customer pass.
     */
    private final boolean isFirst;
    /**
     * The day book sync time read by run before the task starts, forwarded unchanged to
     * addAllAsync.
     */
    private final long lastSyncTimeDayBook;

    private final String companyId;
    /**
     * May be null; run and the null-result branch of onPostExecute check it before calling, and
     * otherwise it is handed on to addAllAsync.
     */
    private final CalculateOutstandingAsync.OnOutstandingComplete callback;


    /**
     * Private, so tasks are created only through run; injection runs after the final fields are
     * set.
     */
    private CalculateOutstandingAsync(final String companyId, final long lastSyncTimeDayBook,
                                      final boolean isFirst, final CalculateOutstandingAsync.OnOutstandingComplete callback) {
        super();
        this.companyId = companyId;
        this.lastSyncTimeDayBook = lastSyncTimeDayBook;
        this.isFirst = isFirst;
        this.callback = callback;
        Injector.getComponent().inject(this);
    }

    /**
     * Decides whether a recalculation is needed and either starts the task or reports completion
     * at once through the callback.
     */
    public static void run(final Context context, final String companyId, final CalculateOutstandingAsync.OnOutstandingComplete callback) {
        // When the versioned flag is unset, the outstanding time is forced to 1, so the comparison
        // below sees an older time and isFirst becomes true (1 <= 1). This method only reads that
        // flag and never sets it.
        if (!LocalConfig.getBooleanValue(context, companyId + "_is_out_standing_calculated_v19", false)) {
            LocalConfig.putLongValue(context, companyId + "_last_sync_outstanding", 1L);
        }
        final long dayBookTime = LocalConfig.getLongValue(context, companyId + "_last_sync_daybook");
        final long outstandingTime = LocalConfig.getLongValue(context, companyId + "_last_sync_outstanding");

        // Strict comparison: equal times mean nothing newer to process. Example: day book 5000 and
        // outstanding 1 start a first run; day book 5000 and outstanding 5000 go straight to the
        // callback.
        if (outstandingTime < dayBookTime) {
            // An empty argument array is passed because doInBackground ignores its params.
            AsyncUtils.executeThreadPool(new CalculateOutstandingAsync(companyId, dayBookTime, outstandingTime <= 1L, callback),
                    new String[0]);
        } else if (callback != null) {
            callback.onOutstandingCompleted();
        }
    }

    /**
     * Builds the billsByKey key from a party name and bill id, for example getKey("PartyA", "On
     * Account") gives "PartyA__#@@#__On Account"; the one-argument getKey splits it back.
     */
    private String getKey(final String name, final String customId) {
        return name + "__#@@#__" + customId;
    }

    /**
     * Splits a key built by getKey back into name and custom id. The negative split limit keeps
     * trailing empty strings, so a key whose custom id is "" still splits into two parts. A name
     * or id that itself holds the separator yields null.
     */
    private Pair<String, String> getKey(final String keyString) {
        // None of the separator characters are regex metacharacters, so split matches the
        // separator literally.
        final String[] keys = keyString.split("__#@@#__", -1);

        if (keys.length != 2) {
            return null;
        }

        return new Pair<>(keys[0], keys[1]);
    }

    /**
     * Returns null when anything throws, after logging it; the realm is closed on both paths.
     */
    @Override
    public Pair<Collection<Outstanding>, List<String>> doInBackground(final String... params) {
        // just above background priority
        android.os.Process.setThreadPriority(9);
        Ln.d("Calculate_Outstanding_Start: " + new DateTime());
        // The realm is closed in the finally block, so every Bill kept in the maps is either a
        // copyFromRealm copy or a new Bill, both unmanaged and usable after the close.
        final Realm realm = RealmUtils.getRealm(companyId);
        final CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(companyId);
        // Passed to every getName, getId and getPartyId call so that customer keys and ledger
        // party names are compared in the same form, noise-less or plain.
        final boolean useNoiseLessFields = companyObject != null && companyObject.realmGet$masterNameMigrationPerformed();
        final long startTime = System.currentTimeMillis();
        try {
            // Keyed by customer id; filled only in the grouping pass after all ledger sources are
            // folded in.
            final Map<String, Outstanding> outstandingsByCustomerId = new HashMap<>();
            // One Bill per customer name and bill id, accumulating signed amounts from every
            // source; a positive total later means Receivable, a negative one Payable.
            final Map<String, Bill> billsByKey = new HashMap<>();
            // A first run loads every customer in the sundry groups; later runs load only
            // customers whose outstanding is marked dirty.
            final List<Customer> pending = isFirst ? CustomerDao.getByGroupList(realm, Customer.getSundryGroups()) :
                    CustomerDao.getByOutstandingIsDirty(realm, context);
            // Doubles as the filter for the ledger passes: invoices, journals and transactions
            // whose party is not a key here are skipped.
            final Map<String, Customer> customersByName = new HashMap<>();
            final Map<String, String> customerIdsByName = new HashMap<>();

            // Customers outside the sundry subgroups that still have a receivable record; only
            // their ids are returned and no bills are computed for them.
            final List<String> extraCustomerIds = new ArrayList<>();

            // Customers whose parent group is in this list, or who have no parent group, get their
            // bills calculated.
            final List<String> groupsByParentList = GroupDao.getGroupsByParentList(realm, Customer.getSundryGroups());

            //opening balances and pending bills of sundry customers
            if (pending != null) {
                for (final Customer item : pending) {
                    if (item.realmGet$parentGroup() == null || groupsByParentList.contains(item.realmGet$parentGroup())) {
                        final String customerNameKey = item.getName(useNoiseLessFields);
                        customersByName.put(customerNameKey, item);
                        customerIdsByName.put(customerNameKey, item.realmGet$_id());

                        // Every accepted customer gets an On Account bucket even if it stays
                        // empty; buckets with a zero rounded amount are dropped in the grouping
                        // pass.
                        Bill onAccountBills = new Bill();
                        final String onAccountKey = getKey(customerNameKey, "On Account");
                        onAccountBills.realmSet$customId("On Account");
                        onAccountBills.realmSet$description("On Account");

                        billsByKey.put(onAccountKey, onAccountBills);

                        // Opening amount minus the pending bills is the unallocated part, which
                        // goes On Account. Example: opening 1000 with pending bills 600 and 300
                        // leaves 100 On Account; with no pending bills or bill-wise off, all 1000
                        // goes there.
                        double calculatedAmount = item.realmGet$openingAmount();
                        if (item.realmGet$pendingBills() != null && item.realmGet$pendingBills().size() > 0 && !item.realmGet$isBillWiseOff()) {
                            for (final Bill bill : item.realmGet$pendingBills()) {
                                final String billKey = getKey(customerNameKey, bill.realmGet$customId());
                                Bill existingBill = billsByKey.get(billKey);
                                // Pending bills sharing a custom id merge: the first copy is
                                // stored and later amounts are added to it.
                                if (existingBill == null) {
                                    existingBill = realm.copyFromRealm(bill);
                                    billsByKey.put(billKey, existingBill);
                                } else {
                                    existingBill.realmSet$amount(existingBill.realmGet$amount() + bill.realmGet$amount());
                                }
                                calculatedAmount -= bill.realmGet$amount();
                            }
                        }

                        // Adds to the bucket instead of setting it, since the bucket was created
                        // just above for this customer.
                        if (calculatedAmount != 0.0) {
                            onAccountBills.realmSet$amount(onAccountBills.realmGet$amount() + calculatedAmount);
                        }
                    } else { //customers outside the sundry groups that still have receivable outstandings
                        // Only the existence of a receivable record matters here; a non-null
                        // result with a customer id puts that id on the extra list.
                        if (item.realmGet$name() != null) {
                            final SearchRequest searchRequest = new SearchRequest();
                            searchRequest.partyId = item.realmGet$name();
                            searchRequest.type = "Receivable";
                            final Outstanding outstandings = OutstandingDao.getAllBySearchRequest(realm, searchRequest);
                            if (outstandings != null && item.realmGet$_id() != null) {
                                extraCustomerIds.add(item.realmGet$_id());
                            }
                        }
                    }
                }
            }


            //invoices
            RealmResults<Invoice> invoices = InvoiceDao.getAll(realm);
            // Invoices are folded in after the opening balances, so their bills merge into buckets
            // that already exist.
            if (Utils.isNotEmpty(invoices)) {
                for (final Invoice invoice : invoices) {
                    final String invoicePartyId = invoice.getPartyId(useNoiseLessFields);
                    if (Utils.isNotEmpty(invoice.realmGet$accounts())) {

                        // Groups this invoice's bills by party: a bill naming one of the invoice's
                        // account parties goes under that party, any other bill goes under the
                        // invoice's own party, and a bill with neither is dropped.
                        Map<String, List<Bill>> accountMap = new HashMap<>();
                        List<String> accountIds = new ArrayList<>();
                        for (Account account :invoice.realmGet$accounts()) {
                            if (Utils.isNotEmpty(account.getId(useNoiseLessFields))) {
                                accountIds.add(account.getId(useNoiseLessFields));
                            }
                        }

                        if (Utils.isNotEmpty(invoice.realmGet$bills())) {
                            for (Bill invoiceBill :invoice.realmGet$bills()) {
                                if (Utils.isNotEmpty(invoiceBill.getPartyId(useNoiseLessFields))
                                        && accountIds.contains(invoiceBill.getPartyId(useNoiseLessFields))) {

                                    List<Bill> bills = accountMap.get(invoiceBill.getPartyId(useNoiseLessFields));
                                    // The list is created fresh when missing or empty, then put
                                    // back so the map always holds the list being extended.
                                    if (!Utils.isNotEmpty(bills)) {
                                        bills = new ArrayList<>();
                                    }
                                    bills.add(realm.copyFromRealm(invoiceBill));
                                    accountMap.put(invoiceBill.getPartyId(useNoiseLessFields), bills);
                                } else if(Utils.isNotEmpty(invoicePartyId)) {
                                    List<Bill> bills = accountMap.get(invoicePartyId);
                                    if (!Utils.isNotEmpty(bills)) {
                                        bills = new ArrayList<>();
                                    }
                                    bills.add(realm.copyFromRealm(invoiceBill));
                                    accountMap.put(invoicePartyId, bills);
                                }
                            }
                        }

                        // Each account line is handled separately, so one invoice can touch
                        // several customers.
                        for (final Account account : invoice.realmGet$accounts()) {
                            List<Bill> bills = new ArrayList<>();

                            final String partyId = account.getId(useNoiseLessFields);
                            Customer customer;
                            // An account with no id, or one matching the invoice party
                            // case-insensitively, uses the invoice party's customer and bills; the
                            // map lookups themselves are exact.
                            if (partyId == null || partyId.equalsIgnoreCase(invoicePartyId)) {
                                customer = customersByName.get(invoicePartyId);
                                if (Utils.isNotEmpty(accountMap.get(invoicePartyId))) {
                                    bills = accountMap.get(invoicePartyId);
                                }
                            } else {
                                customer = customersByName.get(partyId);
                                if (Utils.isNotEmpty(accountMap.get(partyId))) {
                                    bills = accountMap.get(partyId);
                                }
                            }
                            // Unknown customers and POS invoices contribute nothing to
                            // outstandings.
                            if (customer == null || invoice.realmGet$isPosInvoice()) {
                                continue;
                            }
                            // With a bill breakdown and bill-wise tracking on, each bill is posted
                            // under its own id; otherwise the account amount is posted as a single
                            // bill further down.
                            if (bills != null && bills.size() > 0 && !customer.realmGet$isBillWiseOff()) {
                                for (final Bill bill : bills) {
                                    double amount = bill.realmGet$amount();

                                    // Sales stay positive and purchase bills turn negative, for
                                    // example a purchase bill of 500 becomes -500; this changes
                                    // the unmanaged copy, not the stored invoice.
                                    if (invoice.realmGet$type().equalsIgnoreCase("Purchase")) {
                                        amount = -1 * amount;
                                    }
                                    // A blank bill id falls back to the invoice number, and to ""
                                    // when that is null too, so the key below is never built from
                                    // null.
                                    if(bill.realmGet$customId() == null || bill.realmGet$customId().trim().isEmpty()) {
                                        bill.realmSet$customId(invoice.realmGet$customId());
                                        if(bill.realmGet$customId() == null) {
                                            bill.realmSet$customId("");
                                        }
                                    }
                                    // A bill described On Account joins the customer's On Account
                                    // bucket whatever its own id is; other bills key on their id.
                                    final String customId = bill.realmGet$customId() != null ? bill.realmGet$description() != null && "On Account".equalsIgnoreCase(bill.realmGet$description()) ? "On Account" : bill.realmGet$customId() : "";

                                    bill.realmSet$amount(amount);
                                    if (0 == bill.realmGet$dueDate()) {
                                        bill.realmSet$dueDate(bill.realmGet$date());
                                    }
                                    String name = customer.realmGet$name();
                                    String noiseLessName = customer.realmGet$noiseLessName();

                                    // The bill's own party names override the customer's only when
                                    // both the plain and noise-less values are present.
                                    if(Utils.isNotEmpty(bill.realmGet$partyId()) && Utils.isNotEmpty(bill.realmGet$noiseLessPartyId())) {
                                        name = bill.realmGet$partyId();
                                        noiseLessName = bill.realmGet$noiseLessPartyId();
                                    }

                                    // Keyed by the noise-less name when the migration flag is set,
                                    // matching the keys made from getName in the opening-balance
                                    // pass.
                                    if(useNoiseLessFields) name = noiseLessName;
                                    final String key = getKey(name, customId);
                                    final Bill existingBill = billsByKey.get(key);

                                    // On a key match the amounts always add, but only an On
                                    // Account bill is also kept as a child entry carrying this
                                    // invoice's reference fields.
                                    if (existingBill != null) {
                                        final double billAmount = existingBill.realmGet$amount() + bill.realmGet$amount();
                                        if("On Account".equalsIgnoreCase(bill.realmGet$description())) {
                                            bill.realmSet$refId(invoice.realmGet$_id());
                                            bill.realmSet$type(invoice.realmGet$type());
                                            bill.realmSet$customType(invoice.realmGet$customType());
                                            bill.realmSet$refNo(invoice.realmGet$customId());
                                            if (existingBill.realmGet$bills() == null) {
                                                existingBill.realmSet$bills(new RealmList<>());
                                            }
                                            existingBill.realmGet$bills().add(bill);
                                        }
                                        existingBill.realmSet$amount(billAmount);
                                    } else {
                                        // A new bill takes the invoice's references, and
                                        // totalAmount keeps its signed starting amount while
                                        // amount may grow through later merges.
                                        bill.realmSet$customType(invoice.realmGet$customType());
                                        bill.realmSet$refNo(invoice.realmGet$customId());
                                        bill.realmSet$type(invoice.realmGet$type());
                                        bill.realmSet$refId(invoice.realmGet$_id());
                                        bill.realmSet$totalAmount(bill.realmGet$amount());

                                        billsByKey.put(key, bill);
                                    }
                                }
                            } else {
                                // Lump path: one bill built from the account amount with its sign
                                // flipped, so an account line of -1200 gives a bill of 1200.
                                Bill onAccountBills = new Bill();
                                // The bill is keyed by the invoice number when the customer is the
                                // invoice party, and On Account for any other account party.
                                if (Utils.isNotEmpty(customer.getName(useNoiseLessFields))
                                        && customer.getName(useNoiseLessFields).equalsIgnoreCase(invoicePartyId)) {
                                    onAccountBills.realmSet$customId(invoice.realmGet$customId());
                                } else {
                                    onAccountBills.realmSet$customId("On Account");
                                }

                                double amount = -1 * account.realmGet$amount();
                                onAccountBills.realmSet$amount(amount);
                                onAccountBills.realmSet$date(invoice.realmGet$date());

                                if (0 == onAccountBills.realmGet$dueDate()) {
                                    onAccountBills.realmSet$dueDate(invoice.realmGet$date());
                                }


                                String customId = onAccountBills.realmGet$customId();

                                // For a bill-wise-off customer everything is keyed On Account, and
                                // the invoice is recorded through the child entry below.
                                if (customer.realmGet$isBillWiseOff()) {
                                    onAccountBills.realmSet$refNo(invoice.realmGet$customId());
                                    onAccountBills.realmSet$type(invoice.realmGet$type());
                                    customId = "On Account";
                                }

                                // Falls back to the invoice party name when the customer has no
                                // name in the chosen form.
                                final String key = getKey(Utils.isNotEmpty(customer.getName(useNoiseLessFields)) ? customer.getName(useNoiseLessFields) : invoicePartyId, customId);
                                final Bill existingOnAccountBill = billsByKey.get(key);

                                // Merges into the existing bucket; only bill-wise-off customers
                                // keep the invoice as a separate child entry.
                                if (existingOnAccountBill != null) {
                                    existingOnAccountBill.realmSet$amount(existingOnAccountBill.realmGet$amount() + onAccountBills.realmGet$amount());
                                    if(customer.realmGet$isBillWiseOff()) {
                                        if (existingOnAccountBill.realmGet$bills() == null) {
                                            existingOnAccountBill.realmSet$bills(new RealmList<>());
                                        }
                                        existingOnAccountBill.realmGet$bills().add(onAccountBills);
                                    }
                                } else {
                                    onAccountBills.realmSet$customType(invoice.realmGet$customType());
                                    onAccountBills.realmSet$refId(invoice.realmGet$_id());
                                    onAccountBills.realmSet$refNo(invoice.realmGet$customId());
                                    onAccountBills.realmSet$type(invoice.realmGet$type());

                                    // The first entry for a bill-wise-off customer is wrapped in a
                                    // new On Account parent, so later invoices can be added to it
                                    // as children.
                                    if (customer.realmGet$isBillWiseOff()) {
                                        Bill parent = new Bill();
                                        parent.realmSet$customId("On Account");
                                        parent.realmSet$description("On Account");
                                        parent.realmSet$amount(parent.realmGet$amount() + onAccountBills.realmGet$amount());
                                        if(parent.realmGet$bills() == null) {
                                            parent.realmSet$bills(new RealmList<>());
                                        }
                                        parent.realmGet$bills().add(onAccountBills);
                                        billsByKey.put(key, parent);
                                    } else {
                                        onAccountBills.realmSet$totalAmount(onAccountBills.realmGet$amount());
                                        billsByKey.put(key, onAccountBills);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Journals come after invoices; their amounts are added as stored, with no sign
            // change.
            final List<Journal> journals = JournalDao.getAll(realm);
            for (final Journal journal : journals) {
                if (journal.realmGet$parties() != null) {
                    for (final JournalAccount journalAccount : journal.realmGet$parties()) {

                        final String customerName = journalAccount.getPartyId(useNoiseLessFields);
                        // Journal parties not found among the loaded customers are skipped.
                        final Customer repayee = customersByName.get(customerName);

                        if (repayee == null) {
                            continue;
                        }

                        if (journalAccount.realmGet$bills() != null && journalAccount.realmGet$bills().size() > 0 && !repayee.realmGet$isBillWiseOff()) {
                            for (final Bill bill : journalAccount.realmGet$bills()) {
                                // Copied so the due date, type and id changes below never touch
                                // the stored journal.
                                final Bill billToBeAdded = realm.copyFromRealm(bill);

                                if (0 == billToBeAdded.realmGet$dueDate()) {
                                    billToBeAdded.realmSet$dueDate(billToBeAdded.realmGet$date());
                                }

                                // The bill's own type wins, and the journal type is used only when
                                // it is blank.
                                if (Utils.isNotEmpty(bill.realmGet$type())) {
                                    billToBeAdded.realmSet$type(bill.realmGet$type());
                                } else {
                                    billToBeAdded.realmSet$type(journal.realmGet$type());
                                }
                                // The blank check reads the stored bill, but the fallback is
                                // written to the copy.
                                if(bill.realmGet$customId() == null || bill.realmGet$customId().trim().isEmpty()) {
                                    billToBeAdded.realmSet$customId(journal.realmGet$customId());
                                    if(billToBeAdded.realmGet$customId() == null) {
                                        billToBeAdded.realmSet$customId("");
                                    }
                                }
                                // Same rule as for invoices: a bill described On Account goes to
                                // the On Account bucket, others key on their id.
                                final String customId = billToBeAdded.realmGet$customId() != null ? bill.realmGet$description() != null && "On Account".equalsIgnoreCase(bill.realmGet$description()) ? "On Account" : billToBeAdded.realmGet$customId() : "";
                                final String key = getKey(customerName, customId);
                                final Bill existingBill = billsByKey.get(key);


                                // Amounts add on a key match; only On Account bills are also kept
                                // as children with the journal's reference fields.
                                if (existingBill != null) {
                                    final double billAmount = existingBill.realmGet$amount() + billToBeAdded.realmGet$amount();
                                    if ("On Account".equalsIgnoreCase(bill.realmGet$description())) {
                                        billToBeAdded.realmSet$refId(journal.realmGet$_id());
                                        billToBeAdded.realmSet$type(journal.realmGet$type());
                                        billToBeAdded.realmSet$customType(journal.realmGet$customType());
                                        billToBeAdded.realmSet$refNo(journal.realmGet$customId());
                                        if (existingBill.realmGet$bills() == null) {
                                            existingBill.realmSet$bills(new RealmList<>());
                                        }
                                        existingBill.realmGet$bills().add(billToBeAdded);
                                    }

                                    existingBill.realmSet$amount(billAmount);
                                } else {
                                    // A new bill always takes the journal type, overriding the
                                    // bill's own type chosen above.
                                    billToBeAdded.realmSet$type(journal.realmGet$type());
                                    billToBeAdded.realmSet$customType(journal.realmGet$customType());
                                    billToBeAdded.realmSet$refNo(journal.realmGet$customId());
                                    billToBeAdded.realmSet$refId(journal.realmGet$_id());
                                    billsByKey.put(key, billToBeAdded);
                                }
                            }
                        } else {
                            // Lump path: the journal line's amount goes to the customer's On
                            // Account bucket, which is created if missing.
                            final String key = getKey(customerName, "On Account");
                            Bill acBills = billsByKey.get(key);
                            if (acBills == null) {
                                acBills = new Bill();
                                acBills.realmSet$customId("On Account");
                                acBills.realmSet$description("On Account");
                            }

                            // For bill-wise-off customers each journal line is also kept as a
                            // child entry carrying its amount and references.
                            if (repayee.realmGet$isBillWiseOff()) {
                                Bill parent = new Bill();
                                parent.realmSet$customType(journal.realmGet$customType());
                                parent.realmSet$refId(journal.realmGet$_id());
                                parent.realmSet$refNo(journal.realmGet$customId());
                                parent.realmSet$date(journal.realmGet$date());
                                parent.realmSet$type(journal.realmGet$type());
                                parent.realmSet$amount(parent.realmGet$amount() + journalAccount.realmGet$amount());

                                if(acBills.realmGet$bills() == null) {
                                    acBills.realmSet$bills(new RealmList<>());
                                }
                                acBills.realmGet$bills().add(parent);
                            }

                            acBills.realmSet$amount(acBills.realmGet$amount() + journalAccount.realmGet$amount());
                            // Put back because the bucket may have been created just above.
                            billsByKey.put(key, acBills);
                        }
                    }
                }
            }

            // Transactions are folded in last, after all invoices and journals.
            final Collection<Transaction> transactions = TransactionDao.getAll(realm);
            for (final Transaction transaction : transactions) {
                double amount = transaction.realmGet$total();
                final int paymentMultiple;
                // Receipts are negated and payments kept positive; paymentMultiple applies the
                // same sign to each bill.
                if (transaction.realmGet$type().equalsIgnoreCase("Receipt")) {       //Receipt
                    amount = -1 * amount;
                    paymentMultiple = -1;
                } else {
                    paymentMultiple = 1;
                }

                // The transaction's own party; any remainder not covered by its bills is posted On
                // Account for this name only.
                final String partyName = transaction.getPartyId(useNoiseLessFields);

                if (Utils.isNotEmpty(transaction.realmGet$accounts())) {
                    // Same grouping as for invoices: bills go under a matching account party,
                    // otherwise under the transaction party.
                    Map<String, List<Bill>> accountMap = new HashMap<>();
                    List<String> accountIds = new ArrayList<>();
                    for (final Account account : transaction.realmGet$accounts()) {
                        if (Utils.isNotEmpty(account.getId(useNoiseLessFields))) {
                            accountIds.add(account.getId(useNoiseLessFields));
                        }
                    }

                    if (Utils.isNotEmpty(transaction.realmGet$bills())) {
                        for (Bill invoiceBill :transaction.realmGet$bills()) {
                            if (Utils.isNotEmpty(invoiceBill.getPartyId(useNoiseLessFields))
                                    && accountIds.contains(invoiceBill.getPartyId(useNoiseLessFields))) {
                                List<Bill> bills = accountMap.get(invoiceBill.getPartyId(useNoiseLessFields));
                                if (!Utils.isNotEmpty(bills)) {
                                    bills = new ArrayList<>();
                                }
                                bills.add(realm.copyFromRealm(invoiceBill));
                                accountMap.put(invoiceBill.getPartyId(useNoiseLessFields), bills);
                            } else if(Utils.isNotEmpty(partyName)) {
                                List<Bill> bills = accountMap.get(partyName);
                                if (!Utils.isNotEmpty(bills)) {
                                    bills = new ArrayList<>();
                                }
                                bills.add(realm.copyFromRealm(invoiceBill));
                                accountMap.put(partyName, bills);
                            }
                        }
                    }

                    for (Map.Entry<String, List<Bill>> accountMapEntry : accountMap.entrySet()) {
                        // Account parties not among the loaded customers are skipped, and so are
                        // their bills.
                        final Customer customer = customersByName.get(accountMapEntry.getKey());
                        List<Bill> bills = accountMapEntry.getValue();

                            if (customer == null) {
                                continue;
                            }
                            // Bills of bill-wise-off customers are not posted here and are not
                            // subtracted from the remainder.
                            if (bills != null && bills.size() > 0 && !customer.realmGet$isBillWiseOff()) {
                                for (Bill bill : bills) {
                                    if (0 == bill.realmGet$dueDate()) {
                                        bill.realmSet$dueDate(bill.realmGet$date());
                                    }

                                    if(!Utils.isNotEmpty(bill.realmGet$type())) {
                                        bill.realmSet$type(transaction.realmGet$type());
                                    }

                                    // Changes only the copy; a receipt bill of 600 becomes -600.
                                    bill.realmSet$amount(paymentMultiple * bill.realmGet$amount());

                                    // Tracks the part of the total not covered by bills. Example:
                                    // a receipt total of 1000 starts at -1000, and bills of -600
                                    // and -300 leave -100 for On Account.
                                    amount = amount - bill.realmGet$amount();

                                    if (bill.realmGet$customId() == null || bill.realmGet$customId().trim().isEmpty()) {
                                        bill.realmSet$customId(transaction.realmGet$customId());
                                        if (bill.realmGet$customId() == null) {
                                            bill.realmSet$customId("");
                                        }
                                    }
                                    // As with invoices and journals, On Account bills key On
                                    // Account and others key on their id.
                                    final String customId = bill.realmGet$customId() != null ? bill.realmGet$description() != null && "On Account".equalsIgnoreCase(bill.realmGet$description()) ? "On Account" : bill.realmGet$customId() : "";

                                    String name = customer.getName(useNoiseLessFields);

                                    // Falls back to the transaction party when the customer has no
                                    // name in the chosen form.
                                    if(!Utils.isNotEmpty(name)) name = partyName;

                                    final String key = getKey(name, customId);
                                    final Bill existingBill = billsByKey.get(key);

                                    // Amounts add; only On Account bills are kept as children with
                                    // the transaction's references.
                                    if (existingBill != null) {
                                        final double billAmount = existingBill.realmGet$amount() + bill.realmGet$amount();
                                        if("On Account".equalsIgnoreCase(bill.realmGet$description())) {
                                            bill.realmSet$refId(transaction.realmGet$_id());
                                            bill.realmSet$type(transaction.realmGet$type());
                                            bill.realmSet$customType(transaction.realmGet$customType());
                                            bill.realmSet$refNo(transaction.realmGet$customId());
                                            if (existingBill.realmGet$bills() == null) {
                                                existingBill.realmSet$bills(new RealmList<>());
                                            }
                                            existingBill.realmGet$bills().add(bill);
                                        }
                                        existingBill.realmSet$amount(billAmount);
                                    } else {
                                        // A new bill takes the transaction's type and date, and
                                        // its due date is set to the transaction date even when an
                                        // earlier due date was kept above.
                                        bill.realmSet$type(transaction.realmGet$type());
                                        bill.realmSet$customType(transaction.realmGet$customType());
                                        bill.realmSet$date(transaction.realmGet$date());
                                        bill.realmSet$dueDate(transaction.realmGet$date());
                                        bill.realmSet$refNo(transaction.realmGet$customId());
                                        bill.realmSet$refId(transaction.realmGet$_id());
                                        billsByKey.put(key, bill);
                                    }
                                }
                            }

                    }
                }

                final Customer customer = customersByName.get(partyName);
                if (customer == null) {
                    continue;
                }
                // Runs when a remainder is left, or always for a bill-wise-off party so that every
                // transaction appears as a child entry.
                if (amount != 0.0 || customer.realmGet$isBillWiseOff()) {
                    final String key = getKey(partyName, "On Account");
                        Bill acBills = billsByKey.get(key);
                        if (acBills == null) {
                            acBills = new Bill();
                            acBills.realmSet$customId("On Account");
                            acBills.realmSet$description("On Account");
                        }

                        if (customer.realmGet$isBillWiseOff()) {
                            Bill parent = new Bill();
                            parent.realmSet$customType(transaction.realmGet$customType());
                            parent.realmSet$refId(transaction.realmGet$_id());
                            parent.realmSet$refNo(transaction.realmGet$customId());
                            parent.realmSet$type(transaction.realmGet$type());
                            parent.realmSet$date(transaction.realmGet$date());
                            // The child records the full signed total, while the bucket gets only
                            // the remainder left in amount.
                            parent.realmSet$amount(paymentMultiple * transaction.realmGet$total());
                            if(acBills.realmGet$bills() == null) {
                                acBills.realmSet$bills(new RealmList<>());
                            }
                            acBills.realmGet$bills().add(parent);
                        }

                        acBills.realmSet$amount(acBills.realmGet$amount() + amount);
                        // Put back because the bucket may be new.
                        billsByKey.put(key, acBills);
                }
            }

            Ln.d("Completed all calculations");

            //fetch the noiseLessFielsMap
            final Map<String, String> noiseLessFldsMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            // group the bills into outstandings by customer
            for (final Map.Entry<String, Bill> outstanding : billsByKey.entrySet()) {
                // A key whose name or id held the separator cannot be split and is logged and
                // skipped.
                final Pair<String, String> key = getKey(outstanding.getKey());
                if (key != null) {
                    final Bill bill = outstanding.getValue();

                    // Rounds half up to two places before the zero test, so a bill netting to
                    // 0.004 becomes 0.00 and is dropped.
                    final double billAmount = new BigDecimal(bill.realmGet$amount()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    bill.realmSet$amount(billAmount);
                    
                    if (bill.realmGet$amount() == 0) {
                        continue;
                    }

                    // Bills are grouped by the customer id looked up from the name part of the
                    // key; the map is refreshed after every add.
                    Outstanding balance = outstandingsByCustomerId.get(customerIdsByName.get(key.first));
                    if (balance == null) {
                        balance = new Outstanding();
                        balance.realmSet$id(customerIdsByName.get(key.first));

                        final Customer customer = customersByName.get(key.first);
                        if (customer != null) {
                            balance.realmSet$parentGroup(customer.realmGet$parentGroup());
                        } else {
                            // Names not among the loaded customers get the placeholder group Not
                            // Applicable.
                            balance.realmSet$parentGroup("Not Applicable");
                        }

                        String partyName;
                        String noiseLessName;

                        partyName = key.first;
                        noiseLessName = key.first;

                        // With the migration flag, the key name is kept as the noise-less id and
                        // partyId takes the mapped display name when the map has one.
                        if (useNoiseLessFields) {
                            balance.realmSet$noiseLessPartyId(noiseLessName);
                            //use the display name mapped to the noise-less name, if any
                            if (noiseLessFldsMap.get(key.first) != null) {
                                partyName = noiseLessFldsMap.get(key.first);
                            }
                        }

                        balance.realmSet$partyId(partyName);
                        balance.realmSet$bills(new RealmList<>());
                    }
                    balance.realmGet$bills().add(bill);
                    outstandingsByCustomerId.put(customerIdsByName.get(key.first), balance);

                } else {
                    Analytics.logException(new Throwable("Unable to parse key while calculating outstanding: " + outstanding.getKey()));
                }
            }

            Ln.d("Completed generating outstandings by customer: " + outstandingsByCustomerId.size());

            // The type comes from the sum of the rounded bill amounts: positive is Receivable,
            // negative is Payable, and zero leaves the type unset.
            for (final Outstanding outstanding : outstandingsByCustomerId.values()) {
                if (outstanding.realmGet$bills() != null) {
                    double totalBalance = 0;
                    for (final Bill bill : outstanding.realmGet$bills()) {
                        totalBalance += bill.realmGet$amount();
                    }
                    // Formatting with Locale.US keeps a dot as the decimal separator so
                    // parseDouble can read the string back; 150.00 plus -150.00 gives 0 and no
                    // type.
                    double temp = Double.parseDouble(String.format(Locale.US, "%.2f", totalBalance));

                    if (temp > 0) {
                        outstanding.realmSet$type("Receivable");
                    } else if (temp < 0) {
                        outstanding.realmSet$type("Payable");
                    }
                }
            }

            Ln.d("Completed assigning type to outstandings: " + outstandingsByCustomerId.size());

            // A set removes duplicates among the loaded customers and the extra ids; every loaded
            // customer is included even with no non-zero bills.
            Set<String> customerSet = new HashSet<>(customerIdsByName.values());
            customerSet.addAll(extraCustomerIds);
            List<String> customerIds = new ArrayList<>(customerSet);

            // On later runs, deleted customers whose names are not returned by
            // CustomerDao.getBySearchRequest have their ids added to the list.
            if (!isFirst) {
                final List<Customer> deletedCustomers = CustomerDao.getAllDeleted(realm);
                final Set<String> deletedCustomersPartyIds = new HashSet<>();
                if (Utils.isNotEmpty(deletedCustomers)) {
                    for (Customer customer : deletedCustomers) {
                        deletedCustomersPartyIds.add(customer.getName(useNoiseLessFields));
                    }
                }

                if (Utils.isNotEmpty(deletedCustomersPartyIds)) {
                    final Set<String> deletedCustomersAddedIds = new HashSet<>();
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyIdList = new ArrayList<>(deletedCustomersPartyIds);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    // Only the names of the returned customers are used, to exclude them from the
                    // ids added below.
                    List<Customer> customeIncidOutstanding = CustomerDao.getBySearchRequest(realm, searchRequest);
                    if (Utils.isNotEmpty(customeIncidOutstanding)) {
                        for (Customer customer : customeIncidOutstanding) {
                            deletedCustomersAddedIds.add(customer.getName(useNoiseLessFields));
                        }
                    }

                    if (Utils.isNotEmpty(deletedCustomers)) {
                        for (Customer customer : deletedCustomers) {
                            if (Utils.isNotEmpty(customer.getName(useNoiseLessFields)) && !deletedCustomersAddedIds.contains(customer.getName(useNoiseLessFields))) {
                                customerIds.add(customer.realmGet$_id());
                            }
                        }
                    }
                }
            }
            // The values view of the map is returned as it stands; onPostExecute copies it into a
            // list.
            return new Pair<>(outstandingsByCustomerId.values(), customerIds);
        } catch (Throwable th) {
            Analytics.log("Error in calculating outstanding balance: " + th);
            Ln.d("Error in calculating outstanding balance: " + th);
        } finally {
            // Runs on success and failure alike, after the return value is built from unmanaged
            // objects.
            RealmUtils.close(realm, false);
        }
        Ln.d("All customers : " + (System.currentTimeMillis() - startTime));
        return null;
    }

    @Override
    public void onPostExecute(final Pair<Collection<Outstanding>, List<String>> outstandingPair) {
        if (outstandingPair == null) {
            if (callback != null) {
                callback.onOutstandingCompleted();
            }
            return;
        }
        // Copies into fresh lists so that a null or empty collection reaches addAllAsync as an
        // empty list.
        List<Outstanding> outstandingList = new ArrayList<>();
        Collection<Outstanding> itemCollection = outstandingPair.first;
        if (Utils.isNotEmpty(itemCollection)) {
            outstandingList.addAll(itemCollection);
        }
        List<String> customerIds = new ArrayList<>();
        List<String> customerIdPair = outstandingPair.second;
        if (Utils.isNotEmpty(customerIdPair)) {
            customerIds.addAll(customerIdPair);
        }

        // Saving runs asynchronously; the callback is passed on here instead of being called
        // directly.
        new OutstandingDao().addAllAsync(companyId, isFirst, outstandingList, lastSyncTimeDayBook, customerIds, callback);
    }

    /**
     * Called when no recalculation is needed or the calculation failed; otherwise it is passed on
     * to OutstandingDao.addAllAsync.
     */
    public interface OnOutstandingComplete {
        void onOutstandingCompleted();
    }
}
