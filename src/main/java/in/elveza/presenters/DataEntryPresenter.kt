/*
 * Reads summary figures from a per-company database for data entry screens: whether the user has
 * created any voucher, how many vouchers they have, and the minimum and maximum values that each
 * entry table's DAO reports. The constructor gets the database for the given company and stores
 * its DAOs. Each query method runs its DAO calls inside a resourceFlow block and turns it into
 * LiveData, so the work runs when that LiveData is observed. A method emits one success Resource
 * when every DAO it needs is non-null, and one error Resource otherwise. clearAll empties every
 * table and then calls back on the main thread.
 */
package `in`.elveza.presenters

import android.content.Context
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import `in`.elveza.dao.InventoryVoucherEntryRoomDao
import `in`.elveza.dao.InvoiceEntryRoomDao
import `in`.elveza.dao.JournalVoucherEntryRoomDao
import `in`.elveza.dao.LedgerEntryRoomDao
import `in`.elveza.dao.OrderEntryRoomDao
import `in`.elveza.dao.StockItemEntryRoomDao
import `in`.elveza.dao.TransactionEntryRoomDao
import `in`.elveza.interfaces.ClearDataCallBack
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.extensions.resourceFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The companyId is passed to AppDatabase.getInstance, so each presenter reads only that company's
 * database.
 */
class DataEntryPresenter(context: Context, companyId: String) {
    /**
     * Public so callers can reach the same database; clearAll also uses it to wipe the tables.
     */
    val db: AppDatabase

    /**
     * The DAOs are nullable, so every query method checks for null before use and emits an error
     * Resource instead of failing.
     */
    private val orderEntryDao: OrderEntryRoomDao?
    private val transactionDao: TransactionEntryRoomDao?
    private val invoiceEntryDao: InvoiceEntryRoomDao?
    private val journalEntryDao: JournalVoucherEntryRoomDao?
    private val inventoryVoucherEntryDao: InventoryVoucherEntryRoomDao?
    private val stockItemDao: StockItemEntryRoomDao?
    private val ledgerDao: LedgerEntryRoomDao?

    fun isAnyVoucherCreated(userId: String): LiveData<Resource<Boolean>> {
        return resourceFlow {
            // Only the five voucher DAOs are checked here; the ledger and stock item DAOs do not
            // affect this result.
            if(orderEntryDao != null && transactionDao != null && (invoiceEntryDao != null) && journalEntryDao != null && inventoryVoucherEntryDao != null) {
                var orderCount = orderEntryDao.getOrderCount(userId)
                var transactionCount = transactionDao.getEntryCount(userId)
                var invoiceCount = invoiceEntryDao.getEntryCount(userId)
                var journalCount = journalEntryDao.getEntryCount(userId)
                var inventoryCount = inventoryVoucherEntryDao.getEntryCount(userId)
                // A voucher counts as created when at least one count is above zero. For example,
                // counts of 0, 0, 1, 0, 0 give true, and five zeros give false. A count of zero or
                // below counts as none.
                var anyVoucherCreated = if (orderCount <= 0 && transactionCount <= 0 && invoiceCount <= 0 && journalCount <= 0 && inventoryCount <= 0) false else true
                emit(Resource.success(anyVoucherCreated))
            }
            else{
                emit(Resource.error("Something went wrong!"))
            }
        }.asLiveData()
    }

    /**
     * Adds the same five per-user counts that isAnyVoucherCreated compares. For example, 2 orders,
     * 3 invoices and no other vouchers give 5.
     */
    fun getVoucherCreatedCount(userId: String): LiveData<Resource<Int>> {
        return resourceFlow {
            if(orderEntryDao != null && transactionDao != null && (invoiceEntryDao != null) && journalEntryDao != null && inventoryVoucherEntryDao != null) {
                var orderCount = orderEntryDao.getOrderCount(userId)
                var transactionCount = transactionDao.getEntryCount(userId)
                var invoiceCount = invoiceEntryDao.getEntryCount(userId)
                var journalCount = journalEntryDao.getEntryCount(userId)
                var inventoryCount = inventoryVoucherEntryDao.getEntryCount(userId)
                var totalVoucherCount = orderCount + transactionCount + invoiceCount + journalCount + inventoryCount
                emit(Resource.success(totalVoucherCount))
            }
            else{
                emit(Resource.error("Something went wrong!"))
            }
        }.asLiveData()
    }

