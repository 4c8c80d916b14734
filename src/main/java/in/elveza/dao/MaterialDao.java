/*
 * Reads and writes Material records in Realm, following the same pattern as the journal access
 * code. addAll upserts in a transaction on a Realm it opens itself. Reads use a Realm the caller
 * holds, and all of them except getAllWithDeleted and getById hide soft-deleted rows. getByItemId
 * finds materials whose incoming or outgoing items carry a given id.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Material;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;

public class MaterialDao {

    /**
     * Upserts by primary key in one transaction. On failure it logs a wrapped copy, rethrows the
     * original and still closes the Realm.
     */
    public static void addAll(final String id, final Collection<Material> materials) {
        final Realm realm = RealmUtils.getRealm(id);
        try {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(materials));
        } catch (Exception e) {
            Throwable repoException = new DayBookSyncException(e);
            repoException.printStackTrace();
            Analytics.logException(repoException);
            throw e; // Do not swallow exception, rethrow
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<Material> getAll(final Realm realm) {
        return realm.where(Material.class)
                .equalTo("isDeleted", false)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    public static RealmResults<Material> getAllWithDeleted(final Realm realm) {
        return realm.where(Material.class)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Filters by an inclusive date range plus the optional type and customType, both matched
     * ignoring case.
     */
    public static List<Material> getByRequest(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Material> query = realm.where(Material.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        return query.findAll();
    }

    /**
     * The item id in partyId may match either itemsIn or itemsOut. The group keeps that OR apart
     * from the other conditions, so the query reads date AND type AND (in OR out) AND customType.
     * Matching ignores case, and useNoiseLessFields picks the noiseLessId fields.
     */
    public static List<Material> getByItemId(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Material> query = realm.where(Material.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.partyId != null) {
            query = query.beginGroup();
            if (searchRequest.useNoiseLessFields) {
                query = query.equalTo("itemsIn.noiseLessId", searchRequest.partyId, Case.INSENSITIVE)
                        .or()
                        .equalTo("itemsOut.noiseLessId", searchRequest.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("itemsIn.id", searchRequest.partyId, Case.INSENSITIVE)
                        .or()
                        .equalTo("itemsOut.id", searchRequest.partyId, Case.INSENSITIVE);
            }
            query.endGroup();
        }

        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        return query.findAll();
    }

    /**
     * Unlike the journal lookup, this does not skip soft-deleted rows, so a deleted material is
     * still returned.
     */
    public static Material getById(final Realm realm, final String id) {
        return realm.where(Material.class)
                .equalTo("_id", id, Case.SENSITIVE )
                .findFirst();
    }
    /**
     * serialNo is looked up as the _id. This must run inside a write transaction because it
     * changes a managed object. An unknown id does nothing.
     */
    public static void setVoucherAsDeleted(final Realm realm, final String serialNo) {
        Material foundObj = getById(realm, serialNo);
        if (foundObj != null) {
            foundObj.isDeleted = true;
        }
    }

}
