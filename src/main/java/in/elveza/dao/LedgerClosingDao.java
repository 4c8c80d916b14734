/*
 * Stores and reads ledger closing rows in Realm. addAll replaces the whole LedgerClosing table
 * with a new set. The list reads use a Realm the caller holds, while getColumnCount and
 * getMinClosingDate open the current Realm themselves and close it before returning.
 * getMinClosingDateLiveData runs getMinClosingDate on an IO pool and passes its value to
 * observers.
 */
package in.elveza.dao;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.LedgerClosingDetail;
import in.elveza.utils.CoroutineUtils;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class LedgerClosingDao {

    /**
     * The delete and the insert run in one transaction, so a failure rolls back to the previous
     * table rather than leaving it empty. Errors are logged and rethrown, and the Realm is closed
     * either way.
     */
    public static void addAll(final String id, final Collection<LedgerClosing> ledgerClosings) {
        final Realm realm = RealmUtils.getRealm(id);
        try {
            realm.executeTransaction(transactionRealm -> {
                //Clear the table
                transactionRealm.delete(LedgerClosing.class);
                //Add all items to the database
                transactionRealm.insertOrUpdate(ledgerClosings);
            });
        } catch (Exception e) {
            Throwable repoException = new DayBookSyncException(e);
            repoException.printStackTrace();
            Analytics.logException(repoException);
            throw e; // Do not swallow exception, rethrow
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static List<LedgerClosing> getAll(final Realm realm) {
        return realm.where(LedgerClosing.class).findAll();
    }

    /**
     * Returns null for a null or empty list. The names are ORed in one group and matched ignoring
     * case, so ["A", "B"] matches rows named a or B. distinct on name then keeps one row per name.
     */
    public static List<LedgerClosing> getByCustomerList(final Realm realm, final List<String> customerList) {

        if(Utils.isNotEmpty(customerList)) {
            RealmQuery<LedgerClosing> query = realm.where(LedgerClosing.class);
            boolean isFirst = true;
            query = query.beginGroup();
            for (String customerName : customerList) {
                if(!isFirst){
                    query = query.or();
                }
                query = query.equalTo("name", customerName, Case.INSENSITIVE );
                isFirst = false;
            }
            query.endGroup();
            return query.distinct("name").findAll();
        }

        return null;
    }

    /**
     * Returns 0 when no current Realm is available, and otherwise closes the Realm after counting.
     */
    public static long getColumnCount() {
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm != null) {
            try {
                return realm.where(LedgerClosing.class).count();
            } finally {
                RealmUtils.close(realm);
            }
        } else {
            return 0;
        }
    }

    /**
     * min gives null when LedgerClosingDetail is empty. requireNonNull turns that into a
     * NullPointerException, which is logged and leads to the 0 return. The finally block closes
     * the Realm before either return.
     */
    public static long getMinClosingDate() {
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm != null) {
            try {
                Number minClosingDate = realm.where(LedgerClosingDetail.class).min("startDate");
                Objects.requireNonNull(minClosingDate);
                return minClosingDate.longValue();
            } catch (NullPointerException e) {
                Analytics.logException(e);
            } finally {
                RealmUtils.close(realm);
            }
        }
        return 0;
    }

    /**
     * Creates a new LiveData on each call and fills it later from a background thread, which is
     * why postValue is used. Observers see no value until the IO task finishes. owner is handed to
     * the coroutine helper along with the task.
     */
    public static LiveData<Long> getMinClosingDateLiveData(LifecycleOwner owner) {
        MutableLiveData<Long> data = new MutableLiveData<>();
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            data.postValue(getMinClosingDate());
            return null;
        }, owner);
        return data;
    }

}
