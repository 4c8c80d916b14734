/*
 * Reads and writes Order records in a per-user Realm database, turning SearchRequest fields and
 * plain arguments into Realm queries. Most read methods take an open Realm from the caller and
 * return live RealmResults or a sum, so the caller owns that Realm and must keep it open while it
 * uses the results. The read queries exclude orders flagged isDeleted unless the method name or
 * its includeDeleted flag says otherwise. Party and item filters use either the raw ids or the
 * noiseLess fields, chosen by useNoiseLessFields. addAll is the only method that opens and closes
 * its own Realm.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.NumberDateObject;
import in.elveza.pojo.realm.Order;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDao {

    /**
     * Opens the Realm for userId and upserts every order in one transaction, so existing _id
     * values are overwritten rather than duplicated. On failure it wraps the error in
     * DayBookSyncException, prints it and passes it to Analytics.logException, then rethrows the
     * original exception. The finally block closes the Realm on both paths.
     */
    public static void addAll(String userId, final Collection<Order> orders) {
        Realm realm = RealmUtils.getRealm(userId);
        try {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(orders));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    // Get all Order
    public static RealmResults<Order> getAll(Realm realm) {
        // Has no sort, so the result order is Realm's storage order.
        return realm.where(Order.class).equalTo("isDeleted", false).findAll();
    }

    /**
     * Includes soft-deleted orders and sorts oldest first by date.
     */
    public static RealmResults<Order> getAllWithDeleted(Realm realm) {
        return realm.where(Order.class)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    // Get All Orders By type
    public static RealmResults<Order> getAllByType(Realm realm, String type) {
        return realm.where(Order.class).equalTo("type", type, Case.INSENSITIVE).equalTo("isDeleted", false).findAll();
    }

    public static Order getById(final Realm realm, final String id) {
        // The id match is case-sensitive, and a soft-deleted order gives null just like a missing
        // one.
        return realm.where(Order.class).equalTo("_id", id, Case.SENSITIVE).equalTo("isDeleted", false).findFirst();
    }

    /**
     * A null partyIdList returns an empty list rather than null. An empty list applies no party
     * filter, so every pending order of the type matches.
     */
    public static List<Order> getAllPendingOrder(Realm realm, SearchRequest searchRequest) {
        if (searchRequest.partyIdList != null) {
            RealmQuery<Order> query = realm.where(Order.class)
                    .equalTo("isDeleted", false)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE)
                    .equalTo("status", "pending");

            // Builds one OR group, e.g. ids [A, B] give (partyId == A OR partyId == B), which is
            // then ANDed with the type and status filters. isFirst keeps or() from being placed
            // before the first term.
            if (searchRequest.partyIdList.size() > 0) {
                RealmQuery<Order> partyQuery = query.beginGroup();
                boolean isFirst = true;
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = partyQuery.endGroup();
            }

            // The value "All", in any case, or null, skips the customType filter.
            if (searchRequest.voucherType != null && !searchRequest.voucherType.equalsIgnoreCase("All")) {
                query = query.equalTo("customType", searchRequest.voucherType, Case.INSENSITIVE);
            }
            if (searchRequest.itemName != null) {
                // "items." matches an order if any of its items has that id.
                if(searchRequest.useNoiseLessFields) {
                    query = query.equalTo("items.noiseLessId", searchRequest.itemName, Case.INSENSITIVE);
                } else {
                    query = query.equalTo("items.id", searchRequest.itemName, Case.INSENSITIVE);
                }
            }

            return query.findAll();
        }
        return new ArrayList<>();
    }

    // Get all pending orders of a party
    public static RealmResults<Order> getAllPendingOrderByPartyId(Realm realm, String orderType, String voucherType, String partyId, String itemId, boolean useNoiseLessPartyId) {
        // Unlike the SearchRequest variants, the party match here passes no Case, so it uses
        // Realm's default case-sensitive comparison. The same flag also picks the item field
        // below. Results are sorted newest first.
        RealmQuery<Order> query = realm.where(Order.class);
        query = query.equalTo("type", orderType, Case.INSENSITIVE).equalTo("isDeleted", false)
                .equalTo("status", "pending");
        if(useNoiseLessPartyId) {
            query = query.equalTo("noiseLessPartyId", partyId);
        } else {
            query = query.equalTo("partyId", partyId);
        }
        if (voucherType != null && !voucherType.equalsIgnoreCase("All")) {
            query = query.equalTo("customType", voucherType, Case.INSENSITIVE);
        }
        if (itemId != null) {
            if(useNoiseLessPartyId) {
                query = query.equalTo("items.noiseLessId", itemId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("items.id", itemId, Case.INSENSITIVE);
            }
        }
        return query.sort("date", Sort.DESCENDING).findAll();
    }

    // Get all orders by type, party id, custom type and date range
    public static RealmResults<Order> getOrdersByTypePartyIdAndCustomType(Realm realm, SearchRequest searchRequest) {
        // Returns null, not an empty list, when partyIdList is null. The date range bounds are
        // inclusive.
        if (searchRequest.partyIdList != null) {
            RealmQuery<Order> query = realm.where(Order.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE);

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }

            if (searchRequest.partyIdList.size() > 0) {
                RealmQuery<Order> partyQuery = query.beginGroup();
                boolean isFirst = true;
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = partyQuery.endGroup();
            }

            // Both the partyIdList group and this single partyId are ANDed, so when both are set
            // an order must satisfy each.
            if (searchRequest.partyId != null) {
                if(searchRequest.useNoiseLessFields) {
                    query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
                } else {
                    query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
                }
            }

            return query.sort("date", Sort.DESCENDING).findAll();
        }
        return null;
    }

    // Get distinct custom types
    public static RealmResults<Order> getCustomTypes(Realm realm, String type) {
        // distinct keeps one Order per customType value, so callers read customType from each row
        // to list the types in use.
        return realm.where(Order.class)
                .equalTo("isDeleted", false)
                .equalTo("type", type, Case.INSENSITIVE).distinct("customType").findAll();
    }

    // Get all Order By party id & type
    public static RealmResults<Order> getByTypeAndParty(final Realm realm, final SearchRequest searchRequest) {
        // Unlike the list-based methods there is no null check on SearchRequest, and a null
        // partyId or customType just drops that filter.
        RealmQuery<Order> query = realm.where(Order.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate)
                .equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            if(searchRequest.useNoiseLessFields) {
                query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
            }
        }

        if(searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    // Get All Orders by party id and custom types
    public static RealmResults<Order> getByCustomType(final Realm realm,
                                                      final SearchRequest searchRequest,
                                                      final List<String> customTypeList, boolean includeDeleted) {
        // Returns null when partyIdList or customTypeList is null. The date range is applied only
        // on the path where customTypeList is non-null, and an empty customTypeList adds no type
        // filter. Results are unsorted, and includeDeleted true keeps soft-deleted orders.
        if (searchRequest.partyIdList != null) {
            RealmQuery<Order> query = realm.where(Order.class);
            if(!includeDeleted) {
                query = query.equalTo("isDeleted", false);
            }
            if (searchRequest.partyIdList.size() > 0) {
                RealmQuery<Order> partyQuery = query.beginGroup();
                boolean isFirst = true;
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = partyQuery.endGroup();
            }

            if (query != null && customTypeList != null) {
                query = query.between("date", searchRequest.startDate, searchRequest.endDate);
                if (customTypeList.size() > 0) {
                    RealmQuery<Order> customTypeQuery = query.beginGroup();
                    boolean isFirst = true;
                    for (String customType : customTypeList) {
                        if (!isFirst) {
                            customTypeQuery = customTypeQuery.or();
                        }
                        customTypeQuery = customTypeQuery.equalTo("customType", customType, Case.INSENSITIVE);
                        isFirst = false;
                    }
                    query = customTypeQuery.endGroup();
                }
                return query.findAll();
            }
        }
        return null;
    }

    public static RealmResults<Order> getOrdersByTypeAndPartyList(Realm realm, SearchRequest searchRequest) {
        if (searchRequest.partyIdList != null) {
            // Has no date or status filter; a null partyIdList gives null, an empty one gives
            // every non-deleted order of the type.
            RealmQuery<Order> partyTypeQuery = realm.where(Order.class).equalTo("isDeleted", false).equalTo("type", searchRequest.type, Case.INSENSITIVE);
            if (searchRequest.partyIdList.size() > 0) {
                RealmQuery<Order> partyQuery = partyTypeQuery.beginGroup();
                boolean isFirst = true;
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                partyTypeQuery = partyQuery.endGroup();
            }
            return partyTypeQuery.findAll();
        }
        return null;
    }

    public static RealmResults<Order> getOrdersByTypeAndItemList(Realm realm, SearchRequest searchRequest, Set<String> itemIdSet) {
        if (itemIdSet != null) {
            RealmQuery<Order> partyTypeQuery = realm.where(Order.class).equalTo("isDeleted", false).equalTo("type", searchRequest.type, Case.INSENSITIVE);
            // The item OR group is built only for 1 to 999 ids; with 1000 or more ids no item
            // filter is added and every non-deleted order of the type is returned.
            if (Utils.isNotEmpty(itemIdSet) && itemIdSet.size() < 1000) {
                RealmQuery<Order> partyQuery = partyTypeQuery.beginGroup();
                boolean isFirst = true;
                for (String itemId : itemIdSet) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("items.noiseLessId", itemId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("items.id", itemId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                partyTypeQuery = partyQuery.endGroup();
            }
            return partyTypeQuery.findAll();
        }
        return null;
    }

    public static Number getTotalForDateRangeByType(final Realm realm, final SearchRequest searchRequest) {
        // A closed Realm or a null partyIdList returns 0.0 instead of running the query. The
        // filters match getOrdersByTypePartyIdAndCustomType without its single partyId filter.
        if (!realm.isClosed() && searchRequest.partyIdList != null) {
            RealmQuery<Order> query = realm.where(Order.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE);

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }

            if (searchRequest.partyIdList.size() > 0) {
                RealmQuery<Order> partyQuery = query.beginGroup();
                boolean isFirst = true;
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        partyQuery = partyQuery.or();
                    }
                    if(searchRequest.useNoiseLessFields) {
                        partyQuery = partyQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        partyQuery = partyQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = partyQuery.endGroup();
            }

            // Sums the total field over the matching orders.
            return query.sum("total");
        }
        return 0.0;
    }

    /**
     * Writes through the Realm accessor on a managed object, so the caller must already be inside
     * a write transaction. An id that is missing or already deleted is a no-op, because getById
     * skips deleted orders.
     */
    public static void setVoucherAsDeleted(Realm realm, final String id) {
        Order order = getById(realm, id);
        if (order != null) {
            order.realmSet$isDeleted(true);
        }
    }

    public static double getOrderTotal(Realm realm, SearchRequest searchRequest) {
        Number number = getTotalForDateRangeByType(realm, searchRequest);
        // Maps a null sum to 0 so callers always get a plain double.
        return number != null ? number.doubleValue() : 0;
    }

    /**
     * Gathers the distinct order-number and due-date pairs found in the batch allocations of a
     * party's pending orders of orderType. "All" and a null item id remove those filters, and
     * false selects the raw partyId. Returns null when there are no pending orders. The returned
     * list follows HashMap order, not date order.
     */
    public static List<NumberDateObject> getOrderDetailsList(Realm realm, final String orderType, String partyId) {
        RealmResults<Order> realmResults = getAllPendingOrderByPartyId(realm, orderType, "All", partyId, null, false);
        if (Utils.isNotEmpty(realmResults)) {
            Map<String, NumberDateObject> customIdDateMap = new HashMap<>();
            for (final Order order : realmResults) {
                // Orders without a customId are skipped even if their allocations carry order
                // numbers.
                if (order != null && Utils.isNotEmpty(order.getCustomId())) {
                    List<Item> items = order.realmGet$items();
                    if (Utils.isNotEmpty(items)) {
                        for (final Item item : items) {
                            if (item != null) {
                                List<BatchAllocation> batchAllocationList = item.realmGet$batchAllocations();
                                if (Utils.isNotEmpty(batchAllocationList)) {
                                    for (final BatchAllocation batchAllocation : batchAllocationList) {
                                        if (batchAllocation != null) {
                                            // Entries are de-duplicated by a key built from the
                                            // due date and order number, and the first one seen
                                            // wins. Because the query sorts newest first, that
                                            // entry comes from the most recent order.
                                            String key = Order.getKeyFromValues(batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo());
                                            if (!customIdDateMap.containsKey(key)) {
                                                String number = batchAllocation.realmGet$orderNo();
                                                // Allocations without an order number are dropped
                                                // and leave their key free for a later allocation.
                                                if (Utils.isNotEmpty(number)) {
                                                    NumberDateObject numberDateObject = new NumberDateObject();
                                                    numberDateObject.number = number;
                                                    long dueDate = batchAllocation.realmGet$dueDate();
                                                    // A due date of zero or less falls back to the
                                                    // order's own date, e.g. dueDate 0 on an order dated
                                                    // D gives date D.
                                                    if (dueDate > 0) {
                                                        numberDateObject.date = dueDate;
                                                    } else {
                                                        numberDateObject.date = order.getDate();
                                                    }
                                                    customIdDateMap.put(key, numberDateObject);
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

            return new ArrayList<>(customIdDateMap.values());
        }
        return null;
    }

    /**
     * Shared base query that excludes soft-deleted orders.
     */
    private static RealmQuery<Order> getQuery(final Realm realm) {
        return realm.where(Order.class)
                .equalTo("isDeleted", false);
    }

    public static RealmResults<Order> getOrderByCustomId(final Realm realm, final SearchRequest searchRequest) {
        // A null or closed Realm returns null.
        if (!(realm == null || realm.isClosed())) {
            RealmQuery<Order> query = getQuery(realm);
            // The customId and customType filters are applied only when both are set; otherwise
            // every non-deleted order is returned.
            if (searchRequest.customId != null && searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE)
                        .equalTo("customId", searchRequest.customId, Case.INSENSITIVE);
            }
            return query.findAll();
        }
        return null;
    }

}
