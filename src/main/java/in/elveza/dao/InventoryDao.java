/*
 * Reads and writes Inventory rows in a Realm database, mostly as filtered, sorted RealmResults for
 * list screens. Most readers start from getQuery, which limits rows to the user's permitted stock
 * groups from UserRole and returns null when no permission list exists or no group survives. Each
 * reader then returns null (or 0) in that case. Readers then layer a label-driven closingStock
 * filter, text or last-sale-date conditions, and a sort, some loading asynchronously. Writes are
 * the addAll upsert and the pending-order dirty counters, each run in its own transaction on a
 * Realm opened from a company id. GST and HSN detail resolution falls back to the item's stock
 * group.
 */
package in.elveza.dao;

import android.content.Context;

import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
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
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Every member is static, so the class holds no state; callers pass in the Realm and own its
 * lifecycle, except addAll and updatePendingOrderIsDirtyTransaction, which open and close their
 * own. Live RealmResults returned here stay tied to the caller's Realm and thread.
 */
public class InventoryDao {

    /**
     * Upserts the whole collection in one transaction: insertOrUpdate inserts new rows and
     * overwrites existing ones by primary key, so syncing the same records again does not
     * duplicate them. The Realm is closed in finally on success and failure alike.
     */
    public static void addAll(String companyId, Collection<Inventory> inventoryCollection) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(inventoryCollection));
        } catch (Exception ex) {
            // The wrapper exists only for printing and Analytics logging; the original exception
            // is rethrown unchanged, so callers see the Realm error itself. The plain rethrow
            // compiles without a throws clause because the try body can throw only unchecked
            // exceptions.
            DayBookSyncException exception = new DayBookSyncException(ex);
            exception.printStackTrace();
            Analytics.logException(exception);
            throw ex;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Reads every non-deleted item with no stock-group permission filter, unlike getAll;
     * getInventoriesNoiseLessNameMap relies on this. distinct("_id") keeps one row per id.
     */
    public static RealmResults<Inventory> getAllWithoutPermission(final Realm realm) {
        final Boolean isDeleted = false;
        RealmQuery<Inventory> query = realm.where(Inventory.class).equalTo("isDeleted", isDeleted);
        if (query != null) {
            query = query.distinct("_id");
            return query.findAll();
        } else {
            return null;
        }
    }

    /**
     * Permission-filtered counterpart of getAllWithoutPermission; it returns null whenever
     * getQuery does, which callers must treat like "no access" rather than "no items".
     */
    public static RealmResults<Inventory> getAll(final Realm realm, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query != null) {
            query = query.distinct("_id");
            return query.findAll();
        } else {
            return null;
        }
    }

    /**
     * Looks up by _id among non-deleted rows only, so a soft-deleted record returns null just like
     * a missing one; no permission check is applied.
     */
    public static Inventory getById(final Realm realm, final String inventoryId) {
        if (realm == null) {
            return null;
        }

        final Boolean isDeleted = false;
        RealmQuery<Inventory> realmQuery = realm.where(Inventory.class)
                .equalTo("isDeleted", isDeleted)
                .equalTo("_id", inventoryId);

        return realmQuery.findFirst();
    }

    /**
     * Counts permitted, non-deleted rows without the distinct step getAll uses, and returns 0
     * instead of null when getQuery yields null, so this value cannot tell "no permission" apart
     * from "no items".
     */
    public static Number getCount(final Realm realm, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query != null) {
            return query.count();
        } else {
            return 0;
        }
    }


    /**
     * Exact, case-insensitive match returning the first non-deleted hit, with no permission
     * filter. useNoiseLessFields switches the compared column from name to noiseLessName; a null
     * itemName returns null before any query is built.
     */
    public static Inventory getByName(final Realm realm, final SearchRequest searchRequest) {
        if (realm == null) {
            return null;
        }

        final String itemName = searchRequest.itemName;
        if (itemName == null) {
            return null;
        }

        final Boolean isDeleted = false;
        RealmQuery<Inventory> realmQuery = realm.where(Inventory.class)
                .equalTo("isDeleted", isDeleted);

        if (searchRequest.useNoiseLessFields) {
            realmQuery = realmQuery.equalTo("noiseLessName", itemName, Case.INSENSITIVE);
        } else {
            realmQuery = realmQuery.equalTo("name", itemName, Case.INSENSITIVE);
        }


        return realmQuery.findFirst();
    }

    public static RealmResults<Inventory> getAllByStockAvailability(final Realm realm, final StockAvailability stockAvailability, final Context context, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        // Label rule repeated in most readers below: "In Stock" keeps closingStock > 0, "Not In
        // Stock" keeps <= 0, "Negative Stock" keeps < 0; "Show All", a null StockAvailability or
        // any other label adds no condition. Labels compare ignoring case, but the label itself
        // must be non-null here. Example: closingStock 0.0 passes "Not In Stock" but neither "In
        // Stock" nor "Negative Stock".
        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // With async set, Realm fills the returned results in the background and they are not
        // loaded when this returns; otherwise the query runs at once. Both paths sort by name
        // ascending.
        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getBySubstrAndStockAvailability(final Context context, final Realm realm, final String filter, final StockAvailability stockAvailability, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        // The OR group matches the filter anywhere in name, alias, description or partNumber,
        // ignoring case, and is ANDed with the permission and stock conditions. Example: filter
        // "bolt" matches an item whose alias is "Hex BOLT 10mm".
        query = query.beginGroup()
                .contains("name", filter, Case.INSENSITIVE)
                .or()
                .contains("alias", filter, Case.INSENSITIVE)
                .or()
                .contains("description", filter, Case.INSENSITIVE)
                .or()
                .contains("partNumber", filter, Case.INSENSITIVE)
                .endGroup();

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    /**
     * Exact rather than substring match: an item is kept when name, alias or partNumber equals the
     * filter ignoring case; description is not compared here.
     */
    public static RealmResults<Inventory> getByNameAliasAndPartNumber(final Context context, final Realm realm, final String filter) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        return query.beginGroup()
                .equalTo("name", filter, Case.INSENSITIVE)
                .or()
                .equalTo("alias", filter, Case.INSENSITIVE)
                .or()
                .equalTo("partNumber", filter, Case.INSENSITIVE)
                .endGroup()
                .sort("name")
                .findAll();
    }

    /**
     * Same label rule, but the label arrives as a plain String. Rows come back most recent
     * lastSaleDate first, then name A to Z, then highest closingStock, and are always loaded
     * asynchronously.
     */
    public static RealmResults<Inventory> getAllByLastSaleDate(final Realm realm, final String stockAvailability, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.equalsIgnoreCase("Show All")) {
            if (stockAvailability.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        return query.sort(new String[]{"lastSaleDate", "name", "closingStock"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.DESCENDING}).findAllAsync();
    }

    public static RealmResults<Inventory> getAllBeforeDate(final Realm realm, final int noOfDays, final String stockAvailability, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        // alertDate starts as noOfDays so that a negative noOfDays stays negative and reaches the
        // else branch below; for noOfDays >= 0 it becomes now minus that many days, in epoch
        // milliseconds.
        long alertDate = noOfDays;
        if (alertDate >= 0) {
            alertDate = new DateTime().minusDays(noOfDays).getMillis();
        }

        // Three cases. noOfDays > 0: lastSaleDate must be positive and at or before the cutoff, so
        // 30 keeps items last sold 30 or more days ago and drops rows whose lastSaleDate is 0.
        // noOfDays == 0: only lastSaleDate <= now, which includes zero dates. noOfDays < 0: only
        // rows whose lastSaleDate is 0 or below.
        if (alertDate >= 0) {
            if (noOfDays > 0) {
                query = query.greaterThan("lastSaleDate", 0);
            }
            query = query.lessThanOrEqualTo("lastSaleDate", alertDate);
        } else {
            query = query.lessThanOrEqualTo("lastSaleDate", 0);
        }

        if (stockAvailability != null && !stockAvailability.equalsIgnoreCase("Show All")) {
            if (stockAvailability.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // Runs synchronously, unlike getAllByLastSaleDate, with the same three-key order.
        return query.sort(new String[]{"lastSaleDate", "name", "closingStock"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.DESCENDING}).findAll();
    }

    public static RealmResults<Inventory> getGroupsBeforeDate(final Realm realm, final int noOfDays, final List<String> stockGroupList, final String stockAvailability, final Context context) {
        RealmQuery<Inventory> query;
        // An empty list is turned into null on purpose: getQuery returns null for any non-null
        // empty list, whereas null means "all permitted groups".
        if (Utils.isNotEmpty(stockGroupList)) {
            query = getQuery(realm, context, stockGroupList);
        } else {
            query = getQuery(realm, context, null);
        }

        if (query == null) {
            return null;
        }

        long alertDate = noOfDays;
        if (alertDate >= 0) {
            alertDate = new DateTime().minusDays(noOfDays).getMillis();
        }

        if (alertDate >= 0) {
            if (noOfDays > 0) {
                query = query.greaterThan("lastSaleDate", 0);
            }
            query = query.lessThanOrEqualTo("lastSaleDate", alertDate);
        } else {
            query = query.lessThanOrEqualTo("lastSaleDate", 0);
        }

        if (stockAvailability != null && !stockAvailability.equalsIgnoreCase("Show All")) {
            if (stockAvailability.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        return query.sort(new String[]{"lastSaleDate", "name", "closingStock"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.DESCENDING}).findAll();
    }

    /**
     * Combines the last-sale-date cases of getAllBeforeDate with the four-field substring search
     * and the label rule; every condition is ANDed.
     */
    public static RealmResults<Inventory> getAllByName(final Realm realm, final String filter, final int noOfDays, final String stockAvailability, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        long alertDate = noOfDays;
        if (alertDate >= 0) {
            alertDate = new DateTime().minusDays(noOfDays).getMillis();
        }

        if (alertDate >= 0) {
            if (noOfDays > 0) {
                query = query.greaterThan("lastSaleDate", 0);
            }
            query = query.lessThanOrEqualTo("lastSaleDate", alertDate);
        } else {
            query = query.lessThanOrEqualTo("lastSaleDate", 0);
        }

        query = query.beginGroup()
                .contains("name", filter, Case.INSENSITIVE)
                .or()
                .contains("alias", filter, Case.INSENSITIVE)
                .or()
                .contains("description", filter, Case.INSENSITIVE)
                .or()
                .contains("partNumber", filter, Case.INSENSITIVE)
                .endGroup();

        if (stockAvailability != null && !stockAvailability.equalsIgnoreCase("Show All")) {
            if (stockAvailability.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        return query.sort(new String[]{"lastSaleDate", "name", "closingStock"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.DESCENDING}).findAll();
    }

    public static RealmResults<Inventory> getByParent(final Realm realm, final StockAvailability stockAvailability, final String stockGroupName, final Context context, boolean async) {
        // Restricts to one parentGroup through getQuery; if the user's permitted groups don't
        // contain it, the intersection is empty and this returns null rather than an empty result.
        RealmQuery<Inventory> query = getQuery(realm, context, Collections.singletonList(stockGroupName));

        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getByParentListAndAvailability(final Realm realm, final StockAvailability stockAvailability, final List<String> stockGroupNameList, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, stockGroupNameList);
        if (query == null) {
            return null;
        }

        // The constants sit on the left of equalsIgnoreCase, so a null label behaves like "Show
        // All" here, whereas the sibling readers call equalsIgnoreCase on the label and need it
        // non-null.
        if (stockAvailability != null) {
            String stockAvailabilityLabel = stockAvailability.label;
            if (!"Show All".equalsIgnoreCase(stockAvailabilityLabel)) {
                if ("In Stock".equalsIgnoreCase(stockAvailabilityLabel)) {
                    query = query.greaterThan("closingStock", 0.0);
                } else if ("Not In Stock".equalsIgnoreCase(stockAvailabilityLabel)) {
                    query = query.lessThanOrEqualTo("closingStock", 0.0);
                } else if ("Negative Stock".equalsIgnoreCase(stockAvailabilityLabel)) {
                    query = query.lessThan("closingStock", 0.0);
                }
            }
        }

        return query.sort("name").findAll();
    }

    public static RealmResults<Inventory> getByNoParent(final Realm realm, final StockAvailability stockAvailability, final List<String> stockGroupList, boolean async) {
        // Builds its own query instead of using getQuery, so no permission filter applies and the
        // result is never null. Despite the name, a non-empty stockGroupList keeps items whose
        // parentGroup equals any listed name ignoring case; a null or empty list keeps every
        // non-deleted item.
        RealmQuery<Inventory> query = realm.where(Inventory.class)
                .equalTo("isDeleted", false);

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        if (Utils.isNotEmpty(stockGroupList)) {
            RealmQuery<Inventory> nestedQuery = query.beginGroup();
            boolean firstItem = true;
            // or() is placed before every name but the first, so [A, B] yields (parentGroup = A OR
            // parentGroup = B). The category and group methods below use the same loop shape.
            for (String parentGroupName : stockGroupList) {
                if (!firstItem) {
                    nestedQuery = nestedQuery.or();
                }

                nestedQuery = nestedQuery.equalTo("parentGroup", parentGroupName, Case.INSENSITIVE);
                firstItem = false;
            }

            query = nestedQuery.endGroup();
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getByCategory(final Realm realm, final StockAvailability stockAvailability, final String stockCategoryName, final Context context, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // Case-sensitive equality, the default for equalTo; a null stockCategoryName skips the
        // category condition and leaves only the permission and stock filters.
        if (stockCategoryName != null) {
            query = query.equalTo("category", stockCategoryName);
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getByNoCategory(final Realm realm, final StockAvailability stockAvailability, final List<String> stockCategoryList, final Context context, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // Despite the method name, this keeps items whose category equals any listed name,
        // ignoring case; a null or empty list applies no category condition.
        if (stockCategoryList != null && stockCategoryList.size() > 0) {
            RealmQuery<Inventory> nestedQuery = query.beginGroup();
            boolean firstItem = true;
            for (String categoryName : stockCategoryList) {
                if (!firstItem) {
                    nestedQuery = nestedQuery.or();
                }

                nestedQuery = nestedQuery.equalTo("category", categoryName, Case.INSENSITIVE);
                firstItem = false;
            }

            query = nestedQuery.endGroup();
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getBySubstrWithNoCategory(final Realm realm, final String filter, final StockAvailability stockAvailability, final List<String> stockCategoryList, final Context context, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // Only name is searched here, not alias, description or partNumber.
        query = query.contains("name", filter, Case.INSENSITIVE);

        if (stockCategoryList != null && stockCategoryList.size() > 0) {
            // Each notEqualTo is ANDed, so an item must differ from every listed category,
            // compared case-sensitively; null entries are skipped. Example: list [Tools, Paint]
            // drops both categories.
            for (String categoryName : stockCategoryList) {
                if (categoryName != null) {
                    query = query.notEqualTo("category", categoryName);
                }
            }
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getByWithCategory(final Realm realm, final String filter, final StockAvailability stockAvailability, final String stockCategoryName, final Context context, boolean async) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        query = query.contains("name", filter, Case.INSENSITIVE);

        // Despite the method name, the single given category is excluded rather than selected; a
        // null name excludes nothing.
        if (stockCategoryName != null) {
            query = query.notEqualTo("category", stockCategoryName);
        }

        if (async) {
            return query.sort("name").findAllAsync();
        } else {
            return query.sort("name").findAll();
        }
    }

    public static RealmResults<Inventory> getByCategoryListAndAvailability(final Realm realm, final StockAvailability stockAvailability, final List<String> stockCategoryList, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        // Synchronous twin of getByNoCategory with a list: keeps items in any listed category,
        // ignoring case.
        if (stockCategoryList != null && stockCategoryList.size() > 0) {
            RealmQuery<Inventory> nestedQuery = query.beginGroup();
            boolean firstItem = true;
            for (String categoryName : stockCategoryList) {
                if (!firstItem) {
                    nestedQuery = nestedQuery.or();
                }

                nestedQuery = nestedQuery.equalTo("category", categoryName, Case.INSENSITIVE);
                firstItem = false;
            }

            query = nestedQuery.endGroup();
        }

        return query.sort("name").findAll();
    }

    public static RealmResults<Inventory> getBySubstrWithNoGroup(final Realm realm, final String filter, final StockAvailability stockAvailability, final List<String> stockGroupList, final Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        query = query.contains("name", filter, Case.INSENSITIVE);

        // Listed groups are excluded here with ANDed, case-sensitive notEqualTo conditions, null
        // names skipped; getQuery is given null so permission limits still apply underneath.
        if (stockGroupList != null && stockGroupList.size() > 0) {
            for (String groupName : stockGroupList) {
                if (groupName != null) {
                    query = query.notEqualTo("parentGroup", groupName);
                }
            }
        }

        return query.sort("name").findAll();
    }

    public static RealmResults<Inventory> getBySubstrWithGroup(final Realm realm, final String filter, final StockAvailability stockAvailability, final String stockGroupName, final Context context) {
        // Group limit and permission check both come from getQuery, so a group outside the user's
        // permissions gives null; the name filter is then a case-insensitive substring match.
        RealmQuery<Inventory> query = getQuery(realm, context, Collections.singletonList(stockGroupName));
        if (query == null) {
            return null;
        }

        if (stockAvailability != null && !stockAvailability.label.equalsIgnoreCase("Show All")) {
            if (stockAvailability.label.equalsIgnoreCase("In Stock")) {
                query = query.greaterThan("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Not In Stock")) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if (stockAvailability.label.equalsIgnoreCase("Negative Stock")) {
                query = query.lessThan("closingStock", 0.0);
            }
        }

        query = query.contains("name", filter, Case.INSENSITIVE);

        return query.sort("name").findAll();
    }

    public static double getClosingAmountTotal(final Realm realm, final Context context, final String stockAvailability) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return 0;
        }

        // Unlike the other readers, an empty label or "Show All" sums every permitted row. "Below
        // ReOrder Level" skips the query entirely and uses an in-memory pass over getAll that
        // compares each row's closingStock with its own reOrderBase.
        if (Utils.isNotEmpty(stockAvailability)) {
            if ("In Stock".equalsIgnoreCase(stockAvailability)) {
                query = query.greaterThan("closingStock", 0.0);
            } else if ("Not In Stock".equalsIgnoreCase(stockAvailability)) {
                query = query.lessThanOrEqualTo("closingStock", 0.0);
            } else if ("Negative Stock".equalsIgnoreCase(stockAvailability)) {
                query = query.lessThan("closingStock", 0.0);
            } else if ("Below ReOrder Level".equalsIgnoreCase(stockAvailability)) {
                return getClosingAmtForBelowReorderLevel(realm, context);
            }
        }

        // sum adds closingAmount over the rows the query matches; a null result is reported as 0.
        Number closingAmount = query.sum("closingAmount");
        if (closingAmount != null) {
            return closingAmount.doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * Adds closingAmount for each item with a nonzero reOrderBase and closingStock strictly below
     * it. Example: reOrderBase 10 and closingStock 4 counts; closingStock 10 or reOrderBase 0 does
     * not. Every permitted item is walked in Java, so cost grows with item count; the result is
     * 0.0 when realm is null or getAll yields nothing.
     */
    private static double getClosingAmtForBelowReorderLevel(final Realm realm, final Context context) {
        if (realm != null) {
            List<Inventory> inventoryList = getAll(realm, context);
            if (Utils.isNotEmpty(inventoryList)) {
                double closingAmtForBelowReorderLevel = 0.0;
                for (Inventory inventory : inventoryList) {
                    if (inventory != null) {
                        double reOrderBase = inventory.getReOrderBase();
                        if (reOrderBase != 0) {
                            if (inventory.getClosingStock() < reOrderBase) {
                                closingAmtForBelowReorderLevel += inventory.getClosingAmount();
                            }
                        }
                    }
                }
                return closingAmtForBelowReorderLevel;
            }
        }
        return 0.0;
    }

    /**
     * Applies the same below-reorder rule to results the caller has already filtered. Each match
     * is frozen, giving an immutable snapshot readable from other threads that no longer follows
     * changes to the live results.
     */
    public static List<Inventory> getListForBelowReorderLevel(final RealmResults<Inventory> inventoryRealmResults) {
        List<Inventory> inventoryList = new ArrayList<>();
        if (Utils.isNotEmpty(inventoryRealmResults)) {
            for (Inventory inventory : inventoryRealmResults) {
                if (inventory != null) {
                    double reOrderBase = inventory.getReOrderBase();
                    if (reOrderBase != 0) {
                        if (inventory.getClosingStock() < reOrderBase) {
                            inventoryList.add(inventory.freeze());
                        }
                    }
                }
            }
        }
        return inventoryList;
    }

    /**
     * Keeps items whose category equals, case-sensitively, one of the names StockCategoryDao
     * returns for the given parent; there is no permission filter.
     */
    public static RealmResults<Inventory> getByCategoryAndItsSubCategories(Realm realm, String groupName) {
        List<String> groupList = Collections.singletonList(groupName);
        List<String> stockGroupList = StockCategoryDao.getStockCategoriesByParentList(realm, groupList);

        RealmQuery<Inventory> query = realm.where(Inventory.class)
                .equalTo("isDeleted", false)
                .beginGroup();

        if (Utils.isNotEmpty(stockGroupList)) {
            boolean firstItem = true;
            for (String group : stockGroupList) {
                if (!firstItem) {
                    query = query.or();
                }

                query = query.equalTo("category", group, Case.SENSITIVE);
                firstItem = false;
            }
        }

        return query.endGroup().findAll();
    }

    /**
     * An item counts as having no category when the field is null, empty, or exactly "Not
     * Applicable" (case-sensitive). No permission filter applies.
     */
    public static RealmResults<Inventory> getByNoCategory(Realm realm) {
        return realm.where(Inventory.class)
                .equalTo("isDeleted", false)
                .beginGroup()
                .isNull("category")
                .or()
                .isEmpty("category")
                .or()
                .equalTo("category", "Not Applicable", Case.SENSITIVE)
                .endGroup()
                .findAll();
    }

    /**
     * Group counterpart of getByCategoryAndItsSubCategories, matching parentGroup case-sensitively
     * against names from StockGroupDao.getStockGroupsByParentList.
     */
    public static RealmResults<Inventory> getByGroupAndSubGroups(Realm realm, String groupName) {
        List<String> groupList = Collections.singletonList(groupName);
        List<String> stockGroupList = StockGroupDao.getStockGroupsByParentList(realm, groupList);

        RealmQuery<Inventory> query = realm.where(Inventory.class)
                .equalTo("isDeleted", false)
                .beginGroup();

        if (Utils.isNotEmpty(stockGroupList)) {
            boolean firstItem = true;
            for (String group : stockGroupList) {
                if (!firstItem) {
                    query = query.or();
                }

                query = query.equalTo("parentGroup", group, Case.SENSITIVE);
                firstItem = false;
            }
        }

        return query.endGroup().findAll();
    }

    /**
     * Returns null in two cases, which each caller turns into null or 0: UserRole gives no
     * permitted list, or the final group list is empty. An empty permitted list means no
     * restriction, so the caller's list is used as is. A non-empty one is expanded by
     * StockGroupDao and, when the caller passed a list, intersected with it.
     */
    private static RealmQuery<Inventory> getQuery(final Realm realm, final Context context, List<String> stockGroupNameList) {
        List<String> stockGroupNamePermittedList = UserRole.getStockGroupListPermitted(context);

        List<String> allStockGroupNamePermittedList;
        if (stockGroupNamePermittedList != null) {
            if (stockGroupNamePermittedList.size() > 0) {
                allStockGroupNamePermittedList = StockGroupDao.getStockGroupsByParentList(realm, stockGroupNamePermittedList);
            } else {
                allStockGroupNamePermittedList = new ArrayList<>();
            }
        } else {
            allStockGroupNamePermittedList = null;
        }

        if (allStockGroupNamePermittedList == null) {
            return null;
        } else if (allStockGroupNamePermittedList.size() != 0) {
            // retainAll uses exact String equality, so a caller's group must match the permitted
            // name's case to survive, though the query below compares ignoring case. Example:
            // permitted expands to [A, A1]; caller [A1, B] leaves [A1]; caller [B] leaves [] and
            // the method returns null.
            if (stockGroupNameList != null) {
                allStockGroupNamePermittedList.retainAll(stockGroupNameList);
            }
            stockGroupNameList = allStockGroupNamePermittedList;
        }

        RealmQuery<Inventory> query = realm.where(Inventory.class)
                .equalTo("isDeleted", false);

        // A null list here means no group restriction at all. A non-null empty list means nothing
        // is allowed, so null is returned instead of a query that would match every item.
        if (stockGroupNameList != null) {
            if (stockGroupNameList.size() > 0) {
                query = query.beginGroup();

                boolean firstItem = true;
                for (String groupName : stockGroupNameList) {
                    if (!firstItem) {
                        query = query.or();
                    }

                    query = query.equalTo("parentGroup", groupName, Case.INSENSITIVE);
                    firstItem = false;
                }

                query.endGroup();
            } else {
                return null;
            }
        }

        return query;
    }

    /**
     * Maps noiseLessName to name over all non-deleted items, ignoring permissions; when two items
     * share a noiseLessName, the one met later overwrites the earlier entry.
     */
    public static Map<String, String> getInventoriesNoiseLessNameMap(Realm realm) {
        Map<String, String> inventoryMap = new HashMap<>();
        List<Inventory> inventoryList = InventoryDao.getAllWithoutPermission(realm);
        if (Utils.isNotEmpty(inventoryList)) {
            for (Inventory inventory : inventoryList) {
                inventoryMap.put(inventory.realmGet$noiseLessName(), inventory.getName());
            }
        }
        return inventoryMap;
    }

    /*Inventories for Purchase/Sales Order*/
    public static List<Inventory> getAllPendingOrderInventories(Realm realm, Context context, SearchRequest request) {
        // Keeps permitted items whose statusSales or statusPurchase is "pending", picked by
        // request.type ("Sales Order" or "Purchase Order", ignoring case); any other type adds no
        // status filter. A group of "All" skips the parentGroup condition, otherwise it matches
        // ignoring case.
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (request.type.equalsIgnoreCase("Sales Order")) {
            query = query.equalTo("statusSales", "pending");
        } else if (request.type.equalsIgnoreCase("Purchase Order")) {
            query = query.equalTo("statusPurchase", "pending");
        }

        if (!request.group.equalsIgnoreCase("All")) {
            query = query.equalTo("parentGroup", request.group, Case.INSENSITIVE);
        }

        return query.findAll();
    }

    /**
     * Runs updatePendingOrderIsDirty in one write transaction on the company's Realm, so the
     * counters of all items change or, on an exception, none do. The Realm is closed in finally;
     * exceptions propagate without the logging addAll performs.
     */
    public static void updatePendingOrderIsDirtyTransaction(String companyId, String type, List<String> items, boolean updateValue, boolean useNoiseLessName) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(r -> updatePendingOrderIsDirty(r, type, items, updateValue, useNoiseLessName));
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps permitted items whose counter for the given type is above zero, meaning 1 or 2; a type
     * matching neither constant adds no dirty filter and returns every permitted item.
     */
    public static List<Inventory> getByPendingOrderIsDirty(Realm realm, String type, Context context) {
        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        query = query.equalTo("isDeleted", false);

        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)) {
            query = query.greaterThan("isPendingSalesOrderDirty", 0);
        } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)) {
            query = query.greaterThan("isPendingPurchaseOrderDirty", 0);
        }

        query = query.distinct("_id");
        return query.findAll();
    }

    /**
     * Changes managed objects, so it must run inside a write transaction, as its caller provides.
     * Each item is matched case-sensitively on name or noiseLessName to the first non-deleted row;
     * unmatched names are skipped, and a type matching neither constant changes nothing.
     */
    private static void updatePendingOrderIsDirty(Realm realm, String type, List<String> items, boolean updateValue, boolean useNoiseLessName) {
        for (String item : items) {
            RealmQuery<Inventory> inventoryRealmQuery = realm.where(Inventory.class).equalTo("isDeleted", false);
            if (useNoiseLessName) {
                inventoryRealmQuery.equalTo("noiseLessName", item, Case.SENSITIVE);
            } else {
                inventoryRealmQuery.equalTo("name", item, Case.SENSITIVE);
            }
            Inventory inventory = inventoryRealmQuery.findFirst();
            if (inventory != null) {
                // The dirty counter is capped at 2 when set and stepped down on clear
                if (updateValue) {
                    if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)) {
                        if (inventory.realmGet$isPendingSalesOrderDirty() < 2) {
                            inventory.realmSet$isPendingSalesOrderDirty(inventory.realmGet$isPendingSalesOrderDirty() + 1);
                        }
                    } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)) {
                        if (inventory.realmGet$isPendingPurchaseOrderDirty() < 2) {
                            inventory.realmSet$isPendingPurchaseOrderDirty(inventory.realmGet$isPendingPurchaseOrderDirty() + 1);
                        }
                    }
                } else {
                    // Trace from 0: two sets give 1 then 2, and a third leaves 2. One clear then
                    // gives 1 and a second gives 0; clearing at 0 or 1 gives 0.
                    // getByPendingOrderIsDirty selects any row still above 0.
                    if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(type)) {
                        if (inventory.realmGet$isPendingSalesOrderDirty() > 1) {
                            inventory.realmSet$isPendingSalesOrderDirty(1);
                        } else {
                            inventory.realmSet$isPendingSalesOrderDirty(0);
                        }
                    } else if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(type)) {
                        if (inventory.realmGet$isPendingPurchaseOrderDirty() > 1) {
                            inventory.realmSet$isPendingPurchaseOrderDirty(1);
                        } else {
                            inventory.realmSet$isPendingPurchaseOrderDirty(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the pending, permitted inventories named in items, in items' order. Null rather than
     * an empty list comes back when realm is null, items is empty, getQuery gives null, or no
     * pending item exists; an empty list means none of the names matched.
     */
    public static List<Inventory> getInventoriesFromItems(Realm realm, Context context, SearchRequest request, List<String> items) {
        if (realm == null) {
            return null;
        }

        if (!Utils.isNotEmpty(items)) {
            return null;
        }

        RealmQuery<Inventory> query = getQuery(realm, context, null);
        if (query == null) {
            return null;
        }

        if (request.type.equalsIgnoreCase("Sales Order")) {
            query = query.equalTo("statusSales", "pending", Case.SENSITIVE);
        } else if (request.type.equalsIgnoreCase("Purchase Order")) {
            query = query.equalTo("statusPurchase", "pending", Case.SENSITIVE);
        }

        if (!request.group.equalsIgnoreCase("All")) {
            query = query.equalTo("parentGroup", request.group, Case.INSENSITIVE);
        }

        List<Inventory> inventoryList = query.findAll();
        if (!Utils.isNotEmpty(inventoryList)) {
            return null;
        }

        boolean useNoiseLessFields = request.useNoiseLessFields;
        // Indexing by name, or noiseLessName when useNoiseLessFields is set, makes each item
        // lookup a hash lookup. Keys are exact and case-sensitive, and when two rows share a key
        // the later one wins.
        Map<String, Inventory> inventoryMap = new HashMap<>();
        for (Inventory inventory : inventoryList) {
            if (inventory != null) {
                inventoryMap.put(useNoiseLessFields ? inventory.realmGet$noiseLessName() : inventory.getName(), inventory);
            }
        }

        List<Inventory> filteredInventoryList = new ArrayList<>();
        // Walking items instead of the map keeps the caller's order; repeated names appear
        // repeatedly and empty names are skipped. Example: items [Nut, Bolt, Nut] with only Nut
        // pending gives [Nut, Nut].
        for (String e : items) {
            if (Utils.isNotEmpty(e)) {
                Inventory i = inventoryMap.get(e);
                if (i != null) {
                    filteredInventoryList.add(i);
                }
            }
        }
        return filteredInventoryList;
    }

    /**
     * Picks between the item's own GST list and its stock group's list; the first detail that
     * decides wins, and when the item's list is chosen it is returned whole, not just the deciding
     * entry.
     */
    public static List<GstDetail> getGstDetailsForInventory(Inventory inventory) {
        if (inventory == null) {
            return null;
        }

        List<GstDetail> gstDetailList = inventory.realmGet$gstDetails();
        if (!Utils.isNotEmpty(gstDetailList)) { // If Inventory does not have any GST Details, then fetch Stock Group GST Details.
            return StockGroupDao.getGstDetailsForStockGroup(inventory.realmGet$parentGroup());
        }

        // An empty source, SOURCE_SPECIFY_DETAILS_HERE or SOURCE_SPECIFY_SLAB_BASED_RATES chooses
        // the item's own list only if the detail has state-wise details and either an HSN code or
        // a non-empty source. An empty source with an empty HSN code is skipped.
        // SOURCE_AS_PER_COMPANY_STOCKGROUP defers to the group at once, and any other source is
        // skipped.
        for (GstDetail gstDetail : gstDetailList) {
            String sourceOfGstDetails = gstDetail.realmGet$sourceOfGstDetails();
            if (!Utils.isNotEmpty(sourceOfGstDetails) || GstDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(sourceOfGstDetails) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(sourceOfGstDetails)) {
                if ((Utils.isNotEmpty(gstDetail.realmGet$hsnCode()) || Utils.isNotEmpty(sourceOfGstDetails)) && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                    return gstDetailList;
                }
            } else if (GstDetail.SOURCE_AS_PER_COMPANY_STOCKGROUP.equalsIgnoreCase(sourceOfGstDetails)) {
                return StockGroupDao.getGstDetailsForStockGroup(inventory.realmGet$parentGroup());
            }
        }

        return StockGroupDao.getGstDetailsForStockGroup(inventory.realmGet$parentGroup()); // If none of the details satisfies above conditions, then fetch Stock Group GST Details.
    }

    /**
     * Same first-decisive-detail resolution for HSN, and inventory must be non-null here. A
     * non-empty source other than SOURCE_SPECIFY_DETAILS_HERE defers to the group only when it is
     * SOURCE_AS_PER_COMPANY_STOCKGROUP and is skipped otherwise. An empty or
     * SOURCE_SPECIFY_DETAILS_HERE source returns the item's whole list when it has an HSN code.
     * With no decisive detail, the group's list is returned.
     */
    public static List<HsnDetail> getHsnDetailsForInventory(Inventory inventory) {
        List<HsnDetail> hsnDetailList = inventory.realmGet$hsnDetails();
        if (Utils.isNotEmpty(hsnDetailList)) {
            for (HsnDetail hsnDetail : hsnDetailList) {
                if (Utils.isNotEmpty(hsnDetail.realmGet$sourceOfHsnDetails()) && !HsnDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(hsnDetail.realmGet$sourceOfHsnDetails())) {
                    if (HsnDetail.SOURCE_AS_PER_COMPANY_STOCKGROUP.equalsIgnoreCase(hsnDetail.realmGet$sourceOfHsnDetails())) {
                        return StockGroupDao.getHsnDetailsForStockGroup(inventory.realmGet$parentGroup());
                    }
                } else if (Utils.isNotEmpty(hsnDetail.realmGet$hsnCode())) {
                    return inventory.realmGet$hsnDetails();
                }
            }
        }
        return StockGroupDao.getHsnDetailsForStockGroup(inventory.realmGet$parentGroup());
    }
}
