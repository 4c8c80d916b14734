/*
 * Stores and reads company records in Realm. addAll writes a batch of companies into one company's
 * Realm in a single transaction. The GST and HSN lookups resolve the app's current company,
 * re-read it from the current Realm by its companyId and hand back its detail list. Reads that
 * fail or find nothing give null instead of throwing, while write failures are logged and
 * rethrown.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.List;

public class CompanyDao {

    public static void addAll(final String companyId, final Collection<CompanyObject> companies) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            // insertOrUpdate inside one transaction writes either the whole collection or none of
            // it, and objects whose primary key already exists are overwritten.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(companies));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            // The original exception is rethrown, not the DayBookSyncException wrapper, so callers
            // see the underlying error while analytics gets the wrapped one.
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<CompanyObject> getAll(Realm realm) {
        // Unlike getByCompanyId, this includes companies flagged isDeleted.
        return realm.where(CompanyObject.class).findAll();
    }

    public static CompanyObject getByCompanyId(Realm realm, String companyId) {
        return realm.where(CompanyObject.class).equalTo("isDeleted", false).equalTo("companyId", companyId).findFirst();
    }

    public static List<GstDetail> getGstDetailsFromCompany() {
        CompanyObject currCompany = CompanyObject.getCurrCompany(ElveZaApplication.getInstance().getApplicationContext());
        if (currCompany == null) {
            return null;
        }
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            return null;
        }

        try {
            // The company from getCurrCompany is used only for its id. The stored copy is looked
            // up again, so a deleted company yields null.
            CompanyObject company = getByCompanyId(realm, currCompany.realmGet$companyId());
            if (company == null) {
                return null;
            }
            RealmList<GstDetail> gstDetails = company.realmGet$gstDetails();
            // An empty detail list is reported as null, so callers test only for null.
            return Utils.isNotEmpty(gstDetails) ? gstDetails : null;
        } catch (Exception e) {
            Analytics.logException(e);
        } finally {
            RealmUtils.close(realm);
        }
        return null;
    }

    public static List<HsnDetail> getHsnDetailsFromCompany() {
        CompanyObject currCompany = CompanyObject.getCurrCompany(ElveZaApplication.getInstance().getApplicationContext());
        if (currCompany == null) {
            return null;
        }
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            return null;
        }
        try {
            CompanyObject company = getByCompanyId(realm, currCompany.realmGet$companyId());
            if (company == null) {
                return null;
            }
            RealmList<HsnDetail> hsnDetails = company.realmGet$hsnDetails();
            return Utils.isNotEmpty(hsnDetails) ? hsnDetails : null;
        } catch (Exception e) {
            Analytics.logException(e);
        } finally {
            RealmUtils.close(realm);
        }
        return null;
    }
}
