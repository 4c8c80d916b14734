/*
 * Stores one accounting ledger (customer, supplier, bank, cash, income, expense or tax ledger) as
 * a Realm object whose key fields are mapped to JSON through Jackson. Static helpers build fixed
 * lists of accounting group names, which GroupDao and CustomerDao turn into ledger queries for
 * data entry, journals and sales or purchase accounts. Other helpers resolve a ledger's or
 * charge's GST, HSN and VAT details by date, and match an inventory item's tax rates to tax
 * ledgers under "Duties & Taxes". The only shared static state is two lazily built group lists.
 * Helpers that take no Realm open and close their own through RealmUtils.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.pojo.Bank;
import in.elveza.pojo.GstApplicable;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.VatDetail;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * This customer class can be used for customer, supplier, bank, expense and income
 */
public class Customer extends RealmObject {
    /**
     * Built on first call to getSundryGroups. Every caller then receives this same list instance,
     * so adding to it would change all later results. Two threads may both build it, but each
     * builds the same contents.
     */
    private static volatile List<String> sundryGroups;
    private static volatile List<String> accountGroupList;
    /**
     * Jackson keys for the annotated fields below. FIELD_DESCRIPTION maps the JSON key "desc" onto
     * the description field.
     */
    private static final String FIELD_NAME = "name";
    private static final String FIELD_NOISE_LESS_NAME = "noiseLessName";
    private static final String FIELD_DESCRIPTION = "desc";
    private static final String FIELD_PARENT_GROUP = "parentGroup";
    private static final String FIELD_ID = "_id";

    /**
     * Realm primary key, so two ledgers cannot share an _id. isFromGroupList and getMasterId read
     * it as the ledger's identity.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_NOISE_LESS_NAME)
    public String noiseLessName;
    @JsonProperty(FIELD_PARENT_GROUP)
    public String parentGroup;
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public String alias;
    public double openingAmount;    // opening amount
    public String priceLevel;
    public double rateOfTax;
    /**
     * Stored in milliseconds. getAvgPaymentDays turns it into whole days, dropping any remainder.
     */
    public long creditPeriodMs;
    public double creditLimit;      // customer credit limit
    public CustomerContact contact;
    public Bank bank;
    public RealmList<Bill> pendingBills;
    public boolean isBillWiseOff;
    public long updatedAt;
    public String vatNo;
    public String cstNo;
    public String exciseNo;
    public String exciseAllocType;
    public String roundingMethod;
    public RealmList<MailingDetail> mailingDetails;
    public boolean vatApplicable;
    public RealmList<VatDetail> vatDetails;
    public String appropriateFor;
    public String gstRegistrationType;
    public String gstAppropriateTo;
    public String partyGstIn;
    public RealmList<GstRegDetail> gstRegDetails;
    public String gstDutyHead;
    public boolean gstApplicable;
    public String gstDutyHeadNew;
    public String gstTypeOfSupply;
    public RealmList<HsnDetail> hsnDetails;
    public RealmList<GstDetail> gstDetails;
    public double performance; //the avg no of days the customer has paid for his invoices in his period
    public boolean isDeleted;
    public String taxType;      // taxType for both gst and vat
    public String masterId;
    public long lastSaleDate;
    public int isDirtyCount;
    public int isPendingSalesOrderDirty;
    public int isPendingPurchaseOrderDirty;

    /**
     * New ledgers start with GST and VAT applicable, no credit period, no last sale date and all
     * three dirty counters at zero.
     */
    public Customer() {
        this.creditPeriodMs = 0;
        this.gstApplicable = true;
        this.vatApplicable = true;
        this.lastSaleDate = 0L;
        this.isDirtyCount = 0;
        this.isPendingSalesOrderDirty = 0;
        this.isPendingPurchaseOrderDirty = 0;
    }

