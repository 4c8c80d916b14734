/*
 * Reads and writes Journal records in a Realm database. Writes go through addAll, which opens its
 * own Realm from an id and closes it when done. Every read takes a Realm the caller already holds,
 * and the caller must keep that Realm open while it uses the returned RealmResults. Most reads
 * start from non-deleted journals in an inclusive date range and then narrow by optional
 * SearchRequest fields, with useNoiseLessFields choosing between the noiseLess and plain id
 * fields. Deletion is soft: setVoucherAsDeleted only sets isDeleted, and the filtered reads then
 * hide that journal.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Journal;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JournalDao {

    /**
     * Upserts the given journals by primary key in one transaction on the Realm opened for id, so
     * if the transaction fails, Realm cancels it and none are written. The failure is wrapped in
     * DayBookSyncException only for printing and logging, and the original exception is rethrown.
     * The finally block closes the Realm on both paths.
     */
    public static void addAll(final String id, final Collection<Journal> journals) {
        final Realm realm = RealmUtils.getRealm(id);
        try {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(journals));
        } catch (Exception e) {
            Throwable repoException = new DayBookSyncException(e);
            repoException.printStackTrace();
            Analytics.logException(repoException);
            throw e; // Do not swallow exception, rethrow
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Returns non-deleted journals, oldest date first; the results are live and stay tied to the
     * caller's Realm.
     */
    public static RealmResults<Journal> getAll(final Realm realm) {
        return realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Uses the same order as getAll but keeps soft-deleted journals.
     */
    public static RealmResults<Journal> getAllWithDeleted(final Realm realm) {
        return realm.where(Journal.class)
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * The isDeleted argument picks deleted or live journals. between is inclusive, so startDate
     * 100 and endDate 200 include journals dated exactly 100 or 200. sort with no direction orders
     * ascending.
     */
    public static RealmResults<Journal> getDeletedList(final Realm realm,final boolean isDeleted, final long startDate, final long endDate) {
        return realm.where(Journal.class)
                .equalTo("isDeleted",isDeleted)
                .between("date",startDate,endDate)
                .sort("date")
                .findAll();
    }

    /**
     * Returns an empty ArrayList when partyIds is null or empty. Otherwise it returns a
     * RealmResults filtered by the date range and by the optional type and customType, both
     * matched ignoring case.
     */
    public static List<Journal> getJournalsByPartyIds(final Realm realm, final SearchRequest searchRequest, final List<String> partyIds) {
        List<Journal> response = new ArrayList<>();

        if (Utils.isNotEmpty(partyIds)) {
            RealmQuery<Journal> query = realm.where(Journal.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate);

            if (searchRequest.type != null) {
                query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
            }

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }

            response = query.findAll();
        }

        return response;
    }

    /**
     * Returns an empty ArrayList when partyId or realm is null. Otherwise the party match is
     * case-sensitive and goes through the parties link, so a journal is kept if any of its parties
     * carries the id. useNoiseLessFields switches the match to noiseLessPartyId.
     */
    public static List<Journal> getJournalsByParty(final Realm realm, final SearchRequest searchRequest, final String partyId) {
        List<Journal> response = new ArrayList<>();

        if (partyId != null && realm != null) {
            RealmQuery<Journal> query = realm.where(Journal.class)
                    .equalTo("isDeleted", false)
                    .between("date", searchRequest.startDate, searchRequest.endDate);

            if (searchRequest.type != null) {
                query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
            }

            if (searchRequest.customType != null) {
                query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
            }

            if (searchRequest.useNoiseLessFields) {
                query = query.equalTo("parties.noiseLessPartyId", partyId, Case.SENSITIVE);
            } else {
                query = query.equalTo("parties.partyId", partyId, Case.SENSITIVE);
            }

            response = query.findAll();
        }

        return response;
    }

    /**
     * Applies the same date, type and customType filters as getJournalsByParty, with no party
     * condition; searchRequest must not be null.
     */
    public static List<Journal> getByRequest(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        return query.findAll();
    }

    /**
     * Returns null when customTypeList is null. checkForDeleted true keeps soft-deleted rows and
     * false hides them. For a non-empty list the custom types are ORed inside one group, so
     * ["Sale", "Return"] gives date in range AND (customType = sale OR customType = return),
     * ignoring case. An empty list leaves only the date filter.
     */
    public static RealmResults<Journal> getByCustomType(final Realm realm, final SearchRequest request, final List<String> customTypeList, final boolean checkForDeleted) {
        RealmQuery<Journal> query = realm.where(Journal.class);
        if (!checkForDeleted) {
            query = query.equalTo("isDeleted", false);
        }

        if (query != null && customTypeList != null) {
            query = query.between("date", request.startDate, request.endDate);
            if (customTypeList.size() > 0) {
                RealmQuery<Journal> group = query.beginGroup();
                boolean isFirst = true;

                for (String customType : customTypeList) {
                    // or() goes before every entry except the first, so the group never opens with
                    // a dangling or.
                    if (!isFirst) {
                        group = group.or();
                    }
                    group = group.equalTo("customType", customType, Case.INSENSITIVE);
                    isFirst = false;
                }

                // The group must be closed before findAll, and closing it keeps the ORs from
                // reaching the date condition.
                query = group.endGroup();
            }

            return query.findAll();
        } else {
            return null;
        }

    }

    /**
     * There is no date filter here, so with both customId and partyId null this returns every
     * non-deleted journal. customId matches ignoring case, while partyId must match exactly.
     * distinct on _id keeps one result per journal id.
     */
    public static RealmResults<Journal> getJournalByCustomIdAndPartyId(final Realm realm, final SearchRequest request) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false);

        if (request.customId != null) {
            query = query.equalTo("customId", request.customId, Case.INSENSITIVE);
        }

        if (request.partyId != null) {
            if (request.useNoiseLessFields) {
                query = query.equalTo("parties.noiseLessPartyId", request.partyId, Case.SENSITIVE);
            } else {
                query = query.equalTo("parties.partyId", request.partyId, Case.SENSITIVE);
            }
        }

        return query.distinct("_id").findAll();
    }

    /**
     * The sort uses sortBy in the requested direction, then customId ascending to order ties. For
     * example, with isAscending false and sortBy null, journals come newest date first, and
     * journals on the same date come by customId. A null sortBy is written back into the request
     * as date, so the caller's request object is changed.
     */
    public static List<Journal> getJournalsByPartyId(final Realm realm, final SearchRequest request) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        if (request.useNoiseLessFields) {
            query = query.equalTo("parties.noiseLessPartyId", request.partyId, Case.SENSITIVE);
        } else {
            query = query.equalTo("parties.partyId", request.partyId, Case.SENSITIVE);
        }

        Sort sortBy = request.isAscending ? Sort.ASCENDING : Sort.DESCENDING;
        if (request.sortBy == null) {
            request.sortBy = "date";
        }

        return query.distinct("_id").sort(request.sortBy, sortBy, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Both conditions must hold, so a journal needs a party and an account that carry the same id.
     * Sorting and the sortBy write-back work as in getJournalsByPartyId.
     */
    public static List<Journal> getJournalsByPartyIdByAccounts(final Realm realm, final SearchRequest request) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .between("date", request.startDate, request.endDate);

        if (request.useNoiseLessFields) {
            query = query.equalTo("parties.noiseLessPartyId", request.partyId, Case.SENSITIVE)
                    .equalTo("accounts.noiseLessId", request.partyId, Case.SENSITIVE);
        } else {
            query = query.equalTo("parties.partyId", request.partyId, Case.SENSITIVE)
                    .equalTo("accounts.id", request.partyId, Case.SENSITIVE);
        }

        Sort sortBy = request.isAscending ? Sort.ASCENDING : Sort.DESCENDING;
        if (request.sortBy == null) {
            request.sortBy = "date";
        }

        return query.distinct("_id").sort(request.sortBy, sortBy, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Uses the same party and date filters as getJournalsByPartyId but without sorting or
     * distinct. Adding the date condition last does not change the result.
     */
    public static List<Journal> getJournalsByPartyIdBetweenDates(final Realm realm, final SearchRequest request) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false);

        if (request.useNoiseLessFields) {
            query = query.equalTo("parties.noiseLessPartyId", request.partyId, Case.SENSITIVE);
        } else {
            query = query.equalTo("parties.partyId", request.partyId, Case.SENSITIVE);
        }

        return query.between("date", request.startDate, request.endDate).findAll();
    }

    /**
     * A soft-deleted journal counts as absent and gives null, as does an unknown id.
     */
    public static Journal getById(final Realm realm, final String id) {
        return realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .equalTo("_id", id, Case.SENSITIVE ).findFirst();
    }

    /**
     * field must name a numeric field of Journal. When there are no non-deleted journals, min
     * gives null and Long.MAX_VALUE is returned instead. Paired with getMaximumValueOfField's
     * Long.MIN_VALUE, reading both on an empty table gives a minimum greater than the maximum.
     */
    public static Number getMinimumValueOfField(final Realm realm,final String field) {
        Number minDate = realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .min(field);

        if (minDate != null) {
            return minDate;
        } else {
           return Long.MAX_VALUE;
        }
    }

    /**
     * Unlike the minimum, this accepts a null realm. Both a null realm and an empty set of
     * non-deleted journals give Long.MIN_VALUE.
     */
    public static Number getMaximumValueOfField(final Realm realm,final  String field) {
        if (realm != null) {
            Number maxDate = realm.where(Journal.class)
                    .equalTo("isDeleted", false)
                    .max(field);

            if (maxDate != null) {
                return maxDate;
            }

        }

        return Long.MIN_VALUE;
    }

    /**
     * Here partyId holds an item id, matched ignoring case against items nested under the
     * journal's parties. A journal is kept if any of its parties has such an item.
     */
    public static List<Journal> getByItemId(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Journal> query = realm.where(Journal.class)
                .equalTo("isDeleted", false)
                .between("date", searchRequest.startDate, searchRequest.endDate);

        if (searchRequest.type != null) {
            query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        }

        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) {
                query = query.equalTo("parties.items.noiseLessId", searchRequest.partyId, Case.INSENSITIVE);
            } else {
                query = query.equalTo("parties.items.id", searchRequest.partyId, Case.INSENSITIVE);
            }
        }

        if (searchRequest.customType != null) {
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        }

        return query.findAll();
    }

    /**
     * Soft delete only: the row stays, and isDeleted hides it from the filtered reads. It changes
     * a managed object, so Realm requires the caller to be inside a write transaction. An unknown
     * or already deleted id does nothing, because getById skips deleted rows.
     */
    public static void setVoucherAsDeleted(final Realm realm, final String voucherId) {
        Journal foundObj = getById(realm, voucherId);
        if (foundObj != null) {
            foundObj.isDeleted = true;
        }
    }

}
