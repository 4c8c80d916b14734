/*
 * Gives UI and sync code access to the inventory voucher entries stored in a per-company Room
 * database. Inserts, lookups and totals run inside resourceFlow and reach callers as LiveData of
 * Resource, so a null DAO or bad input arrives as an error Resource. The pending, success and
 * failed listings share one paging config and one sort-code mapping. Three methods block the
 * calling thread with runBlocking on the IO dispatcher: a silent bulk insert, the upload of
 * unsynced entries to the server service, and the turning of a status push into a local
 * notification.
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
import `in`.elveza.activity.CreateInventoryVoucherActivity
import `in`.elveza.dao.InventoryVoucherEntryRoomDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.room.InventoryVoucherEntry
import `in`.elveza.request.InventoryVoucherEntryRequest
import `in`.elveza.request.OrderEntrySearchRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class InventoryVoucherEntryPresenter(context: Context, companyId: String) {
    private val TAG = InventoryVoucherEntryPresenter::class.simpleName
    /**
     * All reads and writes go through the database returned for this companyId.
     */
    private val db: AppDatabase = AppDatabase.getInstance(context, companyId)
    /**
     * The DAO is nullable, so every method checks it first and then emits an error, reports
     * failure through the callback, or does nothing.
     */
    private val dao: InventoryVoucherEntryRoomDao? = db.inventoryVoucherEntryDao
    /**
     * Pages hold 10 rows and the first load asks for 30. The next page is fetched when the list is
     * within 20 items of its end. Without placeholders, the list size counts only the rows loaded
     * so far.
     */
    private val config: PagedList.Config = PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(30)
            .setPrefetchDistance(20).setEnablePlaceholders(false).build()

    fun insertEntry(entry: InventoryVoucherEntry?): LiveData<Resource<Boolean>> {
        return resourceFlow {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            // The DAO is checked before the entry, so a null DAO reports the generic error even
            // when the entry is also null.
            if (entry == null) {
                emit(Resource.error("Invalid inventory voucher please try again!"))
                return@resourceFlow
            }
            dao.insert(entry)
            emit(Resource.success(true))
        }.asLiveData()
    }

    fun insertEntries(list: List<InventoryVoucherEntry?>?): LiveData<Resource<Boolean>> {
        return resourceFlow {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            // Null elements are dropped, and a null or empty status is set to "Open" on the
            // caller's own objects before insert. For example, [null, entry(status = "")] becomes
            // one entry with status "Open".
            val entries = list?.mapNotNullTo(ArrayList()) { entry ->
                if (entry?.status.isNullOrEmpty()) entry?.status = "Open"
                entry
            }
            // A null list, or one made only of nulls, becomes an error instead of an empty insert.
            if (entries.isNullOrEmpty()) {
                emit(Resource.error("Invalid request!"))
                return@resourceFlow
            }
            dao.insert(entries)
            emit(Resource.success(true))
        }.asLiveData()
    }

    /**
     * Applies the same filtering and "Open" default as insertEntries but reports nothing. The
     * caller is blocked until the insert finishes, and the method returns quietly when there is no
     * DAO or nothing to insert.
     */
    fun insertEntriesFromDataManager(list: List<InventoryVoucherEntry?>?): Unit = runBlocking(Dispatchers.IO) {
        if (dao == null) return@runBlocking
        val entries = list?.mapNotNullTo(ArrayList()) { entry ->
            if (entry?.status.isNullOrEmpty()) entry?.status = "Open"
            entry
        }
        if (entries.isNullOrEmpty()) return@runBlocking
        dao.insert(entries)
    }

    fun getEntry(id: String?): LiveData<Resource<InventoryVoucherEntry>> {
        return resourceFlow {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            if (id == null) {
                emit(Resource.error("Invalid inventory voucher please try again!"))
                return@resourceFlow
            }
            val entry = dao.getEntry(id)
            // A missing row emits an error Resource rather than a success carrying null.
            if (entry != null) {
                emit(Resource.success(entry))
            } else {
                emit(Resource.error("Failed to save inventory voucher!"))
            }
        }.asLiveData()
    }

    /**
     * The newest serverUpdatedAt across the entries, or 0 for an empty list. For example, values
     * 5, 12 and 9 give 12.
     */
    fun getMaxServerUpdatedAt(entries: List<InventoryVoucherEntry>): Long {
        return (entries.maxByOrNull { it.serverUpdatedAt })?.serverUpdatedAt ?: 0L
    }

    fun getTotalBySearchRequest(request: OrderEntrySearchRequest): LiveData<Resource<EntryTotalAndCount>> {
        return resourceFlow {
            if (dao == null) {
                emit(Resource.error("Something went wrong!"))
                return@resourceFlow
            }
            if (request.type.isNullOrEmpty()) {
                emit(Resource.error("Invalid type!"))
                return@resourceFlow
            }
            val startDate = request.startDate
            val endDate = request.endDate
            val type = request.type
            // The three aggregate queries use the same date range and type. Each can return null,
            // and a null is counted as 0.0 toward the total.
            val pendingData = dao.getPendingTotalAndCount(startDate, endDate, type)
            val successData = dao.getSuccessTotalAndCount(startDate, endDate, type)
            val failedData = dao.getFailedTotalAndCount(startDate, endDate, type)
            // For example, pending 100.0, success 250.5 and no failed aggregate give a total of
            // 350.5. The counts are passed through as they are and may be null.
            val total = (pendingData?.entryTotal ?: 0.0) +
                    (successData?.entryTotal ?: 0.0) + (failedData?.entryTotal ?: 0.0)
            val data = EntryTotalAndCount(total, pendingData?.pendingCount, successData?.successCount,
                failedData?.failedCount)
            emit(Resource.success(data))
        }.asLiveData()
    }

    fun getPendingEntriesBySearchRequest(request: OrderEntrySearchRequest): LiveData<PagedList<InventoryVoucherEntry>> {
        // A null DAO or an empty type returns a LiveData that never emits, so an observer sees no
        // list at all rather than an empty one.
        if (dao == null) return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        // Maps filterBy to a base sort code: "partyId" gives 2, "total" gives 4, and anything
        // else, including null, gives 0. For example, partyId descending gives 3 and an unknown
        // filter ascending gives 0. The DAO query chooses its ordering from this code.
        val x: Int = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Column index plus one when sorting descending
        val sortBy = x + if (request.filterAsc) 0 else 1
        val source = dao.getPendingEntries(startDate, endDate, type, sortBy)
        return source.toLiveData(config)
    }

    /**
     * Same guards, sort codes and paging as the pending listing, but reads the success query.
     */
    fun getSuccessEntriesBySearchRequest(request: OrderEntrySearchRequest): LiveData<PagedList<InventoryVoucherEntry>> {
        if (dao == null) return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val x: Int = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Column index plus one when sorting descending
        val sortBy = x + if (request.filterAsc) 0 else 1
        val source = dao.getSuccessEntries(startDate, endDate, type, sortBy)
        return source.toLiveData(config)
    }

    /**
     * Same guards, sort codes and paging as the pending listing, but reads the failed query.
     */
    fun getFailedEntriesBySearchRequest(request: OrderEntrySearchRequest): LiveData<PagedList<InventoryVoucherEntry>> {
        if (dao == null) return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val x: Int = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Column index plus one when sorting descending
        val sortBy = x + if (request.filterAsc) 0 else 1
        val source = dao.getFailedEntries(startDate, endDate, type, sortBy)
        return source.toLiveData(config)
    }

    /**
     * The caller is blocked until the request has been handed to the service. Every early exit,
     * including having nothing to upload, sends the same failure text through the callback. On the
     * normal path the outcome comes only from the service through the same callback, and
     * subscriptionId is forwarded even when null.
     */
    fun uploadUnSyncedEntries(companyId: String?, subscriptionId: String?, service: ElveZaServicev2?,
                              callback: ElveZaServicev2.CreateInventoryVoucherCallback): Unit = runBlocking(Dispatchers.IO) {
        if (dao == null) {
            callback.onCreateInventoryVoucherFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        if (companyId.isNullOrEmpty() || service == null) {
            callback.onCreateInventoryVoucherFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        // Null rows from the DAO are removed before the request is built.
        val entries = dao.getEntriesToBeUploaded()?.filterNotNull()?.toCollection(ArrayList())
        if (entries.isNullOrEmpty()) {
            callback.onCreateInventoryVoucherFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        val request = InventoryVoucherEntryRequest()
        request.companyId = companyId
        request.entries = entries
        service.createInventoryVoucherEntry(subscriptionId, request, callback)
    }

    /**
     * Blocks the caller while it looks up the entry. An empty id, a null context, a null DAO or an
     * unknown id ends the call without a notification. The passed-in data object is filled in
     * place.
     */
    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData): Unit = runBlocking(Dispatchers.IO) {
        if (id.isNullOrEmpty() || context == null) return@runBlocking
        if (dao == null) return@runBlocking
        val entry = dao.getEntry(id)
        if (entry != null) {
            // Status matching ignores case. Any status other than SUCCESS or REJECTED, including
            // null, gets the failure wording.
            when {
                "SUCCESS".equals(status, ignoreCase = true) -> {
                    data.title = "${entry.type} Inventory Created Successfully"
                    val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                    data.bigMessage = "Date: $date\nAmount: ${entry.total}"
                }
                "REJECTED".equals(status, ignoreCase = true) -> {
                    data.title = "${entry.type} Inventory Rejected"
                    val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                    data.bigMessage = "Entry rejected from desktop app \nDate: $date\nAmount: ${entry.total}"
                }
                else -> {
                    data.title = "Failed to add ${entry.type} Inventory Voucher to Tally"
                    val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                    data.bigMessage = "Date: $date\nAmount: ${entry.total}"
                }
            }
            // The notification's short message is the entry's partyId.
            data.message = entry.partyId
            // These extras travel with the notification so that CreateInventoryVoucherActivity can
            // tell which voucher and type the update is about.
            val extras = Bundle()
            extras.putString("operation", "inventory_voucher_update")
            extras.putString("inventoryVoucherId", entry._id)
            extras.putString("type", entry.type)
            NotificationUtils.sendNotification(context, data.title, data.bigMessage, extras, data.message, CreateInventoryVoucherActivity::class.java)
        }
    }
}
