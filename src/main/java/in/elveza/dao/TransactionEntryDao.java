/*
 * Realm queries over TransactionEntry records; the query helper turns a NullPointerException from
 * where() into null, which the public methods return as null.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.TransactionEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class TransactionEntryDao {
    private static RealmQuery<TransactionEntry> getQuery(final Realm realm) {
        try {
            return realm.where(TransactionEntry.class);
        } catch (NullPointerException e) {
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static RealmResults<TransactionEntry> getAll(final Realm realm) {
        RealmQuery<TransactionEntry> query = getQuery(realm);
        if (query == null) return null;
        return query.notEqualTo("isDeleted", true).findAll();
    }

    public static RealmResults<TransactionEntry> getEntriesToBeUploaded(final Realm mRealm) {
        RealmQuery<TransactionEntry> transactionEntryRealmQuery = getQuery(mRealm);
        if (transactionEntryRealmQuery == null) return null;
        // Rows whose serverUpdatedAt is zero or negative are treated as pending upload.
        return transactionEntryRealmQuery.lessThanOrEqualTo("serverUpdatedAt", 0).findAll();
    }
}
