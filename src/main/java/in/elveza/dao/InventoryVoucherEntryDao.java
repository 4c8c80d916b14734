/*
 * Queries stored inventory voucher entries, returning null instead of throwing when no Realm is
 * given.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.InventoryVoucherEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class InventoryVoucherEntryDao {
    private static RealmQuery<InventoryVoucherEntry> getQuery(Realm realm) {
        try {
            // Calling where on a null realm raises NullPointerException, which is turned into null
            // here for both public methods.
            return realm.where(InventoryVoucherEntry.class);
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public static RealmResults<InventoryVoucherEntry> getAll(Realm realm) {
        RealmQuery<InventoryVoucherEntry> query = getQuery(realm);
        return query == null ? null : query.notEqualTo("isDeleted", true).findAll();
    }

    public static RealmResults<InventoryVoucherEntry> getEntriesToBeUploaded(Realm realm) {
        RealmQuery<InventoryVoucherEntry> query = getQuery(realm);
        // Selects entries whose serverUpdatedAt is zero or below, whether deleted or not.
        return query == null ? null : query.lessThanOrEqualTo("serverUpdatedAt", 0).findAll();
    }
}
