/*
 * Wraps a per-company Room DAO for transaction entries. Inserts, lookups and totals come back as
 * LiveData of Resource, built with resourceFlow; status-filtered searches come back as paged
 * lists; sync and notification helpers block the caller. The DAO is taken from the company's
 * AppDatabase in init, and each method that uses it checks it for null first, then emits an error,
 * returns an empty LiveData or just returns. The three search methods share one PagedList config
 * and derive the user filter and sort key from a TransactionEntrySearchRequest in the same way.
 * Upload and notification work runs on Dispatchers.IO inside runBlocking, so the calling thread
 * waits until it finishes.
 */
package `in`.elveza.presenters

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.activity.CreateTransactionActivity
import `in`.elveza.dao.TransactionEntryRoomDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.room.TransactionEntry
import `in`.elveza.request.TransactionEntryRequest
import `in`.elveza.request.TransactionEntrySearchRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TransactionEntryPresenter(context: Context, companyId: String) {
    private val TAG = TransactionEntryPresenter::class.simpleName
    /**
     * The database instance is picked by companyId, so each presenter reads and writes only that
     * company's data.
     */
    private val db: AppDatabase = AppDatabase.getInstance(context, companyId)
    /**
     * Assigned once in the init block from db.transactionEntryDao. A null value sends every
     * DAO-backed method down its failure branch instead of throwing.
     */
    internal val dao: TransactionEntryRoomDao?
    private val config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Emits an error for a missing DAO or a null entry; otherwise inserts the single entry and
     * emits success(true) once the insert call returns.
     */
    fun insertEntry(entry: TransactionEntry?): LiveData<Resource<Boolean?>?>? {
        return resourceFlow<Boolean?> {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            if (entry == null) {
                emit(Resource.error("Invalid transaction please try again!"))
                return@resourceFlow
            }
            dao.insert(entry)
            emit(Resource.success(true))
        }.asLiveData()
    }

    /**
     * Null items are dropped and the rest are inserted in one DAO call. A null list, or one
     * holding only nulls, gives "Invalid request!" rather than an empty insert.
     */
    fun insertEntries(list: List<TransactionEntry>?): LiveData<Resource<Boolean?>?>? {
        return resourceFlow<Boolean?> {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            var transactions: MutableList<TransactionEntry>? = null
            if (list != null) {
                transactions = ArrayList()
                for (entry in list) if (entry != null) {
                    // A null or empty status becomes "Open" before insert. The caller's objects
                    // are changed in place, so they see the new status too.
                    if (entry.status == null || entry.status.isNullOrEmpty()) entry.status = "Open"
                    transactions.add(entry)
                }
            }
            if (transactions == null || transactions.isEmpty()) {
                emit(Resource.error("Invalid request!"))
                return@resourceFlow
            }
            dao.insert(transactions)
            emit(Resource.success(true))
        }.asLiveData()
    }

    /**
     * Uses the same filtering and "Open" default as insertEntries but reports nothing. It blocks
     * the caller on an IO thread until the insert is done and returns silently when there is no
     * DAO or nothing to insert.
     */
    fun insertEntriesFromDataManager(list: List<TransactionEntry>?) {
        runBlocking(Dispatchers.IO) {
            if (dao == null) {
                return@runBlocking
            }
            var transactions: MutableList<TransactionEntry>? = null
            if (list != null) {
                transactions = ArrayList()
                for (entry in list) if (entry != null) {
                    if (entry.status == null || entry.status.isNullOrEmpty()) entry.status = "Open"
                    transactions.add(entry)
                }
            }
            if (transactions == null || transactions.isEmpty()) return@runBlocking
            dao.insert(transactions)
        }
    }

    /**
     * A missing row is emitted as an error, not as success with a null value. Observers therefore
     * only get a non-null entry on success.
     */
    fun getEntry(id: String?): LiveData<Resource<TransactionEntry?>?>? {
        return resourceFlow<TransactionEntry?> {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            if (id == null) {
                emit(Resource.error("Invalid transaction please try again!"))
                return@resourceFlow
            }
            val entry = dao.getEntry(id)
            if (entry != null) emit(Resource.success(entry)) else emit(Resource.error("Filed to save transaction!"))
        }.asLiveData()
    }

    /**
     * Picks the entry with the largest serverUpdatedAt; for example, values 5, 12 and 9 give 12.
     * An empty list gives 0L.
     */
    fun getMaxServerUpdatedAt(entries: List<TransactionEntry>): Long {
        val entry = entries.maxByOrNull { it.serverUpdatedAt }
        return entry?.serverUpdatedAt ?: 0L
    }

    /**
     * Runs three DAO aggregate queries with identical filters and merges them. Totals are summed
     * with null treated as 0.0, so pending 100.0, success null and failed 25.5 give 125.5. Each
     * count is passed through as returned and may stay null.
     */
    fun getTotalBySearchRequest(request: TransactionEntrySearchRequest): LiveData<Resource<EntryTotalAndCount?>?>? {
        return resourceFlow<EntryTotalAndCount?> {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            val type = request.type
            if (type.isNullOrEmpty()) {
                emit(Resource.error("Invalid type!"))
                return@resourceFlow
            }
            val startDate = request.startDate
            val endDate = request.endDate
            var userId: String? = null
            // The user filter is only applied when access is restricted; otherwise null is handed
            // to the DAO query as the userId.
            if (request.restrictedAccess) userId = request.userId
            val pending = dao.getPendingTotalAndCount(startDate, endDate, type, userId)
            val success = dao.getSuccessTotalAndCount(startDate, endDate, type, userId)
            val failed = dao.getFailedTotalAndCount(startDate, endDate, type, userId)
            val count = EntryTotalAndCount(
                    (pending?.entryTotal ?: 0.0) + (success?.entryTotal ?: 0.0) + (failed?.entryTotal ?: 0.0),
                    pending?.pendingCount,
                    success?.successCount,
                    failed?.failedCount)
            emit(Resource.success(count))
        }.asLiveData()
    }

    fun getPendingEntriesBySearchRequest(request: TransactionEntrySearchRequest): LiveData<PagedList<TransactionEntry>>? {
        // Without a DAO, or with an empty type, a liveData builder with an empty block is
        // returned, and it never emits a list.
        if (dao == null) return liveData<PagedList<TransactionEntry>> {}
        val type = request.type
        if (type.isNullOrEmpty()) return liveData<PagedList<TransactionEntry>> {}
        val startDate = request.startDate
        val endDate = request.endDate
        var userId: String? = null
        if (request.restrictedAccess) userId = request.userId
        val filterBy = request.filterBy
        // Sort key offset, plus 1 for descending order
        var sortOrder = 0
        // partyId maps to 2, total to 4, and any other value, null included, to 0. For example,
        // filterBy "total" with filterAsc false gives 4 + 1 = 5.
        sortOrder = if (filterBy == "partyId") 2 else if (filterBy == "total") 4 else 0
        sortOrder = sortOrder + if (request.filterAsc) 0 else 1
        // The shared config loads 30 items first, then pages of 10, prefetching when 20 items from
        // the end, with no placeholders.
        return dao.getPendingEntries(startDate, endDate, type, userId, sortOrder).toLiveData(config)
    }

    /**
     * Same request handling and sort key as the pending search, but reads the DAO's success query.
     */
    fun getSuccessEntriesBySearchRequest(request: TransactionEntrySearchRequest): LiveData<PagedList<TransactionEntry>>? {
        if (dao == null) return liveData<PagedList<TransactionEntry>> {}
        val type = request.type
        if (type.isNullOrEmpty()) return liveData<PagedList<TransactionEntry>> {}
        val startDate = request.startDate
        val endDate = request.endDate
        var userId: String? = null
        if (request.restrictedAccess) userId = request.userId
        val filterBy = request.filterBy
        // Sort key offset, plus 1 for descending order
        var sortOrder = 0
        sortOrder = if (filterBy == "partyId") 2 else if (filterBy == "total") 4 else 0
        sortOrder = sortOrder + if (request.filterAsc) 0 else 1
        return dao.getSuccessEntries(startDate, endDate, type, userId, sortOrder).toLiveData(config)
    }

    /**
     * Same request handling and sort key as the pending search, but reads the DAO's failed query.
     */
    fun getFailedEntriesBySearchRequest(request: TransactionEntrySearchRequest): LiveData<PagedList<TransactionEntry>>? {
        if (dao == null) return liveData<PagedList<TransactionEntry>> {}
        val type = request.type
        if (type.isNullOrEmpty()) return liveData<PagedList<TransactionEntry>> {}
        val startDate = request.startDate
        val endDate = request.endDate
        var userId: String? = null
        if (request.restrictedAccess) userId = request.userId
        val filterBy = request.filterBy
        // Sort key offset, plus 1 for descending order
        var sortOrder = 0
        sortOrder = if (filterBy == "partyId") 2 else if (filterBy == "total") 4 else 0
        sortOrder = sortOrder + if (request.filterAsc) 0 else 1
        return dao.getFailedEntries(startDate, endDate, type, userId, sortOrder).toLiveData(config)
    }

    /**
     * Blocks the caller on an IO thread while it collects entries to upload. A missing DAO, an
     * empty companyId, a null service and an empty upload set all report the same failure message
     * through the callback. subscriptionId may be null and is passed on as is.
     */
    fun uploadUnSyncedEntries(companyId: String?, subscriptionId: String?, service: ElveZaServicev2?, callback: ElveZaServicev2.UploadTransactionEntriesCallback) {
        runBlocking(Dispatchers.IO) {
            if (dao == null) {
                callback.onUploadTransactionEntriesFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            if (companyId.isNullOrEmpty() || service == null) {
                callback.onUploadTransactionEntriesFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            val entries = dao.getEntriesToBeUploaded()
            var list: MutableList<TransactionEntry?>? = null
            if (entries != null) {
                list = ArrayList()
                // Null rows from the DAO are dropped, so an upload set made only of nulls counts
                // as empty.
                for (entry in entries) if (entry != null) list.add(entry)
            }
            if (list == null || list.isEmpty()) {
                callback.onUploadTransactionEntriesFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            val request = TransactionEntryRequest()
            request.companyId = companyId
            request.entries = list
            // The result comes back only through the callback passed to the service. This method
            // reports nothing further after handing the request over.
            service.uploadTransactionEntries(subscriptionId, request, callback)
        }
    }

    /**
     * Fills title, bigMessage and message on the given NotificationData from the stored entry,
     * then posts a notification. Its bundle targets CreateTransactionActivity and carries the
     * operation "transaction_update", the entry id and the entry type. Nothing is posted when id
     * is empty, context is null, there is no DAO, or the entry is not found.
     */
    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData) {
        runBlocking(Dispatchers.IO, block = {
            if (id.isNullOrEmpty() || context == null) return@runBlocking
            val dao = this@TransactionEntryPresenter.dao
            if(dao == null) return@runBlocking
            val entry = dao.getEntry(id)
            if(entry == null) return@runBlocking
            if ("SUCCESS".equals(status, ignoreCase = true)) {
                // SUCCESS and REJECTED are matched case-insensitively.
                data.title = entry.type + " Created Successfully"
                val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                data.bigMessage = "Date: $date\nAmount: ${entry.total}"
            } else if ("REJECTED".equals(status, ignoreCase = true)) {
                data.title = entry.type + " Rejected"
                val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                data.bigMessage = "Entry rejected from desktop app \nDate: $date\nAmount: ${entry.total}"
            } else {
                // Any other status, null included, is shown as a failure.
                data.title = "Failed to add " + entry.type + " to Tally"
                val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                data.bigMessage = "Date: $date\nAmount: ${entry.total}"
            }
            data.message = entry.partyId
            val bundle = Bundle()
            bundle.putString("operation", "transaction_update")
            bundle.putString("transactionId", entry._id)
            bundle.putString("type", entry.type)
            NotificationUtils.sendNotification(context, data.title, data.bigMessage, bundle, data.message, CreateTransactionActivity::class.java)
        })
    }

    /**
     * Runs after the property initializers above it, so db already exists when the DAO is read
     * from it.
     */
    init {
        dao = db.transactionEntryDao
    }
}
