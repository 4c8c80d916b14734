/*
 * Stores, reads and uploads stock item entries through the DAO of a database looked up by context
 * and company id, and builds notifications about single entries. Most single-result operations run
 * inside resourceFlow and are exposed as LiveData of a Resource, emitting an error Resource when
 * the DAO is null or the input is missing. The three status lists instead return paged LiveData
 * that share one paging config. The data-manager insert, notification and upload paths use
 * runBlocking on the IO dispatcher, so the calling thread waits until they finish.
 */
package `in`.elveza.presenters

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.elveza.activity.CreateStockItemActivity
import `in`.elveza.dao.StockItemEntryRoomDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.room.StockItemEntry
import `in`.elveza.request.OrderEntrySearchRequest
import `in`.elveza.request.StockItemEntryRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class StockItemEntryPresenter(context: Context, companyId: String) {

    private val db: AppDatabase = AppDatabase.getInstance(context, companyId)
    /**
     * Nullable, so nearly every method below checks it first and either emits an error or returns
     * without doing anything.
     */
    val dao: StockItemEntryRoomDao? = db.stockItemEntryDao

    /**
     * Pages of 10 items, a first load of 30, and a fetch of the next page once the reader is
     * within 20 items of the end; with placeholders off, the list size counts only loaded items.
     */
    private val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * A null DAO or a null entry each emit an error instead of inserting; otherwise the entry is
     * inserted and success(true) is emitted.
     */
    fun insertEntry(entry: StockItemEntry?) = resourceFlow<Boolean> {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        if (entry == null) {
            emit(Resource.error("Invalid stock item please try again!"))
            return@resourceFlow
        }
        dao.insert(entry)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Null items are dropped and a null or empty status is set to "Open" on the caller's own
     * objects. For [null, a(status = null), b(status = "Failed")], a is inserted as "Open" and b
     * keeps "Failed"; a null list or an all-null list emits an error.
     */
    fun insertEntries(list: List<StockItemEntry?>?) = resourceFlow<Boolean> {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        val values: ArrayList<StockItemEntry> = ArrayList()

        list?.forEach {
            if (it != null) {
                if (it.status.isNullOrEmpty())
                    it.status = "Open"
                values.add(it)
            }
        }

        if (values.isEmpty()) {
            emit(Resource.error("Invalid request !"))
            return@resourceFlow
        }
        dao.insert(values)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Applies the same filtering and default status as insertEntries but reports nothing,
     * returning silently on a null DAO or an empty result.
     */
    fun insertEntriesFromDataManager(list: List<StockItemEntry?>?) {
        runBlocking(Dispatchers.IO) {
            if (dao == null)
                return@runBlocking

            val values: ArrayList<StockItemEntry> = ArrayList()
            list?.forEach {
                if (it != null) {
                    if (it.status.isNullOrEmpty())
                        it.status = "Open"
                    values.add(it)
                }
            }

            if (values.isEmpty()) {
                return@runBlocking
            }
            dao.insert(values)
        }
    }

    /**
     * Distinguishes three failures by message: no DAO, no id, and no row found for the id.
     */
    fun getEntry(id: String?) = resourceFlow<StockItemEntry> {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        if (id == null) {
            emit(Resource.error("Invalid stock item id please try again!"))
            return@resourceFlow
        }
        val entry = dao.getEntry(id)
        if (entry != null)
            emit(Resource.success(entry))
        else
            emit(Resource.error("Failed to get stock item entry!"))
    }.asLiveData()

    /**
     * Picks the entry with the largest serverUpdatedAt; for values 5, 9 and 3 it returns 9, and an
     * empty list returns 0.
     */
    fun getMaxServerUpdatedAt(entries: List<StockItemEntry>): Long {
        val entry: StockItemEntry? = entries.maxByOrNull { it.serverUpdatedAt }
        return entry?.serverUpdatedAt ?: 0L
    }

    /**
     * Runs the pending, success and failed aggregate queries one after another over the same date
     * range. The first constructor argument is fixed at 0.0, and a count is null when its query
     * returns null.
     */
    fun getCountBySearchRequest(request: OrderEntrySearchRequest) = resourceFlow<EntryTotalAndCount> {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }

        val pending = dao.getPendingTotalAndCount(request.startDate, request.endDate)
        val success = dao.getSuccessTotalAndCount(request.startDate, request.endDate)
        val failed = dao.getFailedTotalAndCount(request.startDate, request.endDate)

        val count = EntryTotalAndCount(
            0.0,
            pending?.pendingCount,
            success?.successCount,
            failed?.failedCount
        )
        emit(Resource.success(count))
    }.asLiveData()

    /**
     * filterAsc true passes 0 as the ordering argument and false passes 1; with no DAO the empty
     * liveData builder never emits.
     */
    fun getPendingEntries(request: OrderEntrySearchRequest): LiveData<PagedList<StockItemEntry>> {

        if (dao == null)
            return liveData { }

        return dao.getPendingEntries(request.startDate, request.endDate, if (request.filterAsc) 0 else 1)
            .toLiveData(config)
    }

    fun getSuccessEntries(request: OrderEntrySearchRequest): LiveData<PagedList<StockItemEntry>> {

        if (dao == null)
            return liveData { }

        return dao.getSuccessEntries(request.startDate, request.endDate, if (request.filterAsc) 0 else 1)
            .toLiveData(config)
    }

    fun getFailedEntries(request: OrderEntrySearchRequest): LiveData<PagedList<StockItemEntry>> {

        if (dao == null)
            return liveData { }

        return dao.getFailedEntries(request.startDate, request.endDate, if (request.filterAsc) 0 else 1)
            .toLiveData(config)
    }

    /**
     * True only when an entry with the name exists and its tallyUpdatedAt is 0 or below. A missing
     * entry falls back to 1, so it yields false; tallyUpdatedAt 0 yields true.
     */
    fun hasPendingStockItem(request: SearchRequest) = resourceFlow<Boolean> {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }

        val entry: StockItemEntry? = dao.getEntryByName(request.itemName)
        emit(Resource.success((entry?.tallyUpdatedAt ?: 1L) <= 0))
    }.asLiveData()

    /**
     * Nothing is sent when the id is null or empty, the context is null, the DAO is null or no
     * entry matches. Status is compared ignoring case, and any other value, null included, gets
     * the failure text. The title, message and bigMessage fields of the passed data object are
     * overwritten. The bundle carries the entry id for CreateStockItemActivity.
     */
    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData) {
        runBlocking(Dispatchers.IO) {

            if (id.isNullOrEmpty() || context == null)
                return@runBlocking

            if (dao == null)
                return@runBlocking

            val entry: StockItemEntry = dao.getEntry(id) ?: return@runBlocking

            if ("SUCCESS".equals(status, true)) {
                data.title = "Stock Item Entry Created Successfully"
                data.bigMessage = "Your entry has been successfully entered into Tally."
            } else if ("REJECTED".equals(status, true)) {
                data.title = "Stock Item Entry Rejected"
                data.bigMessage = "Your entry has been rejected from desktop app"
            } else {
                data.title = "Failed to add Stock Item Entry to Tally"
                data.bigMessage = "Failed to import your stock item entry into Tally. Click to learn more."
            }
            data.message = entry.name

            val bundle = Bundle()
            bundle.putString("operation", "stock_item_update")
            bundle.putString("itemId", entry._id)

            NotificationUtils.sendNotification(context, data.title, data.bigMessage, bundle, data.message, CreateStockItemActivity::class.java)
        }
    }

    /**
     * Every early exit, including an empty upload list, reports the same failure message through
     * the callback. Otherwise all non-null entries are sent in one request with the company id,
     * and subscriptionId is passed through even when null.
     */
    fun uploadUnSyncedEntries(
        companyId: String?,
        subscriptionId: String?,
        service: ElveZaServicev2?,
        callback: ElveZaServicev2.CreateStockItemCallback
    ) {
        runBlocking(Dispatchers.IO) {
            if (dao == null) {
                callback.onCreateStockItemFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }

            if (companyId.isNullOrEmpty() || service == null) {
                callback.onCreateStockItemFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }

            val entries: List<StockItemEntry>? = dao.getEntriesToBeUpload()?.filterNotNull()

            if (entries.isNullOrEmpty()) {
                callback.onCreateStockItemFailure("Failed to connect to server. Please try again.")
                return@runBlocking
            }

            val request = StockItemEntryRequest()
            request.companyId = companyId
            request.entries = entries
            service.createStockItem(subscriptionId, request, callback)
        }
    }
}
