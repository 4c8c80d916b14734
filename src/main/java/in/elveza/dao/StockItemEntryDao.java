/*
 * Reads StockItemEntry rows from a Realm the caller holds: all entries not flagged deleted, and
 * entries whose serverUpdatedAt is zero or less. Both return null when no query can be built.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.StockItemEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class StockItemEntryDao {
    /**
     * A NullPointerException from a null realm becomes a null query, which both callers pass on as
     * a null result.
     */
    private static RealmQuery<StockItemEntry> getQuery(Realm realm) {
        try {
            RealmQuery<StockItemEntry> query = realm.where(StockItemEntry.class);
            return query;
        } catch (NullPointerException npe) {
            return null;
        }
    }

    public static RealmResults<StockItemEntry> getAll(Realm realm) {
        RealmQuery<StockItemEntry> query = getQuery(realm);
        if (query == null) {
            return null;
        }

        return query.notEqualTo("isDeleted", true)
                .findAll();
    }

    public static RealmResults<StockItemEntry> getEntriesToBeUploaded(Realm realm) {
        RealmQuery<StockItemEntry> query = getQuery(realm);
        if (query == null) {
            return null;
        }

        // No isDeleted filter applies here, so deleted entries with serverUpdatedAt at or below
        // zero are returned too.
        return query.lessThanOrEqualTo("serverUpdatedAt", 0)
                .findAll();
    }
}
