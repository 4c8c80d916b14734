package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collection;

/**
 * This class is responsible for provide data access logic for cost centres. In case we need
 * any data point, we will expose it via this class so that consuming class can call to it
 * to get the data
 */

public class CostCentreDao {

    /**
     * Inserts or replaces all cost centres in one transaction. A failure is logged as a
     * DayBookSyncException, then the original exception is rethrown. The realm is closed on every
     * path.
     */
    public static void addAll(final String companyId, final Collection<CostCentre> costCentres) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(costCentres));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<CostCentre> getAll(Realm realm) {
        return realm.where(CostCentre.class).equalTo("isDeleted", false).findAll();
    }

    /**
     * Narrower than getAll. Besides deleted rows, it drops payroll cost centres and employee
     * groups, leaving only centres that voucher entry can use.
     */
    public static RealmResults<CostCentre> getCostCentersForVoucherEntry(Realm realm) {
        RealmQuery<CostCentre> query = realm.where(CostCentre.class);
        return query.equalTo("isDeleted", false).equalTo("forPayroll", false).equalTo("isEmployeeGroup", false).findAll();
    }
}
