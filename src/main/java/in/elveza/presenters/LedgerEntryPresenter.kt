/*
 * Wraps the ledger entry DAO of a per-company Room database for screens and background sync.
 * Insert and lookup methods run inside resourceFlow and are exposed as LiveData of Resource,
 * emitting an error Resource when the DAO or the input is missing. List screens get paged LiveData
 * built from DAO data source factories with one shared paging config. The sync-side methods block
 * the calling thread on the IO dispatcher instead of returning LiveData.
 */
package `in`.elveza.presenters

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import androidx.paging.toLiveData

import `in`.elveza.activity.CreateLedgerActivity
import `in`.elveza.dao.LedgerEntryRoomDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.room.LedgerEntry
import `in`.elveza.request.LedgerEntryRequest
import `in`.elveza.request.OrderEntrySearchRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * One instance is bound to the database of the given company; the context and company id are used
 * only to obtain it.
 */
class LedgerEntryPresenter (context: Context, companyId: String) {
    private val config: PagedList.Config
    private val db: AppDatabase = AppDatabase.getInstance(context, companyId)
    /**
     * May be null, so each method that touches it checks it before use.
     */
    internal val dao: LedgerEntryRoomDao? = db.ledgerEntryDao

    init {
        // Pages of 10 rows, about 30 on the first load, and the next page is requested within 20
        // rows of the end; without placeholders the list size equals the rows loaded so far.
        config = PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(false)
                .build()
    }

    fun insertEntry(entry: LedgerEntry?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        else if (entry == null) {
            emit(Resource.error("Invalid ledger please try again!"))
            return@resourceFlow
        }
        dao.insert(entry)
        emit(Resource.success(true))
    }.asLiveData()

    fun insertEntries(list: List<LedgerEntry?>?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        // Null items pass through the lambda unchanged and are dropped by mapNotNull; a null or
        // empty status is set to "Open" before insertion.
        val ledgerEntries = list?.mapNotNull { entry ->
            if (entry?.status == null || entry.status.isEmpty())
                entry?.status = "Open"
            entry
        }
        // A null list, or one holding only nulls, is reported as an error rather than inserting
        // nothing.
        if (ledgerEntries == null || ledgerEntries.isEmpty()) {
            emit(Resource.error("Invalid request !"))
            return@resourceFlow
        }
        dao.insert(ledgerEntries)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Same normalisation as insertEntries, but it blocks until the insert ends and returns
     * silently when the DAO or the input is missing.
     */
    fun insertEntriesFromDataManager(list: List<LedgerEntry?>?) {
        runBlocking(Dispatchers.IO) {
            if (dao == null)
                return@runBlocking
            val ledgerEntries = list?.mapNotNull { entry ->
                if (entry?.status == null || entry.status.isEmpty())
                    entry?.status = "Open"
                entry
            }
            if (ledgerEntries == null || ledgerEntries.isEmpty())
                return@runBlocking
            dao.insert(ledgerEntries)
        }
    }

    fun getEntry(id: String?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        else if (id == null) {
            emit(Resource.error("Invalid ledger id please try again!"))
            return@resourceFlow
        }
        val entry = dao.getEntry(id)
        if (entry != null)
            emit(Resource.success(entry))
        else
            emit(Resource.error("Failed to get Ledger entry!"))
    }.asLiveData()

    /**
     * Picks the entry with the largest serverUpdatedAt, so timestamps 5 and 9 give 9; an empty
     * list gives 0L.
     */
    fun getMaxServerUpdatedAt(entries: List<LedgerEntry>): Long {
        return entries.maxByOrNull { it.serverUpdatedAt }?.serverUpdatedAt ?: 0L
    }

    fun getCountBySearchRequest(request: OrderEntrySearchRequest): LiveData<Resource<EntryTotalAndCount>> = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        val startDate = request.startDate
        val endDate = request.endDate
        val pendingCount = dao.getPendingEntriesCount(startDate, endDate)
        val successCount = dao.getSuccessEntriesCount(startDate, endDate)
        val errorCount = dao.getFailedEntriesCount(startDate, endDate)
        // The total is always 0.0 here, and each count is null when the DAO returns no row for it.
        val totalAndCount = EntryTotalAndCount(
            0.0,
            pendingCount?.pendingCount,
            successCount?.successCount,
            errorCount?.failedCount)
        emit(Resource.success(totalAndCount))
    }.asLiveData()

