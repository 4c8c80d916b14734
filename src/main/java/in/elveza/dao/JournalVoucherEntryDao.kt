/*
 * Runs Realm queries over JournalVoucherEntry objects; each method returns null when given a null
 * Realm.
 */
package `in`.elveza.dao

import `in`.elveza.pojo.data_entry.JournalVoucherEntry
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

object JournalVoucherEntryDao {
    private fun getQuery(realm: Realm?): RealmQuery<JournalVoucherEntry>? {
        return realm?.where(JournalVoucherEntry::class.java)
    }

    fun getAll(realm: Realm?): RealmResults<JournalVoucherEntry>? {
        return getQuery(realm)?.findAll()
    }

    fun getEntriesToBeUploaded(realm: Realm?): RealmResults<JournalVoucherEntry>? {
        // Selects objects whose serverUpdatedAt is 0 or below. The results are live and follow
        // later writes on that Realm.
        return getQuery(realm)?.lessThanOrEqualTo("serverUpdatedAt", 0)?.findAll()
    }
}
