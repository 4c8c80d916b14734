/*
 * Room access to stock_items, with no company filter. Pending rows (sync_status_local 1), failed
 * rows (2 or 3) and success rows each get a paged list and a SUM(cashBalance)/COUNT total over an
 * inclusive created_on range, using the same WHERE clause. The file also has lookups by id and by
 * name, table-wide created_on bounds, and the rows whose sync_status_local is 2 or 3. A success
 * row must meet two conditions: created_on at or after the row's own bulkUploadStartedAt, and
 * serverUpdatedAt at or after its bulkUploadEndedAt.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.StockItemEntry

@Dao
interface StockItemEntryRoomDao {
    /**
     * Default abort strategy: a duplicate key throws. Returns the rowid.
     */
    @Insert
    suspend fun insert(entry: StockItemEntry): Long

    /**
     * Rowids come back in list order, and the batch runs in one transaction.
     */
    @Insert
    suspend fun insert(entries: List<StockItemEntry>): List<Long>

    /**
     * Newest first. Room pages over the query, so limit caps the rows the pager can reach.
     */
    @Query("Select * from stock_items where created_on between :startDate AND :endDate AND sync_status_local =1 ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, StockItemEntry>

    /**
     * For example, pending rows with cashBalance 10 and 15 give 25 and 2; no rows give a NULL sum
     * and 0.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from stock_items where created_on between :startDate AND :endDate AND sync_status_local =1")
    suspend fun getPendingTotalAndCount(startDate: Long, endDate: Long): EntryTotalAndCount

    /**
     * Compares columns within each row: serverUpdatedAt must be at or after that row's
     * bulkUploadEndedAt, and created_on at or after that row's bulkUploadStartedAt.
     */
    @Query("Select * from stock_items where created_on between :startDate AND :endDate AND status = 0 and serverUpdatedAt >= bulkUploadEndedAt and created_on >= bulkUploadStartedAt ORDER BY created_on DESC limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, StockItemEntry>

    /**
     * Counts status 0 rows created at or after their own bulkUploadStartedAt, with
     * serverUpdatedAt at or after their own bulkUploadEndedAt.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from stock_items where created_on between :startDate AND :endDate AND status = 0 and serverUpdatedAt >= bulkUploadEndedAt and created_on >= bulkUploadStartedAt")
    suspend fun getSuccessTotalAndCount(startDate: Long, endDate: Long): EntryTotalAndCount

    /**
     * Rows in status 2 or 3 within the range, newest first.
     */
    @Query("Select * from stock_items where created_on between :startDate AND :endDate AND sync_status_local in (2,3) ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, StockItemEntry>

    /**
     * Counts all failed rows in the range, not capped by limit.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from stock_items where created_on between :startDate AND :endDate AND sync_status_local in (2,3)")
    suspend fun getFailedTotalAndCount(startDate: Long, endDate: Long): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from stock_items where id=:id")
    suspend fun getEntry(id: String): StockItemEntry?

    @Query("Select * from stock_items where name=:name")
    suspend fun getEntryByName(name: String): StockItemEntry?

    @Query("Select MIN(created_on) from stock_items")
    fun getMinimumValueOfField(): Long

    /**
     * Takes the largest created_on over the whole table, whatever the status.
     */
    @Query("Select MAX(created_on) from stock_items")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every date, with no range filter.
     */
    @Query("Select * from stock_items where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesToBeUpload(): List<StockItemEntry>
}
