/*
 * Reads and updates Customer records in a company's Realm database and builds the queries that the
 * rest of the app uses to list, search and count customers. Most reads go through getQuery, which
 * merges the groups a caller asks for with the groups the current user role permits. It then turns
 * the result into a chain of OR'd "parentGroup" matches on non-deleted customers. A null query
 * from getQuery means either no role was found or no group resolved, and callers turn that into
 * null, zero or no results. The write methods run inside Realm transactions and keep per-customer
 * "dirty" counters between 0 and 2, which the getBy...IsDirty queries then select.
 */
package in.elveza.dao;

import android.content.Context;

import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.ar_settings_flow.data.model.ARLedgerFilter;
import in.elveza.core.Constants;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.StringComparator;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class CustomerDao {

    /**
     * Inserts or overwrites every given customer in one transaction on the company's Realm. If the
     * write fails, the error is wrapped only for the stack trace and analytics log, and the
     * original exception is rethrown. The finally block closes the Realm on both the success and
     * the failure path.
     */
    public static void addAll(String companyId, final Collection<Customer> customers) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(customers));
        } catch (Exception e) {
            Throwable t = new DayBookSyncException(e);
            t.printStackTrace();
            Analytics.logException(t);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Unlike the other finders, this returns only soft-deleted customers. No role or group filter
     * is applied.
     */
    public static RealmResults<Customer> getAllDeleted(final Realm realm) {
        return realm.where(Customer.class).equalTo("isDeleted", true).findAll();
    }

    /**
     * Builds one OR group of exact, case-insensitive name matches, one per non-null party id. It
     * returns null when the id list is empty.
     */
    public static RealmResults<Customer> getBySearchRequest(final Realm realm, SearchRequest searchRequest) {
        if (Utils.isNotEmpty(searchRequest.partyIdList)) {
            RealmQuery<Customer> customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false);
            RealmQuery<Customer> customerRealmQueryLatest = null;
            // isFirst puts or() only between conditions, so null ids never leave a dangling or().
            // For example, ["A", null, "B"] becomes (name == A OR name == B).
            boolean isFirst = true;
            customerRealmQueryLatest = customerRealmQuery.beginGroup();
            for (String partyId : searchRequest.partyIdList) {
                if (partyId != null) {
                    if (!isFirst) {
                        customerRealmQueryLatest = customerRealmQueryLatest.or();
                    }
                    // When the noise-less flag is set, ids are compared with the "noiseLessName"
                    // field instead of the display name.
                    if (searchRequest.useNoiseLessFields) {
                        customerRealmQueryLatest = customerRealmQueryLatest.equalTo("noiseLessName", partyId, Case.INSENSITIVE);
                    } else {
                        customerRealmQueryLatest = customerRealmQueryLatest.equalTo("name", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
            }
            customerRealmQueryLatest.endGroup();
            return customerRealmQueryLatest.findAll();
        }
        return null;
    }

    public static Customer getById(final Realm realm, final String id) {
        // A null realm gives null instead of an exception. The id is matched case-sensitively,
        // unlike the name lookups in this class.
        return (realm == null ? null : realm.where(Customer.class).equalTo("_id", id, Case.SENSITIVE).findFirst());
    }

    /**
     * Counts the customers the current role may see within the requested groups. It reports 0 both
     * when no role is found and when no group resolves.
     */
    public static long getCount(final Realm realm, final Context context, final List<String> customerGroupList) {
        RealmQuery<Customer> query = getQuery(realm, context, customerGroupList);
        if (query == null)
            return 0;

        return query.count();
    }

    public static List<Customer> getAll(Realm realm, final Context context) {
        RealmQuery<Customer> query = getQuery(realm, context, null);
        if (query == null)
            return null;

        // distinct("_id") keeps one row per customer id.
        return query.distinct("_id").findAll();
    }
    /**
     * Skips the role and group checks in getQuery entirely, so it returns every non-deleted
     * customer, one per id.
     */
    public static List<Customer> getAllWithoutPermission(Realm realm) {
        RealmQuery query = realm.where(Customer.class).equalTo("isDeleted", false);
        if (query == null)
            return null;
        return query.distinct("_id").findAll();
    }
    /**
     * Both branches pass customerGroupList through unchanged, so a null list means "the role's own
     * groups".
     */
    public static RealmResults<Customer> getAllSubstr(final Realm realm, final Context context, final String nameSubstr, final List<String> customerGroupList) {
        RealmQuery<Customer> query = null;

        if (customerGroupList == null) {
            query = getQuery(realm, context, null);
        } else {
            query = getQuery(realm, context, customerGroupList);
        }

        if (query == null)
            return null;

        // A null, empty or all-whitespace search string leaves the permitted set unfiltered.
        // Otherwise a customer matches if the text appears, ignoring case, in its name, alias or
        // contact state.
        if (nameSubstr != null && !nameSubstr.trim().isEmpty()) {
            query = query.beginGroup()
                    .contains("name", nameSubstr, Case.INSENSITIVE)
                    .or()
                    .contains("alias", nameSubstr, Case.INSENSITIVE)
                    .or()
                    .contains("contact.state", nameSubstr, Case.INSENSITIVE)
                    .endGroup();
        }

        // The results are asynchronous, so they are empty until Realm finishes loading them and
        // the caller must wait for a change notification.
        return query.sort("name", Sort.ASCENDING).findAllAsync();
    }

    /**
     * Runs one search for each of name, alias and contact state and merges the three result lists
     * in a HashSet. A customer found by several fields appears once, as far as Customer's equals
     * and hashCode treat the copies as equal.
     */
    public static List<Customer> getAllCustomer(final Realm realm, final Context context, final String nameSubstr, final List<String> customerGroupList) {
        Set<Customer> customerSet = new HashSet<>();
        List<Customer> searchCustomerList = new ArrayList<>();
        List<Customer> customerList;
        customerList = getAllCustomerByFieldName(realm, context, "name", nameSubstr, customerGroupList);
        if (customerList != null) {
            customerSet.addAll(customerList);
        }
        customerList = getAllCustomerByFieldName(realm, context, "alias", nameSubstr, customerGroupList);
        if (customerList != null) {
            customerSet.addAll(customerList);
        }
        customerList = getAllCustomerByFieldName(realm, context, "contact.state", nameSubstr, customerGroupList);
        if (customerList != null) {
            customerSet.addAll(customerList);
        }
        // The returned list follows HashSet iteration order, so the name sorting done by each
        // search does not survive the merge.
        searchCustomerList.addAll(customerSet);
        return searchCustomerList;
    }

    /**
     * Runs a synchronous, case-insensitive substring search on one caller-chosen field within the
     * permitted groups, sorted by name. It returns null when getQuery gives no query.
     */
    public static List<Customer> getAllCustomerByFieldName(final Realm realm, final Context context, final String fieldName, final String nameSubstr, final List<String> customerGroupList) {
        RealmQuery<Customer> query = null;
        if (customerGroupList == null) {
            query = getQuery(realm, context, null);
        } else {
            query = getQuery(realm, context, customerGroupList);
        }

        if (query == null)
            return null;

        if (nameSubstr != null && !nameSubstr.trim().isEmpty()) {
            query = query.beginGroup()
                    .contains(fieldName, nameSubstr, Case.INSENSITIVE)
                    .endGroup();
        }

        return query.sort("name", Sort.ASCENDING).findAll();
    }

    /**
     * Same permitted-group query as getAllByGroup, but loaded asynchronously and sorted by name.
     */
    public static RealmResults<Customer> getAllByGroupsAsync(final Realm realm, final Context context, final List<String> customerGroupList) {
        RealmQuery<Customer> query = null;
        if (customerGroupList == null) {
            query = getQuery(realm, context, null);
        } else {
            query = getQuery(realm, context, customerGroupList);
        }
        if (query == null)
            return null;

        return query.sort("name", Sort.ASCENDING).findAllAsync();
    }

    public static List<Customer> getAllByGroup(final Realm realm, final Context context, final List<String> customerGroupList) {
        RealmQuery<Customer> query = null;
        if (customerGroupList == null) {
            query = getQuery(realm, context, null);
        } else {
            query = getQuery(realm, context, customerGroupList);
        }
        if (query == null)
            return null;
        return query.sort("name", Sort.ASCENDING).findAll();
    }

    /**
     * Like getAllByGroupsAsync, except the group list is resolved through
     * getQueryForQuotationEntries. Under a restricting role, that method also allows the bank,
     * cash and "Branch / Divisions" groups.
     */
    public static RealmResults<Customer> getGroupsForQuotation(final Realm realm, final Context context, final List<String> customerGroupList,final boolean isEdit) {
        RealmQuery<Customer> query = null;
        if (customerGroupList == null) {
            query = getQueryForQuotationEntries(realm, context, null,isEdit);
        } else {
            query = getQueryForQuotationEntries(realm, context, customerGroupList,isEdit);
        }
        if (query == null)
            return null;

        return query.sort("name", Sort.ASCENDING).findAllAsync();
    }

    //get customers by group list
    public static List<Customer> getByGroupList(Realm realm, List<String> groups) {
        if (realm == null)
            return null;
        // GroupDao expands the requested parent groups into the group names to match. When nothing
        // comes back, the method returns an empty list, not null.
        List<String> primaryGroupNames = GroupDao.getGroupsByParentList(realm, groups);
        if (Utils.isNotEmpty(primaryGroupNames)) {
            RealmQuery<Customer> customerRealmQuery = null;
            customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false);
            boolean isFirst = true;
            customerRealmQuery = customerRealmQuery.beginGroup();
            for (String groupName : primaryGroupNames) {
                if (!isFirst)
                    customerRealmQuery = customerRealmQuery.or();
                // Each expanded group name is OR'd as a case-insensitive match on the customer's
                // parentGroup. No role check is made here.
                customerRealmQuery = customerRealmQuery.equalTo("parentGroup", groupName, Case.INSENSITIVE);
                isFirst = false;
            }
            customerRealmQuery.endGroup();
            return customerRealmQuery.distinct("_id").findAll();
        }
        return new ArrayList<>();
    }

    /**
     * Runs the same group expansion and query as getByGroupList, but returns only customer names.
     * It gives null for a null realm and an empty list when no group or customer is found.
     */
    public static List<String> getCustomerNamesByGroupList(Realm realm, List<String> groups) {
        if (realm == null)
            return null;
        List<String> primaryGroupNames = GroupDao.getGroupsByParentList(realm, groups);
        if (Utils.isNotEmpty(primaryGroupNames)) {
            RealmQuery<Customer> customerRealmQuery = null;
            customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false);
            boolean isFirst = true;
            customerRealmQuery = customerRealmQuery.beginGroup();
            for (String groupName : primaryGroupNames) {
                if (!isFirst)
                    customerRealmQuery = customerRealmQuery.or();
                customerRealmQuery = customerRealmQuery.equalTo("parentGroup", groupName, Case.INSENSITIVE);
                isFirst = false;
            }
            customerRealmQuery.endGroup();
            List<Customer> customerList = customerRealmQuery.distinct("_id").findAll();
            List<String> customerNames = new ArrayList<>();
            if (Utils.isNotEmpty(customerList)) {
                for (Customer customer :customerList){
                    customerNames.add(customer.realmGet$name());
                }
                return customerNames;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Names of the groups under Sundry Debtors in the current company.
     */
    public static List<String> getGroupNames() {
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            return GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors"));
        } finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * The customers of the given groups (of Sundry Debtors when none are given), each with the
     * outstanding total the request finds for its name.
     */
    public static List<CustomerAndAmount> getAutoReminderOutstanding(Context context, SearchRequest request, ARLedgerFilter filter, List<String> groupNames) {
        // The Realm is opened here and closed in finally, so the returned CustomerAndAmount
        // objects hold only copied values read before the close.
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
            // With no group names given, the whole "Sundry Debtors" tree is used.
            List<Customer> customers = getByGroupList(realm, Utils.isNotEmpty(groupNames) ? groupNames : Collections.singletonList("Sundry Debtors"));
            if (customers != null) {
                for (Customer customer : customers) {
                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = customer.realmGet$name();
                    customerAndAmount.creditPeriodMs = customer.realmGet$creditPeriodMs();
                    customerAndAmount.creditLimit = customer.realmGet$creditLimit();
                    // The caller's request is reused for every customer: partyId is overwritten
                    // before each total is computed, and after the loop it still holds the last
                    // customer's name.
                    request.partyId = customer.realmGet$name();
                    customerAndAmount.value = OutstandingDao.getTotalByType(realm, request);
                    customerAndAmounts.add(customerAndAmount);
                }
            }
            return customerAndAmounts;
        } finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * Returns the non-deleted customers whose parentGroup matches any of the given names, without
     * expanding sub-groups and without a role check. With no usable names, it returns every
     * non-deleted customer.
     */
    public static List<Customer> getByGroupListForDataEntries(Realm realm, List<String> customerGroupList) {
        if (realm == null)
            return null;
        List<String> actualGroups = new ArrayList<>();
        // Removes empty names and repeats before the query is built. For example, ["A", "", "A",
        // "B"] becomes [A, B].
        if (Utils.isNotEmpty(customerGroupList)){
            for (String group : customerGroupList){
                if (Utils.isNotEmpty(group) && !actualGroups.contains(group)){
                    actualGroups.add(group);
                }
            }
        }

        RealmQuery<Customer> customerRealmQuery = null;
        customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false);
        if (Utils.isNotEmpty(actualGroups)) {
            boolean isFirst = true;
            customerRealmQuery = customerRealmQuery.beginGroup();
            for (String groupName : actualGroups) {
                if (!isFirst)
                    customerRealmQuery = customerRealmQuery.or();
                customerRealmQuery = customerRealmQuery.equalTo("parentGroup", groupName, Case.INSENSITIVE);
                isFirst = false;
            }
            customerRealmQuery.endGroup();
        }
        return customerRealmQuery.distinct("_id").findAll();
    }

    /**
     * Finds permitted customers by last sale date and by a name or alias substring, newest sale
     * first. A null group means the Sundry groups from Customer.getSundryGroups().
     */
    public static RealmResults<Customer> getByNameAndDate(final Realm realm, final String nameStr, final String customerGroup, final int daysAgo, final Context context) {
        RealmQuery<Customer> query = null;
        if (customerGroup == null) {
            query = getQuery(realm, context, Customer.getSundryGroups());
        } else {
            query = getQuery(realm, context, Collections.singletonList(customerGroup));
        }
        if (query == null)
            return null;

        long fromDate = -1;
        // Works out the date cutoff. A negative daysAgo leaves fromDate at -1, which selects
        // customers whose lastSaleDate is 0 or less.
        if (daysAgo >= 0) {
            DateTime fromDateObj = new DateTime().minusDays(daysAgo);
            fromDate = fromDateObj.getMillis();
        }

        // With daysAgo 30, the query keeps 0 < lastSaleDate <= now minus 30 days. With daysAgo 0,
        // only lastSaleDate <= now is applied, so customers whose date is 0 are kept too.
        if (fromDate >= 0) {
            if (daysAgo > 0)
                query = query.greaterThan("lastSaleDate", 0);
            query = query.lessThanOrEqualTo("lastSaleDate", fromDate);
        } else {
            query = query.lessThanOrEqualTo("lastSaleDate", 0);
        }

        query = query.beginGroup();
        query = query.contains("name", nameStr, Case.INSENSITIVE).or().contains("alias", nameStr, Case.INSENSITIVE);
        query = query.endGroup();

        return query.sort("lastSaleDate", Sort.DESCENDING).findAll();
    }

    /**
     * Returns the first non-deleted customer whose name, or noise-less name when the request says
     * so, equals partyId, ignoring case. It returns null for a null realm or an empty partyId, and
     * makes no role check.
     */
    public static Customer getByName(Realm realm, SearchRequest searchRequest) {
        if (realm == null)
            return null;
        String nameStr = searchRequest.partyId;
        if (!Utils.isNotEmpty(nameStr))
            return null;
        String fieldName = "name";
        if (searchRequest.useNoiseLessFields) {
            fieldName = "noiseLessName";
        }
        return realm.where(Customer.class).equalTo("isDeleted", false).equalTo(fieldName, nameStr, Case.INSENSITIVE).findFirst();
    }

    /**
     * Same lookup as getByName, but restricted to customers the current role may see. It returns
     * null when getQuery gives no query.
     */
    public static Customer getPermittedCustomerByName(Realm realm, Context context, SearchRequest searchRequest) {
        if (realm == null)
            return null;
        String nameStr = searchRequest.partyId;
        if (!Utils.isNotEmpty(nameStr))
            return null;

        RealmQuery<Customer> query = getQuery(realm, context, null);
        if (query != null) {
            String fieldName = "name";
            if (searchRequest.useNoiseLessFields) {
                fieldName = "noiseLessName";
            }
            return query.equalTo(fieldName, nameStr, Case.INSENSITIVE).equalTo("isDeleted", false).findFirst();
        } else {
            return null;
        }
    }

    /**
     * Uses the same daysAgo cutoff rules as getByNameAndDate, without the name filter, newest sale
     * first.
     */
    public static RealmResults<Customer> getByLastSaleDate(final Realm realm, final int daysAgo, final String parentGroup, final Context context) {
        RealmQuery<Customer> query = null;
        if (parentGroup == null) {
            query = getQuery(realm, context, Customer.getSundryGroups());
        } else {
            query = getQuery(realm, context, Collections.singletonList(parentGroup));
        }

        if (query == null)
            return null;

        long fromDate = -1;
        if (daysAgo >= 0) {
            DateTime fromDateObj = new DateTime().minusDays(daysAgo);
            fromDate = fromDateObj.getMillis();
        }

        if (fromDate >= 0) {
            if (daysAgo > 0)
                query = query.greaterThan("lastSaleDate", 0);
            query = query.lessThanOrEqualTo("lastSaleDate", fromDate);
        } else {
            query = query.lessThanOrEqualTo("lastSaleDate", 0);
        }

        return query.sort("lastSaleDate", Sort.DESCENDING).findAll();
    }

    /**
     * Always limits the search to the Sundry groups, further narrowed by the role, and matches the
     * text against name, alias or parentGroup. The results load asynchronously and are sorted by
     * name.
     */
    public static RealmResults<Customer> getBySubstr(final Realm realm, final Context context, final String nameSubstr) {
        RealmQuery<Customer> query = getQuery(realm, context, Customer.getSundryGroups());

        if (query == null)
            return null;

        query = query.beginGroup()
                .contains("name", nameSubstr, Case.INSENSITIVE)
                .or()
                .contains("alias", nameSubstr, Case.INSENSITIVE)
                .or()
                .contains("parentGroup", nameSubstr, Case.INSENSITIVE)
                .endGroup();

        return query.sort("name", Sort.ASCENDING).findAllAsync();
    }

    /**
     * Returns the unsorted, non-distinct set of customers the current role may see, or null when
     * getQuery gives no query.
     */
    public static List<Customer> getAllPermittedCustomers(Realm realm, final Context context) {
        RealmQuery<Customer> query = getQuery(realm, context, null);
        if (query != null)
            return query.findAll();
        else
            return null;
    }

    /**
     * A null result has two meanings: no user role was found, or the requested groups resolved to
     * no Group records. A query with no group clause means full access.
     */
    private static RealmQuery<Customer> getQuery(final Realm realm, final Context context, List<String> customerGroupList) {
        // There are two aspects here:
        //  1. User Role dictates the group of customers that can be viewed
        //  2. Requested customer group might be restricted for a particular user

        //  So if role gives a restriction or requested group is different from normal, then we give priority to that

        if (customerGroupList == null) {
            // If the role restricts the groups, then we return that else null for 'full' access
            customerGroupList = UserRole.getCustomerGroupListPermitted(context);
            if (customerGroupList == null)
                // No user role found
                return null;
            else if (customerGroupList.size() == 0)
                // No group found. So full access needed
                customerGroupList = null;
        } else {
            // Requested groups pass through only when every one of them lies within the role's
            // groups. Otherwise the full role list replaces them, not their overlap. For example,
            // with role [A, B], request [A] stays [A], and request [A, C] becomes [A, B].
            List<String> userRoleGroup = UserRole.getCustomerGroupListPermitted(context);
            if (userRoleGroup == null)
                // No user role found
                return null;
            else if (userRoleGroup.size() == 0) {
                // Full access by user role. so nothing to do here
            } else if (userRoleGroup.containsAll(customerGroupList)) {
                // Valid access by user role. so nothing to do here
            } else {
                // Conflict between user role and requested group. So user role priority
                customerGroupList = userRoleGroup;
            }
        }

        RealmQuery<Customer> query = realm.where(Customer.class).equalTo("isDeleted", false);
        if (customerGroupList != null) {
            // GroupDao turns the group names into Group records. Each record matches a customer
            // whose parentGroup equals either its name or its reservedName, ignoring case.
            Set<Group> customerGroups = GroupDao.getGroupsByParent(realm, customerGroupList);
            if (Utils.isNotEmpty(customerGroups)) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (Group group : customerGroups) {
                    if (!isFirst)
                        query = query.or();
                    query = query.equalTo("parentGroup", group.realmGet$name(), Case.INSENSITIVE)
                            .or()
                            .equalTo("parentGroup", group.realmGet$reservedName(), Case.INSENSITIVE);
                    isFirst = false;
                }
                query.endGroup();
            } else {
                return null;
            }
        }

        return query;
    }

    /**
     * Resolves groups like getQuery, but whenever the role's list is used, the bank and cash
     * groups and "Branch / Divisions" are appended. A request that lies fully within the role gets
     * no such additions.
     */
    private static RealmQuery<Customer> getQueryForQuotationEntries(final Realm realm, final Context context, List<String> customerGroupList, boolean isEdit) {
        // There are two aspects here:
        //  1. User Role dictates the group of customers that can be viewed
        //  2. Requested customer group might be restricted for a particular user

        //  So if role gives a restriction or requested group is different from normal, then we give priority to that

        if (customerGroupList == null) {
            // If the role restricts the groups, then we return that else null for 'full' access
            customerGroupList = UserRole.getCustomerGroupListPermitted(context);
            if (customerGroupList == null)
                // No user role found
                return null;
            else if (customerGroupList.size() == 0)
                // No group found. So full access needed
                customerGroupList = null;
            else {
                // Restricted by user role, so bank / cash groups are added as well
                List<String> cashBankGroups = Customer.getBankCashGroups(isEdit);
                cashBankGroups.add("Branch / Divisions");
                customerGroupList.addAll(cashBankGroups);
            }
        } else {
            List<String> userRoleGroup = UserRole.getCustomerGroupListPermitted(context);
            if (userRoleGroup == null)
                // No user role found
                return null;
            else if (userRoleGroup.size() == 0) {
                // Full access by user role. so nothing to do here
            } else if (userRoleGroup.containsAll(customerGroupList)) {
                // Valid access by user role. so nothing to do here
            } else {
                // Conflict between user role and requested group. So user role priority
                customerGroupList = userRoleGroup;
                List<String> cashBankGroups = Customer.getBankCashGroups(isEdit);
                cashBankGroups.add("Branch / Divisions");
                customerGroupList.addAll(cashBankGroups);
            }
        }

        RealmQuery<Customer> query = realm.where(Customer.class).equalTo("isDeleted", false);
        if (customerGroupList != null) {
            Set<Group> customerGroups = GroupDao.getGroupsByParent(realm, customerGroupList);
            if (Utils.isNotEmpty(customerGroups)) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (Group group : customerGroups) {
                    if (!isFirst)
                        query = query.or();
                    query = query.equalTo("parentGroup", group.realmGet$name(), Case.INSENSITIVE)
                            .or()
                            .equalTo("parentGroup", group.realmGet$reservedName(), Case.INSENSITIVE);
                    isFirst = false;
                }
                query.endGroup();
            } else {
                return null;
            }
        }

        return query;
    }

    /**
     * Resolves the permitted groups the same way as getQuery and returns their names for display.
     * It returns null when no role is found.
     */
    public static List<String> getGroupForDisplay(final Realm realm, final Context context, List<String> customerGroupList) {
        // FIXME !important Keep this method's logic in sync with above getQuery

        if (customerGroupList == null) {
            // If the role restricts the groups, then we return that else null for 'full' access
            customerGroupList = UserRole.getCustomerGroupListPermitted(context);
            if (customerGroupList == null)
                // No user role found
                return null;
            else if (customerGroupList.size() == 0)
                // No group found. So full access needed
                customerGroupList = null;
        } else {
            List<String> userRoleGroup = UserRole.getCustomerGroupListPermitted(context);
            if (userRoleGroup == null)
                // No user role found
                return null;
            else if (userRoleGroup.size() == 0) {
                // Full access by user role. so nothing to do here
            } else if (userRoleGroup.containsAll(customerGroupList)) {
                // Valid access by user role. so nothing to do here
            } else {
                // Conflict between user role and requested group. So user role priority
                customerGroupList = userRoleGroup;
            }
        }

        // With full access, customerGroupList is null, so the result is just ["All Groups"]. Null
        // groups and empty names are skipped.
        List<String> groupList = new ArrayList<>();
        if (customerGroupList != null) {
            Set<Group> customerGroups = GroupDao.getGroupsByParent(realm, customerGroupList);
            if (Utils.isNotEmpty(customerGroups)) {
                for (Group group : customerGroups) {
                    if (group != null) {
                        String groupName = group.realmGet$name();
                        if (Utils.isNotEmpty(groupName))
                            groupList.add(groupName);
                    }
                }
            }
        }

        // The names are sorted with StringComparator first, and "All Groups" is then put at index
        // 0, so it always stays at the top.
        Collections.sort(groupList, new StringComparator());
        groupList.add(0, "All Groups");
        return groupList;
    }

    /**
     * Must run inside a write transaction, because it changes managed objects. Each name is
     * matched case-sensitively, and only the first match is updated.
     */
    private static void updateOutstandingIsDirty(final Realm transactionRealm, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        if (Utils.isNotEmpty(customerNames)) {
            Customer customer;
            for (String customerName : customerNames) {
                RealmQuery<Customer> query = transactionRealm.where(Customer.class).equalTo("isDeleted", false);
                if (useNoiseLessFields) {
                    customer = query.equalTo("noiseLessName", customerName, Case.SENSITIVE).findFirst();
                } else {
                    customer = query.equalTo("name", customerName, Case.SENSITIVE).findFirst();
                }
                if (customer != null) {
                    // isDirtyCount is kept between 0 and 2. Marking raises it by one up to 2
                    // (0→1→2→2). Clearing drops 2 to 1 and anything else to 0, so a customer
                    // marked twice stays dirty after one clear.
                    if (updatedBoolValue) {
                        if (customer.realmGet$isDirtyCount() < 2) {
                            customer.realmSet$isDirtyCount(customer.realmGet$isDirtyCount() + 1);
                        }
                    } else {
                        if (customer.realmGet$isDirtyCount() > 1) {
                            customer.realmSet$isDirtyCount(1);
                        } else {
                            customer.realmSet$isDirtyCount(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * The Realm must stay open until the async transaction ends, so it is closed in both the
     * success and the error callback instead of in a finally block.
     */
    public static void updateOutstandingIsDirtyAsyncTransaction(String companyId, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        Realm realm = RealmUtils.getRealm(companyId);
        realm.executeTransactionAsync(transactionRealm -> updateOutstandingIsDirty(transactionRealm, customerNames, updatedBoolValue, useNoiseLessFields), () -> RealmUtils.close(realm, true), error -> RealmUtils.close(realm, true));
    }

    /**
     * Does the same counter update as the name-based version, but selects each customer by exact,
     * case-sensitive _id.
     */
    private static void updateOutstandingIsDirty(final Realm transactionRealm, final List<String> customerIds, final boolean updatedBoolValue) {
        if (Utils.isNotEmpty(customerIds)) {
            Customer customer;
            for (String customerId : customerIds) {
                customer = transactionRealm.where(Customer.class).equalTo("isDeleted", false).equalTo("_id", customerId, Case.SENSITIVE).findFirst();
                if (customer != null) {
                    if (updatedBoolValue) {
                        if (customer.realmGet$isDirtyCount() < 2) {
                            customer.realmSet$isDirtyCount(customer.realmGet$isDirtyCount() + 1);
                        }
                    } else {
                        if (customer.realmGet$isDirtyCount() > 1) {
                            customer.realmSet$isDirtyCount(1);
                        } else {
                            customer.realmSet$isDirtyCount(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Id-based counterpart of the async name update. The Realm is closed from the success and
     * error callbacks.
     */
    public static void updateOutstandingIsDirtyAsyncTransaction(String companyId, final List<String> customerIds, final boolean updatedBoolValue) {
        Realm realm = RealmUtils.getRealm(companyId);
        realm.executeTransactionAsync(transactionRealm -> updateOutstandingIsDirty(transactionRealm, customerIds, updatedBoolValue), () -> RealmUtils.close(realm, true), error -> RealmUtils.close(realm, true));
    }

    /**
     * Opens the company's Realm, runs the synchronous name-based update and closes the Realm
     * directly, even if the update throws.
     */
    public static void updateOutstandingIsDirtyTransaction(final String companyId, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            updateOutstandingIsDirtyTransaction(realm, customerNames, updatedBoolValue,useNoiseLessFields);
        } finally {
            realm.close();
        }
    }

    /**
     * Runs the counter update synchronously on a Realm the caller owns and keeps open.
     */
    public static void updateOutstandingIsDirtyTransaction(final Realm realm, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        realm.executeTransaction(transactionRealm -> updateOutstandingIsDirty(transactionRealm, customerNames, updatedBoolValue, useNoiseLessFields));
    }

    /**
     * Selects the permitted customers whose isDirtyCount is above 0, meaning they were marked at
     * least once and not fully cleared.
     */
    public static List<Customer> getByOutstandingIsDirty(Realm realm, final Context context) {
        RealmQuery<Customer> query = getQuery(realm, context, null);
        if (query == null)
            return null;
        return query.equalTo("isDeleted", false).greaterThan("isDirtyCount", 0).distinct("_id").findAll();
    }

    /**
     * Does the same 0–2 counter rules as updateOutstandingIsDirty, but on the sales or purchase
     * order counter picked by type, ignoring case. Any other type leaves both counters unchanged.
     */
    private static void updatePendingSalesOrderIsDirty(final Realm transactionRealm, final String type, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        if (Utils.isNotEmpty(customerNames)) {
            Customer customer;
            for (String customerName : customerNames) {
                RealmQuery<Customer> query = transactionRealm.where(Customer.class).equalTo("isDeleted", false);
                if (useNoiseLessFields) {
                    customer = query.equalTo("noiseLessName", customerName, Case.SENSITIVE).findFirst();
                } else {
                    customer = query.equalTo("name", customerName, Case.SENSITIVE).findFirst();
                }
                if (customer != null) {
                    if (updatedBoolValue) {
                        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)){
                            if (customer.realmGet$isPendingSalesOrderDirty() < 2) {
                                customer.realmSet$isPendingSalesOrderDirty(customer.realmGet$isPendingSalesOrderDirty() + 1);
                            }
                        } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)){
                            if (customer.realmGet$isPendingPurchaseOrderDirty() < 2) {
                                customer.realmSet$isPendingPurchaseOrderDirty(customer.realmGet$isPendingPurchaseOrderDirty() + 1);
                            }
                        }
                    } else {
                        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)){
                            if (customer.realmGet$isPendingSalesOrderDirty() > 1) {
                                customer.realmSet$isPendingSalesOrderDirty(1);
                            } else {
                                customer.realmSet$isPendingSalesOrderDirty(0);
                            }
                        } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)){
                            if (customer.realmGet$isPendingPurchaseOrderDirty() > 1) {
                                customer.realmSet$isPendingPurchaseOrderDirty(1);
                            } else {
                                customer.realmSet$isPendingPurchaseOrderDirty(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Async form of the pending-order counter update. The Realm is closed in the success and error
     * callbacks.
     */
    public static void updatePendingSalesOrderIsDirtyAsyncTransaction(final String companyId, final String type, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        Realm realm = RealmUtils.getRealm(companyId);
        realm.executeTransactionAsync(transactionRealm -> updatePendingSalesOrderIsDirty(transactionRealm, type, customerNames, updatedBoolValue, useNoiseLessFields), () -> RealmUtils.close(realm, true), error -> RealmUtils.close(realm, true));
    }

    /**
     * Synchronous form of the pending-order update. The Realm is closed in finally, even if the
     * transaction throws.
     */
    public static void updatePendingSalesOrderIsDirtyTransaction(final String companyId, final String type, final List<String> customerNames, final boolean updatedBoolValue, final boolean useNoiseLessFields) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> updatePendingSalesOrderIsDirty(transactionRealm, type, customerNames, updatedBoolValue, useNoiseLessFields));
        } finally {
            realm.close();
        }
    }

    /**
     * Returns permitted customers whose chosen pending-order counter is above 0. An unknown type
     * adds no counter filter, so every permitted customer is returned.
     */
    public static List<Customer> getByPendingSalesOrderIsDirty(Realm realm, final String type, final Context context) {
        RealmQuery<Customer> query = getQuery(realm, context, null);
        if (query == null)
            return null;
        query = query.equalTo("isDeleted", false);
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)) {
            query = query.greaterThan("isPendingSalesOrderDirty", 0);
        } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)) {
            query = query.greaterThan("isPendingPurchaseOrderDirty", 0);
        }
        return query.distinct("_id").findAll();
    }

    public static List<Customer> getByParentGroup(Realm realm, final String gstTaxParentGroup) {
        // Matches parentGroup exactly and case-sensitively, without expanding sub-groups and
        // without a role check.
        return realm.where(Customer.class).equalTo("isDeleted", false).equalTo("parentGroup", gstTaxParentGroup).findAll();
    }

    /**
     * Filters by an exact, case-sensitive gstDutyHead and, when groups are given, by an OR of
     * exact parentGroup matches. An empty group list applies no group filter.
     */
    public static List<Customer> getByGstTaxType(Realm realm, final String dutyHead, final List<String> caGroups) {
        RealmQuery<Customer> customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false)
                .equalTo("gstDutyHead", dutyHead);
        if (Utils.isNotEmpty(caGroups)) {
            customerRealmQuery = customerRealmQuery.beginGroup();
            boolean isFirst = true;
            for (String parentGroupName : caGroups) {
                if (!isFirst) {
                    customerRealmQuery = customerRealmQuery.or();
                } else {
                    isFirst = false;
                }
                customerRealmQuery = customerRealmQuery.equalTo("parentGroup", parentGroupName);
            }
            customerRealmQuery = customerRealmQuery.endGroup();
        }
        return customerRealmQuery.findAll();
    }


    /**
     * Same as getByGstTaxType, but it selects customers whose taxType equals Constants.VAT_TAX,
     * ignoring case, instead of a duty head.
     */
    public static List<Customer> getByVatTaxType(Realm realm, final List<String> caGroups) {
        RealmQuery<Customer> customerRealmQuery = realm.where(Customer.class).equalTo("isDeleted", false)
                .equalTo("taxType", Constants.VAT_TAX, Case.INSENSITIVE);
        if (Utils.isNotEmpty(caGroups)) {
            customerRealmQuery = customerRealmQuery.beginGroup();
            boolean isFirst = true;
            for (String parentGroupName : caGroups) {
                if (!isFirst) {
                    customerRealmQuery = customerRealmQuery.or();
                } else {
                    isFirst = false;
                }
                customerRealmQuery = customerRealmQuery.equalTo("parentGroup", parentGroupName);
            }
            customerRealmQuery = customerRealmQuery.endGroup();
        }
        return customerRealmQuery.findAll();
    }

    /**
     * Searches permitted customers by a name or alias substring, sorted by name. The results load
     * asynchronously only when isAsync is set.
     */
    public static RealmResults<Customer> getBySubstring(Context context, Realm realm, String searchText, boolean isAsync, List<String> customerGroupList) {
        RealmQuery<Customer> query = getQuery(realm, context, customerGroupList);
        if (query == null)
            return null;

        query = query.beginGroup()
                .contains("name", searchText, Case.INSENSITIVE)
                .or()
                .contains("alias", searchText, Case.INSENSITIVE)
                .endGroup();
        if (isAsync)
            return query.sort("name").findAllAsync();
        else
            return query.sort("name").findAll();
    }

    /**
     * Maps each non-deleted customer's noiseLessName to its display name, with no role check. When
     * two customers share a noise-less name, the one iterated later overwrites the earlier entry.
     */
    public static Map<String, String> getCustomersNoiseLessNameMap(Realm realm, Context context) {
        Map<String,String> stringMap = new HashMap<>();
        List<Customer> customerList = CustomerDao.getAllWithoutPermission(realm);
        if (Utils.isNotEmpty(customerList)) {
            for (Customer customer : customerList) {
                stringMap.put(customer.realmGet$noiseLessName(), customer.realmGet$name());
            }
        }
        return stringMap;
    }

    /**
     * Looks the customer up through getByName, so there is no role check, and returns its contact,
     * or null when no customer matches.
     */
    public static CustomerContact getCustomerContact(Realm realm, SearchRequest searchRequest){
        Customer customer = getByName(realm,searchRequest);
        if (customer == null){
            return null;
        } else {
            return customer.realmGet$contact();
        }
    }

    /**
     * A null contact counts as having no email. The same null rule applies to the mobile and phone
     * checks below.
     */
    public static boolean hasCustomerEmail(CustomerContact customerContact){
        if (customerContact == null){
            return false;
        } else {
            return  Utils.isNotEmpty(customerContact.realmGet$email());
        }
    }

    public static boolean hasCustomerMobile(CustomerContact customerContact){
        if (customerContact == null){
            return false;
        } else {
            return  Utils.isNotEmpty(customerContact.realmGet$mobile());
        }
    }

    public static boolean hasCustomerPhone(CustomerContact customerContact){
        if (customerContact == null){
            return false;
        } else {
            return  Utils.isNotEmpty(customerContact.realmGet$phone());
        }
    }

    /**
     * Looks the customer up by exact name, ignoring case, and checks whether it is in the full
     * customer list of the group's tree from getByGroupList.
     */
    public static boolean isInGroup(Realm realm, final String group, String name) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = name;
        Customer customer = getByName(realm,searchRequest);
        List<Customer> customerList = getByGroupList(realm, Collections.singletonList(group));
        return ((customerList != null ? customerList.contains(customer) : false));
    }

    /**
     * Returns the customer's whole GST list as soon as one entry qualifies, otherwise null. An
     * entry qualifies when its source is empty or the "specify details here" value, it has an HSN
     * code or a non-empty source, and it has state-wise details.
     */
    public static List<GstDetail> getGstDetailsForCustomer(Customer customer) {

        if (Utils.isNotEmpty(customer.realmGet$gstDetails())) {
            for (GstDetail gstDetail : customer.realmGet$gstDetails()) {
                // With an empty source, the second condition reduces to needing an HSN code. With
                // the "specify details here" source, the second condition is already met by that
                // source.
                if ((!Utils.isNotEmpty(gstDetail.realmGet$sourceOfGstDetails())
                        || GstDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                        && (Utils.isNotEmpty(gstDetail.realmGet$hsnCode()) || Utils.isNotEmpty(gstDetail.realmGet$sourceOfGstDetails()))
                        && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                    return customer.realmGet$gstDetails();
                }
            }
        }
        return null;
    }

    /**
     * Returns the customer's whole HSN list when any entry has an empty or "specify details here"
     * source and a non-empty HSN code, otherwise null.
     */
    public static List<HsnDetail> getHsnDetailsForCustomer(Customer customer) {
        if (Utils.isNotEmpty(customer.realmGet$hsnDetails())) {
            for (HsnDetail hsnDetail : customer.realmGet$hsnDetails()) {
                if ((!Utils.isNotEmpty(hsnDetail.realmGet$sourceOfHsnDetails()) || HsnDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(hsnDetail.realmGet$sourceOfHsnDetails()))
                        && (Utils.isNotEmpty(hsnDetail.realmGet$hsnCode()))) {
                    return customer.realmGet$hsnDetails();
                }
            }
        }
        return null;
    }
}
