/*
 * Builds Realm queries over Invoice records. The one write path, addAll, opens and closes its own
 * realm by company id, while every reader works on a realm the caller owns. Most readers take a
 * SearchRequest and add a filter only for the fields that are set: usually a date range, a type
 * that ignores case, and party ids. Party ids are matched on either the plain or the noiseLess
 * field, as useNoiseLessFields chooses. Lists of ids become OR groups between beginGroup and
 * endGroup, and these AND with the other filters. getByRequest also resolves customer groups, cost
 * categories, stock groups and stock categories through the other DAOs, then narrows the invoices
 * in memory; the sum, min and max helpers return sentinel numbers instead of null.
 */
package in.elveza.dao;

import android.content.Context;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Static Realm query helpers for Invoice. Read methods return null (or zero for totals) when the
 * realm is null or closed. Every query except getAllWithDeleted and getByCustomType starts from
 * getQuery, so rows flagged isDeleted reach no other result or sum. Returned RealmResults are live and stay usable only while the caller keeps
 * the realm open.
 */
public class InvoiceDao {

    /**
     * Base for the queries in this class. It filters out soft-deleted invoices, so
     * setVoucherAsDeleted hides a row from them without removing it.
     */
    private static RealmQuery<Invoice> getQuery(Realm realm) {
        return realm.where(Invoice.class).equalTo("isDeleted", false);
    }

