/*
 * Static Realm queries over Payroll vouchers, plus a bulk insert and a soft delete. addAll opens
 * and closes the company's own Realm, while every other method works on a Realm that the caller
 * supplies and keeps open. Most readers exclude records whose isDeleted is true.
 * setVoucherAsDeleted only sets that flag, so deleted vouchers can still be reached through
 * getAllWithDeleted, getById and getByCustomType with includeDeletedVouchers.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Payroll;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;

public class PayrollDao {
    /**
     * Upserts the payrolls in one transaction. A failure is wrapped in DayBookSyncException only
     * for printing and reporting, and the original exception is rethrown; the finally block closes
     * the Realm on both paths.
     */
    public static void addAll(final String companyId, final Collection<Payroll> payrolls) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(payrolls));
        } catch (final Exception e) {
            final DayBookSyncException ex = new DayBookSyncException(e);
            ex.printStackTrace();
            Analytics.logException(ex);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Returns non-deleted vouchers, oldest date first.
     */
    public static RealmResults<Payroll> getAll(final Realm realm) {
        return realm.where(Payroll.class)
                .equalTo("isDeleted", false)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Uses the same ordering as getAll but keeps soft-deleted vouchers.
     */
    public static RealmResults<Payroll> getAllWithDeleted(final Realm realm) {
        return realm.where(Payroll.class)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Returns non-deleted vouchers dated from startDate to endDate, narrowed by whichever of type,
     * customType and partyId is set; all three are exact matches that ignore case.
     */
    public static List<Payroll> getByRequest(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Payroll> realmQuery = realm
                .where(Payroll.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            realmQuery = realmQuery.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            realmQuery = realmQuery.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        if (searchRequest.partyId != null) {
            realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE) :
                    realmQuery.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
        }

        return realmQuery.findAll();
    }

    /**
     * Returns null when customTypeIDs is null, and an empty list applies only the date filter. Ids
     * ["x", "y"] add (customType == x OR customType == y), ignoring case.
     */
    public static RealmResults<Payroll> getByCustomType(final Realm realm, SearchRequest searchRequest, final List<String> customTypeIDs, final boolean includeDeletedVouchers) {
        RealmQuery<Payroll> realmQuery = realm.where(Payroll.class);

        if (!includeDeletedVouchers)
            realmQuery = realmQuery.equalTo("isDeleted", false);
        if (realmQuery == null || customTypeIDs == null)
            return null;
        realmQuery = realmQuery.between("date", searchRequest.startDate, searchRequest.endDate);
        if (customTypeIDs.size() > 0) {
            realmQuery = realmQuery.beginGroup();
            boolean isFirst = true;
            for (String typeId : customTypeIDs) {
                if (!isFirst) {
                    realmQuery = realmQuery.or();
                } else {
                    isFirst = false;
                }
                realmQuery = realmQuery.equalTo("customType", typeId, Case.INSENSITIVE);
            }
            realmQuery = realmQuery.endGroup();
        }
        return realmQuery.findAll();
    }

    /**
     * Matches _id exactly and case-sensitively; returns null when no voucher has that id.
     */
    public static Payroll getById(final Realm realm, final String journalId) {
        return realm.where(Payroll.class)
                .equalTo("_id", journalId, Case.SENSITIVE)
                .findFirst();
    }

    /**
     * Values in partyIdList are compared case-sensitively with pay head names reached through
     * payList.employees.payHeads, so a voucher matches when any linked pay head carries one of the
     * names.
     */
    public static List<Payroll> getByRequestPayHeadName(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Payroll> realmQuery = realm
                .where(Payroll.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            realmQuery = realmQuery.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            realmQuery = realmQuery.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        if (searchRequest.partyIdList != null && searchRequest.partyIdList.size() > 0) {
            realmQuery = realmQuery.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                if (!isFirst) {
                    realmQuery = realmQuery.or();
                } else {
                    isFirst = false;
                }
                realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("payList.employees.payHeads.noiseLessName", partyId, Case.SENSITIVE) :
                        realmQuery.equalTo("payList.employees.payHeads.name", partyId, Case.SENSITIVE);
            }
            realmQuery = realmQuery.endGroup();
        }

        return realmQuery
                .findAll();
    }

    /**
     * Keeps vouchers where partyId is either the voucher's party or the name of one of its pay
     * heads.
     */
    public static RealmResults<Payroll> getPayrollsByPayHeadName(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Payroll> realmQuery = realm
                .where(Payroll.class)
                .equalTo("isDeleted", false);

        if (searchRequest.type != null) {
            realmQuery = realmQuery.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        realmQuery = realmQuery
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.partyId != null) {
            realmQuery = realmQuery.beginGroup();
            realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("noiseLessPartyId", searchRequest.partyId) :
                    realmQuery.equalTo("partyId", searchRequest.partyId);

            realmQuery = realmQuery.or();
            realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("payList.employees.payHeads.noiseLessName", searchRequest.partyId, Case.SENSITIVE) :
                    realmQuery.equalTo("payList.employees.payHeads.name", searchRequest.partyId, Case.SENSITIVE);

            realmQuery = realmQuery.endGroup();
        }

        Sort sort = searchRequest.isAscending ? Sort.ASCENDING : Sort.DESCENDING;

        // A null sortBy is replaced with date and written back into the caller's request, so later
        // uses of the same request also sort by date.
        if (searchRequest.sortBy == null) {
            searchRequest.sortBy = "date";
        }

        // Vouchers with equal primary sort keys are then ordered by customId ascending.
        return realmQuery.sort(searchRequest.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Works like getPayrollsByPayHeadName but also requires an accounts entry whose id equals
     * partyId. That filter is added even when partyId is null, while the party-or-pay-head group
     * is added only when partyId is set.
     */
    public static RealmResults<Payroll> getPayrollsByPayHeadNameByAccountsId(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Payroll> realmQuery = realm
                .where(Payroll.class)
                .equalTo("isDeleted", false);

        realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("accounts.noiseLessId", searchRequest.partyId, Case.SENSITIVE) :
                realmQuery.equalTo("accounts.id", searchRequest.partyId, Case.SENSITIVE);

        if (searchRequest.type != null) {
            realmQuery = realmQuery.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        realmQuery = realmQuery
                .between("date", searchRequest.startDate, searchRequest.endDate);


        if (searchRequest.partyId != null) {
            realmQuery = realmQuery.beginGroup();
            realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("noiseLessPartyId", searchRequest.partyId).or()
                    .equalTo("payList.employees.payHeads.noiseLessName", searchRequest.partyId, Case.SENSITIVE) :
                    realmQuery.equalTo("partyId", searchRequest.partyId).or()
                            .equalTo("payList.employees.payHeads.name", searchRequest.partyId, Case.SENSITIVE);
            realmQuery = realmQuery.endGroup();
        }

        Sort sort = searchRequest.isAscending ? Sort.ASCENDING : Sort.DESCENDING;

        if (searchRequest.sortBy == null) {
            searchRequest.sortBy = "date";
        }

        return realmQuery.sort(searchRequest.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Sums the total field over matching non-deleted vouchers, so totals of 1200 and 300 give
     * 1500. A null realm or a null sum gives 0.
     */
    public static double getTotalByRequest(final Realm realm, final SearchRequest searchRequest) {
        if (realm == null)
            return 0;

        RealmQuery<Payroll> realmQuery = realm
                .where(Payroll.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            realmQuery = realmQuery.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            realmQuery = realmQuery.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        // A single partyId takes precedence, and partyIdList is read only when partyId is null;
        // here both kinds of party comparison are case-sensitive.
        if (searchRequest.partyId != null) {
            realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("noiseLessPartyId",
                    searchRequest.partyId, Case.SENSITIVE) : realmQuery.equalTo("partyId",
                    searchRequest.partyId, Case.SENSITIVE);
        } else if (searchRequest.partyIdList != null && searchRequest.partyIdList.size() > 0) {
            realmQuery = realmQuery.beginGroup();

            boolean isFirst = true;
            for (final String partyId : searchRequest.partyIdList) {
                if (!isFirst) {
                    realmQuery = realmQuery.or();
                } else {
                    isFirst = false;
                }

                realmQuery = searchRequest.useNoiseLessFields ? realmQuery.equalTo("noiseLessPartyId",
                        partyId, Case.SENSITIVE) : realmQuery.equalTo("partyId",
                        partyId, Case.SENSITIVE);
            }
            realmQuery = realmQuery.endGroup();
        }

        Number sum = realmQuery
                .sum("total");

        if (sum != null) {
            return sum.doubleValue();
        }

        return 0;
    }

    /**
     * Only sets isDeleted on the managed object, so the caller must already be in a write
     * transaction on realm; an unknown id changes nothing.
     */
    public static void setVoucherAsDeleted(final Realm realm, final String voucherId) {
        final Payroll payroll = getById(realm, voucherId);
        if (payroll != null) {
            payroll.realmSet$isDeleted(true);
        }
    }
}
