/*
 * Wraps one company's Room journal voucher DAO, turning inserts, single lookups and status counts
 * into LiveData streams of Resource results, and exposing pending, successful and failed entries
 * as paged LiveData lists. The database and DAO are resolved once at construction, and most
 * operations first check the DAO for null, then emit an error, return an empty LiveData or
 * silently do nothing. Before storing, entries get their party id and amount copied from the first
 * party, and batch inserts also default an empty status to "Open". The sync and notification
 * methods block the calling thread on the IO dispatcher while they read the DAO.
 */
package `in`.elveza.presenters

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import androidx.paging.toLiveData

import `in`.elveza.activity.CreateJournalEntryActivity
import `in`.elveza.core.Constants
import `in`.elveza.dao.JournalVoucherEntryRoomDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.room.JournalVoucherEntry
import `in`.elveza.request.CreateJournalVoucherEntriesRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class JournalEntryPresenter(context: Context, companyId: String) {
    private val db: AppDatabase
    /**
     * Fixed at construction; when it is null, each DAO-backed method below takes its fallback path
     * instead of querying.
     */
    internal val dao: JournalVoucherEntryRoomDao?
    private val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(30)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .build()

    init {
        db = AppDatabase.getInstance(context, companyId)
        dao = db.journalEntryDao
    }

    fun insertEntry(entry: JournalVoucherEntry?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong"))
            return@resourceFlow
        }
        if (entry == null) {
            emit(Resource.error("Invalid Journal voucher please try again!"))
            return@resourceFlow
        }

        // Only the first party is mirrored onto the entry; if the parties list is null, the entry
        // keeps its own partyId and amount.
        val party = entry.parties?.get(0)
        if (party != null) {
            entry.partyId = party.partyId
            entry.amount = party.amount
        }
        dao.insert(entry)
        emit(Resource.success(true))
    }.asLiveData()

    fun insertEntries(entries: List<JournalVoucherEntry?>?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }

        // Null items are dropped, and statuses are set in place on the caller's objects, so the
        // same instances are what get inserted.
        val list = entries?.filterNotNull()?.map { item ->
            if (item.status.isNullOrEmpty()) {
                item.status = "Open"
            }
            return@map item
        }

        // A null list, or one holding only nulls, ends with an error and nothing is written.
        if (list.isNullOrEmpty()) {
            emit(Resource.error("Invalid request!"))
            return@resourceFlow
        }

        setPartyAndAmount(list)
        dao.insert(list)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Applies the same first-party copy as insertEntry to each entry in the batch.
     */
    private fun setPartyAndAmount(list: List<JournalVoucherEntry>) {
        for (entry in list) {
            val party = entry.parties?.get(0)
            if (party != null) {
                entry.partyId = party.partyId
                entry.amount = party.amount
            }
        }
    }

    /**
     * Blocks the caller until the insert completes and reports no result; a null DAO or an empty
     * list returns without writing anything.
     */
    fun insertJournalEntriesFromDataManager(entries: List<JournalVoucherEntry>): Unit = runBlocking(Dispatchers.IO) {

        if (dao == null) return@runBlocking

        val list = entries.onEach { entry ->
            if (entry.status.isNullOrEmpty()) {
                entry.status = "Open"
            }
        }
        if (list.isEmpty()) return@runBlocking

        dao.insert(list)
    }

    fun getEntry(id: String?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }

        if (id == null) {
            emit(Resource.error("Invalid journal please try again!"))
            return@resourceFlow
        }

        val entry = dao.getEntry(id)
        if (entry != null) {
            emit(Resource.success(entry))
            return@resourceFlow
        }

        // Reached only when no row matches the id.
        emit(Resource.error("Failed to save Journal Entry!"))
    }.asLiveData()

    /**
     * Picks the newest server timestamp, for example 12 from entries stamped 5, 12 and 9; an empty
     * list gives 0.
     */
    fun getMaxServerUpdatedAt(entries: List<JournalVoucherEntry>): Long {
        return entries.maxByOrNull {
            it.serverUpdatedAt
        }?.serverUpdatedAt ?: 0
    }

    fun getCountBySearchRequest(request: SearchRequest) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }

        val startDate = request.startDate
        val endDate = request.endDate
        // With restricted access the counts use the request's user id; otherwise null is passed as
        // the user argument.
        val userId: String? = if (request.restrictedAccess) {
            request.userId
        } else null

        val pendingEntriesCount = dao.getPendingEntriesCount(startDate, endDate, userId)
        val successEntriesCount = dao.getSuccessEntriesCount(startDate, endDate, userId)
        val failedEntriesCount = dao.getFailedEntriesCount(startDate, endDate, userId)

        // The total amount is always 0.0 here, and each count stays null if its DAO query returned
        // null.
        val result = EntryTotalAndCount(0.0, pendingEntriesCount?.pendingCount, successEntriesCount?.successCount, failedEntriesCount?.failedCount)
        emit(Resource.success(result))

    }.asLiveData()

    //pagination
    private fun getSortOption(request: SearchRequest): Int {
        // Converts the request's sort constant into the integer code the DAO queries take; for
        // example, NAME_ASC gives 2, and any other value, including null, gives 5.
        return when (request.sortBy) {
            Constants.DATE_ASC -> {
                0
            }
            Constants.DATE_DESC -> {
                1
            }
            Constants.NAME_ASC -> {
                2
            }
            Constants.NAME_DESC -> {
                3
            }
            Constants.AMOUNT_ASC -> {
                4
            }
            else -> {
                5
            }
        }
    }

    fun getPendingEntriesByRequest(request: SearchRequest): LiveData<PagedList<JournalVoucherEntry>> {
        if (dao == null) {
            // it returns empty or should not be happen
            return liveData { }
        }

        val userId: String? = if (request.restrictedAccess) {
            request.userId
        } else null
        // The DAO's paged source is wrapped with the shared config, so the list reloads as Room
        // data changes.
        return dao.getPendingEntries(request.startDate, request.endDate, userId, getSortOption(request)).toLiveData(config)
    }

    fun getSuccessEntriesByRequest(request: SearchRequest): LiveData<PagedList<JournalVoucherEntry>> {
        if (dao == null) {
            // it returns empty or should not be happen
            return liveData { }
        }

        val userId: String? = if (request.restrictedAccess) {
            request.userId
        } else null
        // Same user filter and sort code as the pending list, applied to the successful entries
        // query.
        return dao.getSuccessEntries(request.startDate, request.endDate, userId, getSortOption(request)).toLiveData(config)
    }

    fun getFailedEntriesByRequest(request: SearchRequest): LiveData<PagedList<JournalVoucherEntry>> {
        if (dao == null) {
            // it returns empty or should not be happen
            return liveData { }
        }

        val userId: String? = if (request.restrictedAccess) {
            request.userId
        } else null
        // Same user filter and sort code as the pending list, applied to the failed entries query.
        return dao.getFailedEntries(request.startDate, request.endDate, userId, getSortOption(request)).toLiveData(config)
    }

    //upload enteries
    fun uploadUnSyncEntries(companyId: String?, subscriptionId: String?, service: ElveZaServicev2?, callback: ElveZaServicev2.CreateJournalVoucherEntriesCallBack): Unit = runBlocking(Dispatchers.IO) {
        // A missing company id or service is reported through the callback's failure method with
        // code 0, instead of throwing.
        if (companyId.isNullOrEmpty() || service == null)  {
            callback.onCreateJournalVoucherEntriesFailure("Failed to connect to server. Please try again.", 0)
            return@runBlocking
        }

        // A null DAO is treated like having nothing to upload, so both cases give the same failure
        // message.
        val list = dao?.getEntriesToBeUploaded()?.let { ArrayList(it) }
        if (list.isNullOrEmpty()) {
            callback.onCreateJournalVoucherEntriesFailure("Failed to connect to server. Please try again.", 0)
            return@runBlocking
        }
        val request = CreateJournalVoucherEntriesRequest(companyId, list)
        // The outcome arrives later through the callback; this method returns once the request has
        // been handed to the service.
        service.createJournalVoucherEntries(subscriptionId, request, callback)
    }

    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData): Unit = runBlocking(Dispatchers.IO) {

        if (id.isNullOrEmpty() || context == null) {
            return@runBlocking
        }
        // An unknown id ends the method without sending a notification.
        val entry = dao?.getEntry(id) ?: return@runBlocking
        val targetClass: Class<out Activity> = CreateJournalEntryActivity::class.java
        // Status is matched ignoring case; any value other than SUCCESS or REJECTED, null
        // included, gets the failure text.
        when {
            "SUCCESS".equals(status, true) -> {
                data.title = "Journal Voucher Entry Created Successfully"
                data.bigMessage = "Your entry has been successfully entered into Tally."
            }
            "REJECTED".equals(status, true) -> {
                data.title = "Journal Voucher Entry Rejected"
                data.bigMessage = "Your entry has been rejected from desktop app"
            }
            else -> {
                data.title = "Failed to add Journal Voucher Entry to Tally"
                data.bigMessage = "Failed to import your journal voucher entry into Tally. Click to learn more."
            }
        }
        // The notification body shows the entry's type, and the bundle carries the operation tag
        // and entry id for the opened activity.
        data.message = entry.type
        val bundle = Bundle()
        bundle.putString("operation", "journal_update")
        bundle.putString("data", entry._id)
        NotificationUtils.sendNotification(context, data.title, data.bigMessage, bundle, data.message, targetClass)
    }
}
