/*
 * Reads InvoiceEntry records from a caller-supplied Realm and returns null instead of throwing
 * when that Realm is null.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.InvoiceEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class InvoiceEntryDao {

    /**
     * A null realm makes realm.where throw NullPointerException, which is turned into a null query
     * for the callers to check.
     */
    private static RealmQuery<InvoiceEntry> getQuery(Realm realm) {
        try {
            return realm.where(InvoiceEntry.class);
        } catch (NullPointerException ne) {
            return null;
        }
    }

    public static RealmResults<InvoiceEntry> getAll(Realm realm) {
        RealmQuery<InvoiceEntry> query = getQuery(realm);
        if(query == null) return null;
        // Rows are excluded only when isDeleted is true.
        return query.notEqualTo("isDeleted", true).findAll();
    }

    public static RealmResults<InvoiceEntry> getEntriesToBeUploaded(Realm realm) {
        RealmQuery<InvoiceEntry> query = getQuery(realm);
        if(query == null) return null;
        // Selects entries whose serverUpdatedAt is zero or below, including exactly 0.
        return query.lessThanOrEqualTo("serverUpdatedAt", 0).findAll();
    }
}
