/*
 * Computes running balances and itemised ledgers for ledger accounts, customer groups and income
 * or expense heads from the Realm database, combining payments, receipts, journals, sales and
 * purchase invoices, point-of-sale invoice details and payroll. The balance methods open their own
 * Realm through RealmUtils and sum each source with searchRequest.type set to the matching kind
 * before each query. They then close the Realm and combine the totals with fixed signs; the group
 * variants first resolve customers to ids and delegate. The detail methods use a Realm supplied by
 * the caller, turn each source into AccountBalance rows through private helpers that apply a +1 or
 * -1 multiplier, and sort all rows by date. Every public method writes to the shared
 * SearchRequest, so callers see its type, and sometimes its partyIdList, changed afterwards.
 */
package in.elveza.dao;

import android.content.Context;

import in.elveza.pojo.AccountBalance;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Employee;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Pay;
import in.elveza.pojo.realm.PayHead;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AccountDao {

    /**
     * Collects the name of each customer in the given groups, or its noise-less name when
     * searchRequest.useNoiseLessFields is set, so the ids have the same form as the fields the
     * balance queries compare against. The Realm is closed before delegating because
     * getAccountBalanceByCustomers opens its own. An empty group list or no matching customers
     * yields an empty id list, which is passed on unchanged.
     */
    public static double getPartyBalanceByGroups(List<String> groupIds, SearchRequest searchRequest) {
        Realm realm = RealmUtils.getCurrentRealm();

        // Only the name strings are copied into customerIds, so the list stays usable after the
        // Realm is closed below.
        List<Customer> customers = CustomerDao.getByGroupList(realm, groupIds);
        List<String> customerIds = new ArrayList<>();
        if (Utils.isNotEmpty(customers)) {
            for (Customer customer : customers) {
                if (searchRequest.useNoiseLessFields) {
                    customerIds.add(customer.realmGet$noiseLessName());
                } else {
                    customerIds.add(customer.realmGet$name());
                }
            }
        }

        RealmUtils.close(realm, false);

        return getAccountBalanceByCustomers(customerIds, searchRequest);
    }

    /**
     * Net balance of one ledger account over the request's date range. Each query that receives
     * the request is made after its type is set to the matching kind, and the request is left with
     * type "Payroll" on return. The Realm is opened and closed here, so the caller needs no open
     * Realm.
     */
    public static double getAccountBalanceByAccount(final String account, final SearchRequest searchRequest) {
        final Realm realm = RealmUtils.getCurrentRealm();

        searchRequest.type = "Payment";
        // Payments and receipts pass their type explicitly and the account as a one-element party
        // list. The "total" field is summed, and the result is cast to double.
        final double payment = (double) TransactionDao.getTotalOfFieldForListOfParty(realm, searchRequest.startDate, searchRequest.endDate, "Payment", null, Collections.singletonList(account), "total", searchRequest.useNoiseLessFields);

        searchRequest.type = "Receipt";
        final double receipt = (double) TransactionDao.getTotalOfFieldForListOfParty(realm, searchRequest.startDate, searchRequest.endDate, "Receipt", null, Collections.singletonList(account), "total", searchRequest.useNoiseLessFields);

        searchRequest.type = "Journal";
        // Only JournalAccount entries whose party id equals the account, ignoring case,
        // contribute, so a journal touching several parties adds just this account's share. For
        // example, a journal with an entry of 40 for this account and -40 for another party adds
        // 40.
        final List<Journal> journals = JournalDao.getJournalsByParty(realm, searchRequest, account);
        double journalAmount = 0.0;
        if (Utils.isNotEmpty(journals)) {
            for (Journal journal : journals) {
                RealmList<JournalAccount> journalAccounts = journal.realmGet$parties();
                for (JournalAccount journalAccount : journalAccounts) {
                    String journalPartyId = journalAccount.realmGet$partyId();
                    if (searchRequest.useNoiseLessFields) {
                        journalPartyId = journalAccount.realmGet$noiseLessPartyId();
                    }
                    if (account.equalsIgnoreCase(journalPartyId)) {
                        journalAmount = journalAmount + journalAccount.realmGet$amount();
                    }
                }
            }
        }

        searchRequest.type = "Sales";
        // The sales total comes from the invoice DAO with the request as it now stands, including
        // whatever partyId or partyIdList the caller set.
        final double sales = InvoiceDao.getTotalByRequest(realm, searchRequest);

        // Point-of-sale invoices carry per-line details with their own party names. These are
        // matched against searchRequest.partyId, ignoring case, when it is set; otherwise they are
        // matched against partyIdList by exact, case-sensitive containment. With neither set,
        // posInvoiceAmount stays 0.
        final List<Invoice> posInvoiceList = InvoiceDao.getPosInvoiceByTypePartyIdAndCustomType(realm, searchRequest);
        double posInvoiceAmount = 0.0;

        if (searchRequest.partyId != null) {
            if (Utils.isNotEmpty(posInvoiceList)) {
                for (Invoice invoice : posInvoiceList) {
                    if (Utils.isNotEmpty(invoice.realmGet$posInvoiceDetails())) {
                        for (PosInvoiceDetails posInvoiceDetails : invoice.realmGet$posInvoiceDetails()) {
                            String posPartyId = posInvoiceDetails.realmGet$name();
                            if (searchRequest.useNoiseLessFields) {
                                posPartyId = posInvoiceDetails.realmGet$noiseLessName();
                            }
                            if (posPartyId.equalsIgnoreCase(searchRequest.partyId)) {
                                posInvoiceAmount = posInvoiceAmount + posInvoiceDetails.realmGet$amount();
                            }
                        }
                    }
                }
            }
        } else if (searchRequest.partyIdList != null && searchRequest.partyIdList.size() > 0 && posInvoiceList != null) {
            for (Invoice invoice : posInvoiceList) {
                for (PosInvoiceDetails posInvoiceDetails : invoice.realmGet$posInvoiceDetails()) {
                    String posPartyId = posInvoiceDetails.realmGet$name();
                    if (searchRequest.useNoiseLessFields) {
                        posPartyId = posInvoiceDetails.realmGet$noiseLessName();
                    }
                    // The match is exact here, so a detail whose name differs from the list entry
                    // only in case is not counted, unlike in the single-partyId branch above.
                    if (searchRequest.partyIdList.contains(posPartyId)) {
                        posInvoiceAmount = posInvoiceAmount + posInvoiceDetails.realmGet$amount();
                    }
                }
            }
        }

        // The purchase and payroll totals reuse the same request, and only its type changes
        // between the queries.
        searchRequest.type = "Purchase";
        final double purchase = InvoiceDao.getTotalByRequest(realm, searchRequest);

        searchRequest.type = "Payroll";
        final double payroll = PayrollDao.getTotalByRequest(realm, searchRequest);

        // The Realm is closed before the arithmetic, since every total is already held in a local
        // double.
        RealmUtils.close(realm, false);

        // Receipts, journals, sales and POS amounts add; payments, purchases and payroll subtract.
        // For example, receipt 500, payment 200, journal 50, sales 1000, POS 100, purchase 300 and
        // payroll 150 give 500 - 200 + 50 + 1000 + 100 - 300 - 150 = 1000.
        double netBalance = receipt - payment + journalAmount + sales + posInvoiceAmount - purchase - payroll;

        return netBalance;
    }

    /**
     * Balance for a set of party ids. Every sign is the reverse of getIncomeByCustomers, so the
     * two methods return negatives of each other for the same ids and request. Payments and
     * receipts are queried before partyIdList is assigned, with the ids passed to them directly.
     */
    public static double getAccountBalanceByCustomers(final List<String> customerIds, final SearchRequest searchRequest) {
        final Realm realm = RealmUtils.getCurrentRealm();

        searchRequest.type = "Payment";
        final double payment = (double) TransactionDao.getTotalByParty(realm, searchRequest, null, customerIds, "total");

        searchRequest.type = "Receipt";
        final double receipt = (double) TransactionDao.getTotalByParty(realm, searchRequest, null, customerIds, "total");

        searchRequest.type = "Sales";

        // Overwrites the caller's partyIdList with customerIds, and the request keeps the new list
        // after return. getInvoiceChargeAmount and getPayrollAmount match charges, invoice
        // accounts and pay heads against this list, so it must be set before they run.
        searchRequest.partyIdList = customerIds;
        final double invoiceAmount = getInvoiceChargeAmount(realm, searchRequest);

        searchRequest.type = "Purchase";
        final double purchaseInvoiceAmount = getInvoiceChargeAmount(realm, searchRequest);

        searchRequest.type = "Payroll";
        double totalPayroll = getPayrollAmount(realm, searchRequest);

        searchRequest.type = "Journal";
        // A journal entry counts when its party id is in customerIds by exact match. The amounts
        // of every listed party in each journal are summed.
        final List<Journal> journals = JournalDao.getJournalsByPartyIds(realm, searchRequest, customerIds);
        double journalAmount = 0;
        if (Utils.isNotEmpty(journals)) {
            for (Journal journal : journals) {
                if (Utils.isNotEmpty(journal.realmGet$parties())) {
                    for (JournalAccount journalAccount : journal.realmGet$parties()) {
                        String journalPartyId = journalAccount.realmGet$partyId();
                        if (searchRequest.useNoiseLessFields) {
                            journalPartyId = journalAccount.realmGet$noiseLessPartyId();
                        }
                        if (customerIds.contains(journalPartyId)) {
                            journalAmount = journalAmount + journalAccount.realmGet$amount();
                        }
                    }
                }
            }
        }

        RealmUtils.close(realm, false);

        // Payments, journals, purchase invoice amounts and payroll add; receipts and sales invoice
        // amounts subtract. For example, receipt 300, payment 100, journal 20, sales 500, purchase
        // 200 and payroll 50 give -300 + 100 + 20 - 500 + 200 + 50 = -430.
        double netBalance = -receipt + payment + journalAmount - invoiceAmount + purchaseInvoiceAmount + totalPayroll;
        return netBalance;
    }

    /**
     * Resolves group members to names or noise-less names in the same way as
     * getPartyBalanceByGroups, closes this Realm, and delegates to getIncomeByCustomers, which
     * opens its own.
     */
    public static double getIncomeByGroup(final List<String> groupIds, final SearchRequest searchRequest) {
        Realm realm = RealmUtils.getCurrentRealm();

        List<Customer> customers = CustomerDao.getByGroupList(realm, groupIds);
        List<String> customerIds = new ArrayList<>();
        if (Utils.isNotEmpty(customers)) {
            for (Customer customer : customers) {
                if (searchRequest.useNoiseLessFields) {
                    customerIds.add(customer.realmGet$noiseLessName());
                } else {
                    customerIds.add(customer.realmGet$name());
                }
            }
        }

        RealmUtils.close(realm, false);

        return getIncomeByCustomers(customerIds, searchRequest);
    }

    /**
     * Income of a set of accounts. Each term has the opposite sign from
     * getAccountBalanceByCustomers, so the inputs of that method's example (receipt 300, payment
     * 100, journal 20, sales 500, purchase 200, payroll 50) give 300 - 100 - 20 + 500 - 200 - 50 =
     * 430 here.
     */
    public static double getIncomeByCustomers(final List<String> customerIds, final SearchRequest searchRequest) {
        final Realm realm = RealmUtils.getCurrentRealm();

        searchRequest.type = "Payment";
        final double payment = (double) TransactionDao.getTotalByParty(realm, searchRequest, null, customerIds, "total");

        searchRequest.type = "Receipt";
        final double receipt = (double) TransactionDao.getTotalByParty(realm, searchRequest, null, customerIds, "total");

        searchRequest.type = "Sales";

        // As in getAccountBalanceByCustomers, the caller's partyIdList is replaced and kept. The
        // charge and payroll helpers below read it and need it non-null.
        searchRequest.partyIdList = customerIds;
        final double invoiceAmount = getInvoiceChargeAmount(realm, searchRequest);

        searchRequest.type = "Purchase";
        final double purchaseInvoiceAmount = getInvoiceChargeAmount(realm, searchRequest);

        searchRequest.type = "Payroll";
        double totalPayroll = getPayrollAmount(realm, searchRequest);

        searchRequest.type = "Journal";
        final List<Journal> journals = JournalDao.getJournalsByPartyIds(realm, searchRequest, customerIds);
        double journalAmount = 0;
        if (Utils.isNotEmpty(journals)) {
            for (Journal journal : journals) {
                if (Utils.isNotEmpty(journal.realmGet$parties())) {
                    for (JournalAccount journalAccount : journal.realmGet$parties()) {
                        String journalPartyId = journalAccount.realmGet$partyId();
                        if (searchRequest.useNoiseLessFields) {
                            journalPartyId = journalAccount.realmGet$noiseLessPartyId();
                        }
                        if (customerIds.contains(journalPartyId)) {
                            journalAmount = journalAmount + journalAccount.realmGet$amount();
                        }
                    }
                }
            }
        }

        RealmUtils.close(realm, false);

        double netBalance = receipt - payment - journalAmount + invoiceAmount - purchaseInvoiceAmount - totalPayroll;
        return netBalance;
    }

    /**
     * Walks each payroll down through its pays, employees and pay heads. It adds the amount of
     * every pay head whose name, or noise-less name, is in searchRequest.partyIdList. Pay heads
     * with a null name are skipped even in noise-less mode. partyIdList must be non-null once any
     * pay head is reached; both callers set it beforehand.
     */
    private static double getPayrollAmount(final Realm realm, final SearchRequest searchRequest) {
        List<Payroll> payrollList = PayrollDao.getByRequestPayHeadName(realm, searchRequest);
        double payrollAmount = 0;
        if (payrollList != null) {
            for (Payroll payroll : payrollList) {
                if (payroll.realmGet$payList() != null && payroll.realmGet$payList().size() > 0) {
                    for (Pay pay : payroll.realmGet$payList()) {
                        if (pay.realmGet$employees() != null && pay.realmGet$employees().size() > 0) {
                            for (Employee employee : pay.realmGet$employees()) {
                                if (employee.realmGet$payHeads() != null && employee.realmGet$payHeads().size() > 0) {
                                    for (PayHead payHead : employee.realmGet$payHeads()) {
                                        if (payHead != null && payHead.realmGet$name() != null) {
                                            String payHeadId = payHead.realmGet$name();
                                            if (searchRequest.useNoiseLessFields) {
                                                payHeadId = payHead.realmGet$noiseLessName();
                                            }

                                            // Membership is exact and case-sensitive, and one
                                            // payroll can add several matching heads. For example,
                                            // two employees who each have a matching head of 1200
                                            // add 2400.
                                            if (searchRequest.partyIdList.contains(payHeadId)) {
                                                payrollAmount += payHead.realmGet$amount();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return payrollAmount;
    }

    /**
     * Sums the amounts of charges and invoice accounts whose id is in searchRequest.partyIdList,
     * over the invoices the DAO returns for the request. Each invoice's charge ids are gathered
     * first, so an account that repeats one of them is not counted a second time.
     */
    private static double getInvoiceChargeAmount(final Realm realm, final SearchRequest searchRequest) {
        List<Invoice> invoices = InvoiceDao.getAllInvoiceByChargeId(realm, searchRequest);

        double invoiceAmount = 0;
        if (Utils.isNotEmpty(invoices)) {
            for (Invoice invoice : invoices) {
                // This list is rebuilt for each invoice, so the duplicate check only compares an
                // invoice's accounts with that same invoice's charges.
                List<String> chargeIdList = new ArrayList<>();
                if (invoice.realmGet$charges() != null) {
                    for (Charge charge : invoice.realmGet$charges()) {
                        String chargeId = charge.realmGet$id();
                        if (searchRequest.useNoiseLessFields) {
                            chargeId = charge.realmGet$noiseLessId();
                        }

                        // Empty or null ids are kept out of the list, so an empty charge id can
                        // never block an account from being counted.
                        if (Utils.isNotEmpty(chargeId)) {
                            chargeIdList.add(chargeId);
                        }

                        if (Utils.isNotEmpty(searchRequest.partyIdList) && searchRequest.partyIdList.contains(chargeId)) {
                            invoiceAmount += charge.realmGet$amount();
                        }
                    }
                }

                // Accounts already counted as charges are skipped
                if (Utils.isNotEmpty(invoice.realmGet$accounts())) {
                    for (Account account : invoice.realmGet$accounts()) {
                        String fromAccountId = account.realmGet$id();
                        if (searchRequest.useNoiseLessFields) {
                            fromAccountId = account.realmGet$noiseLessId();
                        }

                        // Example: with partyIdList [A, B], an invoice with charge A of 20 and
                        // accounts A of 20 and B of 30 adds 20 from the charge and 30 from account
                        // B. That is 50 in total, not 70.
                        if (Utils.isNotEmpty(searchRequest.partyIdList) && searchRequest.partyIdList.contains(fromAccountId) && !chargeIdList.contains(fromAccountId)) {
                            invoiceAmount += account.realmGet$amount();
                        }
                    }
                }
            }
        }

        return invoiceAmount;
    }

    /**
     * Itemised ledger for one account, using the caller's Realm, which is not closed here. Row
     * signs: receipts +1, payments -1, journal entries +1, sales invoices their full total at +1,
     * purchases their full total at -1, and payrolls their full total at -1.
     */
    public static List<AccountBalance> getAccountDetailsByAccount(final Realm realm, final Context context, final SearchRequest searchRequest) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();
        // The helpers look this map up by noise-less party id when useNoiseLessFields is set. An
        // id that is not in the map leaves the row's partyId null.
        Map<String, String> customerIdNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);

        searchRequest.type = "Receipt";
        RealmResults<Transaction> incomeTransaction = TransactionDao.getTransactionsByAccount(realm, searchRequest);
        // Rows here show the transaction's partyId. The expense and income views show the
        // transaction's accountId instead.
        accountBalanceList.addAll(getTransactionAccountBalancesForAccount(incomeTransaction, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payment";
        RealmResults<Transaction> expenseTransaction = TransactionDao.getTransactionsByAccount(realm, searchRequest);
        accountBalanceList.addAll(getTransactionAccountBalancesForAccount(expenseTransaction, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Journal";
        List<Journal> journals = JournalDao.getJournalsByPartyIdBetweenDates(realm, searchRequest);
        accountBalanceList.addAll(getJournalAccountBalanceList(journals, searchRequest.partyId, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Sales";
        List<Invoice> invoices = InvoiceDao.getOrdersByTypePartyIdAndCustomType(realm, searchRequest);
        accountBalanceList.addAll(getInvoiceAccountBalanceList(invoices, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Purchase";
        invoices = InvoiceDao.getOrdersByTypePartyIdAndCustomType(realm, searchRequest);
        accountBalanceList.addAll(getInvoiceAccountBalanceList(invoices, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payroll";
        List<Payroll> payrolls = PayrollDao.getByRequest(realm, searchRequest);
        accountBalanceList.addAll(getPayrollAccountBalanceList(payrolls, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        // Rows from all six sources are interleaved by date only after every list has been added,
        // so the returned order does not follow the source.
        Collections.sort(accountBalanceList, new AccountBalance.DateComparator(false));

        return accountBalanceList;
    }

    /**
     * Ledger for an expense head, using the caller's Realm without closing it. Receipts -1,
     * payments +1, journals +1, sales charges -1, purchase charges +1. Every sign except payroll
     * is the reverse of getAccountDetailsByIncomes, while payroll rows keep their summed sign in
     * both views because getPayrollExpenseBalanceList takes no multiplier.
     */
    public static List<AccountBalance> getAccountDetailsByExpenses(final Realm realm, final Context context, final SearchRequest searchRequest) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();
        Map<String, String> customerIdNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);

        searchRequest.type = "Receipt";
        RealmResults<Transaction> incomeTransaction = TransactionDao.getTransactionsByParty(realm, searchRequest);
        // Transactions are fetched by party here, and each row shows the transaction's accountId
        // as its party.
        accountBalanceList.addAll(getTransactionAccountBalancesForExpense(incomeTransaction, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payment";
        RealmResults<Transaction> expenseTransaction = TransactionDao.getTransactionsByParty(realm, searchRequest);
        accountBalanceList.addAll(getTransactionAccountBalancesForExpense(expenseTransaction, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Journal";
        List<Journal> journals = JournalDao.getJournalsByPartyId(realm, searchRequest);
        accountBalanceList.addAll(getJournalAccountBalanceList(journals, searchRequest.partyId, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Sales";
        List<Invoice> invoices = InvoiceDao.getInvoicesByParty(realm, searchRequest);
        // Only the charges and accounts of each invoice that match searchRequest.partyId become
        // rows, rather than the invoice total used in the account view.
        accountBalanceList.addAll(getInvoiceExpenseBalanceList(invoices, searchRequest.partyId, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Purchase";
        invoices = InvoiceDao.getInvoicesByParty(realm, searchRequest);
        accountBalanceList.addAll(getInvoiceExpenseBalanceList(invoices, searchRequest.partyId, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payroll";
        List<Payroll> payrolls = PayrollDao.getPayrollsByPayHeadName(realm, searchRequest);
        accountBalanceList.addAll(getPayrollExpenseBalanceList(realm, payrolls, searchRequest, customerIdNoiseLessNameMap));

        Collections.sort(accountBalanceList, new AccountBalance.DateComparator(false));

        return accountBalanceList;
    }

    /**
     * Ledger for an income head, using the caller's Realm without closing it. Receipts +1,
     * payments -1, journals -1, sales charges +1, purchase charges -1; payroll rows are built
     * exactly as in the expense view.
     */
    public static List<AccountBalance> getAccountDetailsByIncomes(final Realm realm, final Context context, final SearchRequest searchRequest) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();
        Map<String, String> customerIdNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);

        searchRequest.type = "Receipt";
        RealmResults<Transaction> incomeTransaction = TransactionDao.getTransactionsByParty(realm, searchRequest);
        accountBalanceList.addAll(getTransactionAccountBalancesForExpense(incomeTransaction, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payment";
        RealmResults<Transaction> expenseTransaction = TransactionDao.getTransactionsByParty(realm, searchRequest);
        accountBalanceList.addAll(getTransactionAccountBalancesForExpense(expenseTransaction, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Journal";
        List<Journal> journals = JournalDao.getJournalsByPartyId(realm, searchRequest);
        accountBalanceList.addAll(getJournalAccountBalanceList(journals, searchRequest.partyId, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Sales";
        List<Invoice> invoices = InvoiceDao.getInvoicesByParty(realm, searchRequest);
        accountBalanceList.addAll(getInvoiceExpenseBalanceList(invoices, searchRequest.partyId, 1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Purchase";
        invoices = InvoiceDao.getInvoicesByParty(realm, searchRequest);
        accountBalanceList.addAll(getInvoiceExpenseBalanceList(invoices, searchRequest.partyId, -1, searchRequest.useNoiseLessFields, customerIdNoiseLessNameMap));

        searchRequest.type = "Payroll";
        List<Payroll> payrolls = PayrollDao.getPayrollsByPayHeadName(realm, searchRequest);
        accountBalanceList.addAll(getPayrollExpenseBalanceList(realm, payrolls, searchRequest, customerIdNoiseLessNameMap));

        Collections.sort(accountBalanceList, new AccountBalance.DateComparator(false));

        return accountBalanceList;
    }

    /**
     * Builds one row for each invoice charge whose id equals accountId. It also builds one row for
     * each invoice account equal to accountId, unless that id repeats one of the invoice's charge
     * ids. Each row carries the charge or account amount times multiplier. Matching is exact and
     * case-sensitive; the charge test calls equals on accountId, so accountId must be non-null
     * whenever an invoice has charges.
     */
    private static List<AccountBalance> getInvoiceExpenseBalanceList(final List<Invoice> invoices, final String accountId, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(invoices)) {
            for (Invoice invoice : invoices) {
                List<String> chargeIdList = new ArrayList<>();

                if (invoice.realmGet$charges() != null) {
                    for (Charge charge : invoice.realmGet$charges()) {
                        String chargeId = charge.getChargeId(useNoiseLessFields);

                        if (Utils.isNotEmpty(chargeId)) {
                            chargeIdList.add(chargeId);
                        }

                        // An invoice with two matching charges yields two rows, which share the
                        // same invoice id, custom id and date.
                        if (accountId.equals(chargeId)) {
                            AccountBalance accountBalance = new AccountBalance();
                            accountBalance.name = invoice.realmGet$customId();
                            accountBalance.amount = charge.realmGet$amount() * multiplier;
                            accountBalance.id = invoice.realmGet$_id();
                            accountBalance.type = invoice.realmGet$type();
                            accountBalance.customId = invoice.realmGet$customId();
                            String partyId = invoice.realmGet$partyId();
                            if (useNoiseLessFields) {
                                // The shown party comes from the customer map, keyed by the
                                // invoice's noise-less party id, so an id that is not in the map
                                // gives null.
                                partyId = customerMap.get(invoice.realmGet$noiseLessPartyId());
                            }
                            accountBalance.partyId = partyId;
                            accountBalance.customType = invoice.realmGet$customType();
                            accountBalance.date = invoice.realmGet$date();

                            accountBalanceList.add(accountBalance);
                        }
                    }
                }

                if (Utils.isNotEmpty(invoice.realmGet$accounts())) {
                    for (Account account : invoice.realmGet$accounts()) {
                        String fromAccountId = account.getId(useNoiseLessFields);
                        // Example: charge A of 20 and account A of 20 with accountId A give a
                        // single row of 20 times multiplier, because A is already in chargeIdList.
                        if (Utils.isNotEmpty(accountId) && accountId.equals(fromAccountId) && !chargeIdList.contains(fromAccountId)) {
                            AccountBalance accountBalance = new AccountBalance();
                            accountBalance.name = invoice.realmGet$customId();
                            accountBalance.amount = account.realmGet$amount() * multiplier;
                            accountBalance.id = invoice.realmGet$_id();
                            accountBalance.type = invoice.realmGet$type();
                            accountBalance.customId = invoice.realmGet$customId();
                            String partyId = invoice.realmGet$partyId();
                            if (useNoiseLessFields) {
                                partyId = customerMap.get(invoice.realmGet$noiseLessPartyId());
                            }
                            accountBalance.partyId = partyId;
                            accountBalance.customType = invoice.realmGet$customType();
                            accountBalance.date = invoice.realmGet$date();

                            accountBalanceList.add(accountBalance);
                        }
                    }
                }
            }
        }

        return accountBalanceList;
    }

    /**
     * Adds one row per payroll, even when nothing matches and the amount stays 0. If the payroll's
     * own party equals searchRequest.partyId, ignoring case, the amount comes from
     * Payroll.getTotal for that party. Otherwise the matching pay heads are summed.
     * searchRequest.partyId must be non-null.
     */
    private static List<AccountBalance> getPayrollExpenseBalanceList(final Realm realm, final List<Payroll> payrolls, final SearchRequest searchRequest, final Map<String, String> customerIdNoiseLessNameMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(payrolls)) {
            for (Payroll payroll : payrolls) {
                AccountBalance accountBalance = new AccountBalance();
                accountBalance.name = payroll.realmGet$customId();

                double payrollAmount = 0;
                if (searchRequest.partyId.equalsIgnoreCase(payroll.getPartyId(searchRequest.useNoiseLessFields))) {
                    payrollAmount += payroll.getTotal(searchRequest.partyId, searchRequest.useNoiseLessFields);
                } else {
                    List<Pay> payList = payroll.realmGet$payList();

                    if (Utils.isNotEmpty(payList)) {
                        for (Pay pay : payList) {
                            if (Utils.isNotEmpty(pay.realmGet$employees())) {
                                for (Employee employee : pay.realmGet$employees()) {
                                    if (Utils.isNotEmpty(employee.realmGet$payHeads())) {
                                        for (PayHead payHead : employee.realmGet$payHeads()) {
                                            // The name check also guards the noise-less path, so a
                                            // pay head with an empty name is skipped in either
                                            // mode. Matching here ignores case, unlike in
                                            // getPayrollAmount.
                                            if (Utils.isNotEmpty(payHead.realmGet$name())) {
                                                String payHeadId = payHead.realmGet$name();
                                                if (searchRequest.useNoiseLessFields) {
                                                    payHeadId = payHead.realmGet$noiseLessName();
                                                }

                                                if (payHeadId.equalsIgnoreCase(searchRequest.partyId)) {
                                                    payrollAmount += payHead.realmGet$amount();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // No multiplier is applied, so the amount is stored with the same sign it was
                // summed with in both the expense and income views.
                accountBalance.amount = payrollAmount;
                accountBalance.id = payroll.realmGet$_id();
                accountBalance.type = payroll.realmGet$type();
                String partyId = payroll.realmGet$partyId();
                if (searchRequest.useNoiseLessFields) {
                    partyId = customerIdNoiseLessNameMap.get(payroll.realmGet$noiseLessPartyId());
                }
                accountBalance.partyId = partyId;
                accountBalance.customId = payroll.realmGet$customId();
                accountBalance.customType = payroll.realmGet$customType();
                accountBalance.date = payroll.realmGet$date();

                accountBalanceList.add(accountBalance);
            }
        }

        return accountBalanceList;
    }

    /**
     * Adds one row per invoice, carrying the whole invoice total times multiplier, whichever
     * charges or accounts the invoice holds.
     */
    private static List<AccountBalance> getInvoiceAccountBalanceList(final List<Invoice> invoices, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(invoices)) {
            for (Invoice invoice : invoices) {
                AccountBalance accountBalance = new AccountBalance();
                accountBalance.name = invoice.realmGet$customId();
                accountBalance.amount = invoice.realmGet$total() * multiplier;
                accountBalance.id = invoice.realmGet$_id();
                accountBalance.type = invoice.realmGet$type();
                accountBalance.customId = invoice.realmGet$customId();
                String partyId = invoice.realmGet$partyId();
                if (useNoiseLessFields) {
                    partyId = customerMap.get(invoice.realmGet$noiseLessPartyId());
                }
                accountBalance.partyId = partyId;
                accountBalance.customType = invoice.realmGet$customType();
                accountBalance.date = invoice.realmGet$date();

                accountBalanceList.add(accountBalance);
            }
        }

        return accountBalanceList;
    }

    /**
     * Adds one row per payroll with its full total times multiplier. Unlike
     * getPayrollExpenseBalanceList, it never looks inside the pay heads.
     */
    private static List<AccountBalance> getPayrollAccountBalanceList(final List<Payroll> payrolls, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(payrolls)) {
            for (Payroll payroll : payrolls) {
                AccountBalance accountBalance = new AccountBalance();
                accountBalance.name = payroll.realmGet$customId();
                accountBalance.amount = payroll.realmGet$total() * multiplier;
                accountBalance.id = payroll.realmGet$_id();
                accountBalance.type = payroll.realmGet$type();
                accountBalance.customId = payroll.realmGet$customId();
                String partyId = payroll.realmGet$partyId();
                if (useNoiseLessFields) {
                    partyId = customerMap.get(payroll.realmGet$noiseLessPartyId());
                }
                accountBalance.partyId = partyId;
                accountBalance.customType = payroll.realmGet$customType();
                accountBalance.date = payroll.realmGet$date();

                accountBalanceList.add(accountBalance);
            }
        }

        return accountBalanceList;
    }

    /**
     * Adds one row per transaction, carrying the total times multiplier. The row's party is the
     * transaction's accountId, or in noise-less mode its noise-less accountId mapped through
     * customerMap, which gives null if that id is not in the map.
     */
    private static List<AccountBalance> getTransactionAccountBalancesForExpense(final List<Transaction> transactions, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(transactions)) {
            for (Transaction transaction : transactions) {
                AccountBalance accountBalance = new AccountBalance();
                accountBalance.name = transaction.realmGet$customId();
                accountBalance.amount = transaction.realmGet$total() * multiplier;
                accountBalance.id = transaction.realmGet$_id();
                accountBalance.type = transaction.realmGet$type();
                String partyId = transaction.realmGet$accountId();
                if (useNoiseLessFields) {
                    partyId = customerMap.get(transaction.realmGet$noiseLessAccountId());
                }
                accountBalance.partyId = partyId;
                accountBalance.customId = transaction.realmGet$customId();
                accountBalance.customType = transaction.realmGet$customType();
                accountBalance.date = transaction.realmGet$date();

                accountBalanceList.add(accountBalance);
            }
        }

        return accountBalanceList;
    }

    /**
     * Same as getTransactionAccountBalancesForExpense, except that the row's party is the
     * transaction's partyId. In noise-less mode, its noise-less form is mapped through
     * customerMap.
     */
    private static List<AccountBalance> getTransactionAccountBalancesForAccount(final List<Transaction> transactions, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(transactions)) {
            for (Transaction transaction : transactions) {
                AccountBalance accountBalance = new AccountBalance();
                accountBalance.name = transaction.realmGet$customId();
                accountBalance.amount = transaction.realmGet$total() * multiplier;
                accountBalance.id = transaction.realmGet$_id();
                accountBalance.type = transaction.realmGet$type();
                String partyId = transaction.realmGet$partyId();
                if (useNoiseLessFields) {
                    partyId = customerMap.get(transaction.realmGet$noiseLessPartyId());
                }
                accountBalance.partyId = partyId;
                accountBalance.customId = transaction.realmGet$customId();
                accountBalance.customType = transaction.realmGet$customType();
                accountBalance.date = transaction.realmGet$date();

                accountBalanceList.add(accountBalance);
            }
        }

        return accountBalanceList;
    }

    /**
     * Adds one row for each JournalAccount entry whose party id equals partyId exactly, including
     * case, with the entry amount times multiplier. A journal that lists the party twice therefore
     * yields two rows. The row's party comes from the journal's getPartyId, mapped through
     * customerMap in noise-less mode.
     */
    private static List<AccountBalance> getJournalAccountBalanceList(final List<Journal> journals, final String partyId, final int multiplier, final boolean useNoiseLessFields, final Map<String, String> customerMap) {
        List<AccountBalance> accountBalanceList = new ArrayList<>();

        if (Utils.isNotEmpty(journals)) {
            for (Journal journal : journals) {
                if (Utils.isNotEmpty(journal.realmGet$parties())) {
                    for (JournalAccount journalAccount : journal.realmGet$parties()) {
                        String journalPartyId = journalAccount.realmGet$partyId();
                        if (useNoiseLessFields) {
                            journalPartyId = journalAccount.realmGet$noiseLessPartyId();
                        }

                        // Example: a journal with an entry of 100 for partyId and -100 for another
                        // party, with multiplier -1, gives a single row of -100.
                        if (journalPartyId.equals(partyId)) {
                            AccountBalance accountBalance = new AccountBalance();
                            accountBalance.name = journal.realmGet$customId();
                            accountBalance.amount = journalAccount.realmGet$amount() * multiplier;
                            accountBalance.date = journal.realmGet$date();
                            accountBalance.id = journal.realmGet$_id();
                            accountBalance.customId = journal.realmGet$customId();
                            String mainPartyId = journal.getPartyId(false);
                            if (useNoiseLessFields) {
                                mainPartyId = customerMap.get(journal.getPartyId(true));
                            }
                            accountBalance.partyId = mainPartyId;
                            accountBalance.type = journal.realmGet$type();
                            accountBalance.customType = journal.realmGet$customType();

                            accountBalanceList.add(accountBalance);
                        }
                    }
                }
            }
        }

        return accountBalanceList;
    }
}
