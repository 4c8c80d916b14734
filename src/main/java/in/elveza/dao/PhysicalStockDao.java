/*
 * Stores and queries PhysicalStock vouchers in a per-company Realm. addAll opens its own Realm,
 * upserts in one transaction and closes it; every reader works on a Realm the caller owns and
 * keeps open. Most readers skip rows flagged isDeleted, filter by the SearchRequest date range,
 * and add case-insensitive type, customType or item-id matches when those are set.
 * setVoucherAsDeleted changes a managed object in place, so it only works while the caller holds a
 * write transaction on that Realm.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;

public class PhysicalStockDao {

    public static void  addAll(final String companyId, final Collection<PhysicalStock> physicalStocks){

        // addAll owns this Realm; the finally block closes it whether the transaction commits or
        // throws.
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> {

                // insertOrUpdate replaces any stored row with the same primary key, so syncing the
                // same vouchers again overwrites them instead of adding copies.
                transactionRealm.insertOrUpdate(physicalStocks);
            });
        } catch (Exception e) {

            // The failure is wrapped only for logging. The original exception is rethrown, so the
            // caller still learns that executeTransaction rolled the write back.
            DayBookSyncException ex = new DayBookSyncException(e);
            ex.printStackTrace();

            Analytics.logException(ex);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<PhysicalStock> getAll(Realm realm){

        return realm.where(PhysicalStock.class)
                .equalTo("isDeleted", false)
                .sort("date", Sort.ASCENDING).findAll();
    }

    public static RealmResults<PhysicalStock> getAllWithDeleted(Realm realm){

        return realm.where(PhysicalStock.class)
                .sort("date", Sort.ASCENDING).findAll();
    }

    public static List<PhysicalStock> getByRequest(Realm realm, SearchRequest request) {

        // Realm's between includes both ends, so vouchers dated exactly startDate or endDate are
        // returned.
        RealmQuery query = realm.where(PhysicalStock.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        // A null type or customType means that filter is skipped, not matched against null.
        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return (List<PhysicalStock>) query.findAll();

    }

    /**
     * The isDeleted filter applies only when isFetchDeleted is false. A null customType list
     * returns null. An empty list filters by date alone. For ["A","B"] the query is date in range
     * AND (customType = A OR customType = B), case-insensitive.
     */
    public static RealmResults<PhysicalStock> getByCustomType(Realm realm, SearchRequest searchRequest, List<String> customType, boolean isFetchDeleted) {
        RealmQuery<PhysicalStock> query = realm.where(PhysicalStock.class);
        if (!isFetchDeleted) {
            query = query.equalTo("isDeleted", false);
        }
        if (query == null || customType == null) {
            return null;
        }
        query = query.between("date", searchRequest.startDate, searchRequest.endDate);
        if (customType.size() > 0) {
            boolean isFirst = true;
            query = query.beginGroup();
            for (String type : customType) {
                if (!isFirst) {
                    query = query.or();
                }
                query = query.equalTo("customType", type, Case.INSENSITIVE);
                isFirst = false;
            }
            query = query.endGroup();
        }

        return query.findAll();
    }

    public static List<PhysicalStock> getByItemId(Realm realm, SearchRequest request) {

        RealmQuery query = realm.where(PhysicalStock.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        // The path goes through the linked items list, so a voucher matches when any of its items
        // has that id.
        if (request.partyId != null) {
            if (request.useNoiseLessFields) {
                query = query.equalTo("items.noiseLessId", request.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("items.id", request.partyId, Case.INSENSITIVE);
            }
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return query.findAll();

    }

    /**
     * Returns null for a null realm. _id is matched case-sensitively, and a voucher already
     * flagged deleted is not found.
     */
    public static PhysicalStock getById(Realm realm, String id) {
        if (realm == null) {
            return null;
        }
        return  realm.where(PhysicalStock.class)
                .equalTo("isDeleted", false)
                .equalTo("_id", id, Case.SENSITIVE)
                .findFirst();
    }

    /**
     * An unknown or already-deleted id is a no-op. The flag change is written only inside the
     * caller's write transaction.
     */
    public static void setVoucherAsDeleted(Realm realm, String identifier) {
        PhysicalStock physicalStock = getById(realm, identifier);
        if (physicalStock != null) {
            physicalStock.isDeleted = true;
        }
    }
}
