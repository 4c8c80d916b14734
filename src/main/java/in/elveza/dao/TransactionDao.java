/*
 * Static Realm queries over Transaction records, plus one bulk write. Except addAll, which opens
 * and closes its own Realm for an owner id, every method runs on a Realm the caller passes in. The
 * readers return live RealmResults, a single Transaction or a summed Number. Most of them skip
 * rows flagged isDeleted and limit the date to the inclusive startDate..endDate range of a
 * SearchRequest. When useNoiseLessFields is set, each party or account condition moves to its
 * noiseLess counterpart field. Several methods write default sort settings back into the caller's
 * SearchRequest.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Transaction;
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
import java.util.Collections;
import java.util.List;

public class TransactionDao {
    /**
     * Opens the owner's Realm itself and writes the whole collection in one write transaction with
     * insert-or-update semantics, so either every object is written or, if the lambda throws, the
     * transaction is cancelled and nothing is written.
     */
    public static void addAll(final String ownerId, final Collection<Transaction> transactions) {
        Realm realmObject = RealmUtils.getRealm(ownerId);
        try {
            realmObject.executeTransaction(realm -> realm.insertOrUpdate(transactions));
        } catch (Exception e) {
            Throwable error = new DayBookSyncException(e);
            error.printStackTrace();
            Analytics.logException(error);
            throw e;
        } finally {
            // Runs on success and on failure, so the Realm obtained above is handed back to
            // RealmUtils on every path.
            RealmUtils.close(realmObject, false);
        }
    }

    /**
     * Non-deleted transactions, oldest first.
     */
    public static RealmResults<Transaction> getAll(final Realm realm) {
        return realm.where(Transaction.class).equalTo("isDeleted", false).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Same ordering as getAll but keeps rows flagged isDeleted.
     */
    public static RealmResults<Transaction> getAllWithDeleted(final Realm realm) {
        return realm.where(Transaction.class).sort("date", Sort.ASCENDING).findAll();
    }

    /**
     * Returns one non-deleted Transaction for each distinct customType value among rows whose type
     * matches case-insensitively; callers read customType from each row. This code does not choose
     * which row stands for a value.
     */
    public static RealmResults<Transaction> getCustomTypes(final Realm realm, final String type) {
        return realm.where(Transaction.class).equalTo("isDeleted", false).equalTo("type", type, Case.INSENSITIVE).distinct("customType").findAll();
    }

    public static RealmResults<Transaction> getTransactionsByCustomTypeAndParty(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        // Each optional filter applies only when its field is non-null, so a request with only
        // dates set returns every non-deleted row in range.
        if (searchRequest.type != null) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            // Party ids are compared case-sensitively here, unlike type and customType.
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        }
        if(searchRequest.customType != null) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        Sort sort = searchRequest.isAscending?Sort.ASCENDING:Sort.DESCENDING;
        // This default is written back into the caller's SearchRequest, so sortBy stays "date" for
        // later uses of the same request.
        if (searchRequest.sortBy == null) searchRequest.sortBy = "date";
        // customId is the secondary key, so rows that tie on sortBy (for example, the same date)
        // come out in a stable, ascending customId order.
        return query.sort(searchRequest.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Like getTransactionsByCustomTypeAndParty but without the customType filter, keeping only
     * rows tagged postdated and sorting on sortBy alone.
     */
    public static RealmResults<Transaction> getPostDatedTransactionsByCustomTypeAndParty(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        if (searchRequest.type != null) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        }
        // Matches through the tags list: a row qualifies if any of its tags has val equal to
        // "postdated", ignoring case.
        query = query.equalTo("tags.val", "postdated", Case.INSENSITIVE);
        Sort sort = searchRequest.isAscending?Sort.ASCENDING:Sort.DESCENDING;
        if (searchRequest.sortBy == null) searchRequest.sortBy = "date";
        return query.sort(searchRequest.sortBy, sort).findAll();
    }

    /**
     * Returns null when partyIdList or customList is null. An empty list adds no condition for
     * that dimension. For example, parties [A, B] and customs [Sales, Receipt] give (party = A or
     * party = B) and date in range and (customType = Sales or customType = Receipt).
     */
    public static RealmResults<Transaction> getByCustomType(final Realm realm, final SearchRequest searchRequest, final List<String> customList, final boolean includeDeleted) {
        if (searchRequest.partyIdList == null) return null;
        RealmQuery<Transaction> query = realm.where(Transaction.class);
        // With includeDeleted true, soft-deleted rows are also returned.
        if (!includeDeleted) query = query.equalTo("isDeleted", false);
        if (searchRequest.partyIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                // or() goes between conditions, never before the first one, so the group stays
                // well-formed.
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        if (query == null || customList == null) {
            return null;
        }
        query = query.between("date", searchRequest.startDate, searchRequest.endDate);
        // The customType values are matched case-insensitively inside their own group, so they are
        // ORed together but ANDed with the party group.
        if (customList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String custom : customList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                groupedQuery = groupedQuery.equalTo("customType", custom, Case.INSENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        return query.findAll();
    }

    /**
     * Same query with soft-deleted rows left out.
     */
    public static RealmResults<Transaction> getByCustomType(final Realm realm, final SearchRequest searchRequest, final List<String> customList) {
        return getByCustomType(realm, searchRequest, customList, false);
    }

    public static RealmResults<Transaction> getTransactionsByCustomTypeAndPartyList(final Realm realm, final SearchRequest searchRequest) {
        // A null or empty partyIdList gives null, so the size check below always holds when
        // reached.
        if (!Utils.isNotEmpty(searchRequest.partyIdList)) return null;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        if (searchRequest.type != null) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.customType != null) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        if (searchRequest.partyIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        return query.findAll();
    }

    /**
     * Returns null when partyIdList is null. The exact-match party group (empty list adds none) is
     * ANDed with a case-insensitive substring match on searchRequest.partyId. The result is sorted
     * by party name so matches group together.
     */
    public static RealmResults<Transaction> getTransactionsByTypeAndPartySubstring(final Realm realm, final SearchRequest searchRequest) {
        if (searchRequest.partyIdList == null) return null;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate).equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        // The substring test is applied on top of the list group, so a row must be in the list and
        // also contain the typed text.
        if (searchRequest.useNoiseLessFields) query = query.contains("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
        else query = query.contains("partyId", searchRequest.partyId, Case.INSENSITIVE);
        return query.sort("partyId", Sort.ASCENDING).findAll();
    }

    /**
     * type and partyId are both required filters here, with the newest rows first.
     */
    public static RealmResults<Transaction> getTransactionsByTypeAndParty(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate).equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
        else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Returns null both when no row has this _id and when the row exists but is soft-deleted.
     */
    public static Transaction getById(final Realm realm, final String transactionId) {
        return realm.where(Transaction.class).equalTo("isDeleted", false).equalTo("_id", transactionId).findFirst();
    }

    /**
     * Does not check isDeleted, so soft-deleted rows are returned. With neither customId nor
     * partyId set, every Transaction is returned.
     */
    public static RealmResults<Transaction> getTransactionByCustomIdAndPartyId(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class);
        if(searchRequest.customId != null) query = query.equalTo("customId", searchRequest.customId, Case.INSENSITIVE);
        if(searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        }
        return query.findAll();
    }

    /**
     * Scans all rows, including deleted ones. Long.MAX_VALUE is returned when realm is null or min
     * finds no value, so a caller can compare against that to detect the empty case.
     */
    public static Number getMinimumValueOfField(final Realm realm, final String fieldName) {
        Long minimumAmount = Long.MAX_VALUE;
        if (realm != null) {
            // Realm's min returns null when there is nothing to aggregate, which is what triggers
            // the fallback.
            Number minimumValueOfField = realm.where(Transaction.class).min(fieldName);
            if (minimumValueOfField != null) return minimumValueOfField;
        }
        return minimumAmount;
    }
    /**
     * Mirror of the minimum: Long.MIN_VALUE stands for no realm or no values.
     */
    public static Number getMaximumValueOfField(final Realm realm, final String fieldName) {
        Long maximumAmount = Long.MIN_VALUE;
        if (realm != null) {
            Number maximumValueOfField = realm.where(Transaction.class).max(fieldName);
            if (maximumValueOfField != null) return maximumValueOfField;
        }
        return maximumAmount;
    }

    /**
     * Sums "total" over non-deleted rows of the given type in range. A null partyIdList gives 0.0
     * before any query runs. customType, the party list group and a partyId substring each narrow
     * the sum only when present.
     */
    public static Number getTotalForDateRangeByType(final Realm realm, final SearchRequest searchRequest) {
        if (searchRequest.partyIdList == null) return 0.0;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate).equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.customType != null) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        if (searchRequest.partyIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        // partyId here is a case-insensitive substring on top of the list group, so "ab" also
        // matches "Cab Co".
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.contains("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
            else query = query.contains("partyId", searchRequest.partyId, Case.INSENSITIVE);
        }
        return query.sum("total");
    }

    /**
     * Returns the matching rows, not a sum. Unlike most methods here, partyId is compared
     * case-insensitively.
     */
    public static RealmResults<Transaction> getTotalForDateRangeByCustomTypeAndParty(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate).equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
        }
        if(searchRequest.customType != null) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        return query.findAll();
    }

    /**
     * searchRequest.partyId is matched against the account id fields, not the party fields, so the
     * same request shape can query by ledger account.
     */
    public static RealmResults<Transaction> getTransactionsByAccount(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false);
        if (searchRequest.type != null) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        query = query.between("date", searchRequest.startDate, searchRequest.endDate);
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessAccountId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("accountId", searchRequest.partyId, Case.SENSITIVE);
        }
        Sort sort = searchRequest.isAscending?Sort.ASCENDING:Sort.DESCENDING;
        if (searchRequest.sortBy == null) searchRequest.sortBy = "date";
        return query.sort(searchRequest.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    public static RealmResults<Transaction> getTransactionsByParty(final Realm realm, final SearchRequest searchRequest) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).equalTo("type", searchRequest.type, Case.INSENSITIVE).between("date", searchRequest.startDate, searchRequest.endDate);
        if (searchRequest.partyId != null) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        }
        return query.findAll();
    }

    /**
     * Returns 0.0 when realm is null or the ledger list is null or empty. Otherwise it sums
     * fieldName over rows whose accountId (or noiseLessAccountId) equals any listed id, filtered
     * by type and optionally customType.
     */
    public static Number getTotalOfFieldForListOfParty(final Realm realm, final long startDate, final long endDate, final String type, final String customType, final List<String> ledgerIdList, final String fieldName, final boolean useNoiseFree) {
        if (realm == null || ledgerIdList == null || ledgerIdList.size() <= 0) return 0.0;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", startDate, endDate).equalTo("type", type, Case.INSENSITIVE);
        if (ledgerIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String ledgeId : ledgerIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                // useNoiseFree plays the role of useNoiseLessFields in this signature.
                if (useNoiseFree) query = groupedQuery.equalTo("noiseLessAccountId", ledgeId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("accountId", ledgeId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        if (customType != null) query = query.equalTo("customType", customType, Case.INSENSITIVE);
        return query.sum(fieldName);
    }

    /**
     * Matches through the accounts list: a row qualifies if any linked account's id equals
     * partyId.
     */
    public static List<Transaction> getListOfTransactionsByAccountsId(final Realm mRealm, final SearchRequest searchRequest) {
        if (mRealm == null) return null;
        RealmQuery<Transaction> query = mRealm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        if (searchRequest.useNoiseLessFields) query = query.equalTo("accounts.noiseLessId", searchRequest.partyId, Case.SENSITIVE);
        else query = query.equalTo("accounts.id", searchRequest.partyId, Case.SENSITIVE);
        // isNotEmpty is used here instead of a null check, so empty strings also leave type and
        // customType unfiltered.
        if (Utils.isNotEmpty(searchRequest.type)) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (Utils.isNotEmpty(searchRequest.customType)) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        Sort sort = searchRequest.isAscending?Sort.ASCENDING:Sort.DESCENDING;
        if (searchRequest.sortBy == null) searchRequest.sortBy = "date";
        return query.sort(searchRequest.sortBy, sort, "customId", Sort.ASCENDING).findAll();
    }

    /**
     * Like getTotalOfFieldForListOfParty, but the ledger ids are matched against the party fields
     * and the dates and type come from the request; a null or empty list gives 0.0.
     */
    public static Number getTotalByParty(final Realm realm, final SearchRequest searchRequest, final String customType, final List<String> ledgerIdList, final String fieldName) {
        if (ledgerIdList == null || ledgerIdList.size() <= 0) return 0.0;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate).equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (ledgerIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String ledgeId : ledgerIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", ledgeId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", ledgeId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        if (customType != null) query = query.equalTo("customType", customType, Case.INSENSITIVE);
        return query.sum(fieldName);
    }

    /**
     * Sums fieldName with every filter optional. type, partyId and customType apply only when they
     * are non-empty, and isPostDated adds the "postdated" tag condition.
     */
    public static Number getTotalForDateRangeByCustomTypeAndParty(final Realm realm, final SearchRequest searchRequest, final String fieldName) {
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        if (Utils.isNotEmpty(searchRequest.type)) query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (Utils.isNotEmpty(searchRequest.partyId)) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.SENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.SENSITIVE);
        }
        if (Utils.isNotEmpty(searchRequest.customType)) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        if (searchRequest.isPostDated) query = query.equalTo("tags.val", "postdated", Case.INSENSITIVE);
        return query.sum(fieldName);
    }

    /**
     * Returns null when partyIdList is null. The string "Not Applicable" is treated like null for
     * customType, ledger and group. All filters that are present are ANDed, so customType and
     * voucherType together must both match customType.
     */
    public static RealmResults<Transaction> getByRequest(final Realm realm, final SearchRequest searchRequest) {
        if (searchRequest.partyIdList == null) return null;
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("isDeleted", false).between("date", searchRequest.startDate, searchRequest.endDate);
        // isPermitted lifts the party-list restriction, so every party in range is visible.
        if (!searchRequest.isPermitted && searchRequest.partyIdList.size() > 0) {
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId : searchRequest.partyIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        if (searchRequest.type != null) query = query.equalTo("type", searchRequest.type, Case.INSENSITIVE);
        if (searchRequest.customType != null && !"Not Applicable".equalsIgnoreCase(searchRequest.customType)) query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE);
        if (searchRequest.partyId != null) {
            // partyId and ledger each add an equality on the same field, so setting both to
            // different values matches nothing.
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.partyId, Case.INSENSITIVE);
            else query = query.equalTo("partyId", searchRequest.partyId, Case.INSENSITIVE);
        }
        if (searchRequest.ledger != null && !"Not Applicable".equalsIgnoreCase(searchRequest.ledger)) {
            if (searchRequest.useNoiseLessFields) query = query.equalTo("noiseLessPartyId", searchRequest.ledger, Case.INSENSITIVE);
            else query = query.equalTo("partyId", searchRequest.ledger, Case.INSENSITIVE);
        }
        if (searchRequest.voucherType != null) query = query.equalTo("customType", searchRequest.voucherType, Case.INSENSITIVE);
        if (searchRequest.group != null && !"Not Applicable".equalsIgnoreCase(searchRequest.group)) {
            // The group is turned into the names of its customers, and those names are used as
            // party ids.
            List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(searchRequest.group));
            List<String> partyIdList = new ArrayList<>();
            String partyId;
            if (customers != null) for (Customer customer: customers) {
                if (searchRequest.useNoiseLessFields) partyId = customer.noiseLessName;
                else partyId = customer.name;
                partyIdList.add(partyId);
            }
            // A group with no customers yields null rather than an empty result, because an empty
            // OR group would have no conditions.
            if (partyIdList.size() <= 0) return null;
            RealmQuery<Transaction> groupedQuery = query.beginGroup();
            boolean isFirst = true;
            for (String partyId1 : partyIdList) {
                if (!isFirst) groupedQuery = groupedQuery.or();
                if (searchRequest.useNoiseLessFields) query = groupedQuery.equalTo("noiseLessPartyId", partyId1, Case.SENSITIVE);
                else query = groupedQuery.equalTo("partyId", partyId1, Case.SENSITIVE);
                isFirst = false;
            }
            query = groupedQuery.endGroup();
        }
        // Newest first.
        return query.sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * Soft delete: the row stays stored with isDeleted set. As a change to a managed Realm object,
     * it needs a write transaction already open on mRealm. Already-deleted or unknown ids are
     * ignored because getById does not return them.
     */
    public static void setVoucherAsDeleted(final Realm mRealm, final String voucherId) {
        Transaction transaction = getById(mRealm, voucherId);
        if (transaction != null) transaction.isDeleted = true;
    }

    public static double getTransactionTotal(final Realm realm, final SearchRequest searchRequest) {
        // These two writes change the caller's request. The sum below does not use sort settings.
        searchRequest.isAscending = false;
        searchRequest.sortBy = "date";
        Number total = getTotalForDateRangeByType(realm, searchRequest);
        // A null aggregate is reported as 0.0. When partyIdList is null, 0.0 also comes back from
        // the early return.
        return total != null? total.doubleValue() : 0.0D;
    }

    /**
     * Base query shared by callers here: every non-deleted Transaction.
     */
    private static RealmQuery<Transaction> getQuery(final Realm realm) {
        return realm.where(Transaction.class).equalTo("isDeleted", false);
    }

    /**
     * Returns null when the Realm is null or closed. customType and customId are applied only as a
     * pair. If either one is missing, the result is every non-deleted transaction.
     */
    public static RealmResults<Transaction> getTransactionByCustomId(final Realm realm, final SearchRequest searchRequest) {
        if (realm == null || realm.isClosed()) return null;
        RealmQuery<Transaction> query = getQuery(realm);
        if (searchRequest.customId != null && searchRequest.customType != null)
            query = query.equalTo("customType", searchRequest.customType, Case.INSENSITIVE).equalTo("customId", searchRequest.customId, Case.INSENSITIVE);
        return query.findAll();
    }
}
