/*
 * Stores and queries StockJournal vouchers in the same way PhysicalStockDao handles physical
 * stock. addAll owns its Realm for one upsert transaction, and the readers use the caller's Realm
 * with date range, type and customType filters. Item matching checks both the itemsIn and itemsOut
 * lists. getById does not exclude deleted journals.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;

public class StockJournalDao {

    /**
     * Upserts by primary key in one transaction on a Realm it opens and closes itself. A failure
     * is logged and rethrown after rollback.
     */
    public static void addAll(final String companyId, final Collection<StockJournal> StockJournals){

        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> {

                transactionRealm.insertOrUpdate(StockJournals);
            });
        } catch (Exception e) {

            DayBookSyncException ex = new DayBookSyncException(e);
            ex.printStackTrace();

            Analytics.logException(ex);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<StockJournal> getAll(Realm realm){

        return realm.where(StockJournal.class)
                .equalTo("isDeleted", false)
                .sort("date", Sort.ASCENDING).findAll();
    }

    public static RealmResults<StockJournal> getAllWithDeleted(Realm realm){

        return realm.where(StockJournal.class)
                .sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Both ends of the date range are included. A null type or customType skips that filter.
     */
    public static List<StockJournal> getByRequest(Realm realm, SearchRequest request) {

        RealmQuery query = realm.where(StockJournal.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return (List<StockJournal>) query.findAll();

    }

    /**
     * A null customType list returns null, and an empty one filters by date alone. For ["A","B"]
     * the query is date in range AND (customType = A OR customType = B). Deleted journals are
     * included only when isFetchDeleted is true.
     */
    public static RealmResults<StockJournal> getByCustomType(Realm realm, SearchRequest searchRequest, List<String> customType, boolean isFetchDeleted) {
        RealmQuery<StockJournal> query = realm.where(StockJournal.class);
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

    public static List<StockJournal> getByItemId(Realm realm, SearchRequest request) {

        RealmQuery query = realm.where(StockJournal.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        if (request.type != null) {
            query = query.equalTo("type", request.type, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            // The group keeps the OR inside brackets, so the date, type and customType conditions
            // apply to both branches. A journal matches when the id appears in any item of itemsIn
            // or itemsOut.
            query.beginGroup();
            if (request.useNoiseLessFields) {
                query = query.equalTo("itemsIn.noiseLessId", request.partyId, Case.INSENSITIVE).or().equalTo("itemsOut.noiseLessId", request.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("itemsIn.id", request.partyId, Case.INSENSITIVE).or().equalTo("itemsOut.id", request.partyId, Case.INSENSITIVE);
            }
            query.endGroup();
        }

        if (request.customType != null) {
            query = query.equalTo("customType", request.customType, Case.INSENSITIVE);
        }

        return query.findAll();

    }

    /**
     * There is no null-realm guard and no isDeleted filter, unlike PhysicalStockDao.getById, so a
     * deleted journal is still returned.
     */
    public static StockJournal getById(Realm realm, String journalId) {
        return realm.where(StockJournal.class)
                .equalTo("_id", journalId, Case.SENSITIVE).findFirst();
    }

    /**
     * It must run inside a write transaction on the caller's Realm. An already-deleted journal is
     * found again and its flag stays true.
     */
    public static void setVoucherAsDeleted(Realm realm, String identifier) {
        StockJournal stockJournal = getById(realm, identifier);
        if (stockJournal != null) {
            stockJournal.isDeleted = true;
        }
    }
}
