/*
 * Defines a Realm-stored accounting group that can be filled from a streaming Jackson parser, and
 * supplies lists of group names. parseJSON walks one JSON object token by token, copies the known
 * keys into a new Group and skips everything else; tag elements are handed to
 * StringItem.parseJSON. getGroupListForFilter builds an ordered list of names with no duplicates:
 * an optional "All" entry, then the reserved creditors and debtors groups resolved by
 * getGroupNameFromReservedGroupName, then a sorted list of group names from GroupDao, all limited
 * by the customer groups UserRole permits. The two getDefinedGroups methods return fixed lists of
 * the name constants in a set order.
 */
package in.elveza.pojo.realm;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import in.elveza.R;
import in.elveza.dao.GroupDao;
import in.elveza.pojo.UserRole;
import in.elveza.utils.StringComparator;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Group extends RealmObject {
    /**
     * Group names held as plain strings; the two getDefinedGroups methods return them, so changing
     * a value changes those lists.
     */
    public static String SUSPENSE_ACCOUNT = "Suspense A/c";
    public static String BRANCH_DIVISIONS = "Branch / Divisions";
    public static String CAPITAL_ACCOUNT = "Capital Account";
    public static String CURRENT_ASSETS = "Current Assets";
    public static String INVESTMENTS = "Investments";
    public static String FIXED_ASSETS = "Fixed Assets";
    public static String LOANS_LIABILITIES = "Loans (Liability)";
    public static String CURRENT_LIABILITIES = "Current Liabilities";
    public static String OPENING_STOCK = "Opening Stock";
    public static String INDIRECT_INCOMES = "Indirect Incomes";
    public static String PURCHASE_ACCOUNTS = "Purchase Accounts";
    public static String DIRECT_INCOMES = "Direct Incomes";
    public static String SALES_ACCOUNTS = "Sales Accounts";
    public static String DIRECT_EXPENSES = "Direct Expenses";
    public static String INDIRECT_EXPENSES = "Indirect Expenses";
    public static String PROFIT_AND_LOSS = "Profit & Loss A/c";
    public static String CLOSING_STOCK = "Closing Stock";
    public static String PURCHASE_ACCOUNTS_BILLS_TO_COME = "Purchase Accounts (Bills to Come)";
    public static String PURCHASE_BILLS_TO_COME = "Purchase Bills to Come";
    public static String SALES_BILLS_TO_MAKE = "Sales Bills to Make";
    public static String SALES_ACCOUNTS_BILLS_TO_MAKE = "Sales Accounts (Bills to make)";
    public static String MISC_DOT_EXPENSES = "Misc. Expenses (ASSET)";
    public static String MISC_EXPENSES = "Misc Expenses (ASSET)";
    public static String DEPOSITS = "Deposits";
    public static String LOANS_AND_ADVANCES = "Loans & Advances";
    public static String UNADJUSTED_FOREX_GAIN_LOSS = "Unadjusted Forex Gain/Loss";
    public static String CUSTOMERS = "Customers";
    public static final String GROSS_PROFIT = "grossProfit";
    public static String MAINTENANCE_DEPOSITS = "Maintenance Deposites";
    public static String PARTNERS_CAPITAL = "Partner's Capital";
    public static String PARTNERS_INTEREST_FREE_DEPOSITES = "Partner's Interest Free Deposites";
    public static String DEPOSITES_LIABILITIES = "Deposites (Liabilities)";
    public static String TAX_DEDUCTION_AT_SOURCE = "Tax Deduction at Source";
    public static String DEFERRED_TAX_LIABILITY = "Deferred Tax Liability";
    public static final String REVENUE = "revenue";
    public static final String DEEMED_POSITIVE = "deemedPositive";


    private static final String FIELD_ID = "_id";
    /**
     * Primary key; parseJSON leaves it null when the key is missing or holds JSON null.
     */
    @PrimaryKey
    @JsonProperty("_id")
    public String _id;

    private static final String FIELD_NAME = "name";
    @JsonProperty("name")
    public String name;

    private static final String FIELD_PARENTGROUP = "parentGroup";
    @JsonProperty("parentGroup")
    public String parentGroup;

    private static final String FIELD_RESERVEDNAME = "reservedName";
    @JsonProperty("reservedName")
    public String reservedName;

    /**
     * parseJSON reads no key for these three, so a parsed Group leaves them at false, 0 and null.
     */
    public boolean isDeleted;
    public long updatedAt;
    public String masterId;

    private static final String FIELD_TAGS = "tags";
    /**
     * Stays null when the key is absent or its value is not an array; an empty JSON array gives an
     * empty list.
     */
    @JsonProperty("tags")
    public RealmList<StringItem> tags;


    /**
     * Expects the parser to be on the object's START_OBJECT and returns with it on the matching
     * END_OBJECT; for any other value it skips that value and returns null.
     */
    public static Group parseJSON(final JsonParser parser) throws IOException {
        if (parser.currentToken() == JsonToken.START_OBJECT) {
            final Group group = new Group();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                // Each pass reads the field name, then advances to its value; getText on the value
                // token gives string text or the number's text.
                String tag = parser.getText();
                JsonToken jsonToken = parser.nextToken();
                if (FIELD_ID.equals(tag)) {
                    // JSON null becomes Java null rather than the text "null".
                    group._id = jsonToken == JsonToken.VALUE_NULL ? null : parser.getText();
                } else if (FIELD_NAME.equals(tag)) {
                    group.name = jsonToken == JsonToken.VALUE_NULL ? null : parser.getText();
                } else if (FIELD_PARENTGROUP.equals(tag)) {
                    group.parentGroup = jsonToken == JsonToken.VALUE_NULL ? null : parser.getText();
                } else if (FIELD_RESERVEDNAME.equals(tag)) {
                    group.reservedName = jsonToken == JsonToken.VALUE_NULL ? null : parser.getText();
                } else if (FIELD_TAGS.equals(tag)) {
                    if (jsonToken == JsonToken.START_ARRAY) {
                        group.tags = new RealmList<>();
                        while (parser.nextToken() != JsonToken.END_ARRAY) {
                            // The parser sits on the element's first token; null results are
                            // dropped, so the list can be shorter than the array.
                            StringItem stringItem = StringItem.parseJSON(parser);
                            if (stringItem != null) {
                                group.tags.add(stringItem);
                            }
                        }
                    } else {
                        // skipChildren moves past an object or array and does nothing on a scalar,
                        // so a non-array tags value is ignored without upsetting the loop.
                        parser.skipChildren();
                    }
                } else {

                    // Unknown keys are skipped whole, nested content included.
                    parser.skipChildren();
                }
            }
            return group;
        } else {
            // When no token has been read yet, currentToken is null; advancing once lets
            // skipChildren consume the first value.
            if (parser.currentToken() == null) {
                parser.nextToken();
            }
            parser.skipChildren();
        }
        return null;
    }

    /**
     * filterType is only the label for the "All" entry and the switch for the "Payable" order;
     * getAll matters only when the permitted list is empty.
     */
    public static List<String> getGroupListForFilter(Context context, final Realm realm, String filterType, boolean getAll, final boolean showAllGroup) {
        if (filterType == null) {
            // With null, the "All" entry reads as the all string followed by "Groups".
            filterType = "Groups";
        }

        // LinkedHashSet keeps insertion order and drops repeats, so a reserved group added early
        // is not added again from the sorted list.
        Set<String> groupList = new LinkedHashSet<>();
        if (showAllGroup) {
            groupList.add(context.getResources().getString(R.string.all) + " " + filterType);
        }

        //User roles check
        List<String> cutomerGroupList = UserRole.getCustomerGroupListPermitted(context);
        // A null list from UserRole skips all group lookups, leaving at most the "All" entry; an
        // empty list means no restriction.
        if (cutomerGroupList != null) {
            String creditorsGroup = getGroupNameFromReservedGroupName(realm, "Sundry Creditors");
            String debtorsGroup = getGroupNameFromReservedGroupName(realm, "Sundry Debtors");

            // "Payable" puts creditors before debtors, any other filter the reverse. Example:
            // permitted ["Sundry Debtors"] with filter "Receivable" adds only the debtors group.
            if ("Payable".equalsIgnoreCase(filterType)) {
                if ((cutomerGroupList.size() == 0 || cutomerGroupList.contains("Sundry Creditors")) && Utils.isNotEmpty(creditorsGroup))
                    groupList.add(creditorsGroup);
                if ((cutomerGroupList.size() == 0 || cutomerGroupList.contains("Sundry Debtors")) && Utils.isNotEmpty(debtorsGroup))
                    groupList.add(debtorsGroup);
            } else {
                if ((cutomerGroupList.size() == 0 || cutomerGroupList.contains("Sundry Debtors")) && Utils.isNotEmpty(debtorsGroup))
                    groupList.add(debtorsGroup);
                if ((cutomerGroupList.size() == 0 || cutomerGroupList.contains("Sundry Creditors")) && Utils.isNotEmpty(creditorsGroup))
                    groupList.add(creditorsGroup);
            }

            // A non-empty list is replaced by GroupDao.getGroupsByParentList for those names; if
            // empty, getAll collects every group name, otherwise the groups under
            // Customer.getSundryGroups().
            if (cutomerGroupList.size() > 0) {
                cutomerGroupList = GroupDao.getGroupsByParentList(realm, cutomerGroupList);
            } else if (getAll) {
                cutomerGroupList = new ArrayList<>();
                List<Group> allGroups = GroupDao.getAll(realm);
                if (allGroups != null && allGroups.size() > 0) {
                    for (Group tempGroup : allGroups) cutomerGroupList.add(tempGroup.name);
                }
            } else {
                cutomerGroupList = GroupDao.getGroupsByParentList(realm, Customer.getSundryGroups());
            }
        }

        // Guards the case where UserRole returned null, in which case nothing more is added.
        if (cutomerGroupList != null) {
            // Sorted in place with StringComparator; names already in the set keep their earlier
            // position.
            Collections.sort(cutomerGroupList, new StringComparator());
            groupList.addAll(cutomerGroupList);
        }

        return new ArrayList<>(groupList);
    }

    /**
     * Tries the reserved name first, then a group whose plain name equals it; returns null when
     * neither exists, and callers filter that out through Utils.isNotEmpty.
     */
    private static String getGroupNameFromReservedGroupName(final Realm realm, final String reservedGroupName) {
        String groupName = null;
        Group group = GroupDao.getByReservedName(realm, reservedGroupName);
        if (group == null) {
            group = GroupDao.getByName(realm, reservedGroupName);
        }
        if (group != null) {
            groupName = group.name;
        }
        return groupName;
    }

    /**
     * Eight names in a fixed order, opening stock first and indirect expenses last.
     */
    public static List<String> getDefinedGroupsForPNL() {
        List<String> groupList = new ArrayList<>();
        groupList.add(OPENING_STOCK);
        groupList.add(PURCHASE_ACCOUNTS);
        groupList.add(DIRECT_INCOMES);
        groupList.add(DIRECT_EXPENSES);
        groupList.add(SALES_ACCOUNTS);
        groupList.add(CLOSING_STOCK);
        groupList.add(INDIRECT_INCOMES);
        groupList.add(INDIRECT_EXPENSES);
        return groupList;
    }

    /**
     * Twenty-one names in a fixed order; both MISC_EXPENSES and MISC_DOT_EXPENSES are listed, so
     * either spelling is covered.
     */
    public static List<String> getDefinedGroupsForBalanceSheet() {
        List<String> groupList = new ArrayList<>();
        groupList.add(CURRENT_ASSETS);
        groupList.add(INVESTMENTS);
        groupList.add(FIXED_ASSETS);
        groupList.add(CAPITAL_ACCOUNT);
        groupList.add(LOANS_LIABILITIES);
        groupList.add(CURRENT_LIABILITIES);
        groupList.add(BRANCH_DIVISIONS);
        groupList.add(PROFIT_AND_LOSS);
        groupList.add(SUSPENSE_ACCOUNT);
        groupList.add(MISC_EXPENSES);
        groupList.add(DEPOSITS);
        groupList.add(LOANS_AND_ADVANCES);
        groupList.add(UNADJUSTED_FOREX_GAIN_LOSS);
        groupList.add(CUSTOMERS);
        groupList.add(MISC_DOT_EXPENSES);
        groupList.add(MAINTENANCE_DEPOSITS);
        groupList.add(PARTNERS_CAPITAL);
        groupList.add(PARTNERS_INTEREST_FREE_DEPOSITES);
        groupList.add(DEPOSITES_LIABILITIES);
        groupList.add(TAX_DEDUCTION_AT_SOURCE);
        groupList.add(DEFERRED_TAX_LIABILITY);
        return groupList;
    }

    /**
     * Getters that return the public fields as they stand.
     */
    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$parentGroup() {
        return this.parentGroup;
    }

    public String realmGet$reservedName() {
        return this.reservedName;
    }

    public RealmList<StringItem> realmGet$tags() {
        return this.tags;
    }
}