    /**
     * The map gets one entry for each of the five voucher tables, keyed by the companion
     * constants. The values do not depend on a user.
     */
    fun getMinMaxField(): LiveData<Resource<Map<String, Pair<Long, Long>>>> {
        return resourceFlow {
            if(orderEntryDao != null && transactionDao != null && (invoiceEntryDao != null) && journalEntryDao != null && inventoryVoucherEntryDao != null) {
                val orderMinMaxDateHashMap = HashMap<String, Pair<Long, Long>>()

                val orderEntryMax = orderEntryDao.getMaximumValueOfField()
                val orderEntryMin = orderEntryDao.getMinimumValueOfField()
                // Each android.util.Pair holds the minimum in first and the maximum in second.
                // Callers must read it in that order, even though each DAO is called for the
                // maximum first.
                orderMinMaxDateHashMap.put(ORDER_ENTRY_MIN_MAX_DATE, Pair(orderEntryMin, orderEntryMax))

                val transactionEntryMax = transactionDao.getMaximumValueOfField()
                val transactionEntryMin = transactionDao.getMinimumValueOfField()
                orderMinMaxDateHashMap.put(TRANSACTION_ENTRY_MIN_MAX_DATE, Pair(transactionEntryMin, transactionEntryMax))

                val invoiceEntryMax = invoiceEntryDao.getMaximumValueOfField()
                val invoiceEntryMin = invoiceEntryDao.getMinimumValueOfField()
                orderMinMaxDateHashMap.put(INVOICE_ENTRY_MIN_MAX_DATE, Pair(invoiceEntryMin, invoiceEntryMax))

                val journalEntryMax = journalEntryDao.getMaximumValueOfField()
                val journalEntryMin = journalEntryDao.getMinimumValueOfField()
                orderMinMaxDateHashMap.put(
                    JOURNAL_ENTRY_MIN_MAX_DATE,
                    Pair(journalEntryMin, journalEntryMax)
                )

                val inventoryVoucherEntryMax = inventoryVoucherEntryDao.getMaximumValueOfField()
                val inventoryVoucherEntryMin = inventoryVoucherEntryDao.getMinimumValueOfField()
                orderMinMaxDateHashMap.put(
                    INVENTORY_VOUCHER_ENTRY_MIN_MAX_DATE,
                    Pair(inventoryVoucherEntryMin, inventoryVoucherEntryMax)
                )

                emit(Resource.success(orderMinMaxDateHashMap))
            }
            else{
                emit(Resource.error("Something went wrong!"))
            }
        }.asLiveData()
    }

    /**
     * Needs both the ledger and stock item DAOs to be non-null, even though only one of them is
     * queried for a given type.
     */
    fun getLedgerStockEntryMinMaxDate(type: String): LiveData<Resource<Pair<Long, Long>>> {
        return resourceFlow {
            if(ledgerDao != null && stockItemDao != null) {
                var minMaxDate: Pair<Long, Long>
                // Only an exact match with VOUCHER_TYPE_LEDGER_ENTRY picks the ledger table. Any
                // other string, including VOUCHER_TYPE_STOCK_ITEM_ENTRY or an unknown value, falls
                // through to the stock item table.
                if (type == VOUCHER_TYPE_LEDGER_ENTRY) {
                    val ledgerEntryMax = ledgerDao.getMaximumValueOfField()
                    val ledgerEntryMin = ledgerDao.getMinimumValueOfField()
                    minMaxDate = Pair(ledgerEntryMin, ledgerEntryMax)
                } else {
                    val stockItemEntryMax = stockItemDao.getMaximumValueOfField()
                    val stockItemEntryMin = stockItemDao.getMinimumValueOfField()
                    minMaxDate = Pair(stockItemEntryMin, stockItemEntryMax)
                }
                emit(Resource.success(minMaxDate))
            }
            else{
                emit(Resource.error("Something went wrong!"))
            }
        }.asLiveData()
    }

    /**
     * This block sets the db and DAO fields in the constructor, so they are set before any query
     * method can run.
     */
    init {
        db = AppDatabase.getInstance(context, companyId)
        orderEntryDao = db.orderEntryDao
        transactionDao = db.transactionEntryDao
        invoiceEntryDao = db.invoiceEntryDao
        journalEntryDao = db.journalEntryDao
        inventoryVoucherEntryDao = db.inventoryVoucherEntryDao
        stockItemDao = db.stockItemEntryDao
        ledgerDao = db.ledgerEntryDao
    }

    /**
     * The two VOUCHER_TYPE values are the type selector for getLedgerStockEntryMinMaxDate. The
     * MIN_MAX_DATE strings are the keys of the map that getMinMaxField returns.
     */
    companion object {
        const val VOUCHER_TYPE_STOCK_ITEM_ENTRY = "voucher_type_stock_item_entry"
        const val VOUCHER_TYPE_LEDGER_ENTRY = "voucher_type_ledger_entry"

        const val ORDER_ENTRY_MIN_MAX_DATE = "order_min_max_date"
        const val TRANSACTION_ENTRY_MIN_MAX_DATE = "transaction_min_max_date"
        const val INVOICE_ENTRY_MIN_MAX_DATE = "invoice_entry_min_max_date"
        const val JOURNAL_ENTRY_MIN_MAX_DATE = "journal_entry_min_max_date"
        const val INVENTORY_VOUCHER_ENTRY_MIN_MAX_DATE = "inventory_voucher_entry_min_max_date"
        const val STOCK_ITEM_ENTRY_MIN_MAX_DATE = "stock_item_entry_min_max_date"
        const val LEDGER_ENTRY_MIN_MAX_DATE = "ledger_entry_min_max_date"
    }

    // Clears every table on the IO dispatcher, then reports completion on the main thread.
    fun clearAll(callBack: ClearDataCallBack) {
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                // Running this on the IO dispatcher keeps the blocking table wipe off the main
                // thread.
                db.clearAllTables()
            }
            // The callback runs only after the clearing step returns, and on the main thread, so
            // it can update views directly.
            withContext(Dispatchers.Main){
                callBack.onComplete()
            }
        }
    }
}