    @JsonIgnore
    public String getName(boolean useNoiseLessName) {
        // Lets callers compare against either the display name or the noise-less form that DAO
        // searches with useNoiseLessFields match.
        if (useNoiseLessName) {
            return this.noiseLessName;
        }
        return this.name;
    }

    public static List<String> getSundryGroups() {
        // Cached after the first call. Callers such as getGroupsForDataEntry copy the entries into
        // their own list instead of adding to this one.
        if (sundryGroups == null) {
            List<String> groups = new ArrayList<>();
            // this is to be used for Sundry Debtor/Creditor only
            groups.add("Sundry Creditors");
            groups.add("Sundry Debtors");
            sundryGroups = groups;
        }
        return sundryGroups;
    }

    public static List<String> getAccountGroups() {
        // Same lazy cache as the sundry list, holding cash plus both bank groups.
        if (accountGroupList == null) {
            List<String> groups = new ArrayList<>();
            groups.add("Cash-In-Hand");
            groups.add("Bank Accounts");
            groups.add("Bank OD A/c");
            accountGroupList = groups;
        }
        return accountGroupList;
    }

    public static List<String> getBankGroups() {
        // Builds a new list on every call, so callers may change it freely.
        List<String> groups = new ArrayList<>();
        groups.add("Bank Accounts");
        groups.add("Bank OD A/c");
        return groups;
    }

    public static List<String> getBankCashGroups(boolean isAdmin) {
        // A non-admin gets only ["Cash-In-Hand"]. An admin gets ["Bank Accounts", "Bank OD A/c",
        // "Cash-In-Hand"], with the bank groups first.
        List<String> groups = new ArrayList<>();
        if (isAdmin) {
            groups.add("Bank Accounts");
            groups.add("Bank OD A/c");
        }
        groups.add("Cash-In-Hand");
        return groups;
    }

    public static List<String> getIncomeGroups() {
        List<String> groups = new ArrayList<>();
        groups.add("Direct Incomes");
        groups.add("Indirect Incomes");
        return groups;
    }

    public static List<String> getExpenseGroups() {
        List<String> groups = new ArrayList<>();
        groups.add("Direct Expenses");
        groups.add("Indirect Expenses");
        return groups;
    }

    public static List<String> getGroupsForDataEntry(boolean isAdmin) {
        // Starts from a fresh list from getBankCashGroups, so the cached sundry list is only read.
        // For a non-admin the result is Cash-In-Hand, Sundry Creditors, Sundry Debtors, Branch /
        // Divisions.
        List<String> groups = getBankCashGroups(isAdmin);
        groups.addAll(getSundryGroups());
        groups.add("Branch / Divisions");
        return groups;
    }

    public static List<String> getGroupsForTransactionEntry(boolean isAdmin) {
        // The same list as getGroupsForDataEntry, followed by the four income and expense groups.
        List<String> groups = getBankCashGroups(isAdmin);
        groups.addAll(getSundryGroups());
        groups.add("Branch / Divisions");
        groups.add("Indirect Incomes");
        groups.add("Direct Incomes");
        groups.add("Indirect Expenses");
        groups.add("Direct Expenses");
        return groups;
    }

    public static List<String> getGroupsForJournalEntry(Context context, boolean isAdmin) {
        // Three cases. A null permission list becomes a new list with cash or bank groups and
        // Branch / Divisions. A non-empty list has those groups appended to it in place. An empty,
        // non-null list is returned empty, and getCustomersForJournalEntry reads that as the
        // signal to fetch every permitted customer.
        List<String> groups = UserRole.getCustomerGroupListPermitted(context);
        if (groups == null || groups.size() > 0) {
            if (groups == null) {
                groups = new ArrayList<>();
            }

            groups.addAll(getBankCashGroups(isAdmin));
            groups.add("Branch / Divisions");
        }
        return groups;
    }

