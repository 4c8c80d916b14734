/*
 * Persists godowns into a given company's Realm in one transaction and lists the godowns not
 * flagged deleted. A failed write is wrapped for analytics, logged and rethrown unchanged.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.Godown;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;

public class GodownsDao {
    public static void addAll(final String companyId, final Collection<Godown> godowns) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            // The whole collection is written in a single transaction, so a failure part way
            // through leaves none of it stored.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(godowns));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<Godown> getAll(Realm realm) {
        return realm.where(Godown.class).equalTo("isDeleted", false).findAll();
    }
}
