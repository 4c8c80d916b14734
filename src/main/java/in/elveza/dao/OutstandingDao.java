/*
 * Stores and reads each company's outstanding balances, kept in Realm as Outstanding records that
 * each hold a list of Bill amounts. The two writers replace stored records in a synchronous or an
 * async transaction, then set two LocalConfig values keyed by company id and post
 * MainActivity.OnOutStandingDataRefreshed on the Otto bus. They inject themselves first, because
 * context and bus stay empty until Injector fills them. The static readers take an open Realm from
 * the caller: the query builders filter by type, party and group, and the total and due methods
 * walk the returned bills and sum their amounts, signed by receivable or payable type.
 */
package in.elveza.dao;

import android.content.Context;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;

import in.elveza.activity.MainActivity;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.core.DataManager;
import in.elveza.framework.Injector;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class OutstandingDao {
    @Inject
    public Context context;

    @Inject
    public Bus bus;

    public void addAll(final String companyId, final Collection<Outstanding> outstanding, final long scratchLastSyncTime) {
        // Injection has to come first, because the LocalConfig and bus calls below read context
        // and bus.
        Injector.getComponent().inject(this);
        Realm realm = RealmUtils.getRealm(companyId);
        // The delete and the insert share one transaction, so the table is replaced as a whole,
        // and records absent from the new collection are gone once it commits.
        realm.executeTransaction(realm1 -> {
            realm1.delete(Outstanding.class);
            realm1.insertOrUpdate(outstanding);
        });
        RealmUtils.close(realm, false);
        // Both keys start with companyId, so each company keeps its own calculated flag and
        // last-sync time; scratchLastSyncTime is stored as given.
        LocalConfig.putBooleanValue(context, companyId + "_is_out_standing_calculated_v19", true);
        LocalConfig.putLongValue(context, companyId + "_last_sync_outstanding", scratchLastSyncTime);
        bus.register(this);
        bus.post(new MainActivity.OnOutStandingDataRefreshed(companyId));
        bus.unregister(this);
        Ln.d("Completed outstanding calculation");
    }

    public void addAllAsync(final String companyId, final boolean isFirst, final List<Outstanding> outStandingList, final long scratchLastSyncTime, final List<String> partyIds, final CalculateOutstandingAsync.OnOutstandingComplete onOutstandingComplete) {
        // Taken before the transaction starts, so the log in onSuccess reports the delete plus
        // insert time in milliseconds.
        long insertStartTime = System.currentTimeMillis();
        Injector.getComponent().inject(this);
        Realm realm = RealmUtils.getRealm(companyId);
        // The transaction body runs off the calling thread; the Realm opened here stays open until
        // one of the two callbacks below closes it.
        realm.executeTransactionAsync(realm1 -> {
            Ln.d("Deleting Outstanding");
            // On the first run everything is replaced; otherwise only the given ids are removed before inserting.
            if (isFirst) {
                realm1.delete(Outstanding.class);
            } else if (!partyIds.isEmpty()) {
                // partyIds is dereferenced when isFirst is false, so it must be non-null then; an
                // empty list deletes nothing and the new records are simply upserted.
                RealmQuery<Outstanding> query = realm1.where(Outstanding.class);
                query.beginGroup();
                // isFirstId keeps or() from being placed before the first term, so ids ["a", "b"]
                // build (id == "a" OR id == "b").
                boolean isFirstId = true;
                for (final String partyId : partyIds) {
                    if (!isFirstId) {
                        query = query.or();
                    } else {
                        isFirstId = false;
                    }
                    query = query.equalTo("id", partyId);
                }
                query.endGroup().findAll().deleteAllFromRealm();
            }
            Ln.d("Inserting Outstanding");
            // A null or empty list skips the insert, so on a later run the listed records are only
            // deleted.
            if (outStandingList != null && !outStandingList.isEmpty()) {
                realm1.insertOrUpdate(outStandingList);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Ln.d("Outstanding insertion: " + (System.currentTimeMillis() - insertStartTime));
                RealmUtils.close(realm, false);
                // Runs only after a successful commit and passes false for the same partyIds used
                // in the delete.
                CustomerDao.updateOutstandingIsDirtyAsyncTransaction(companyId, partyIds, false);
                LocalConfig.putBooleanValue(context, companyId + "_is_out_standing_calculated_v19", true);
                LocalConfig.putLongValue(context, companyId + "_last_sync_outstanding", scratchLastSyncTime);
                bus.register(this);
                bus.post(new MainActivity.OnOutStandingDataRefreshed(companyId));
                bus.unregister(this);
                // The completion callback is optional, and it is invoked on both the success path
                // and the error path.
                if (onOutstandingComplete != null)
                    onOutstandingComplete.onOutstandingCompleted();
                Ln.d("Completed outstanding calculation");

            }
        }, error -> {
            // On failure the Realm is closed and the caller is still told, but neither LocalConfig
            // value is written and no refresh event is posted.
            RealmUtils.close(realm, false);
            Ln.d("Error adding outstanding date : " + error);
            if (onOutstandingComplete != null)
                onOutstandingComplete.onOutstandingCompleted();
        });


    }

    /**
     * Returns null when realm or partyIdList is null; an empty partyIdList adds no party filter,
     * and type is matched exactly. For type T, ids ["A", null, "B"] and partyId "x", the result is
     * type == T AND (party == A OR party == B) AND party contains x, with the party tests ignoring
     * case.
     */
    public static RealmResults<Outstanding> getAllByPartySubStAndType(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Outstanding> outstandingRealmQuery;
        RealmQuery<Outstanding> outstandingRealmQuery2;
        RealmQuery<Outstanding> outstandingRealmQuery3;
        if (realm == null)
            return null;

        if (searchRequest.partyIdList == null)
            return null;
        outstandingRealmQuery = realm.where(Outstanding.class).equalTo("type", searchRequest.type);

        if (searchRequest.partyIdList.size() > 0) {
            boolean isFirst = true;
            outstandingRealmQuery = outstandingRealmQuery.beginGroup();
            for (final String partyId : searchRequest.partyIdList) {
                // Null ids are skipped, and isFirst is cleared only after a term is added, so or()
                // never opens the group.
                if (partyId != null) {
                    if (!isFirst) {
                        outstandingRealmQuery = outstandingRealmQuery.or();
                    }

                    outstandingRealmQuery = searchRequest.useNoiseLessFields ? outstandingRealmQuery.equalTo("noiseLessPartyId", partyId, Case.INSENSITIVE) : outstandingRealmQuery.equalTo("partyId", partyId, Case.INSENSITIVE);
                    isFirst = false;
                }
            }
            outstandingRealmQuery = outstandingRealmQuery.endGroup();
        }
        if (searchRequest.partyId != null) {
            // This is a substring match, unlike the exact list match above, so "ab" also finds a
            // party "cabin".
            outstandingRealmQuery2 = searchRequest.useNoiseLessFields ? outstandingRealmQuery.contains("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE) : outstandingRealmQuery.contains("partyId", searchRequest.partyId, Case.INSENSITIVE);
        } else {
            outstandingRealmQuery2 = outstandingRealmQuery;
        }

        if (searchRequest.selectedGroup != null) {
            // The selected group is expanded through GroupDao, and a record is kept when its
            // parentGroup equals any returned group, ignoring case; an empty expansion adds no
            // group filter.
            List<String> childGroupList = GroupDao.getGroupsByParentList(realm, Collections.singletonList(searchRequest.selectedGroup));
            if (childGroupList.size() > 0) {
                outstandingRealmQuery3 = outstandingRealmQuery2.beginGroup();
                boolean isFirst = true;
                for (String grp : childGroupList) {
                    if (grp != null) {
                        if (!isFirst) {
                            outstandingRealmQuery3 = outstandingRealmQuery3.or();
                        }
                        outstandingRealmQuery3 = outstandingRealmQuery3.equalTo("parentGroup", grp, Case.INSENSITIVE);
                        isFirst = false;
                    }
                }
                outstandingRealmQuery3.endGroup();
            }
        }
        return outstandingRealmQuery2.findAll();
    }

    /**
     * Returns the first record whose party field equals searchRequest.partyId exactly and, when
     * type is set, whose type matches, or null if there is none. There is no null guard on realm
     * here.
     */
    public static Outstanding getAllBySearchRequest(Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Outstanding> outstandingRealmQuery;

        outstandingRealmQuery = realm.where(Outstanding.class);

        outstandingRealmQuery = searchRequest.useNoiseLessFields ? outstandingRealmQuery.equalTo("noiseLessPartyId", searchRequest.partyId) : outstandingRealmQuery.equalTo("partyId", searchRequest.partyId);

        if (searchRequest.type != null) {
            outstandingRealmQuery = outstandingRealmQuery.equalTo("type", searchRequest.type);
        }

        final Outstanding outstanding = outstandingRealmQuery.findFirst();
        if (outstanding != null && outstanding.realmGet$bills() != null) {
            outstanding.realmGet$bills().sort("date");
        }
        return outstanding;
    }


    /**
     * Sums every bill amount of every record found by getAllByPartySubStAndType; a null or empty
     * result gives 0.
     */
    public static Double getTotalByType(final Realm realm, final SearchRequest searchRequest) {
        double total = 0;

        final List<Outstanding> outstandingRealmResults = getAllByPartySubStAndType(realm, searchRequest);
        if (outstandingRealmResults != null && outstandingRealmResults.size() > 0) {
            for (final Outstanding outstanding : outstandingRealmResults) {
                if (outstanding.realmGet$bills() != null) {
                    for (final Bill bill : outstanding.realmGet$bills()) {
                        total += bill.realmGet$amount();
                    }
                }
            }
        }

        // Payable totals flip sign, so bills of 100 and 50 give -150; the zero check keeps an
        // empty total at 0 instead of -0.0.
        if ("Payable".equalsIgnoreCase(searchRequest.type) && total != 0) {
            total = total * -1;
        }

        return total;
    }


    /**
     * No type is set on the request, so the lookup matches on party alone, and the type argument
     * only chooses the sign.
     */
    public static double getTotalOutstandingValue(final Context context, Realm realm, final String companyId, final String type, final String partyId) {
        double totalOutstandingAmount = 0;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyId;
        searchRequest.endDate = DataManager.getDayBookLastSyncTime(context, companyId);
        Outstanding outstanding = getAllBySearchRequest(realm, searchRequest);
        List<Bill> outstandingBills = new ArrayList<>();
        if (outstanding != null) {
            outstandingBills = outstanding.realmGet$bills();
        }
        if (Utils.isNotEmpty(outstandingBills)) {
            for (Bill bill : outstandingBills) {
                if (Utils.isNotEmpty(bill)) {
                    // Receivable adds each amount, and any other type, null included, subtracts
                    // it: bills of 200 and -50 give 150 for Receivable and -150 for Payable.
                    if ("Receivable".equalsIgnoreCase(type)) {
                        totalOutstandingAmount += bill.realmGet$amount();
                    } else
                        totalOutstandingAmount -= bill.realmGet$amount();
                }
            }
        }
        return totalOutstandingAmount;
    }

    /**
     * This function return the OutstandingAmount & Due amount
     */
    public static OutstandingBillDetails getDueAndOutstandingAmount(final Context context, Realm realm, final String companyId, final String type, final String partyId, final int startDay, final int endDay) {
        // Builds the total in the same way as getTotalOutstandingValue and, in the same pass, adds
        // a bill's amount to dueAmount when today falls in that bill's day window.
        double totalOutstandingAmount = 0.0;
        double dueAmount = 0.0;
        OutstandingBillDetails outstandingBillDetails = new OutstandingBillDetails();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyId;
        searchRequest.endDate = DataManager.getDayBookLastSyncTime(context, companyId);
        Outstanding outstanding = getAllBySearchRequest(realm, searchRequest);
        List<Bill> outstandingBills = new ArrayList<>();
        if (outstanding != null) {
            outstandingBills = outstanding.realmGet$bills();
            // The details get their own list holding the same Bill objects, and bills stays empty,
            // not null, when no record is found.
            outstandingBillDetails.bills.addAll(outstandingBills);
        }
        // Today is cut to midnight, so the window tests compare whole days whatever the time of
        // the call.
        DateTime toDay = new DateTime().withTimeAtStartOfDay();
        if (Utils.isNotEmpty(outstandingBills)) {
            for (Bill bill : outstandingBills) {
                if (Utils.isNotEmpty(bill)) {
                    if ("Receivable".equalsIgnoreCase(type)) {
                        totalOutstandingAmount += bill.realmGet$amount();
                    } else totalOutstandingAmount -= bill.realmGet$amount();

                    // The window is measured in whole days from the start of the bill's
                    // calculation date. With startDay 30, a bill dated on day D is counted as due
                    // once today is after D+30, and with endDay 60 only up to D+60. An endDay of 0
                    // or less sets no upper bound.
                    DateTime fromTime = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(startDay);
                    DateTime toTime = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(endDay);
                    if (toDay.getMillis() > fromTime.getMillis() && toDay.getMillis() <= toTime.getMillis()) {
                        dueAmount += bill.realmGet$amount();
                    } else if (endDay <= 0 && toDay.getMillis() > fromTime.getMillis()) {
                        dueAmount += bill.realmGet$amount();
                    }
                }
            }
        }
        outstandingBillDetails.totalOutstandingAmount = totalOutstandingAmount;
        outstandingBillDetails.dueAmount = dueAmount;
        return outstandingBillDetails;
    }

    public static class OutstandingBillDetails {
        public double totalOutstandingAmount;
        public double dueAmount;
        public List<Bill> bills;

        public OutstandingBillDetails() {
            this.bills = new ArrayList<>();
        }
    }
}
