/*
 * Keeps the signed-in user's role for each company as JSON in local config and answers permission
 * questions from it for screens, voucher types, customers, stock groups, inventory and godowns.
 * Each check finds the current company through CompanyObject, loads the role with
 * getCurrentUserRole, then walks permissions.roles. An admin entry grants everything, and a
 * per-area Role entry narrows access through hasAccess or a dataAccess name list. Most
 * list-returning checks share one convention: null means nothing is permitted or nothing is known,
 * and an empty list means no restriction. Some checks resolve names against Realm data through the
 * DAO classes, and the class is Parcelable so it can move between Android components.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.dao.CustomerDao;
import in.elveza.dao.GodownsDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.ReportListFragment;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserRole implements Parcelable {

    /**
     * Jackson reads and writes this field under the JSON name held in FIELD_ID rather than "id",
     * so stored roles must use that key.
     */
    @JsonProperty(FIELD_ID)
    public String id;
    public String companyId;
    public String assignedBy;
    public String assignedByName;
    public String status;
    /**
     * Holds the roles map that every permission check walks; when it is null, or its roles map is
     * null, every check treats the user as having no role data.
     */
    public Permissions permissions;
    public String isSignedIn;
    /**
     * Starts at 0 for roles that never had it set, and survives parceling because writeToParcel
     * writes it last.
     */
    public long updatedAtMillis = 0;

    private static final String FIELD_ID = "userId";

    /**
     * Jackson's readValue in getCurrentUserRole builds instances through this no-argument
     * constructor before filling the public fields.
     */
    public UserRole() {

    }

    /**
     * Reads the JSON saved under "user_role_" plus the company id and parses it fresh on every
     * call, so each permission check sees the latest stored role. It returns null when nothing is
     * stored, when parsing fails (the exception is only printed), or when status equals "inactive"
     * in any letter case, so an inactive user fails every check that needs a role.
     */
    public static UserRole getCurrentUserRole(Context context, String companyId) {
        String value = LocalConfig.getStringValue(context, "user_role_" + companyId);
        if (value != null) {
            try {
                UserRole role = JSONUtils.getObjectMapper().readValue(value, UserRole.class);
                if (!"inactive".equalsIgnoreCase(role.status))
                    return role;
                else
                    return null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Serializes the role and stores it under the same per-company key that getCurrentUserRole
     * reads. If serialization fails the error is printed and the previously stored value stays in
     * place.
     */
    public static void putCurrentUserRole(Context context, UserRole userRole, String companyId) {
        try {
            String value = JSONUtils.getObjectMapper().writeValueAsString(userRole);
            LocalConfig.putStringValue(context, "user_role_" + companyId, value);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presence of the map entry decides the result here, not its hasAccess flag. An admin entry
     * satisfies any roleName, so isPermissionAvailable(ctx, "x", id) is true for an admin whether
     * or not "x" is present.
     */
    public static boolean isPermissionAvailable(Context context, String roleName, String companyId) {
        UserRole userRole = UserRole.getCurrentUserRole(context, companyId);
        return userRole != null && userRole.permissions != null && userRole.permissions.roles != null &&
                (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null || userRole.permissions.roles.get(roleName) != null);
    }

    /**
     * Share, price-list and back-dated checks follow one pattern: no current company gives false,
     * a demo company gives true, missing role data gives false, and otherwise only a non-admin
     * user with an explicit share entry is limited by its hasAccess. A missing share entry
     * therefore allows sharing.
     */
    public static boolean isSharePermissible(final Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return false;
        }
        if (companyObject.realmGet$isDemo()) {
            return true;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            Role shareReport = userRole.permissions.roles.get(Role.ROLE_SHARE_REPORT);
            // Reached only when roles is non-null; admin or an absent entry both fall to the else
            // branch and allow the action.
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) == null && shareReport != null) {
                return shareReport.hasAccess;
            } else
                return true;
        }
        return false;
    }

    /**
     * Same decision order as isSharePermissible, keyed on the price-list role: demo allows, admin
     * or a missing entry allows, otherwise hasAccess decides.
     */
    public static boolean isPriceListPermitted(final Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return false;
        }
        if (companyObject.realmGet$isDemo()) {
            return true;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            Role priceList = userRole.permissions.roles.get(Role.ROLE_PRICE_LIST);
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) == null && priceList != null) {
                return priceList.hasAccess;
            } else
                return true;
        }
        return false;
    }

    /**
     * Same decision order as isSharePermissible, keyed on the back-dated-entry role, so an absent
     * entry permits back-dated entries.
     */
    public static boolean isBackDatedEntryAllowed(final Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return false;
        }
        if (companyObject.realmGet$isDemo()) {
            return true;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            Role backDatedEntry = userRole.permissions.roles.get(Role.ROLE_BACK_DATED_ENTRY);
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) == null && backDatedEntry != null) {
                return backDatedEntry.hasAccess;
            } else
                return true;
        }
        return false;
    }

    /**
     * Unlike the share and price-list checks, a missing ledger-creation entry denies here: only
     * admin, or an entry whose hasAccess is true, allows creating a ledger. Demo companies still
     * short-circuit to true.
     */
    public static boolean isLedgerEntryPermitted(final Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return false;
        }
        if (companyObject.realmGet$isDemo()) {
            return true;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            Role ledgerEntry = userRole.permissions.roles.get(Role.ROLE_CREATE_LEDGER);
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                return true;
            } else {
                if (ledgerEntry == null) {
                    return false;
                } else {
                    return ledgerEntry.hasAccess;
                }
            }
        }
        return false;
    }

    /**
     * Mirrors isLedgerEntryPermitted for stock items: admin allows, a missing stock-item entry
     * denies, otherwise hasAccess decides.
     */
    public static boolean isStockItemEntryPermitted(final Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return false;
        }
        if (companyObject.realmGet$isDemo()) {
            return true;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            Role stockEntry = userRole.permissions.roles.get(Role.ROLE_CREATE_STOCK_ITEM);
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                return true;
            } else {
                if (stockEntry == null) {
                    return false;
                } else {
                    return stockEntry.hasAccess;
                }
            }
        }
        return false;
    }

    /**
     * Builds the list of permitted voucher types, then asks VoucherTypeDao to expand it by parent
     * so child types of a permitted type also match. The result is true when the list is empty,
     * meaning unrestricted (admin or no voucher-type entry), or when the expanded list contains
     * voucherTypeName. It is false when there is no company id or role data, and false when the
     * voucher-type entry has no dataAccess map, since the list then stays null.
     */
    public static boolean isVoucherTypePermitted(Realm realm, final Context context, String voucherTypeName) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null || companyObject.realmGet$companyId() == null) {
            return false;
        }
        List<String> voucherTypeList = null;
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
            voucherTypeList = null;
        } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
            voucherTypeList = new ArrayList<>();
        } else if (userRole.permissions.roles.get(Role.ROLE_VOUCHER_TYPE) == null) {
            voucherTypeList = new ArrayList<>();
        } else if (userRole.permissions.roles.get(Role.ROLE_VOUCHER_TYPE).dataAccess != null) {
            // The list taken from dataAccess can itself be null, which the return expression
            // treats as no access.
            voucherTypeList = userRole.permissions.roles.get(Role.ROLE_VOUCHER_TYPE).dataAccess.get(Role.ROLE_DATA_ACCESS_VOUCHER_TYPES);
        }
        List<String> voucherTypeByParentList = VoucherTypeDao.getVoucherTypesByParentList(realm, voucherTypeList);
        return voucherTypeList != null && ((voucherTypeList.size() == 0) || voucherTypeByParentList.contains(voucherTypeName));
    }

    /**
     * Resolves the current company and delegates, so callers that already hold a CompanyObject can
     * use getScreenPermittedListByCompany directly.
     */
    public static List<String> getScreenPermittedList(final Context context, String screenName) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        return getScreenPermittedListByCompany(context, companyObject, screenName);
    }

    /**
     * Returns which elements of one screen group (report, SFA or dashboard) the user may see: null
     * for none, an empty list for all. Admin or an absent screen-types entry gives all. When the
     * group's own entry is missing, the answer comes from the screen-types entry through
     * getPermittedListByScreenRole; when present, its dataAccess list is returned as stored.
     * screenName must be non-null, and a name matching none of the three groups gives null.
     */
    public static List<String> getScreenPermittedListByCompany(final Context context, CompanyObject companyObject, String screenName) {
        if (companyObject == null || companyObject.realmGet$companyId() == null) {
            return null;
        }
        UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
        if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
            return null;
        } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
            return new ArrayList<>();
        } else if (userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES) == null) {
            return new ArrayList<>();
        } else if (screenName.equalsIgnoreCase(Role.ROLE_REPORT)) {
            if (userRole.permissions.roles.get(Role.ROLE_REPORT) == null) {
                // Safe only because the branch above has already confirmed that the screen-types
                // entry exists, which getPermittedListByScreenRole dereferences without a check.
                return getPermittedListByScreenRole(userRole, Role.ROLE_REPORT);
            } else {
                if (userRole.permissions.roles.get(Role.ROLE_REPORT).dataAccess != null) {
                    // Falls through to the final return null when the report entry exists but has
                    // no dataAccess map.
                    return userRole.permissions.roles.get(Role.ROLE_REPORT).dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT);
                }
            }
        } else if (screenName.equalsIgnoreCase(Role.ROLE_SFA)) {
            if (userRole.permissions.roles.get(Role.ROLE_SFA) == null) {
                return getPermittedListByScreenRole(userRole, Role.ROLE_SFA);
            } else {
                if (userRole.permissions.roles.get(Role.ROLE_SFA).dataAccess != null) {
                    return userRole.permissions.roles.get(Role.ROLE_SFA).dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_SFA);
                }
            }
        } else if (screenName.equalsIgnoreCase(Role.ROLE_DASHBOARD)) {
            if (userRole.permissions.roles.get(Role.ROLE_DASHBOARD) == null) {
                return getPermittedListByScreenRole(userRole, Role.ROLE_DASHBOARD);
            } else {
                if (userRole.permissions.roles.get(Role.ROLE_DASHBOARD).dataAccess != null) {
                    return userRole.permissions.roles.get(Role.ROLE_DASHBOARD).dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD);
                }
            }
        }

        return null;
    }

    /**
     * Treats the screen-types entry's list as a whitelist of whole screen groups. An empty list or
     * one containing screenName gives an empty list, meaning every element of that group;
     * otherwise, or when there is no list, it gives null. For example, a stored list ["Report"]
     * with screenName "Report" yields an empty list, while "Dashboard" yields null. The caller
     * must ensure the screen-types entry is present.
     */
    private static List<String> getPermittedListByScreenRole(UserRole userRole, String screenName) {

        List<String> voucherTypeList = null;
        if (userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES).dataAccess != null) {
            voucherTypeList = userRole.permissions.roles.get(Role.ROLE_SCREEN_TYPES).dataAccess.get(Role.ROLE_DATA_ACCESS_SCREEN_TYPES);
        }
        List<String> voucherTypePermittedList = null;
        if (voucherTypeList != null) {
            if (voucherTypeList.size() == 0 || voucherTypeList.contains(screenName)) {
                voucherTypePermittedList = new ArrayList<>();
            }
        }
        return voucherTypePermittedList;
    }

    /**
     * Returns customer names visible to the user: null when there is no company, no company id, no
     * role data, no customers entry, no dataAccess or no ledger-group list; an empty list, meaning
     * all, for admin or an empty group list. For a non-empty group list it collects the names of
     * the customers that CustomerDao.getAll returns.
     */
    public static List<String> getCustomerListPermitted(Realm realm, final Context context) {
        Set<String> customerList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            return null;
        }
        if (Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                return null;
            } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                return new ArrayList<>();
            } else {
                Role role = userRole.permissions.roles.get(Role.ROLE_CUSTOMERS);
                if (role == null) {
                    return null;
                } else {
                    Map<String, List<String>> dataAccess = role.dataAccess;
                    if (dataAccess == null) {
                        return null;
                    } else {
                        List<String> groupList = dataAccess.get(Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);
                        if (groupList == null) {
                            return null;
                        } else if (groupList.size() == 0) {
                            return new ArrayList<>();
                        } else {
                            List<Customer> customerRealmList = CustomerDao.getAll(realm, context);
                            if (customerRealmList == null) {
                                return null;
                            } else {
                                // Tells Customer.getName which form of the name to return, based
                                // on the company's master-name migration flag.
                                boolean noiseLessFieldsEnabled = companyObject.realmGet$masterNameMigrationPerformed();
                                for (Customer customer : customerRealmList) {
                                    if (customer == null)
                                        continue;
                                    // The set is created lazily, so an all-null result from the
                                    // DAO leaves it null and the method returns null instead of an
                                    // empty list, which would mean unrestricted.
                                    if (customerList == null) {
                                        customerList = new HashSet<>();
                                    }
                                    String name = customer.getName(noiseLessFieldsEnabled);
                                    if (Utils.isNotEmpty(name)) {
                                        customerList.add(name);
                                    }
                                }
                                // The HashSet removes duplicate names, so the returned list's
                                // order is not stable between calls.
                                return customerList == null ? null : new ArrayList<>(customerList);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Variant of getCustomerListPermitted for an explicit company id and name mode, without
     * looking up the current company. It leaves the result null when there is no role data, no
     * customers entry, no dataAccess or no group list. Duplicate names are skipped with a linear
     * contains check, which keeps first-seen order.
     */
    public static List<String> getCustomerListPermittedByCompanyId(Realm realm, final Context context, String companyId, boolean noiseLessFieldsEnabled) {
        List<String> customerList = null;
        UserRole userRole = UserRole.getCurrentUserRole(context, companyId);
        if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
            customerList = null;
        } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
            customerList = new ArrayList<>();
        } else if (userRole.permissions.roles.get(Role.ROLE_CUSTOMERS) != null) {
            if (userRole.permissions.roles.get(Role.ROLE_CUSTOMERS).dataAccess != null) {
                List<String> permittedGroups = userRole.permissions.roles.get(Role.ROLE_CUSTOMERS).dataAccess.get(Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);
                if (permittedGroups != null) {
                    if (permittedGroups.size() == 0) {
                        customerList = new ArrayList<>();
                    } else {
                        List<Customer> customerRealmList = CustomerDao.getAll(realm, context);
                        if (customerRealmList != null) {
                            customerList = new ArrayList<>();
                            for (Customer customer : customerRealmList) {
                                if (!customerList.contains(customer.getName(noiseLessFieldsEnabled))) {
                                    customerList.add(customer.getName(noiseLessFieldsEnabled));
                                }
                            }
                        }
                    }
                }
            }
        }
        return customerList;
    }

    /**
     * Returns the raw ledger-group list from the customers entry rather than customer names. Admin
     * gets an empty list (all); no company, no role data, no customers entry or no dataAccess
     * gives null.
     */
    public static List<String> getCustomerGroupListPermitted(final Context context) {
        List<String> customerGroupList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                customerGroupList = null;
            } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                customerGroupList = new ArrayList<>();
            } else if (userRole.permissions.roles.get(Role.ROLE_CUSTOMERS) != null) {
                if (userRole.permissions.roles.get(Role.ROLE_CUSTOMERS).dataAccess != null) {
                    customerGroupList = userRole.permissions.roles.get(Role.ROLE_CUSTOMERS).dataAccess.get(Role.ROLE_DATA_ACCESS_LEDGER_GROUPS);
                }
            }
        }
        return customerGroupList;
    }

    /**
     * Unlike most list checks, this one never returns an empty list to mean all. Admin, an absent
     * data-entry entry or an empty stored list is expanded into the default types, and a non-empty
     * stored list is reduced to the ten known types in a fixed order. It returns null when there
     * is no company, no role data, or the entry has no dataAccess.
     */
    public static List<String> getDataEntryVoucherTypesListPermitted(final Context context) {
        List<String> voucherTypeList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                voucherTypeList = null;
            } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                voucherTypeList = new ArrayList<>();
            } else if (userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES) == null) {
                voucherTypeList = new ArrayList<>();
            } else if (userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES) != null &&
                    userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES).dataAccess != null) {
                voucherTypeList = userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES).dataAccess.get(Role.ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES);
            }
        }
        // The list receiving these additions is either newly created or taken from the role parsed
        // in this call, and the role is re-read from storage on each call, so the additions never
        // reach the stored JSON.
        if (voucherTypeList != null && voucherTypeList.size() == 0) {
            // Sales and Purchase are added only for admin or demo companies, so a non-admin user
            // with an unrestricted list gets eight types and an admin gets all ten. companyObject
            // is non-null here because a null company leaves the list null.
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())
                    || companyObject.realmGet$isDemo()) {
                voucherTypeList.add("Sales");
            }
            voucherTypeList.add("Sales Order");
            voucherTypeList.add("Receipt");
            voucherTypeList.add("Delivery Note");
            voucherTypeList.add("Quotation");
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())
                    || companyObject.realmGet$isDemo()) {
                voucherTypeList.add("Purchase");
            }
            voucherTypeList.add("Purchase Order");
            voucherTypeList.add("Payment");
            voucherTypeList.add("Receipt Note");
            voucherTypeList.add("Journal");
        } else if (voucherTypeList != null) {
            List<String> permittedList = new ArrayList<>();
            if (voucherTypeList.contains("Sales")) {
                permittedList.add("Sales");
            }
            if (voucherTypeList.contains("Sales Order")) {
                permittedList.add("Sales Order");
            }
            if (voucherTypeList.contains("Receipt")) {
                permittedList.add("Receipt");
            }
            if (voucherTypeList.contains("Delivery Note")) {
                permittedList.add("Delivery Note");
            }
            if (voucherTypeList.contains("Quotation")) {
                permittedList.add("Quotation");
            }
            if (voucherTypeList.contains("Purchase")) {
                permittedList.add("Purchase");
            }
            if (voucherTypeList.contains("Purchase Order")) {
                permittedList.add("Purchase Order");
            }
            if (voucherTypeList.contains("Payment")) {
                permittedList.add("Payment");
            }
            if (voucherTypeList.contains("Receipt Note")) {
                permittedList.add("Receipt Note");
            }
            if (voucherTypeList.contains("Journal")) {
                permittedList.add("Journal");
            }
            return permittedList;
        }
        return voucherTypeList;
    }

    /**
     * Returns the stock-group names the user may use, checked against the groups that actually
     * exist in the given Realm. Admin, an absent stock-group entry or an empty stored list gives
     * an empty list (all). Missing dataAccess or a missing group list gives null. The caller owns
     * the Realm and must keep it open for the call.
     */
    public static List<String> getStockGroupListPermitted(final Context context, Realm realm) {
        List<String> stockGroupList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                stockGroupList = null;
            } else {
                Role adminRole = userRole.permissions.roles.get(Role.ROLE_ADMIN);
                Role stockGroupPermission = userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP);
                if (adminRole != null || stockGroupPermission == null) {
                    stockGroupList = new ArrayList<>();
                } else {
                    if (stockGroupPermission.dataAccess != null) {
                        stockGroupList = stockGroupPermission.dataAccess.get(Role.ROLE_DATA_ACCESS_STOCK_GROUPS);

                        if (stockGroupList != null) {
                            if (stockGroupList.size() != 0) {
                                RealmResults<StockGroup> stockGroupResult = StockGroupDao.getAll(realm);
                                List<String> stockGroupNameList = new ArrayList<>();
                                if (Utils.isNotEmpty(stockGroupResult)) {
                                    for (StockGroup stockGroup : stockGroupResult) {
                                        if (Utils.isNotEmpty(stockGroup)) {
                                            stockGroupNameList.add(stockGroup.realmGet$name());
                                        }
                                    }
                                }
                                // getPermittedList drops stored names that are not in the Realm;
                                // if none survive, or the Realm has no stock groups, the result is
                                // null, not an empty list, so it does not read as unrestricted.
                                stockGroupList = getPermittedList(stockGroupNameList, stockGroupList);
                            } else {
                                stockGroupList = new ArrayList<>();
                            }
                        }
                    }
                }
            }
        }
        return stockGroupList;
    }

    /**
     * Opens a Realm for the current company only for the duration of the lookup and closes it
     * afterward, so the returned names do not depend on that Realm staying open. It returns null
     * when there is no current company.
     */
    public static List<String> getStockGroupListPermitted(final Context context) {
        List<String> stockGroupList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            Realm realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
            stockGroupList = getStockGroupListPermitted(context, realm);
            RealmUtils.close(realm);
        }
        return stockGroupList;
    }

    /**
     * A null companyId falls back to the current company, and the method returns null if neither
     * exists. Admin, an absent stock-group entry or an empty stored list gives an empty list
     * (all). For a non-empty list the result is the distinct names of the items
     * InventoryDao.getAll returns, in first-seen order.
     */
    public static List<String> getInventoryListPermitted(Realm realm, final Context context, String companyId) {
        List<String> inventoryList = null;
        if (companyId == null) {
            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject == null || companyObject.realmGet$companyId() == null) {
                return null;
            }
            companyId = companyObject.realmGet$companyId();
        }

        UserRole userRole = UserRole.getCurrentUserRole(context, companyId);
        if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
            inventoryList = null;
        } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
            inventoryList = new ArrayList<>();
        } else if (userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP) == null) {
            inventoryList = new ArrayList<>();
        } else {
            if (userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP) != null &&
                    userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP).dataAccess != null) {
                List<String> stockGroupList = userRole.permissions.roles.get(Role.ROLE_INVENTORY_STOCK_GROUP).dataAccess.get(Role.ROLE_DATA_ACCESS_STOCK_GROUPS);
                if (stockGroupList != null) {
                    if (stockGroupList.size() == 0) {
                        inventoryList = new ArrayList<>();
                    } else {
                        List<Inventory> inventoryRealmList = InventoryDao.getAll(realm, context);
                        if (inventoryRealmList != null) {
                            inventoryList = new ArrayList<>();
                            for (Inventory inventory : inventoryRealmList) {
                                if (!inventoryList.contains(inventory.realmGet$name())) {
                                    inventoryList.add(inventory.realmGet$name());
                                }
                            }
                        }
                    }
                }
            }
        }
        return inventoryList;
    }

    /**
     * Answers whether the user may see every godown: true for admin, for an absent godown entry,
     * or for an empty stored godown list. It is false without a company or role data, when the
     * godown entry has no dataAccess, when the list is missing, or when it names specific godowns.
     */
    public static boolean allGodownPermitted(final Context context) {
        boolean permitted = false;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                return false;
            } else if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                return true;
            } else if (userRole.permissions.roles.get(Role.ROLE_GODOWNS) == null) {
                return true;
            } else {
                if (userRole.permissions.roles.get(Role.ROLE_GODOWNS) != null &&
                        userRole.permissions.roles.get(Role.ROLE_GODOWNS).dataAccess != null) {
                    List<String> godownNames = userRole.permissions.roles.get(Role.ROLE_GODOWNS).dataAccess.get(Role.ROLE_DATA_ACCESS_GODOWNS);
                    return godownNames != null && godownNames.size() == 0;
                }
            }
        }
        return permitted;
    }

    /**
     * Returns the godown names the user may use, checked against godowns stored for the current
     * company. The convention matches getStockGroupListPermitted: an empty list for admin, an
     * absent entry or an empty stored list; null when dataAccess or the list is missing. The
     * method opens its own Realm only when a non-empty list must be checked.
     */
    public static List<String> getGodownListPermitted(final Context context) {
        List<String> godownsList = null;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            UserRole userRole = UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId());
            if (userRole == null || userRole.permissions == null || userRole.permissions.roles == null) {
                godownsList = null;
            } else {
                Role adminRole = userRole.permissions.roles.get(Role.ROLE_ADMIN);
                Role godownPermissionRole = userRole.permissions.roles.get(Role.ROLE_GODOWNS);
                if (adminRole != null || godownPermissionRole == null) {
                    godownsList = new ArrayList<>();
                } else {
                    if (godownPermissionRole.dataAccess != null) {
                        godownsList = godownPermissionRole.dataAccess.get(Role.ROLE_DATA_ACCESS_GODOWNS);

                        if (godownsList != null) {
                            if (godownsList.size() != 0) {
                                Realm realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
                                RealmResults<Godown> godownRealmResult = GodownsDao.getAll(realm);
                                List<String> allGodowns = new ArrayList<>();
                                if (Utils.isNotEmpty(godownRealmResult)) {
                                    for (Godown godown : godownRealmResult) {
                                        if (godown != null) {
                                            allGodowns.add(godown.realmGet$name());
                                        }
                                    }
                                }
                                godownsList = getPermittedList(allGodowns, godownsList);
                                // Closed after getPermittedList has copied the names into plain
                                // strings, so the returned list does not depend on the Realm.
                                RealmUtils.close(realm);
                            } else {
                                godownsList = new ArrayList<>();
                            }
                        }
                    }
                }
            }
        }
        return godownsList;
    }

    /**
     * Intersects permittedList with allItemList, keeping permittedList's order and skipping empty
     * names, and looks names up through a HashSet. For example, all = [A, B, C] and permitted =
     * [B, X, ""] give [B], while permitted = [X] gives null. It returns null when allItemList is
     * empty or permittedList is null, and an empty list only for an empty permittedList, which the
     * callers here never pass.
     */
    private static List<String> getPermittedList(List<String> allItemList, List<String> permittedList) {
        List<String> filteredList = null;
        if (Utils.isNotEmpty(allItemList) && permittedList != null) {
            if (permittedList.size() == 0) {
                return new ArrayList<>();
            } else {
                filteredList = new ArrayList<>();
                HashSet<String> allItemSet = new HashSet<>(allItemList);
                for (String inventory : permittedList) {
                    if (Utils.isNotEmpty(inventory)) {
                        if (allItemSet.contains(inventory)) {
                            filteredList.add(inventory);
                        }
                    }
                }
            }
            // An empty intersection is turned into null so callers never mistake it for the empty
            // list that means no restriction.
            if (filteredList.size() == 0) {
                filteredList = null;
            }
        }
        return filteredList;
    }

    /**
     * Supplies the full set of data-entry voucher type names, for example as choices when editing
     * a role. Sales and Purchase are added first, and only when includeInvoiceVoucherTypes is
     * true; the order differs from the one getDataEntryVoucherTypesListPermitted returns.
     */
    public static ArrayList<String> getDataEntryVoucherTypes(boolean includeInvoiceVoucherTypes) {
        ArrayList<String> voucherTypeList = new ArrayList<>();
        if (includeInvoiceVoucherTypes) {
            voucherTypeList.add("Sales");
            voucherTypeList.add("Purchase");
        }
        voucherTypeList.add("Sales Order");
        voucherTypeList.add("Purchase Order");
        voucherTypeList.add("Receipt");
        voucherTypeList.add("Delivery Note");
        voucherTypeList.add("Journal");
        voucherTypeList.add("Payment");
        voucherTypeList.add("Receipt Note");
        voucherTypeList.add("Quotation");
        return voucherTypeList;
    }

    /**
     * Lists the dashboard elements that can be granted under the dashboard screen group; a new
     * list is built on each call, so callers may modify it.
     */
    public static List<String> getDashBoardElement() {
        List<String> dashBoardElementList = new ArrayList<>();
        dashBoardElementList.add("Sales");
        dashBoardElementList.add("Purchase");
        dashBoardElementList.add("Receipt");
        dashBoardElementList.add("Payment");
        dashBoardElementList.add("Receivable");
        dashBoardElementList.add("Payable");
        dashBoardElementList.add("Sales Order");
        dashBoardElementList.add("Purchase Order");
        dashBoardElementList.add("Delivery Note");
        dashBoardElementList.add("Receipt Note");
        dashBoardElementList.add("Party");
        dashBoardElementList.add("Item");

        return dashBoardElementList;
    }

    /**
     * Report elements are taken from ReportListFragment's constants, so the names stored in
     * permissions must match those constants exactly.
     */
    public static List<String> getReportElement() {
        List<String> reportElement = new ArrayList<>();
        reportElement.add(ReportListFragment.TOP_FIVE);
        reportElement.add(ReportListFragment.INACTIVE_CUSTOMERS);
        reportElement.add(ReportListFragment.INACTIVE_ITEMS);
        reportElement.add(ReportListFragment.LEDGER_REPORT);
        reportElement.add(ReportListFragment.DAYBOOK);
        reportElement.add(ReportListFragment.PENDING_SALES_ORDER);
        reportElement.add(ReportListFragment.PENDING_PURCHASE_ORDER);

        return reportElement;
    }

    /**
     * Lists the SFA elements that can be granted under the SFA screen group.
     */
    public static List<String> getSFAElement() {
        List<String> sfaList = new ArrayList<>();
        sfaList.add("My Entries");
        sfaList.add("Sales Team Check In Report");
        sfaList.add("Follow Ups");

        return sfaList;
    }

    /**
     * The LinkedHashMap keeps dashboard, SFA and report in insertion order for callers that
     * iterate it, even though the declared type is HashMap.
     */
    public static HashMap<String, List<String>> getScreenPermissionMap() {
        HashMap<String, List<String>> screenPermissionMap = new LinkedHashMap<>();
        screenPermissionMap.put(Role.ROLE_DASHBOARD, getDashBoardElement());
        screenPermissionMap.put(Role.ROLE_SFA, getSFAElement());
        screenPermissionMap.put(Role.ROLE_REPORT, getReportElement());
        return screenPermissionMap;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isSignedIn before permissions, which differs from the field order; the Parcel
     * constructor must read in exactly this sequence or the values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.companyId);
        dest.writeString(this.assignedBy);
        dest.writeString(this.assignedByName);
        dest.writeString(this.status);
        dest.writeString(this.isSignedIn);
        dest.writeParcelable(this.permissions, flags);
        dest.writeLong(updatedAtMillis);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, and loads permissions with
     * Permissions' class loader so its nested Parcelable can be rebuilt.
     */
    public UserRole(Parcel in) {
        this.id = in.readString();
        this.companyId = in.readString();
        this.assignedBy = in.readString();
        this.assignedByName = in.readString();
        this.status = in.readString();
        this.isSignedIn = in.readString();
        this.permissions = in.readParcelable(Permissions.class.getClassLoader());
        this.updatedAtMillis = in.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild UserRole instances and arrays from a Parcel; without
     * it, unparceling a UserRole fails.
     */
    public static final Creator<UserRole> CREATOR = new Creator<UserRole>() {
        @Override
        public UserRole createFromParcel(Parcel source) {
            return new UserRole(source);
        }

        @Override
        public UserRole[] newArray(int size) {
            return new UserRole[size];
        }
    };
}