    /**
     * Writes the whole collection in one transaction with insertOrUpdate, which replaces stored
     * objects that have the same primary key and inserts the rest. executeTransaction cancels the
     * transaction when the lambda throws, so a failure stores none of the list. The exception is
     * wrapped only to print it and log it to Analytics, and the original is rethrown to the
     * caller. The finally block closes the realm on both paths.
     */
    public static void addAll(String companyId, final Collection<Invoice> invoiceList) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(innerRealm -> innerRealm.insertOrUpdate(invoiceList));
        } catch (Exception e) {
            DayBookSyncException invoiceSyncException = new DayBookSyncException(e);
            invoiceSyncException.printStackTrace();
            Analytics.logException(invoiceSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Every non-deleted invoice, sorted ascending by enteredBy, which is Realm's default
     * direction.
     */
    public static RealmResults<Invoice> getAllInvoiceSortedByEnteredBy(Realm realm) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).sort("enteredBy").findAll();
    }

    /**
     * The type match ignores case, so "sales" and "Sales" select the same rows; the newest date
     * comes first.
     */
    public static RealmResults<Invoice> getAllByTypeAndDateDesc(Realm realm, String type) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).equalTo("type", type, Case.INSENSITIVE).sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * All non-deleted invoices, oldest date first.
     */
    public static RealmResults<Invoice> getAll(Realm realm) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Soft-deleted rows appear here next to live ones, ordered by date ascending.
     */
    public static RealmResults<Invoice> getAllWithDeleted(Realm realm) {
        return realm == null || realm.isClosed() ? null : realm.where(Invoice.class).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * A null partyIdList yields null. When the list is present, only the type (ignoring case) and
     * the inclusive date range filter the rows.
     */
    public static RealmResults<Invoice> getAllInvoiceByChargeId(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        if (request.partyIdList == null) {
            return null;
        }

        return getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE)
                .between("date", request.startDate, request.endDate).findAll();
    }

    /**
     * The party id is matched, case-sensitively, against the id or noiseLessId of the linked
     * charges and accounts lists. An invoice qualifies when any one linked charge or account
     * matches. Without a partyId, only the type and the date range apply.
     */
    public static RealmResults<Invoice> getInvoicesByParty(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE).between("date", request.startDate, request.endDate);

        if (request.partyId != null) {
            // The group keeps the OR from binding to the type and date conditions, so the query
            // reads type AND date AND (charge OR account).
            query = query.beginGroup();
            query = request.useNoiseLessFields ? query.equalTo("charges.noiseLessId", request.partyId, Case.SENSITIVE) : query.equalTo("charges.id", request.partyId, Case.SENSITIVE);
            query = query.or();
            query = request.useNoiseLessFields ? query.equalTo("accounts.noiseLessId", request.partyId, Case.SENSITIVE) : query.equalTo("accounts.id", request.partyId, Case.SENSITIVE);
            query = query.endGroup();
        }

        return query.findAll();
    }

    /**
     * Each of type, partyId and customType narrows the date-range query only when it is non-null,
     * so an empty string is still applied as a filter. partyId compares case-sensitively, while
     * type and customType ignore case. Results come newest first.
     */
    public static RealmResults<Invoice> getOrdersByTypePartyIdAndCustomType(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.SENSITIVE) : query.equalTo("partyId", request.partyId, Case.SENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Drops rows whose isPosInvoice is true and matches partyId against the linked accounts,
     * ignoring case. Results sort by request.sortBy in the direction isAscending gives, then by
     * customId ascending, so rows with equal sort values keep a stable order.
     */
    public static RealmResults<Invoice> getByTypePartyIdChargeIdAndCustomType(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).notEqualTo("isPosInvoice", true).between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            query = request.useNoiseLessFields ? query.equalTo("accounts.noiseLessId", request.partyId, Case.INSENSITIVE) : query.equalTo("accounts.id", request.partyId, Case.INSENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        Sort sort = request.isAscending ? Sort.ASCENDING : Sort.DESCENDING;
        // The default is written back into the request, so a caller that reuses the same
        // SearchRequest afterwards sees sortBy as "date".
        if (request.sortBy == null) {
            request.sortBy = "date";
        }
        return query.sort(request.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Keeps only rows with isPosInvoice true. Each optional filter is applied only when
     * Utils.isNotEmpty accepts the value, not after a bare null check. partyId is compared with
     * the name or noiseLessName stored in posInvoiceDetails, ignoring case. The sort rules,
     * including the write-back of sortBy, match the method above.
     */
    public static RealmResults<Invoice> getPosInvoiceByTypePartyIdAndCustomType(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) {
            return null;
        }

        RealmQuery<Invoice> query = getQuery(realm).equalTo("isPosInvoice", true).between("date", request.startDate, request.endDate);

        if (Utils.isNotEmpty(request.type)) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (Utils.isNotEmpty(request.customType)) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        if (Utils.isNotEmpty(request.partyId)) {
            query = request.useNoiseLessFields ? query.equalTo("posInvoiceDetails.noiseLessName", request.partyId, Case.INSENSITIVE) : query.equalTo("posInvoiceDetails.name", request.partyId, Case.INSENSITIVE);
        }

        Sort sort = request.isAscending ? Sort.ASCENDING : Sort.DESCENDING;
        if (request.sortBy == null) {
            request.sortBy = "date";
        }
        return query.sort(request.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Returns null when partyIdList is null. Otherwise it builds a date-range query narrowed by
     * each set field, runs it, and then filters the rows in memory by stock group and stock
     * category. The result is either the live RealmResults or a plain ArrayList of the matching
     * managed invoices. It also returns null when a customer group, stock group or stock category
     * resolves to nothing, so null means both "no realm" and "nothing can match". The literal "Not
     * Applicable" switches off customType, ledger, stockItem, group and stockGroup, but for
     * costCenter, costCategory and stockCategory it selects rows with no value.
     */
    public static List<Invoice> getByRequest(Realm realm, SearchRequest request, Context context) {
        if (realm == null || realm.isClosed()) return null;

        if (request.partyIdList == null) {
            return null;
        }

        List<Invoice> filteredInvoices;
        boolean isNoiseLessListener = request.useNoiseLessFields;

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate);

        // The party restriction applies only to requests without isPermitted, and an empty list
        // adds none. For ids A and B the group reads (partyId == A OR partyId == B).
        if (!request.isPermitted && (request.partyIdList.size() > 0)) {
            query = query.beginGroup();
            boolean isFirst = true;
            for (String id : request.partyIdList) {
                // or() comes before every id except the first, so the group never opens with a
                // dangling OR.
                if (!isFirst) {
                    query = query.or();
                }
                if (isNoiseLessListener)
                    query = query.equalTo("noiseLessPartyId", id, Case.SENSITIVE);
                else
                    query = query.equalTo("partyId", id, Case.SENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        // type, customType and partyId each narrow the query only when non-null.
        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        // The literal "Not Applicable" turns this filter off instead of matching that value.
        if (request.customType != null && !"Not Applicable".equalsIgnoreCase(request.customType)) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }


        // Here partyId ignores case, whereas the list ids above compare case-sensitively.
        if (request.partyId != null) {
            query = isNoiseLessListener ? query.equalTo("noiseLessPartyId", request.partyId, Case.INSENSITIVE) : query.equalTo("partyId", request.partyId, Case.INSENSITIVE);
        }

        // ledger narrows the same party field as partyId, so when both are set an invoice must
        // equal both values.
        if ((request.ledger != null) && !"Not Applicable".equalsIgnoreCase(request.ledger)) {
            query = isNoiseLessListener ? query.equalTo("noiseLessPartyId", request.ledger, Case.INSENSITIVE) : query.equalTo("partyId", request.ledger, Case.INSENSITIVE);
        }

        // voucherType is also compared with customType. If customType is set too, both conditions
        // must hold on the same field.
        if (request.voucherType != null) {
            query = query.equalTo("customType", request.voucherType, Case.INSENSITIVE);
        }

        if (request.costCenter != null) {
            // Not Applicable selects invoices with no cost centre: a null name, an empty name, or
            // the stored literal, compared case-sensitively.
            if ("Not Applicable".equalsIgnoreCase(request.costCenter)) {
                query = query.beginGroup().isNull("costCentreName").or().isEmpty("costCentreName").or().equalTo("costCentreName", "Not Applicable", Case.SENSITIVE).endGroup();
            } else {
                query = query.equalTo("costCentreName", request.costCenter, Case.INSENSITIVE);
            }
        }

        // Keeps invoices with at least one item whose id (or noiseLessId) equals stockItem,
        // ignoring case.
        if ((request.stockItem != null) && !"Not Applicable".equalsIgnoreCase(request.stockItem)) {
            query = isNoiseLessListener ? query.equalTo("items.noiseLessId", request.stockItem, Case.INSENSITIVE) : query.equalTo("items.id", request.stockItem, Case.INSENSITIVE);
        }

        // The customer group becomes the names of its customers, and those names are matched
        // against the invoice party field as an OR group.
        if (request.group != null && !"Not Applicable".equalsIgnoreCase(request.group)) {
            List<Customer> customerList = CustomerDao.getByGroupList(realm, Collections.singletonList(request.group));
            List<String> partyIdList = new ArrayList<>();

            if (customerList != null) {
                for (Customer customer : customerList) {
                    if (isNoiseLessListener) {
                        // Customer names are compared with the party field, so an invoice matches
                        // only when its party value holds the customer's name or noiseLessName.
                        partyIdList.add(customer.realmGet$noiseLessName());
                    } else {
                        partyIdList.add(customer.realmGet$name());
                    }
                }
            }

            if (partyIdList.size() > 0) {
                query = query.beginGroup();
                boolean isFirst = true;
                for (String id : partyIdList) {
                    if (!isFirst) {
                        query = query.or();
                    }
                    if (isNoiseLessListener)
                        query = query.equalTo("noiseLessPartyId", id, Case.SENSITIVE);
                    else
                        query = query.equalTo("partyId", id, Case.SENSITIVE);
                    isFirst = false;
                }
                query = query.endGroup();
            } else {
                // A group with no customers cannot match any invoice, so the method returns null
                // before the invoice query runs.
                return null;
            }
        }

        if (request.costCategory != null) {
            // Cost centres whose category equals costCategory; equalTo without a Case argument
            // compares case-sensitively.
            RealmResults<CostCentre> costCentres = CostCentreDao.getAll(realm).where().equalTo("category", request.costCategory).findAll();
            List<String> costCentreNameList = new ArrayList<String>();
            for (CostCentre costCentre : costCentres) {
                costCentreNameList.add(costCentre.realmGet$name());
            }
            // For Not Applicable, the looked-up names are ignored and invoices without a cost
            // centre are selected. For a category with no cost centres no filter is added, so
            // every invoice passes this step.
            if ("Not Applicable".equalsIgnoreCase(request.costCategory)) {
                query = query.beginGroup().isNull("costCentreName").or().isEmpty("costCentreName").or().equalTo("costCentreName", "Not Applicable", Case.SENSITIVE).endGroup();
            } else if (costCentreNameList.size() > 0) {
                query = query.beginGroup();
                boolean isFirst = true;
                for (String id : costCentreNameList) {
                    if (!isFirst) {
                        query = query.or();
                    }
                    query = query.equalTo("costCentreName", id, Case.SENSITIVE);
                    isFirst = false;
                }
                query = query.endGroup();
            }
        }

        // Holds the names of inventories in the selected stock group. It stays empty when no stock
        // group is requested, and later steps read that as "no group restriction".
        List<String> inventoryForSelectedGroup = new ArrayList<>();
        if (request.stockGroup != null && !"Not Applicable".equalsIgnoreCase(request.stockGroup)) {
            RealmResults<Inventory> inventories = InventoryDao.getAll(realm, context);

            // A "Primary" group whose parent is null or Not Applicable is resolved directly, to
            // inventories whose parentGroup equals it, ignoring case.
            if ("Primary".equalsIgnoreCase(request.stockGroup) && (StockGroupDao.getParentGroupName(realm, request.stockGroup) == null || "Not Applicable".equalsIgnoreCase(StockGroupDao.getParentGroupName(realm, request.stockGroup)))) {
                if (inventories != null) {
                    inventories = inventories.where().equalTo("parentGroup", request.stockGroup, Case.INSENSITIVE).findAll();
                }

                if (Utils.isNotEmpty(inventories)) {
                    for (Inventory inventory : inventories) {
                        if (isNoiseLessListener) {
                            inventoryForSelectedGroup.add(inventory.realmGet$noiseLessName());
                        } else inventoryForSelectedGroup.add(inventory.realmGet$name());
                    }
                }
            } else {
                // Any other group is expanded by StockGroupDao.getStockGroupsByParentList.
                // Inventories whose parentGroup exactly equals one of the returned names are
                // collected.
                List<String> stockGroupList = StockGroupDao.getStockGroupsByParentList(realm, Collections.singletonList(request.stockGroup));
                // This inventory query leaves out soft-deleted inventories through its own
                // isDeleted condition.
                RealmQuery<Inventory> iQuery = realm.where(Inventory.class).equalTo("isDeleted", false);
                iQuery = iQuery.beginGroup();
                if (Utils.isNotEmpty(stockGroupList)) {
                    boolean isFirst = true;
                    for (String id : stockGroupList) {
                        if (!isFirst) {
                            iQuery = iQuery.or();
                        }
                        iQuery = iQuery.equalTo("parentGroup", id, Case.SENSITIVE);
                        isFirst = false;
                    }
                }
                iQuery = iQuery.endGroup();

                inventories = iQuery.findAll();
                if (inventories != null) {
                    for (Inventory inventory : inventories) {
                        if (isNoiseLessListener) {
                            inventoryForSelectedGroup.add(inventory.realmGet$noiseLessName());
                        } else inventoryForSelectedGroup.add(inventory.realmGet$name());
                    }
                }
            }

            // A stock group that resolves to no inventory cannot match any invoice item, so null
            // is returned.
            if (inventoryForSelectedGroup.size() < 1) {
                return null;
            }
        }

        List<String> inventoryForSelectedCategory = new ArrayList<>();
        // Resolves the category as the stock-group step does, except that Not Applicable is a real
        // filter here. It keeps inventories whose category is null, empty, or equal to the
        // literal.
        if (request.stockCategory != null) {
            RealmResults<Inventory> inventories = InventoryDao.getAll(realm, context);

            if (inventories != null) {
                if ("Not Applicable".equalsIgnoreCase(request.stockCategory)) {
                    inventories = inventories.where().beginGroup().isNull("category").or().isEmpty("category").or().equalTo("category", request.stockCategory).endGroup().findAll();
                } else if ("Primary".equalsIgnoreCase(request.stockCategory) && (StockCategoryDao.getParentCategoryName(realm, request.stockCategory) == null || "Not Applicable".equalsIgnoreCase(StockCategoryDao.getParentCategoryName(realm, request.stockCategory)))) {
                    inventories = inventories.where().equalTo("category", request.stockCategory, Case.INSENSITIVE).findAll();
                } else {
                    // Any other category is expanded through StockCategoryDao, and each returned
                    // name is matched exactly.
                    List<String> stockCategoryList = StockCategoryDao.getStockCategoriesByParentList(realm, Collections.singletonList(request.stockCategory));
                    RealmQuery<Inventory> iQuery = realm.where(Inventory.class).equalTo("isDeleted", false);
                    iQuery = iQuery.beginGroup();
                    if (Utils.isNotEmpty(stockCategoryList)) {
                        boolean isFirst = true;
                        for (String id : stockCategoryList) {
                            if (!isFirst) {
                                iQuery = iQuery.or();
                            }
                            iQuery = iQuery.equalTo("category", id, Case.SENSITIVE);
                            isFirst = false;
                        }
                    }
                    iQuery = iQuery.endGroup();
                    inventories = iQuery.findAll();
                }
            }

            if (inventories != null) {
                for (Inventory inventory : inventories) {
                    if (isNoiseLessListener) {
                        inventoryForSelectedCategory.add(inventory.realmGet$noiseLessName());
                    } else inventoryForSelectedCategory.add(inventory.realmGet$name());
                }
            }

            // An empty category result also stops the search before the invoice query runs.
            if (inventoryForSelectedCategory.size() < 1) {
                return null;
            }
        }

        // Realm applies the party, type, cost and item filters here. Only the stock group and
        // category checks below run in Java over the live result.
        RealmResults<Invoice> invoiceResult = query.sort("date", Sort.DESCENDING).findAll();
        if (Utils.isNotEmpty(invoiceResult)) {
            // An empty inventory list here means that filter was not requested, because a
            // requested one that resolved empty has already returned null.
            boolean hasNotInventoryInSelectedStockGroup = !Utils.isNotEmpty(inventoryForSelectedGroup);
            boolean hasNotInventoryInSelectedStockCategory = !Utils.isNotEmpty(inventoryForSelectedCategory);

            if (hasNotInventoryInSelectedStockGroup && hasNotInventoryInSelectedStockCategory) {
                return invoiceResult;
            }

            // Keep only invoices having at least one item in the selected stock group and category
            filteredInvoices = new ArrayList<>();
            boolean found;
            // Example: group list [Bolt, Nut] and an empty category list. An invoice with items
            // Screw and Nut is kept, because Nut is in the group list and the category check is
            // waived. An invoice with only Screw is dropped. When both lists are set, one single
            // item must appear in both.
            for (Invoice invoice : invoiceResult) {
                found = false;
                // The contains check keeps each invoice at most once in the output.
                if (invoice != null && !filteredInvoices.contains(invoice)) {
                    RealmList<Item> items = invoice.realmGet$items();
                    if (Utils.isNotEmpty(items)) {
                        for (Item item : items) {
                            if (item == null) continue;
                            // Item ids are compared with the inventory names collected above. The
                            // item's id or noiseLessId must therefore equal an inventory's name or
                            // noiseLessName to match.
                            String itemId = isNoiseLessListener ? item.realmGet$noiseLessId() : item.realmGet$id();

                            if (Utils.isNotEmpty(itemId)
                                    && (hasNotInventoryInSelectedStockGroup || inventoryForSelectedGroup.contains(itemId))
                                    && (hasNotInventoryInSelectedStockCategory || inventoryForSelectedCategory.contains(itemId))) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        filteredInvoices.add(invoice);
                    }
                }
            }
        } else {
            // An empty result is returned as is.
            filteredInvoices = invoiceResult;
        }

        return filteredInvoices;
    }

    /**
     * Sums the total field over non-POS invoices in the date range. A single partyId takes
     * precedence: partyIdList is used only when partyId is null, and an empty list adds no party
     * filter. Returns 0.0 for a null or closed realm and when the sum is null.
     */
    public static double getTotalByRequest(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return 0.0;

        RealmQuery<Invoice> query = getQuery(realm).notEqualTo("isPosInvoice", true).between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.SENSITIVE) : query.equalTo("partyId", request.partyId, Case.SENSITIVE);
        } else if (request.partyIdList != null && request.partyIdList.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();
            for (String partyId : request.partyIdList) {
                if (!isFirst) {
                    query = query.or();
                }
                query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE) : query.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        Number number = query.sum("total");
        if (number != null) {
            return number.doubleValue();
        }
        return 0.0;
    }

    /**
     * distinct keeps one invoice for each customType value among the non-deleted invoices of that
     * type, so the returned rows list the custom types in use.
     */
    public static RealmResults<Invoice> getCustomTypes(Realm realm, String type) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).equalTo("type", type, Case.INSENSITIVE).distinct("customType").findAll();
    }

    /**
     * Every non-deleted invoice of the type, ignoring case, with no sort applied.
     */
    public static RealmResults<Invoice> getByTypes(Realm realm, String type) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).equalTo("type", type, Case.INSENSITIVE).findAll();
    }

    /**
     * partyId is applied here without a null check, and no distinct() is called; the rows are the
     * matching invoices, newest first.
     */
    public static RealmResults<Invoice> getDistinctByTypeAndParty(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate).equalTo("type", request.type, Case.INSENSITIVE);
        query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.SENSITIVE) : query.equalTo("partyId", request.partyId, Case.SENSITIVE);

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Both enteredBy and type compare ignoring case, and results come newest first. No distinct()
     * is applied.
     */
    public static RealmResults<Invoice> getDistinctByTypeAndEnteredBy(Realm realm, String enteredBy, String type) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).equalTo("enteredBy", enteredBy, Case.INSENSITIVE).equalTo("type", type, Case.INSENSITIVE).sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * The type is always applied, while partyId (case-sensitive) and customType (ignoring case)
     * narrow the query only when non-null.
     */
    public static RealmResults<Invoice> getByTypeAndParty(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate).equalTo("type", request.type, Case.INSENSITIVE).equalTo("isDeleted", false);

        if (request.partyId != null) {
            query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.SENSITIVE) : query.equalTo("partyId", request.partyId, Case.SENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Builds its own base query so that includeDeletedInvoices can let soft-deleted rows through.
     * A null partyIdList or a null customTypes yields null. An empty partyIdList means every
     * party, and an empty customTypes list means every custom type in the date range. With
     * customTypes [Sales, Return], the query reads (party OR ...) AND date range AND (customType =
     * Sales OR customType = Return), ignoring case on the types.
     */
    public static RealmResults<Invoice> getByCustomType(Realm realm, SearchRequest request, List<String> customTypes, boolean includeDeletedInvoices) {
        if (realm == null || realm.isClosed()) return null;

        if (request.partyIdList == null) {
            return null;
        }

        RealmQuery<Invoice> query = realm.where(Invoice.class);

        if (!includeDeletedInvoices) {
            query = query.equalTo("isDeleted", false);
        }

        if (request.partyIdList.size() > 0) {
            boolean isAdded = true;
            query = query.beginGroup();
            for (String partyId : request.partyIdList) {
                if (!isAdded) {
                    query = query.or();
                }
                query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE) : query.equalTo("partyId", partyId, Case.SENSITIVE);
                isAdded = false;
            }
            query = query.endGroup();
        }
        if (query != null && customTypes != null) {
            query = query.between("date", request.startDate, request.endDate);
            if (customTypes.size() > 0) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (String customType : customTypes) {
                    if (!isFirst) {
                        query = query.or();
                    }
                    query = query.equalTo("customType", customType, Case.INSENSITIVE);
                    isFirst = false;
                }
                query = query.endGroup();
            }
            return query.findAll();
        }
        return null;
    }

    /**
     * No date range is applied. The result is every non-deleted invoice of the type for the listed
     * parties, or for every party when the list is empty.
     */
    public static RealmResults<Invoice> getOrdersByTypeAndPartyList(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        if (request.partyIdList == null) {
            return null;
        }

        RealmQuery<Invoice> query = getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE);
        if (request.partyIdList.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();
            for (String id : request.partyIdList) {
                if (!isFirst) {
                    query = query.or();
                }
                query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", id, Case.SENSITIVE) : query.equalTo("partyId", id, Case.SENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        return query.findAll();
    }

    /**
     * Matches invoices with at least one item whose id (or noiseLessId) equals any id in the set,
     * ignoring case. An empty set, or one of 1000 or more ids, adds no item condition, so every
     * non-deleted invoice of the type is returned.
     */
    public static RealmResults<Invoice> getInvoicesByTypeAndItemList(Realm realm, SearchRequest request, Set<String> itemList) {
        if (realm == null || itemList == null) return null;

        RealmQuery<Invoice> query = getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE);

        if (Utils.isNotEmpty(itemList) && itemList.size() < 1000) {
            boolean isFirst = true;
            query = query.beginGroup();
            for (String id : itemList) {
                if (!isFirst) {
                    query = query.or();
                }

                query = request.useNoiseLessFields ? query.equalTo("items.noiseLessId", id, Case.INSENSITIVE) : query.equalTo("items.id", id, Case.INSENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        return query.findAll();
    }

    /**
     * Looks the invoice up by its _id field, case-sensitively. A soft-deleted invoice is not
     * found, and findFirst returns null when nothing matches.
     */
    public static Invoice getById(Realm realm, String voucherId) {
        return realm == null || realm.isClosed() ? null : getQuery(realm).equalTo("_id", voucherId, Case.SENSITIVE).findFirst();
    }

    /**
     * Sums total over non-deleted invoices of the type in the date range for the listed parties,
     * narrowed by customType when it is set. Returns Double 0 for a null or closed realm or a null
     * partyIdList.
     */
    public static Number getTotalForDateRangeByType(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return Double.valueOf(0);

        List<String> partyIdList = request.partyIdList;
        if (partyIdList == null) {
            return Double.valueOf(0);
        }

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate).equalTo("type", request.type, Case.INSENSITIVE);

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        boolean isNoiseLessListener = request.useNoiseLessFields;
        if (partyIdList.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();

            for (String partyId : partyIdList) {
                // Null or empty ids are skipped before isFirst is read, so the next real id still
                // opens the group without a leading or().
                if (!Utils.isNotEmpty(partyId)) continue;

                if (!isFirst) {
                    query = query.or();
                }

                query = query.equalTo(isNoiseLessListener ? "noiseLessPartyId" : "partyId", partyId, Case.SENSITIVE);

                isFirst = false;
            }

            query = query.endGroup();
        }
        if (Utils.isNotEmpty(request.partyId)) {
            // Unlike the list, partyId is a substring match that ignores case, so "north" matches
            // a party "North Depot". It ANDs with the list group, so both must hold.
            query = query.contains(isNoiseLessListener ? "noiseLessPartyId" : "partyId", request.partyId, Case.INSENSITIVE);
        }

        return query.sum("total");
    }

    /**
     * Here request.partyId holds an item id. Invoices must contain an item with that id or
     * noiseLessId, ignoring case, and must belong to one of the listed parties. A null partyIdList
     * yields null, and an empty list lifts the party restriction.
     */
    public static RealmResults<Invoice> getByItemName(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        List<String> partyIdList = request.partyIdList;
        if (partyIdList == null) {
            return null;
        }

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate);
        query = request.useNoiseLessFields ? query.equalTo("items.noiseLessId", request.partyId, Case.INSENSITIVE) : query.equalTo("items.id", request.partyId, Case.INSENSITIVE);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (partyIdList.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();
            for (String partyId : partyIdList) {
                if (!isFirst) {
                    query = query.or();
                }
                query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE) : query.equalTo("partyId", partyId, Case.SENSITIVE);

                isFirst = false;
            }
            query = query.endGroup();
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Applies the date range, the type when set, and the party list as an OR group; an empty list
     * means every party. No sort is applied.
     */
    public static RealmResults<Invoice> getAllInvoicesInDateRange(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;
        List<String> partyIdList = request.partyIdList;
        if (partyIdList == null) {
            return null;
        }

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (partyIdList.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();

            for (String partyId : partyIdList) {
                if (!isFirst) {
                    query = query.or();
                }
                query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE) : query.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        return query.findAll();
    }

    /**
     * Uses the same item match as getByItemName but leaves the party list out entirely, so
     * partyIdList may be null.
     */
    public static RealmResults<Invoice> getByItemNameWithoutPermission(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).between("date", request.startDate, request.endDate);
        query = request.useNoiseLessFields ? query.equalTo("items.noiseLessId", request.partyId, Case.INSENSITIVE) : query.equalTo("items.id", request.partyId, Case.INSENSITIVE);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * The item id comes from request.itemName rather than from partyId, and the type is always
     * applied.
     */
    public static RealmResults<Invoice> getByItemNameOnly(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE).between("date", request.startDate, request.endDate);

        query = request.useNoiseLessFields ? query.equalTo("items.noiseLessId", request.itemName, Case.INSENSITIVE) : query.equalTo("items.id", request.itemName, Case.INSENSITIVE);

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Both partyId and the item id ignore case here, unlike the case-sensitive party matches
     * elsewhere in this class.
     */
    public static RealmResults<Invoice> getByItemNameAndPartyId(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm).equalTo("type", request.type, Case.INSENSITIVE).between("date", request.startDate, request.endDate);

        query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.INSENSITIVE).equalTo("items.noiseLessId", request.itemName, Case.INSENSITIVE) : query.equalTo("partyId", request.partyId, Case.INSENSITIVE).equalTo("items.id", request.itemName, Case.INSENSITIVE);

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * customId ignores case while partyId is case-sensitive. With both null, every non-deleted
     * invoice is returned.
     */
    public static RealmResults<Invoice> getInvoiceByCustomIdAndPartyId(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) return null;

        RealmQuery<Invoice> query = getQuery(realm);

        if (request.customId != null) {
            query = query.equalTo("customId", request.customId, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            query = request.useNoiseLessFields ? query.equalTo("noiseLessPartyId", request.partyId, Case.SENSITIVE) : query.equalTo("partyId", request.partyId, Case.SENSITIVE);
        }

        return query.findAll();
    }

    /**
     * Realm's max returns null when no rows exist, so Long.MIN_VALUE stands for "no value" and is
     * also returned for a closed realm; any real value compares greater than it. fieldName must
     * name a numeric field, or Realm throws.
     */
    public static Number getMaximumValueOfField(Realm realm, String fieldName) {
        if (realm == null || realm.isClosed()) return Long.MIN_VALUE;
        Number number = getQuery(realm).max(fieldName);
        if (number != null) {
            return number;
        }
        return Long.MIN_VALUE;
    }

    /**
     * Mirrors the maximum helper: Long.MAX_VALUE stands for "no value", and any real value
     * compares smaller than it.
     */
    public static Number getMinimumValueOfField(Realm realm, String fieldName) {
        if (realm == null || realm.isClosed()) return Long.MAX_VALUE;
        Number number = getQuery(realm).min(fieldName);
        if (number != null) {
            return number;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Sets isDeleted on the non-deleted invoice with this id. Realm allows the set only inside a
     * write transaction, so the caller must have one open on this realm. An unknown or
     * already-deleted id changes nothing.
     */
    public static void setVoucherAsDeleted(Realm realm, String invoiceId) {
        if (realm == null || realm.isClosed()) return;

        Invoice invoice = InvoiceDao.getById(realm, invoiceId);
        if (invoice != null) {
            invoice.realmSet$isDeleted(true);
        }
    }

    /**
     * Delegates to getTotalForDateRangeByType and converts its Number to a double, giving 0 when
     * the sum is null.
     */
    public static double getInvoiceTotal(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) {
            return 0;
        }

        Number total = InvoiceDao.getTotalForDateRangeByType(realm, request);
        return total != null ? total.doubleValue() : 0;
    }

    /**
     * customType and customId are applied only together, both ignoring case. If either is null, no
     * filter is added and every non-deleted invoice is returned.
     */
    public static RealmResults<Invoice> getInvoiceByCustomId(Realm realm, SearchRequest request) {
        if (realm == null || realm.isClosed()) {
            return null;
        }

        RealmQuery<Invoice> invoiceQuery = getQuery(realm);
        if (request.customId != null && request.customType != null) {
            invoiceQuery = invoiceQuery.equalTo("customType", request.customType, Case.INSENSITIVE).equalTo("customId", request.customId, Case.INSENSITIVE);
        }

        return invoiceQuery.findAll();
    }
}
