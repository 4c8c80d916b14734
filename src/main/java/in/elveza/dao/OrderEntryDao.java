/*
 * Queries OrderEntry records in a Realm supplied by the caller, returning null instead of throwing
 * when that Realm is null.
 */
package in.elveza.dao;

import in.elveza.pojo.data_entry.OrderEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class OrderEntryDao {
	
	private static RealmQuery<OrderEntry> getQuery(final Realm realm) {
		// Turns the NullPointerException raised by a null realm into a null query.
		try {
			return realm.where(OrderEntry.class);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static RealmResults<OrderEntry> getAll(final Realm realm) {
		RealmQuery<OrderEntry> query = getQuery(realm);
		if (query == null) {
			return null;
		}
		// notEqualTo true keeps both entries marked false and entries with no value stored.
		return query.notEqualTo("isDeleted", true)
				.findAll();
	}
	
	public static RealmResults<OrderEntry> getEntriesToBeUploaded(final Realm realm) {
		RealmQuery<OrderEntry> query = getQuery(realm);
		if (query == null) {
			return null;
		}
		// Has no isDeleted filter, so this includes deleted entries whose serverUpdatedAt is zero
		// or less.
		return query.lessThanOrEqualTo("serverUpdatedAt", 0)
				.findAll();
	}
}
