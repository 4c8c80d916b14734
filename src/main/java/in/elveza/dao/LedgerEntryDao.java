/*
 * Reads ledger entries from a Realm the caller supplies, returning null instead of failing when no
 * Realm is available.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.LedgerEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class LedgerEntryDao {

    /**
     * realm.where on a null realm throws NullPointerException, which is caught here so a null
     * Realm yields a null query.
     */
    private static RealmQuery<LedgerEntry> getQuery(Realm realm) {
        RealmQuery<LedgerEntry> query = null;
        try {
            query = realm.where(LedgerEntry.class);
        } catch (NullPointerException ignored) {
            // No realm available, no query
        }
        return query;
    }

    public static RealmResults<LedgerEntry> getAll(Realm realm) {
        RealmQuery<LedgerEntry> query = LedgerEntryDao.getQuery(realm);
        return query == null ? null : query.notEqualTo("isDeleted", true).findAll();
    }

    /**
     * Returns entries whose serverUpdatedAt is at or below 0, which are the ones picked for
     * upload; a null query gives null.
     */
    public static RealmResults<LedgerEntry> getEntriesToBeUploaded(Realm realm) {
        RealmQuery<LedgerEntry> query = LedgerEntryDao.getQuery(realm);
        return query == null ? null : query.lessThanOrEqualTo("serverUpdatedAt", 0).findAll();
    }
}