    fun getPendingEntries(request: OrderEntrySearchRequest): LiveData<PagedList<LedgerEntry>> {
        if (dao == null) {
            // The empty liveData block never emits, so observers get no value at all rather than
            // an error.
            return liveData { }
        }
        // The DAO receives 1 when filterAsc is false and 0 when it is true.
        val factory = dao.getPendingEntries(request.startDate, request.endDate, if (!request.filterAsc) 1 else 0)
        return factory.toLiveData(config)
    }

    fun getSuccessEntries(request: OrderEntrySearchRequest): LiveData<PagedList<LedgerEntry>> {
        if (dao == null) {
            return liveData { }
        }
        // Same flag mapping as for pending entries.
        val factory = dao.getSuccessEntries(request.startDate, request.endDate, if (!request.filterAsc) 1 else 0)
        return factory.toLiveData(config)
    }

    fun getFailedEntries(request: OrderEntrySearchRequest): LiveData<PagedList<LedgerEntry>> {
        if (dao == null) {
            return liveData { }
        }
        // Same flag mapping as for pending entries.
        val factory = dao.getFailedEntries(request.startDate, request.endDate, if (!request.filterAsc) 1 else 0)
        return factory.toLiveData(config)
    }

    fun checkPendingLedger(request: SearchRequest) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        val partyId = request.partyId
        // A missing entry falls back to 1, which gives false; a stored entry with tallyUpdatedAt 0
        // gives true.
        val entry = dao.getEntryByName(partyId)
        // Pending while the stored entry has not been updated by Tally yet
        emit(Resource.success((entry?.tallyUpdatedAt ?: 1L) <= 0))
    }.asLiveData()

    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData) {
        runBlocking(Dispatchers.IO) {
            // Nothing is shown without a context or id, or when the DAO holds no entry with that
            // id.
            if (id.isNullOrEmpty() || context == null)
                return@runBlocking
            val entry = dao?.getEntry(id) ?: return@runBlocking
            // Status matching ignores case; any other status, including null, gets the failure
            // text.
            if ("SUCCESS".equals(status, true)) {
                data.title = "Ledger Created Successfully"
                data.bigMessage = "Your ledger has been successfully entered into Tally."
            } else if ("REJECTED".equals(status, true)) {
                data.title = "Ledger Rejected"
                data.bigMessage = "Your ledger has been rejected from desktop app"
            } else {
                data.title = "Failed to add Ledger to Tally"
                data.bigMessage = "Failed to import your ledger into Tally. Click to learn more."
            }
            // The message is the ledger name, and the bundle carries the operation tag and ledger
            // id for the CreateLedgerActivity that the notification opens.
            data.message = entry.name
            val bundle = Bundle()
            bundle.putString("operation", "ledger_update")
            bundle.putString("ledgerId", entry._id)
            NotificationUtils.sendNotification(context, data.title, data.bigMessage, bundle, data.message, CreateLedgerActivity::class.java)
        }
    }

    fun uploadUnSyncedEntries(
        companyId: String?,
        subscriptionId: String?,
        service: ElveZaServicev2?,
        callback: ElveZaServicev2.CreateLedgerCallback
    ) {
        // Blocks the caller until createLedger has been called; every early exit reports the same
        // failure text through the callback.
        runBlocking(Dispatchers.IO) {
            if (dao == null) {
                callback.onCreateLedgerFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            if (companyId.isNullOrEmpty() || service == null) {
                callback.onCreateLedgerFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            // mapNotNullTo drops null rows and copies the rest into the ArrayList that the request
            // needs.
            val toBeUpload: ArrayList<LedgerEntry>? = dao.getEntriesToBeUpload()?.mapNotNullTo(arrayListOf()) {
                return@mapNotNullTo it
            }
            // Having nothing to upload is reported through the same failure callback as a missing
            // service or company id.
            if (toBeUpload.isNullOrEmpty()) {
                callback.onCreateLedgerFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }
            val request = LedgerEntryRequest()
            request.companyId = companyId
            request.entries = toBeUpload
            service.createLedger(subscriptionId, request, callback)
        }
    }
}
