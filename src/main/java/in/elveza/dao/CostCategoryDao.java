/*
 * Writes cost categories into a company's Realm and reads back those not flagged deleted. Each
 * write runs as one transaction, and any failure is logged, then rethrown to the caller.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.CostCategory;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;

public class CostCategoryDao {
    public static void addAll(final String companyId, final Collection<CostCategory> costCategories) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(costCategories));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<CostCategory> getAll(Realm realm) {
        // Only records whose isDeleted is false are returned, so soft-deleted categories never
        // appear here.
        return realm.where(CostCategory.class).equalTo("isDeleted", false).findAll();
    }
}