    public static List<Customer> getCustomersForJournalEntry(Context context, Realm realm, boolean isAdmin) {
        List<String> groups = getGroupsForJournalEntry(context, isAdmin);
        // Replaces the group names with whatever GroupDao.getGroupsByParentList returns for them,
        // and the ledger lookup below uses that result.
        groups = GroupDao.getGroupsByParentList(realm, groups);

        //All permitted customers fetched
        if (groups != null && groups.size() == 0) {
            return CustomerDao.getAllPermittedCustomers(realm, context);
        }

        return CustomerDao.getByGroupList(realm, groups);
    }

    public static List<String> getSalesPurchaseAccountGroups() {
        // Both the singular and the plural group names are listed so that ledgers filed under
        // either spelling match.
        List<String> groups = new ArrayList<>();
        groups.add("Sales Account");
        groups.add("Purchase Account");

        // Adding the plural version as well.
        groups.add("Sales Accounts");
        groups.add("Purchase Accounts");

        return groups;
    }

    public static List<String> getPurchaseAccountGroups() {
        List<String> groups = new ArrayList<>();
        groups.add("Purchase Account");
        groups.add("Purchase Accounts");
        return groups;
    }

    public static List<String> getSalesAccountGroups() {
        List<String> groups = new ArrayList<>();
        groups.add("Sales Account");
        groups.add("Sales Accounts");
        return groups;
    }

    public static Set<String> getSalesPurchaseAccounts(Realm realm, boolean useNoiseLessName) {
        // Collects names into a HashSet, so duplicate names collapse to one entry. A null query
        // result gives an empty set, and a ledger without the chosen name adds null.
        List<Customer> salesAccounts = CustomerDao.getByGroupList(realm, getSalesPurchaseAccountGroups());
        Set<String> salesAccountNames = new HashSet<>();

        if (salesAccounts != null) {
            for (Customer customer : salesAccounts) {
                if (useNoiseLessName) {
                    salesAccountNames.add(customer.noiseLessName);
                } else {
                    salesAccountNames.add(customer.name);
                }
            }
        }

        return salesAccountNames;
    }

    public static Set<String> getSalesAccounts(Realm realm, boolean useNoiseLessName) {
        // Same as getSalesPurchaseAccounts but limited to the two sales group names.
        List<Customer> salesAccounts = CustomerDao.getByGroupList(realm, getSalesAccountGroups());
        Set<String> salesAccountNames = new HashSet<>();

        if (salesAccounts != null) {
            for (Customer customer : salesAccounts) {
                if (useNoiseLessName) {
                    salesAccountNames.add(customer.noiseLessName);
                } else {
                    salesAccountNames.add(customer.name);
                }
            }
        }

        return salesAccountNames;
    }

