/*
 * Stores and reads Unit records in a named Realm database. addAll opens the realm, upserts a
 * collection in one transaction and closes the realm. The readers return only rows whose isDeleted
 * flag is false, and getConversion builds on getUnitByName.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;

public class UnitDao {
    public static void addAll(final String realmName, final Collection<Unit> materials) {
        final Realm realm = RealmUtils.getRealm(realmName);
        try {
            // The write runs in one transaction, so if it fails no unit from the collection is
            // written.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(materials);
                }
            });
        } catch (Exception e) {
            // The failure is wrapped and logged for analytics, then the original exception is
            // rethrown so callers still see it; the finally block closes the realm either way.
            DayBookSyncException transactionException = new DayBookSyncException(e);
            transactionException.printStackTrace();
            Analytics.logException(transactionException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<Unit> getAll(String realmName) {
        Realm realm = RealmUtils.getRealm(realmName);
        RealmResults<Unit> results = realm
                .where(Unit.class)
                .equalTo("isDeleted", false)
                .findAll();
        return results;
    }

    public static Unit getUnitByName(Realm realm, String name) {
        Unit unit = realm.where(Unit.class).equalTo("isDeleted", false).equalTo("name", name).findFirst();
        return unit;
    }

    /**
     * Returns the unit's conversion factor only when it is positive; a missing unit or a factor of
     * zero or below gives 0, so 12 returns 12 but -1 returns 0.
     */
    public static double getConversion(Realm realm, String name) {
        Unit unit = getUnitByName(realm, name);
        if (unit != null && unit.realmGet$conversion() > 0) {
            return unit.realmGet$conversion();
        }
        return 0;
    }
}
