/*
 * Reads and creates ItemEntry records in a caller-supplied Realm; the read helpers return null
 * rather than throwing when the Realm is null.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.ItemEntry;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ItemEntryDao {

    /**
     * A null realm throws NullPointerException inside where, and the catch turns it into a null
     * query.
     */
    private static RealmQuery<ItemEntry> getQuery(Realm realm) {
        try {
            return realm.where(ItemEntry.class);
        } catch (NullPointerException ne) {
            return null;
        }
    }

    public static RealmResults<ItemEntry> getAll(Realm realm) {
        RealmQuery<ItemEntry> query = getQuery(realm);
        if (query == null) return null;
        return query.findAll();
    }

    /**
     * Returns at once with results that fill in later on Realm's background loading; they read as
     * empty until loaded.
     */
    public static RealmResults<ItemEntry> getAllAsync(Realm realm) {
        RealmQuery<ItemEntry> query = getQuery(realm);
        if (query == null) return null;
        return query.findAllAsync();
    }

    public static ItemEntry getById(Realm realm, String itemId) {
        RealmQuery<ItemEntry> query = getQuery(realm);
        if (query == null) return null;
        return query.equalTo("_id", itemId, Case.SENSITIVE)
                .findFirst();
    }

    /**
     * Creates a managed ItemEntry keyed by itemId. Realm requires an open write transaction for
     * this and rejects a key that already exists.
     */
    public static ItemEntry createObject(Realm realm, String itemId) {
        return realm.createObject(ItemEntry.class, itemId);
    }
}