    public static boolean isFromGroupList(Customer customer, Realm realm, List<String> groupList) {
        // Loads every ledger in the groups and scans for an _id equal to the customer's, ignoring
        // case. A null customer, or a customer with a null _id, never matches, so the method
        // returns false.
        List<Customer> customerList = CustomerDao.getByGroupList(realm, groupList);

        if (customerList != null) {
            for (Customer group : customerList) {
                if (group != null && customer != null && group._id != null && group._id.equalsIgnoreCase(customer._id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * get only alias name from the alias string
     */
    public static String getAliasName(String alias, String name) {
        // Entries in alias are joined by the "!@#$%" separator, and the first step drops the
        // ledger's own name with its separator. For alias "ABC!@#$%XYZ!@#$%PQR" and name "ABC",
        // the result is "XYZ, PQR". A null alias returns "".
        String aliasName = "";
        if (alias != null) {
            if (name != null) {
                aliasName = alias.replace(name + "!@#$%", "");
                aliasName = aliasName.replace("!@#$%", ", ");
            } else {
                aliasName = alias.replace("!@#$%", ", ");
            }
        }
        return aliasName;
    }

    /**
     * use to get tax rate and hsn for charge
     *
     * @return Pair<hsnCode, GstDetail>
     */
    public static Pair<String, GstDetail> getGstDetail(Charge charge, long billDate, boolean useNoiseLessName) {
        // Tries the charge's own GST details first, taking the first entry that
        // Charge.getGstDetails returns for the bill date. Only when there is none does it fall
        // back to the ledger named by the charge id.
        if (charge == null) {
            return new Pair<>("", null);
        }
        String hsnCode = charge.hsnCode;
        GstDetail gstDetail = null;
        List<GstDetail> gstDetailList = Charge.getGstDetails(billDate, charge);
        if (Utils.isNotEmpty(gstDetailList)) {
            gstDetail = gstDetailList.get(0);
        }

        if (gstDetail != null) {
            return new Pair<>(hsnCode, gstDetail);
        }

        // Calls the String overload below, which finds the ledger by name. The charge's own
        // hsnCode is kept when it is non-empty, and the ledger's HSN fills it only when it is
        // empty.
        Pair<String, GstDetail> pair = getGstDetail(charge.getChargeId(useNoiseLessName), billDate, useNoiseLessName);
        if (!Utils.isNotEmpty(hsnCode)) {
            hsnCode = pair.first;
        }
        gstDetail = pair.second;

        return new Pair<>(hsnCode, gstDetail);
    }

    public static Pair<String, GstDetail> getGstDetail(String name, long billDate, boolean useNoiseLessName) {
        // Opens its own Realm and always closes it in the finally block. Any exception is logged
        // and the method falls through to return ("", null).
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = name;
            searchRequest.useNoiseLessFields = useNoiseLessName;
            Customer customer = CustomerDao.getByName(realm, searchRequest);
            if (customer == null) {
                return new Pair<>("", null);
            }
            GstDetail gstDetail = null;
            List<GstDetail> gstDetailList = CustomerDao.getGstDetailsForCustomer(customer);
            if (Utils.isNotEmpty(gstDetailList)) {
                GstDetail now = gstDetailList.get(0);
                // If no entry passes the check below, gstDetail stays null and the HSN code can
                // come only from hsnDetails.
                long lastDate = (now != null) ? now.applicableFrom : 0;
                // Keeps the qualifying entry with the greatest applicableFrom not before the first
                // entry's, the later in list order on ties: dates 10, 30, 20 yield the entry dated
                // 30. An entry qualifies only if it has an HSN code and state-wise details.
                for (GstDetail gst : gstDetailList) {
                    if (gst != null && lastDate <= gst.applicableFrom && gst.hsnCode != null && Utils.isNotEmpty(gst.stateWiseDetails)) {
                        gstDetail = gst;
                        lastDate = gst.applicableFrom;
                    }
                }
            }
            String hsnCode = "";
            List<HsnDetail> hsnDetailList = CustomerDao.getHsnDetailsForCustomer(customer);
            if (Utils.isNotEmpty(hsnDetailList)) {
                // A billDate of zero or less means "now", so the HSN entry in force at the current
                // time is used.
                HsnDetail hsnDetail = HsnDetail.getHsnDetailFromList(hsnDetailList, ((billDate > 0) ? billDate : new DateTime().getMillis()));
                if (hsnDetail != null) {
                    hsnCode = hsnDetail.hsnCode;
                }
            }

            // An HSN from hsnDetails takes precedence. The chosen GST entry's hsnCode is used only
            // when that lookup gave nothing.
            if (!Utils.isNotEmpty(hsnCode) && gstDetail != null) {
                hsnCode = gstDetail.hsnCode;
            }

            return new Pair<>(hsnCode, gstDetail);

        } catch (Exception e) {
            Analytics.logException(e);
        } finally {
            RealmUtils.close(realm);
        }
        return new Pair<>("", null);
    }

    public static VatDetail getVatDetail(String name, boolean useNoiseLessName) {
        // Opens its own Realm. A missing ledger, or one with no VAT details, returns null.
        Realm realm = RealmUtils.getCurrentRealm();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = name;
        searchRequest.useNoiseLessFields = useNoiseLessName;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        VatDetail vatDetail = null;

        if (customer != null) {
            List<VatDetail> vatDetailList = customer.vatDetails;
            if (Utils.isNotEmpty(vatDetailList)) {
                VatDetail now = vatDetailList.get(0);
                long lastDate = (now != null) ? now.applicableFrom : 0;
                // Uses the same selection as for GST: the entry with the greatest applicableFrom,
                // the later in list order on ties.
                for (VatDetail vat : vatDetailList) {
                    if (vat != null && lastDate <= vat.applicableFrom) {
                        vatDetail = vat;
                        lastDate = vat.applicableFrom;
                    }
                }
            }
        }
        RealmUtils.close(realm, false);
        return vatDetail;
    }

    /**
     * Returns the ledger's whole list unfiltered as soon as any entry has an HSN code and
     * state-wise details, so non-qualifying entries remain in it. Otherwise it returns null.
     */
    public static List<GstDetail> getGstDetails(Customer customer) {
        if (customer != null) {
            RealmList<GstDetail> gstDetailList = customer.gstDetails;
            if (Utils.isNotEmpty(gstDetailList)) {
                for (GstDetail gst : gstDetailList) {
                    if (gst != null && gst.hsnCode != null && Utils.isNotEmpty(gst.stateWiseDetails)) {
                        return gstDetailList;
                    }
                }
            }
        }
        return null;
    }

    public static List<VatDetail> getVatDetails(Customer customer) {
        if (customer == null) {
            return null;
        }
        return customer.vatDetails;
    }

    public static String getAvgPaymentDays(String partyId) {
        // Looks the party up by partyId without setting useNoiseLessFields. Returns "" when there
        // is no Realm, no ledger, or performance is zero or less.
        Realm realm = RealmUtils.getCurrentRealm();
        String avgPaymentDays = "";
        try {
            if (realm != null) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.partyId = partyId;
                Customer customer = CustomerDao.getByName(realm, searchRequest);
                if (customer != null) {
                    // For example, performance 12.5 and creditPeriodMs 2592000000 (30 days) give
                    // "12.5 (30)".
                    long days = TimeUnit.MILLISECONDS.toDays(customer.creditPeriodMs);
                    if (customer.performance > 0) {
                        avgPaymentDays = customer.performance + " (" + days + ")";
                    }
                }
            }
        } finally {
            RealmUtils.close(realm);
        }

        return avgPaymentDays;
    }

    /**
     * Returns a GstApplicable holding the item's HSN, its GST detail and one ledger-rate pair per
     * matching tax ledger. Domestic items use GST slab or flat rates. International items use VAT
     * rates, and that path fills only the ledger rates.
     */
    public static GstApplicable getTaxApplicable(Realm realm, List<String> taxTypes, Inventory inventory, double rate, long billDate, boolean useNoiseLessName, boolean isForInternational) {
        GstApplicable gstApplicable = new GstApplicable();
        // inventory must be non-null. The name chosen here keys the Inventory GST or VAT lookup.
        String name = (useNoiseLessName) ? inventory.noiseLessName : inventory.name;
        if (!isForInternational) {
            Pair<String, GstDetail> result = Inventory.getGstDetail(name, billDate, useNoiseLessName);
            GstDetail gstDetail = result.second;
            String hsnCode = result.first;
            if (Utils.isNotEmpty(hsnCode)) {
                gstApplicable.hsnCode = hsnCode;
            }

            // With no GST detail, the result carries only the HSN code, if any, and no ledger
            // rates.
            if (gstDetail == null) {
                return gstApplicable;
            }
            gstApplicable.gstDetail = gstDetail;
            List<Customer> taxLedgerList = new ArrayList<>();
            List<String> taxDutyParentGroup = Collections.singletonList("Duties & Taxes");
            // Tax ledgers are searched only within the groups that GroupDao returns for "Duties &
            // Taxes", with one query per requested tax type.
            List<String> taxGroups = GroupDao.getGroupsByParentList(realm, taxDutyParentGroup);
            for (String type : taxTypes) {
                List<Customer> customerSubList = CustomerDao.getByGstTaxType(realm, type, taxGroups);
                taxLedgerList.addAll(customerSubList);
            }
            if (!Utils.isNotEmpty(taxLedgerList)) {
                return gstApplicable;
            }
            for (Customer taxLedger : taxLedgerList) {
                // Every ledger reads the same item detail. Only the first state-wise detail is
                // used, and non-GST goods add no rates.
                RealmList<StateWiseDetail> stateWiseDetails = gstDetail.stateWiseDetails;
                if (!Utils.isNotEmpty(stateWiseDetails) || gstDetail.isNonGstGoods) {
                    continue;
                }

                StateWiseDetail stateWiseDetail = stateWiseDetails.get(0);
                if (stateWiseDetail == null) {
                    continue;
                }

                //calculationType will be given by item.gstDetail.calculationType
                String calculationType = gstDetail.calculationType;
                List<RateDetail> rateDetails = null;
                // Slab rates apply when a calculation type is set or the source is slab-based,
                // unless the calculation type is on-value, in which case the flat rateDetails are
                // used.
                if ((Utils.isNotEmpty(calculationType) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.sourceOfGstDetails))//if data contains slab
                        && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(calculationType)) {
                    RealmList<GstSlabRate> gstSlabRates = stateWiseDetail.gstSlabRates;
                    // An empty slab list skips this ledger through the else branch below.
                    if (Utils.isNotEmpty(gstSlabRates)) {
                        int index = 0;
                        int size = gstSlabRates.size();
                        // Takes the first slab whose toItemRate is at least rate. The last slab is
                        // taken without any comparison. With slabs up to 1000, 2500 and 5000, a
                        // rate of 1800 selects the second slab, and a rate of 9000 selects the
                        // last.
                        for (GstSlabRate slabRate : gstSlabRates) {
                            if (index == (size - 1)) {
                                // When no rate found on slab based, then use last item in slab based rates
                                GstSlabRate gstSlabRate = stateWiseDetail.gstSlabRates.last();
                                rateDetails = gstSlabRate.rateDetails;
                                break;
                            } else if (slabRate.toItemRate >= rate) {
                                rateDetails = slabRate.rateDetails;
                                break;
                            }
                            index++;
                        }
                    } else continue;
                } else {
                    rateDetails = stateWiseDetail.rateDetails;
                }
                if (!Utils.isNotEmpty(rateDetails)) {
                    continue;
                }

                // use below calculation to get rate
                for (RateDetail rateDetail : rateDetails) {
                    // A rate is attached to the ledger only when its duty head equals the rate's
                    // duty head, ignoring case. Zero rates are dropped, and gstLedgerRates stays
                    // null if nothing matches.
                    String dutyHead = taxLedger.gstDutyHead;
                    if (dutyHead != null && dutyHead.equalsIgnoreCase(rateDetail.gstRateDutyHead)) {    // Note checking gstDutyHead here
                        double taxRate = rateDetail.gstRate;

                        if (taxRate != 0) {
                            GstLedgerRate gstLedgerRate = new GstLedgerRate();
                            gstLedgerRate.gstLedger = taxLedger;
                            gstLedgerRate.rate = taxRate;
                            if (gstApplicable.gstLedgerRates == null) {
                                gstApplicable.gstLedgerRates = new ArrayList<>();
                            }
                            gstApplicable.gstLedgerRates.add(gstLedgerRate);
                        }
                    }
                }
            }
        } else {
            // The international path uses the item's VAT detail only as a gate. The rate itself
            // comes from the vatDetails chosen below.
            VatDetail vatDetail = Inventory.getVatDetail(name, true, billDate, useNoiseLessName);
            if (vatDetail == null) {
                return gstApplicable;
            }

            List<String> taxDutyParentGroup = Collections.singletonList("Duties & Taxes");
            List<String> taxGroups = GroupDao.getGroupsByParentList(realm, taxDutyParentGroup);
            List<Customer> taxLedgerList = new ArrayList<>(CustomerDao.getByVatTaxType(realm, taxGroups));
            if (!Utils.isNotEmpty(taxLedgerList)) {
                return gstApplicable;
            }
            // From here on gstLedgerRates is non-null, even if no ledger is added.
            if (gstApplicable.gstLedgerRates != null) {
                gstApplicable.gstLedgerRates.clear();
            } else {
                gstApplicable.gstLedgerRates = new ArrayList<>();
            }
            List<VatDetail> vatDetails = null;
            // The item's own VAT details take precedence. Otherwise the stock group named by the
            // item's parentGroup supplies them, and if there is no such group the list is null.
            if (Utils.isNotEmpty(inventory.vatDetails)) {
                vatDetails = inventory.vatDetails;
            } else {
                StockGroup stockGroup = StockGroupDao.getByName(realm, inventory.parentGroup);
                vatDetails = (stockGroup != null) ? stockGroup.vatDetails : null;
            }
            for (Customer taxLedger : taxLedgerList) {
                GstLedgerRate gstLedgerRate = new GstLedgerRate();
                gstLedgerRate.gstLedger = taxLedger;
                if (Utils.isNotEmpty(vatDetails)) {
                    // The last non-zero vatRate in list order wins. With rates 5, 0 and 12 the
                    // ledger gets 12. If every rate is zero, rate keeps its default.
                    for (VatDetail vat : vatDetails) {
                        if (vat.vatRate != 0) {
                            gstLedgerRate.rate = vat.vatRate;
                        }
                    }
                }
                // Duplicate checks rely on GstLedgerRate's equals.
                if (!gstApplicable.gstLedgerRates.contains(gstLedgerRate)) {
                    gstApplicable.gstLedgerRates.add(gstLedgerRate);
                }
            }
        }
        return gstApplicable;
    }

    public static List<String> getPhoneNumbers(String partyId, Realm realm) {
        // Returns null, not an empty list, when there is no ledger, contact or phone string.
        List<String> phones = null;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyId;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.contact != null) {
            if (Utils.isNotEmpty(customer.contact.phone)) {
                String rawPhoneNo = customer.contact.phone;
                phones = getPhoneOrMobileNumberList(rawPhoneNo);
            }
        }
        return phones;
    }

    private static List<String> getPhoneOrMobileNumberList(String rawPhoneMobileNos) {
        // Splits on "/" first and then on ",", trimming only the "/" parts. For "111 / 222,333"
        // the result is "111", "222", "333", while spaces after a comma are kept.
        ArrayList<String> finalList = new ArrayList<>();
        if (Utils.isNotEmpty(rawPhoneMobileNos)) {
            String[] finalPhones = rawPhoneMobileNos.split("/");
            for (String phone : finalPhones) {
                Collections.addAll(finalList, phone.trim().split(","));
            }
        }
        return finalList;
    }

    public static String getTRNNo(Context context, Customer partyLedger) {
        // Returns a TRN block only for international subscriptions with a VAT number. Every other
        // case returns a single newline, so callers can append the result directly.
        if (Utils.isInternationalSubscription(context) && partyLedger != null && Utils.isNotEmpty(partyLedger.vatNo)) {
            return "\nTRN : " + partyLedger.vatNo + "\n";
        }
        return "\n";
    }

    public static String getGstDutyHead(Customer customer) {
        // Returns the duty head only when taxType contains "gst" in any letter case and the duty
        // head is non-empty. Otherwise it returns "".
        if (customer != null) {
            String taxType = Utils.isNotEmpty(customer.taxType) ? customer.taxType.toLowerCase() : null;
            if (Utils.isNotEmpty(taxType) && taxType.contains("gst")) {
                String dutyHead = customer.gstDutyHead;
                if (Utils.isNotEmpty(dutyHead)) {
                    return dutyHead;
                }
            }
        }
        return "";
    }

    public static String getMasterId(Customer bankLedger) {
        // bankLedger must be non-null. An empty or null masterId falls back to the ledger's _id.
        String masterId = bankLedger.masterId;
        return (!Utils.isNotEmpty(masterId)) ? bankLedger._id : masterId;
    }

    /**
     * Realm-style accessors return the stored field as is, with no default or fallback. Only
     * lastSaleDate and the three dirty counters have matching setters.
     */
    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$noiseLessName() {
        return this.noiseLessName;
    }

    public String realmGet$parentGroup() {
        return this.parentGroup;
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$alias() {
        return this.alias;
    }

    public double realmGet$openingAmount() {
        return this.openingAmount;
    }

    public String realmGet$priceLevel() {
        return this.priceLevel;
    }

    public double realmGet$rateOfTax() {
        return this.rateOfTax;
    }

    public long realmGet$creditPeriodMs() {
        return this.creditPeriodMs;
    }

    public double realmGet$creditLimit() {
        return this.creditLimit;
    }

    public CustomerContact realmGet$contact() {
        return this.contact;
    }

    public Bank realmGet$bank() {
        return this.bank;
    }

    public RealmList<Bill> realmGet$pendingBills() {
        return this.pendingBills;
    }

    public boolean realmGet$isBillWiseOff() {
        return this.isBillWiseOff;
    }

    public String realmGet$vatNo() {
        return this.vatNo;
    }

    public String realmGet$cstNo() {
        return this.cstNo;
    }

    public String realmGet$exciseNo() {
        return this.exciseNo;
    }

    public String realmGet$exciseAllocType() {
        return this.exciseAllocType;
    }

    public String realmGet$appropriateFor() {
        return this.appropriateFor;
    }

    public String realmGet$gstRegistrationType() {
        return this.gstRegistrationType;
    }

    public String realmGet$gstAppropriateTo() {
        return this.gstAppropriateTo;
    }

    public String realmGet$partyGstIn() {
        return this.partyGstIn;
    }

    public String realmGet$gstDutyHead() {
        return this.gstDutyHead;
    }

    public boolean realmGet$gstApplicable() {
        return this.gstApplicable;
    }

    public String realmGet$gstTypeOfSupply() {
        return this.gstTypeOfSupply;
    }

    public RealmList<GstDetail> realmGet$gstDetails() {
        return this.gstDetails;
    }

    public double realmGet$performance() {
        return this.performance;
    }

    public String realmGet$taxType() {
        return this.taxType;
    }

    public String realmGet$masterId() {
        return this.masterId;
    }

    public long realmGet$lastSaleDate() {
        return this.lastSaleDate;
    }

    public void realmSet$lastSaleDate(long value) {
        this.lastSaleDate = value;
    }

    public int realmGet$isDirtyCount() {
        return this.isDirtyCount;
    }

    public void realmSet$isDirtyCount(int value) {
        this.isDirtyCount = value;
    }

    public int realmGet$isPendingSalesOrderDirty() {
        return this.isPendingSalesOrderDirty;
    }

    public void realmSet$isPendingSalesOrderDirty(int value) {
        this.isPendingSalesOrderDirty = value;
    }

    public int realmGet$isPendingPurchaseOrderDirty() {
        return this.isPendingPurchaseOrderDirty;
    }

    public void realmSet$isPendingPurchaseOrderDirty(int value) {
        this.isPendingPurchaseOrderDirty = value;
    }

    public RealmList<HsnDetail> realmGet$hsnDetails() {
        return this.hsnDetails;
    }
}
