/*
 * Gives the UI and sync code access to invoice entries stored in a company-specific database,
 * through the database's invoice entry DAO. Single-entry and batch writes, lookups and status
 * totals run inside resourceFlow and are exposed as LiveData that emits a Resource success or
 * error. The pending, success and failed lists come back as paged LiveData built from one shared
 * paging config. The blocking helpers for bulk insert, upload and notifications run on the IO
 * dispatcher and hold the caller's thread until the DAO work finishes.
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
import `in`.elveza.activity.CreateInvoiceActivity
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.room.InvoiceEntry
import `in`.elveza.request.InvoiceEntryRequest
import `in`.elveza.request.OrderEntrySearchRequest
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Each instance is bound to one company: the constructor opens that company's database, and every
 * method afterwards goes through its dao.
 */
class InvoiceEntryPresenter(
    context: Context,
    companyId: String
) {

    private val TAG = InvoiceEntryPresenter::class.simpleName

    /**
     * The database is obtained per context and companyId, so two presenters for different
     * companies read and write separate stores.
     */
    private val db: AppDatabase = AppDatabase.getInstance(context, companyId)

    /**
     * Every method checks dao for null first and either emits an error, calls the failure callback
     * or returns without doing anything.
     */
    internal val dao = db.invoiceEntryDao

    /**
     * The first load asks for about 30 rows, and later pages of 10 are requested once the user is
     * within 20 items of the loaded end. Placeholders are off, so the list size only counts rows
     * already loaded.
     */
    private val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Checks dao and then entry, emitting a distinct error and stopping at the first one that is
     * missing. Unlike the batch inserts, this method does not default a blank status.
     */
    fun insertEntry(entry: InvoiceEntry?): LiveData<Resource<Boolean>> = resourceFlow {
        dao ?: run {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        entry ?: run {
            emit(Resource.error("Invalid invoice please try again!"))
            return@resourceFlow
        }
        dao.insert(entry)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Nulls are dropped and any entry with a null or empty status is set to "Open" before
     * insertion. For example, [null, entry with status ""] is inserted as one entry with status
     * "Open".
     */
    fun insertEntries(list: List<InvoiceEntry?>?): LiveData<Resource<Boolean>> = resourceFlow {
        dao ?: run {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        // onEach changes the caller's own entry objects in place, so the caller sees the "Open"
        // status after this runs.
        val entries = list?.filterNotNull()?.onEach {
            if (it.status.isNullOrEmpty()) {
                it.status = "Open"
            }
        }
        // An empty or null list, or one made only of nulls, ends up here and is reported as an
        // invalid request.
        if (entries.isNullOrEmpty()) {
            emit(Resource.error("Invalid request !"))
            return@resourceFlow
        }
        dao.insert(entries)
        emit(Resource.success(true))
    }.asLiveData()

    /**
     * Applies the same filtering and "Open" default as insertEntries, but blocks the calling
     * thread until the insert completes. Every rejected case returns silently instead of reporting
     * an error.
     */
    fun insertEntriesFromDataManager(list: List<InvoiceEntry?>?): Unit = runBlocking(Dispatchers.IO) {
        dao ?: return@runBlocking
        val entries = list?.filterNotNull()?.onEach {
            if (it.status.isNullOrEmpty()) {
                it.status = "Open"
            }
        }
        if (entries.isNullOrEmpty()) {
            return@runBlocking
        }
        dao.insert(entries)
    }

    /**
     * Emits an error for a null id. Otherwise it emits the stored entry, or an error message when
     * no row with that id exists.
     */
    fun getEntry(id: String?): LiveData<Resource<InvoiceEntry>> = resourceFlow {
        dao ?: run {
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        id ?: run {
            emit(Resource.error("Invalid invoice please try again!"))
            return@resourceFlow
        }
        val entry = dao.getEntry(id)

        if (entry != null) {
            emit(Resource.success(entry))
        } else {
            emit(Resource.error("Filed to save invoice!"))
        }
    }.asLiveData()

    /**
     * Returns 0L for an empty list. For example, serverUpdatedAt values 5, 9 and 3 give 9.
     */
    fun getMaxServerUpdatedAt(entries: List<InvoiceEntry>): Long =
        entries.maxByOrNull { it.serverUpdatedAt }?.serverUpdatedAt ?: 0L

    /**
     * Runs three aggregate queries (pending, success and failed) with the same filters and merges
     * them into one EntryTotalAndCount.
     */
    fun getTotalBySearchRequest(
        request: OrderEntrySearchRequest,
        isAllGroupSelected: Boolean
    ) =
        resourceFlow {
            dao ?: run {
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
            // The user filter applies only under restricted access. Otherwise userId is null and
            // isUserIdEmpty is true, and both values are passed to the all-groups queries.
            val userId = if (request.restrictedAccess) request.userId else null
            val isUserIdEmpty = userId.isNullOrEmpty()

            // When not every group is selected, the queries take only the date range and type, and
            // no user argument is passed.
            val pendingEntry =
                if (isAllGroupSelected) dao.getPendingTotalAndCountForAllGroups(
                    startDate,
                    endDate,
                    type,
                    userId,
                    isUserIdEmpty
                )
                else dao.getPendingTotalAndCount(startDate, endDate, type)

            val successEntry =
                if (isAllGroupSelected) dao.getSuccessTotalAndCountForAllGroups(
                    startDate,
                    endDate,
                    type,
                    userId,
                    isUserIdEmpty
                )
                else dao.getSuccessTotalAndCount(startDate, endDate, type)

            val failedEntry =
                if (isAllGroupSelected) dao.getFailedTotalAndCountForAllGroups(
                    startDate,
                    endDate,
                    type,
                    userId,
                    isUserIdEmpty
                )
                else dao.getFailedTotalAndCount(startDate, endDate, type)

            // A null aggregate adds 0.0 to the total. For example, pending 100.0, no success row
            // and failed 25.5 give 125.5. Each count comes from its own query and stays null if
            // that query returned nothing.
            val totalAndCount = EntryTotalAndCount(
                entry_total = (pendingEntry?.entryTotal ?: 0.0) + (successEntry?.entryTotal ?: 0.0) +
                    (failedEntry?.entryTotal ?: 0.0),
                pendingEntry?.pendingCount,
                successEntry?.successCount,
                failedEntry?.failedCount
            )

            emit(Resource.success(totalAndCount))
        }.asLiveData()

    /**
     * Returns a liveData block that never emits when dao is null or the type is blank, so
     * observers receive no list rather than an empty one.
     */
    fun getPendingEntriesBySearchRequest(
        request: OrderEntrySearchRequest,
        isAllGroupSelected: Boolean
    ): LiveData<PagedList<InvoiceEntry>> {

        val dao = dao ?: return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) {
            return liveData {}
        }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        // Combined with the direction: "total" descending gives 5, "partyId" ascending gives 2,
        // and any other filterBy value descending gives 1.
        val filterKey = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Odd sort keys select descending order
        val sortKey = filterKey + if (request.filterAsc) 0 else 1
        val isUserIdEmpty = userId.isNullOrEmpty()
        // The all-groups source also receives the user filter. The other source is narrowed only
        // by date, type and sortKey.
        val pagingSource =
            if (isAllGroupSelected) dao.getPendingEntriesForAllGroups(
                startDate,
                endDate,
                type,
                userId,
                isUserIdEmpty,
                sortKey
            )
            else dao.getPendingEntries(startDate, endDate, type, sortKey)

        // Wraps the DAO's paging source in LiveData<PagedList> using the shared config, so the
        // data loads lazily in pages as the list scrolls.
        return pagingSource.toLiveData(config)
    }

    /**
     * Follows the same guards, sort-key mapping and user filtering as the pending list, but reads
     * from the success queries.
     */
    fun getSuccessEntriesBySearchRequest(
        request: OrderEntrySearchRequest,
        isAllGroupSelected: Boolean
    ): LiveData<PagedList<InvoiceEntry>> {

        val dao = dao ?: return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) {
            return liveData {}
        }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        val filterKey = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Odd sort keys select descending order
        val sortKey = filterKey + if (request.filterAsc) 0 else 1
        val isUserIdEmpty = userId.isNullOrEmpty()
        val pagingSource =
            if (isAllGroupSelected) dao.getSuccessEntriesForAllGroups(
                startDate,
                endDate,
                type,
                userId,
                isUserIdEmpty,
                sortKey
            )
            else dao.getSuccessEntries(startDate, endDate, type, sortKey)

        return pagingSource.toLiveData(config)
    }

    /**
     * Follows the same guards, sort-key mapping and user filtering as the pending list, but reads
     * from the failed queries.
     */
    fun getFailedEntriesBySearchRequest(
        request: OrderEntrySearchRequest,
        isAllGroupSelected: Boolean
    ): LiveData<PagedList<InvoiceEntry>> {

        val dao = dao ?: return liveData { }
        val type = request.type
        if (type.isNullOrEmpty()) {
            return liveData {}
        }
        val startDate = request.startDate
        val endDate = request.endDate
        val userId = if (request.restrictedAccess) request.userId else null
        val filterKey = when (request.filterBy) {
            "partyId" -> 2
            "total" -> 4
            else -> 0
        }
        // Odd sort keys select descending order
        val sortKey = filterKey + if (request.filterAsc) 0 else 1
        val isUserIdEmpty = userId.isNullOrEmpty()
        val pagingSource =
            if (isAllGroupSelected) dao.getFailedEntriesForAllGroups(
                startDate,
                endDate,
                type,
                userId,
                isUserIdEmpty,
                sortKey
            )
            else dao.getFailedEntries(startDate, endDate, type, sortKey)

        return pagingSource.toLiveData(config)
    }

    /**
     * Blocks the caller while it collects un-uploaded entries, then hands them to the service. A
     * null dao, a missing companyId or service, and having no entries all report the same
     * connection message through the callback.
     */
    fun uploadUnSyncedEntries(
        companyId: String?,
        subscriptionId: String?,
        service: ElveZaServicev2?,
        callback: ElveZaServicev2.CreateInvoiceCallback
    ): Unit = runBlocking(Dispatchers.IO) {

        dao ?: run {
            callback.onCreateInvoiceFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        if (companyId.isNullOrEmpty() || service == null) {
            callback.onCreateInvoiceFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }

        val entities = dao.getEntriesTobeUploaded()
        // Null rows returned by the DAO are dropped before the emptiness check, so a list made
        // only of nulls counts as nothing to upload.
        val entries = entities?.filterNotNull()
        if (entries.isNullOrEmpty()) {
            callback.onCreateInvoiceFailure("Failed to connect to server. Please try again.")
            return@runBlocking
        }
        // The request carries the companyId and the filtered entries. subscriptionId is not
        // checked and goes to the service as a separate argument.
        val request = InvoiceEntryRequest().apply {
            this.companyId = companyId
            this.entries = entries
        }

        // The outcome reaches the caller only through callback, as reported by the service. This
        // method returns as soon as the call is made.
        service.createInvoiceEntry(subscriptionId, request, callback)
    }

    /**
     * Fills data from the stored entry and posts a notification that opens CreateInvoiceActivity.
     * It returns silently if id is empty, context is null, dao is null or no entry matches id.
     */
    fun handleNotification(
        context: Context?,
        id: String?,
        status: String?,
        data: NotificationData
    ): Unit = runBlocking(Dispatchers.IO) {

        if (id.isNullOrEmpty() || context == null) {
            return@runBlocking
        }
        val dao = dao ?: return@runBlocking
        val entry = dao.getEntry(id) ?: return@runBlocking
        // Status matching ignores case, so "success" and "Success" both match. Any other value,
        // including null, falls through to the failure text.
        if ("SUCCESS".equals(status, true)) {
            data.title = "${entry.type} Invoice Created Successfully"
            val dateFormat = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
            data.bigMessage = "Date: " + dateFormat + "\nAmount: " + entry.total
        } else if ("REJECTED".equals(status, true)) {
            data.title = "${entry.type} Invoice Rejected"
            val dateFormat = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
            data.bigMessage = "Entry rejected from desktop app \n" +
                "Date: $dateFormat" + "\nAmount: ${entry.total}"
        } else {
            data.title = "Failed to add " + entry.type + " Invoice to Tally"
            val dateFormat = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
            data.bigMessage = "Date: " + (dateFormat) + "\nAmount: " + (entry.total)
        }
        // The party id becomes the notification's short message, while the title and bigMessage
        // carry the type, the formatted date and the amount.
        data.message = entry.partyId
        // The bundle marks the notification as an invoice update and carries the entry id and type
        // for the activity that is opened.
        val bundle = Bundle().apply {
            putString("operation", "invoice_update")
            putString("invoiceId", entry._id)
            putString("type", entry.type)
        }

        NotificationUtils.sendNotification(
            context,
            data.title,
            data.bigMessage,
            bundle,
            data.message,
            CreateInvoiceActivity::class.java
        )
    }
}
