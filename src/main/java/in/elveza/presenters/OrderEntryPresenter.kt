/*
 * Wraps the order-entry DAO of a per-company Room database to insert, read, total, page and upload
 * order entries, and to fill in notification text for them. Single-result operations are built
 * with resourceFlow and exposed through asLiveData as Resource values, with an error resource when
 * the DAO, the argument or the request type is missing. Paged lists come from DAO data source
 * factories and all use the shared config. insertEntriesFromDataManager, uploadUnSyncedEntries and
 * handleNotification instead block the calling thread with runBlocking on the IO dispatcher. All
 * search methods derive the user filter and the sort code from an OrderEntrySearchRequest in the
 * same way.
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
import `in`.elveza.activity.CreateOrderActivity
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.room.OrderEntry
import `in`.elveza.request.OrderEntryRequest
import `in`.elveza.request.OrderEntrySearchRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OrderEntryPresenter(context: Context, companyId: String) {
    /**
     * The !! makes construction throw NullPointerException when getInstance returns null for this
     * context and companyId.
     */
    private val db = AppDatabase.getInstance(context, companyId)!!
    internal val dao = db.orderEntryDao
    /**
     * The first load asks for 30 rows and later pages for 10. The next page loads once the list is
     * within 20 items of its end. With placeholders off, the list size equals the number of rows
     * loaded.
     */
    private val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Emits exactly one resource: an error when dao or entry is null, otherwise success(true)
     * after the insert.
     */
    fun insertEntry(entry: OrderEntry?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        if (entry == null) {
            emit(Resource.error("Invalid order please try again!"))
            return@resourceFlow
        }
        dao!!.insert(entry)
        emit(Resource.success(true))
    }.asLiveData()

    fun insertEntries(incomingList: List<OrderEntry?>?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        // A null or empty input gives null. Null elements are dropped, and a null or blank status
        // is set to "Open" on the caller's own objects. Example: [null, e1(status ""), e2(status
        // "Paid")] gives [e1(status "Open"), e2]. An all-null input gives an empty list, which is
        // rejected below.
        val entries: ArrayList<OrderEntry>? = incomingList?.takeIf { it.isNotEmpty() }?.let { list ->
            val newList = ArrayList<OrderEntry>()

            list.forEach {
                it?.let { entry ->
                    if (entry.status.isNullOrEmpty())
                        entry.status = "Open"
                    newList.add(entry)
                }
            }
            newList
        }
        if (entries.isNullOrEmpty()) {
            emit(Resource.error("Invalid request!"))
            return@resourceFlow
        }
        dao!!.insert(entries)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Uses the same filtering and status defaulting as insertEntries, but blocks until the insert
     * ends. It reports nothing to the caller, and returns quietly when the DAO is null or nothing
     * survives the filtering.
     */
    fun insertEntriesFromDataManager(incomingList: List<OrderEntry?>?) = runBlocking(Dispatchers.IO) {
        if (dao == null)
            return@runBlocking
        val entries: ArrayList<OrderEntry>? = incomingList?.takeIf { it.isNotEmpty() }?.let { list ->
            val newList = ArrayList<OrderEntry>()

            list.forEach {
                it?.let { entry ->
                    if (entry.status.isNullOrEmpty())
                        entry.status = "Open"
                    newList.add(entry)
                }
            }
            newList
        }
        if (entries.isNullOrEmpty())
            return@runBlocking
        dao!!.insert(entries)
    }

    fun getEntry(id: String?) = resourceFlow {
        if (dao == null) {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        if (id == null) {
            emit(Resource.error("Invalid order please try again!"))
            return@resourceFlow
        }
        // If the DAO returns no entry for the id, an error resource is emitted instead of success.
        dao?.getEntry(id)?.let { entry ->
            emit(Resource.success(entry))
        } ?: emit(Resource.error("Filed to save order!"))
    }.asLiveData()

    /**
     * Picks the entry with the largest serverUpdatedAt. Example: values 5, 12 and 7 give 12; an
     * empty list gives 0.
     */
    fun getMaxServerUpdatedAt(entries: List<OrderEntry>): Long {
        val entry = entries.maxByOrNull { it.serverUpdatedAt }
        return entry?.serverUpdatedAt ?: 0
    }

    fun getTotalBySearchRequest(request: OrderEntrySearchRequest?, isAllGroupSelected: Boolean = true)= resourceFlow {
        if (dao == null || request == null) {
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
        // userId only narrows the query when request.restrictedAccess is true; otherwise it is
        // null. isUserIdEmpty passes that state to the DAO as a separate flag.
        val userId = if (request.restrictedAccess) request.userId else null
        val isUserIdEmpty= userId.isNullOrEmpty()

        // isAllGroupSelected chooses the ForAllGroups queries, which take the user filter, over
        // the plain queries, which take only dates and type. The same choice is made for each
        // status below.
        val pendingTotalAndCount = if (isAllGroupSelected) {
            dao!!.getPendingTotalAndCountForAllGroups(startDate, endDate, type, userId, isUserIdEmpty)
        } else {
            dao!!.getPendingTotalAndCount(startDate, endDate, type)
        }
        val successTotalAndCount = if (isAllGroupSelected) {
            dao!!.getSuccessTotalAndCountForAllGroups(startDate, endDate, type, userId, isUserIdEmpty)
        } else {
            dao!!.getSuccessTotalAndCount(startDate, endDate, type)
        }
        val failedTotalAndCount = if (isAllGroupSelected) {
            dao!!.getFailedTotalAndCountForAllGroups(startDate, endDate, type, userId, isUserIdEmpty)
        } else {
            dao!!.getFailedTotalAndCount(startDate, endDate, type)
        }
        // The grand total adds the three buckets' entryTotal, with a missing bucket counting as
        // 0.0. Example: pending 100.0, success 250.5 and failed null give 350.5. The three counts
        // pass through unchanged and may be null.
        val entryTotalAndCount = EntryTotalAndCount(
            (pendingTotalAndCount?.entryTotal ?: 0.0) + (successTotalAndCount?.entryTotal ?: 0.0) + (failedTotalAndCount?.entryTotal ?: 0.0),
            pendingTotalAndCount?.pendingCount,
            successTotalAndCount?.successCount,
            failedTotalAndCount?.failedCount
        )
        emit(Resource.success(entryTotalAndCount))
    }.asLiveData()

    fun getQuotationTotal(request: OrderEntrySearchRequest?, list: List<String>? = null)= resourceFlow {
        if (dao == null || request == null) {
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
        val userId = if (request.restrictedAccess) request.userId else null
        val isUserIdEmpty= userId.isNullOrEmpty()
        // A null or empty list selects the ForAllGroups query with the user filter. A non-empty
        // list selects the plain query; its contents are not passed to the DAO. A null total is
        // emitted as 0L.
        val total =
                if (list.isNullOrEmpty()){
                    dao!!.getQuotationTotalForAllGroups(startDate, endDate, type, userId, isUserIdEmpty)
                }else{
                    dao!!.getQuotationTotal(startDate, endDate, type)
                }
        emit(Resource.success(total ?: 0L))
    }.asLiveData()

    fun getPendingEntriesBySearchRequest(request: OrderEntrySearchRequest?, isAllGroupSelected: Boolean = true): LiveData<PagedList<OrderEntry>> {
        // Invalid input returns a LiveData that never emits, so observers get no PagedList and no
        // error.
        if (dao == null || request == null)
            return liveData { }
        val type = request.type
        if (type.isNullOrEmpty())
            return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        // The sort code is a base of 0 (default), 2 (partyId) or 4 (total), plus 1 when
        // descending. Example: filterBy "total" with filterAsc false gives 5; an unknown filterBy
        // sorted ascending gives 0.
        val order = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        } + if (request.filterAsc) 0 else 1
        val isUserIdEmpty= userId.isNullOrEmpty()
        val factory =
                if (isAllGroupSelected){
                    dao!!.getPendingEntriesForAllGroups(startDate, endDate, type, userId, isUserIdEmpty, order)
                } else {
                    dao!!.getPendingEntries(startDate, endDate, type, order)
                }
        // Each call builds a new paged LiveData over the chosen factory with the shared config.
        return factory.toLiveData(config)
    }

    /**
     * Same validation, user filter and sort code as the pending variant, run against the success
     * queries.
     */
    fun getSuccessEntriesBySearchRequest(request: OrderEntrySearchRequest?, isAllGroupSelected: Boolean = true): LiveData<PagedList<OrderEntry>> {
        if (dao == null || request == null)
            return liveData { }
        val type = request.type
        if (type.isNullOrEmpty())
            return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        val order = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        } + if (request.filterAsc) 0 else 1
        val isUserIdEmpty= userId.isNullOrEmpty()
        val factory =
                if (isAllGroupSelected){
                    dao!!.getSuccessEntriesForAllGroups(startDate, endDate, type, userId, isUserIdEmpty, order)
                }else {
                    dao!!.getSuccessEntries(startDate, endDate, type, order)
                }
        return factory.toLiveData(config)
    }

    /**
     * Same validation, user filter and sort code as the pending variant, run against the failed
     * queries.
     */
    fun getFailedEntriesBySearchRequest(request: OrderEntrySearchRequest?, isAllGroupSelected: Boolean = true): LiveData<PagedList<OrderEntry>> {
        if (dao == null || request == null)
            return liveData { }
        val type = request.type
        if (type.isNullOrEmpty())
            return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        val order = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        } + if (request.filterAsc) 0 else 1
        val isUserIdEmpty= userId.isNullOrEmpty()
        val factory =
                if (isAllGroupSelected){
                    dao!!.getFailedEntriesForAllGroups(startDate, endDate, type, userId, isUserIdEmpty, order)
                }else {
                    dao!!.getFailedEntries(startDate, endDate, type, order)
                }
        return factory.toLiveData(config)
    }

    /**
     * The same list rule as getQuotationTotal picks the query: null or empty selects the
     * ForAllGroups query with the user filter.
     */
    fun getQuotationEntries(request: OrderEntrySearchRequest?, list: List<String>? = null): LiveData<PagedList<OrderEntry>> {
        if (dao == null || request == null)
            return liveData { }
        val type = request.type
        if (type.isNullOrEmpty())
            return liveData { }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        val order = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        } + if (request.filterAsc) 0 else 1
        val isUserIdEmpty= userId.isNullOrEmpty()
        val factory =
                if (list.isNullOrEmpty()){
                    dao!!.getQuotationEntriesForAllGroups(startDate, endDate, type, userId, isUserIdEmpty, order)

                }else {
                    dao!!.getQuotationEntries(startDate, endDate, type, order)
                }
        return factory.toLiveData(config)
    }

    fun uploadUnSyncedEntries(companyId: String?, subscriptionId: String?, service: ElveZaServicev2?,
                              callback: ElveZaServicev2.UploadOrderEntriesCallback) = runBlocking(Dispatchers.IO) {
        // Failures are reported only through the callback, never by the return value.
        if (companyId.isNullOrEmpty() || service == null) {
            callback.onUploadOrderEntriesFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        // A null DAO or a null result gives null, and null elements are dropped. Both a null and
        // an empty list reach the same failure message used for a missing service.
        val entries: ArrayList<OrderEntry>? = dao?.getEntriesTobeUploaded()?.let { list ->
            val newList = ArrayList<OrderEntry>()

            list.forEach {
                it?.let { entry ->
                    newList.add(entry)
                }
            }
            newList
        }
        if (entries.isNullOrEmpty()) {
            callback.onUploadOrderEntriesFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        val request = OrderEntryRequest()
        request.companyId = companyId
        request.entries = entries

        // The upload outcome is delivered through the passed callback.
        service.uploadOrderEntries(subscriptionId, request, callback)
    }

    /**
     * Blocks the caller, and returns without any effect for an empty id, a null context or an id
     * with no stored entry. Otherwise it overwrites data's title, bigMessage and message before
     * sending.
     */
    fun handleNotification(context: Context?, id: String?, status: String?, data: NotificationData) = runBlocking(Dispatchers.IO) {
        if (id.isNullOrEmpty() || context == null)
            return@runBlocking
        val entry = dao?.getEntry(id) ?: return@runBlocking
        val date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
        // Status is matched ignoring case. "SUCCESS" and "REJECTED" get their own text, and any
        // other value, including null, gets the failure text.
        if ("SUCCESS".equals(status, ignoreCase = true)) {
            data.title = "${entry.orderType} Created Successfully"
            data.bigMessage = "Date: $date\nAmount: ${entry.total}"
        } else if ("REJECTED".equals(status, ignoreCase = true)) {
            data.title = "${entry.orderType} Rejected"
            data.bigMessage = "Entry rejected from desktop app \nDate: $date\nAmount: ${entry.total}"
        } else {
            data.title = "Failed to add ${entry.orderType} to Tally"
            data.bigMessage = "Date: $date\nAmount: ${entry.total}"
        }

        data.message = entry.partyId

        val extra = Bundle()
        extra.putString("operation", "order_update")
        extra.putString("orderId", entry._id)
        // "type" is only set to the canonical "Sales Order" or "Purchase Order" spelling when
        // orderType matches either ignoring case; otherwise it is null.
        extra.putString("type", when {
            entry.orderType.equals("Sales Order", ignoreCase = true) -> "Sales Order"
            entry.orderType.equals("Purchase Order", ignoreCase = true) -> "Purchase Order"
            else -> null
        })
        // The notification is sent with CreateOrderActivity as its target and the extras built
        // above.
        NotificationUtils.sendNotification(context, data.title, data.bigMessage, extra, data.message, CreateOrderActivity::class.java)
    }
}
