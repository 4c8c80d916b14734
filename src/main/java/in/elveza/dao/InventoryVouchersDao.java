/*
 * Builds Realm queries over InventoryVouchers records for one company's database. addAll stores a
 * batch, and each read method filters by the soft-delete flag, date range, voucher type, custom
 * type, or party and item ids taken from a SearchRequest. All conditions are joined by AND. A list
 * of party or item ids becomes a bracketed OR group inside that chain. The results are live
 * RealmResults tied to the Realm passed in, so the caller owns that Realm and must keep it open
 * while reading them.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class InventoryVouchersDao {
    /**
     * Opens the company's Realm and inserts or updates every voucher in one transaction, so a
     * failure cancels the whole batch. The Realm is handed to RealmUtils.close in finally, on
     * success and on failure alike.
     */
    public static void addAll(String companyId, final Collection<InventoryVouchers> notes) {
        Realm localRealm = RealmUtils.getRealm(companyId);
        try {
            localRealm.executeTransaction(realm -> realm.insertOrUpdate(notes));
        } catch (Exception e) {
            // The DayBookSyncException wrapper is used only for the stack trace and analytics; the
            // original exception is rethrown to the caller unchanged.
            Exception exception = new DayBookSyncException(e);
            exception.printStackTrace();
            Analytics.logException(exception);
            throw e;
        } finally {
            RealmUtils.close(localRealm, false);
        }
    }

    /**
     * Returns null, not an empty result, when partyIdList is null, so callers must check for null.
     * Otherwise it keeps non-deleted vouchers whose date lies inclusively between startDate and
     * endDate and whose type matches ignoring case. It then narrows by customType, the listed
     * parties and the single partyId when each is present, and sorts newest first.
     */
    public static RealmResults<InventoryVouchers> getBySearchRequest(Realm realm, SearchRequest searchRequest) {
        if (searchRequest.partyIdList != null) {
            RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE);

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }
            RealmQuery<InventoryVouchers> tempQuery = query;
            // An empty list adds no party condition and so matches every party. For the list
            // ["A","B"] the chain is beginGroup, equalTo A, or, equalTo B, endGroup. The brackets
            // stop the ORs from binding with the ANDed conditions around them.
            if (searchRequest.partyIdList.size() > 0) {
                boolean isFirst = true;
                query = tempQuery.beginGroup();
                for (String partyId : searchRequest.partyIdList) {
                    // or() is placed only between terms and never before the first, because a
                    // leading or would have no left operand.
                    if (!isFirst) {
                        query = query.or();
                    }
                    // useNoiseLessFields matches against the noiseLessPartyId column instead of
                    // partyId; the same flag also governs the single partyId filter below.
                    if (searchRequest.useNoiseLessFields) {
                        query = query.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        query = query.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = query.endGroup();
            }
            // The single partyId is ANDed with the list group, so when both are given a voucher
            // must match one listed party and also this id.
            if (searchRequest.partyId != null) {
                if (searchRequest.useNoiseLessFields) {
                    query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
                } else {
                    query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
                }
            }
            return query.sort("date", Sort.DESCENDING).findAll();
        }
        return null;
    }

    /**
     * Returns null for a null partyIdList and builds the same party group as getBySearchRequest,
     * but type is optional here. The single partyId is matched against the voucher's item ids
     * (items.id or items.noiseLessId), not its party. This link query accepts a voucher when any
     * of its items has that id.
     */
    public static RealmResults<InventoryVouchers> getByItemId(Realm realm, SearchRequest searchRequest) {
        if (searchRequest.partyIdList != null) {
            RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate);

            String type = searchRequest.type;
            if (type != null) {
                query = query.equalTo("type", type, Case.INSENSITIVE);
            }

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }
            if (searchRequest.partyIdList.size() > 0) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (String partyId : searchRequest.partyIdList) {
                    if (!isFirst) {
                        query = query.or();
                    }
                    if (searchRequest.useNoiseLessFields) {
                        query = query.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE);
                    } else {
                        query = query.equalTo("partyId", partyId, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = query.endGroup();
            }
            if (searchRequest.partyId != null) {
                if (searchRequest.useNoiseLessFields) {
                    query = query.equalTo("items.noiseLessId", searchRequest.partyId, Case.INSENSITIVE);
                } else {
                    query = query.equalTo("items.id", searchRequest.partyId, Case.INSENSITIVE);
                }
            }
            return query.sort("date", Sort.DESCENDING).findAll();
        }
        return null;
    }

    /**
     * Unlike getByItemId, this never returns null and ignores partyIdList, so every non-deleted
     * voucher in the date range whose items include partyId is returned, newest first. With
     * partyId, type and customType all null, it returns every non-deleted voucher in the range.
     */
    public static RealmResults<InventoryVouchers> getByItemIdWithoutPermission(Realm realm, SearchRequest searchRequest) {
        RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        String type = searchRequest.type;
        if (type != null) {
            query = query.equalTo("type", type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        if(searchRequest.partyId != null){
            if (searchRequest.useNoiseLessFields) {
                query = query.equalTo("items.noiseLessId", searchRequest.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("items.id", searchRequest.partyId, Case.INSENSITIVE);
            }
        }

        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * The type condition is always applied here. The party (noise-less column when flagged) and
     * customType are optional, and the result is sorted newest first. Because every condition is
     * ANDed, the order in which they are added does not change the result.
     */
    public static RealmResults<InventoryVouchers> getByTypeAndParty(Realm realm, SearchRequest searchRequest) {
        RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate)
                .equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) {
                query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
            }

        }
        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }
        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Returns null when customTypes is null. Passing includeDeleted as true drops the isDeleted
     * filter, so soft-deleted vouchers are included. For customTypes ["A","B"] it keeps vouchers
     * in the date range whose customType is A or B; an empty list applies only the date range. The
     * result is unsorted.
     */
    public static RealmResults<InventoryVouchers> getByCustomType(Realm realm, SearchRequest searchRequest, List<String> customTypes, boolean includeDeleted) {
        RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class);
        if(!includeDeleted){
            query = query.equalTo("isDeleted", false);
        }
        if (query != null && customTypes != null) {
            query = query.between("date", searchRequest.startDate, searchRequest.endDate);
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
     * Non-deleted vouchers, sorted oldest first, which is the opposite order to the search
     * methods.
     */
    public static RealmResults<InventoryVouchers> getAll(Realm realm) {
        return realm.where(InventoryVouchers.class).equalTo("isDeleted", false).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Includes soft-deleted vouchers, sorted oldest first.
     */
    public static RealmResults<InventoryVouchers> getAllWithDeleted(Realm realm) {
        return realm.where(InventoryVouchers.class).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Unsorted; type is matched ignoring case.
     */
    public static RealmResults<InventoryVouchers> getAllByType(Realm realm, String type) {
        return realm.where(InventoryVouchers.class).equalTo("type", type, Case.INSENSITIVE).equalTo("isDeleted", false).findAll();
    }

    /**
     * distinct keeps one voucher for each customType value among the non-deleted vouchers of the
     * given type, so callers get the set of custom types by reading each row's customType.
     */
    public static RealmResults<InventoryVouchers> getCustomTypes(Realm realm, String type) {
        return realm.where(InventoryVouchers.class).equalTo("isDeleted", false).equalTo("type", type, Case.INSENSITIVE).distinct("customType").findAll();
    }

    /**
     * Returns null for a null partyIdList. No date range or sort is applied, and an empty list
     * returns every non-deleted voucher of the type.
     */
    public static RealmResults<InventoryVouchers> getByPartyListAndType(Realm realm, SearchRequest searchRequest) {
        if (searchRequest.partyIdList != null) {
            RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                    .equalTo("isDeleted", false)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE);
            if (searchRequest.partyIdList.size() > 0) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (String id : searchRequest.partyIdList) {
                    if (!isFirst) {
                        query = query.or();
                    }
                    if (searchRequest.useNoiseLessFields) {
                        query = query.equalTo("noiseLessPartyId", id, Case.INSENSITIVE);
                    } else {
                        query = query.equalTo("partyId", id, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = query.endGroup();
            }
            return query.findAll();
        }
        return null;
    }

    /**
     * A null set yields null. Item ids are ORed only when the set holds between 1 and 999 entries.
     * With none, or with 1000 or more, no item condition is added, and every non-deleted voucher
     * of the type is returned unnarrowed by item.
     */
    public static RealmResults<InventoryVouchers> getByTypeAndItemList(Realm realm, SearchRequest searchRequest, Set<String> inventoryList) {
        if (inventoryList != null) {
            RealmQuery<InventoryVouchers> query = realm.where(InventoryVouchers.class)
                    .equalTo("isDeleted", false)
                    .equalTo("type", searchRequest.type, Case.INSENSITIVE);
            if (Utils.isNotEmpty(inventoryList) && inventoryList.size() < 1000) {
                boolean isFirst = true;
                query = query.beginGroup();
                for (String id : inventoryList) {
                    if (!isFirst) {
                        query = query.or();
                    }

                    if (searchRequest.useNoiseLessFields) {
                        query = query.equalTo("items.noiseLessId", id, Case.INSENSITIVE);
                    } else {
                        query = query.equalTo("items.id", id, Case.INSENSITIVE);
                    }
                    isFirst = false;
                }
                query = query.endGroup();
            }
            return query.findAll();
        }
        return null;
    }

    /**
     * _id is matched case-sensitively, unlike the other string filters here. A soft-deleted
     * voucher is not found, and the method returns null for it.
     */
    public static InventoryVouchers getById(Realm realm, String id) {
        return realm.where(InventoryVouchers.class)
                .equalTo("isDeleted", false)
                .equalTo("_id", id, Case.SENSITIVE)
                .findFirst();
    }

    /**
     * Soft delete: it flips isDeleted on the managed object, which Realm allows only inside a
     * write transaction the caller must already have open. Unknown or already deleted ids are
     * silently ignored, because getById skips deleted rows.
     */
    public static void setVoucherAsDeleted(Realm realm, String id) {
        InventoryVouchers inventoryVouchers = getById(realm, id);
        if (inventoryVouchers != null) {
            inventoryVouchers.isDeleted = true;
        }
    }

    private static RealmQuery<InventoryVouchers> getQuery(Realm realm){
        return realm.where(InventoryVouchers.class).equalTo("isDeleted", false);
    }

    /**
     * Returns null when the Realm is null or closed. The customType and customId filters apply
     * only when both are set. If either is null, the query returns all non-deleted vouchers rather
     * than an empty result.
     */
    public static RealmResults<InventoryVouchers> getInventoryVoucherByCustomId(Realm realm, SearchRequest searchRequest) {
        if(realm != null && !realm.isClosed()) {
            RealmQuery<InventoryVouchers> query = getQuery(realm);
            if(searchRequest.customId != null && searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE)
                        .equalTo("customId", searchRequest.customId, Case.INSENSITIVE);
            }
            return query.findAll();
        }
        return null;
    }
}
