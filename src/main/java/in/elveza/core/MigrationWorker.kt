/*
 * Moves the entries returned by getEntriesToBeUploaded out of the current Realm and into the
 * AppDatabase for one company, as a background coroutine worker. doWork reads the company id, gets
 * the Realm and opens the database, then runs seven per-type steps in a fixed order on that one
 * Realm and database. Each step follows the same pattern. If nothing is returned for upload, it
 * deletes every Realm row of that type. Otherwise it copies the rows out of Realm, converts them
 * with parse and inserts them, and deletes the Realm rows only when the insert count matches.
 */
package `in`.elveza.core

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import `in`.elveza.dao.InventoryVoucherEntryDao
import `in`.elveza.dao.InvoiceEntryDao
import `in`.elveza.dao.JournalVoucherEntryDao
import `in`.elveza.dao.LedgerEntryDao
import `in`.elveza.dao.OrderEntryDao
import `in`.elveza.dao.StockItemEntryDao
import `in`.elveza.dao.TransactionEntryDao
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.parsers.parse

import io.realm.Realm

class MigrationWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // A missing company id or no current Realm ends the work as a failure before any data is
        // read or removed.
        val companyId = inputData.getString(KEY_COMPANY_ID) ?: return Result.failure()
        val realm = RealmUtils.getCurrentRealm() ?: return Result.failure()
        val db = AppDatabase.getInstance(context, companyId)
        // The steps run one after another in this order. An exception from any step leaves doWork,
        // and the steps after it do not run.
        migrateOrderEntry(realm, db)
        migrateTransactionEntry(realm, db)
        migrateInvoiceEntry(realm, db)
        migrateLedgerEntry(realm, db)
        migrateJournalEntry(realm, db)
        migrateInventoryVoucherEntry(realm, db)
        migrateStockItemEntry(realm, db)
        // Success is returned even when an insert count fell short, because the steps do not
        // report their outcome.
        return Result.success()
    }

    /**
     * Null and empty are treated alike. With nothing returned for upload, every order entry still
     * in Realm is deleted, and the delete is skipped when that set is null or already empty.
     */
    private fun migrateOrderEntry(realm: Realm, db: AppDatabase) {
        val orderEntries = OrderEntryDao.getEntriesToBeUploaded(realm)
        if (orderEntries.isNullOrEmpty())
            OrderEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            // copyFromRealm gives detached copies, so the converted data does not depend on the
            // Realm objects that may be deleted just below.
            val result = realm.copyFromRealm(orderEntries)
            val orderEntryDao = db.orderEntryDao
            // The Realm rows are removed only when insert returns one result per copied entry. For
            // example, 5 copied and 5 returned deletes all 5, while 5 copied and 4 returned
            // deletes none, leaving them all in Realm.
            if (orderEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { orderEntries.deleteAllFromRealm() }
        }
    }

    /**
     * Transaction entries follow the same clear-or-move pattern, with the same count check before
     * deleting from Realm.
     */
    private suspend fun migrateTransactionEntry(realm: Realm, db: AppDatabase) {
        val transactionEntries = TransactionEntryDao.getEntriesToBeUploaded(realm)
        if (transactionEntries.isNullOrEmpty())
            TransactionEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(transactionEntries)
            val transactionEntryDao = db.transactionEntryDao
            if (transactionEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { transactionEntries.deleteAllFromRealm() }
        }
    }

    /**
     * Invoice entries use the same pattern, but the target DAO is fetched before the Realm query.
     */
    private suspend fun migrateInvoiceEntry(realm: Realm, db: AppDatabase) {
        val invoiceEntryDao = db.invoiceEntryDao
        val invoiceEntries = InvoiceEntryDao.getEntriesToBeUploaded(realm)
        if (invoiceEntries.isNullOrEmpty())
            InvoiceEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(invoiceEntries)
            if (invoiceEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { invoiceEntries.deleteAllFromRealm() }
        }
    }

    /**
     * Journal voucher entries are read through JournalVoucherEntryDao and written to the
     * database's journalEntryDao.
     */
    private suspend fun migrateJournalEntry(realm: Realm, db: AppDatabase) {
        val journalVoucherEntryDao = db.journalEntryDao
        val journalVoucherEntries = JournalVoucherEntryDao.getEntriesToBeUploaded(realm)
        if (journalVoucherEntries.isNullOrEmpty())
            JournalVoucherEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(journalVoucherEntries)
            if (journalVoucherEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { journalVoucherEntries.deleteAllFromRealm() }
        }

    }

    /**
     * Inventory voucher entries follow the same pattern as order entries.
     */
    private suspend fun migrateInventoryVoucherEntry(realm: Realm, db: AppDatabase) {
        val inventoryVoucherEntries = InventoryVoucherEntryDao.getEntriesToBeUploaded(realm)
        if (inventoryVoucherEntries.isNullOrEmpty())
            InventoryVoucherEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(inventoryVoucherEntries)
            val inventoryVoucherEntryDao = db.inventoryVoucherEntryDao
            if (inventoryVoucherEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { inventoryVoucherEntries.deleteAllFromRealm() }
        }
    }

    /**
     * Stock item entries use the same pattern. The local names speak of inventory updates, but the
     * rows come from StockItemEntryDao.
     */
    private suspend fun migrateStockItemEntry(realm: Realm, db: AppDatabase) {
        val stockItemEntryDao = db.stockItemEntryDao
        val inventoryUpdateEntries = StockItemEntryDao.getEntriesToBeUploaded(realm)
        if (inventoryUpdateEntries.isNullOrEmpty())
            StockItemEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(inventoryUpdateEntries)
            if (stockItemEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { inventoryUpdateEntries.deleteAllFromRealm() }
        }
    }

    /**
     * This runs fourth in doWork, between invoices and journal vouchers, even though it appears
     * last here.
     */
    private suspend fun migrateLedgerEntry(realm: Realm, db: AppDatabase) {
        val ledgerEntryDao = db.ledgerEntryDao
        val ledgerEntries = LedgerEntryDao.getEntriesToBeUploaded(realm)
        if (ledgerEntries.isNullOrEmpty())
            LedgerEntryDao.getAll(realm)?.run {
                if (!isEmpty()) realm.executeTransaction {
                    deleteAllFromRealm()
                }
            }
        else {
            val result = realm.copyFromRealm(ledgerEntries)
            if (ledgerEntryDao.insert(result.parse())
                    .size == result.size
            ) realm.executeTransaction { ledgerEntries.deleteAllFromRealm() }
        }
    }

    companion object {
        /**
         * Callers must put the company id under this key in the worker's input data, or doWork
         * fails at once.
         */
        const val KEY_COMPANY_ID = "key_company_id"
        const val KEY_SUBSCRIPTION_ID = "key_subscription_id"
    }
}
