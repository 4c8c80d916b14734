/*
 * Room access to ledgers, with no company filter. Pending rows (sync_status_local 1), failed rows
 * (2 or 3) and success rows each get a paged list and a SUM(cashBalance)/COUNT total over an
 * inclusive created_on range, using the same WHERE clause. The file also has lookups by id and by
 * name, table-wide created_on bounds, and the rows whose sync_status_local is 2 or 3.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.LedgerEntry

@Dao
interface LedgerEntryRoomDao {
    /**
     * Default abort strategy: a duplicate key throws. Returns the rowid.
     */
    @Insert
    suspend fun insert(entry: LedgerEntry): Long

    @Insert
    suspend fun insert(entries: List<LedgerEntry>): List<Long>

    /**
     * Newest first. Room pages over the query, so limit caps the total rows the pager can reach.
     */
    @Query("Select * from ledgers where created_on between :startDate AND :endDate AND sync_status_local =1 ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, LedgerEntry>

    /**
     * For example, two pending rows with cashBalance 500 and -200 give 300 and 2; no rows give a
     * NULL sum and 0.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from ledgers where created_on between :startDate AND :endDate AND sync_status_local =1")
    suspend fun getPendingEntriesCount(startDate: Long, endDate: Long): EntryTotalAndCount

    @Query("Select * from ledgers where created_on between :startDate AND :endDate AND status = 0 and serverUpdatedAt >= bulkUploadEndedAt ORDER BY created_on DESC limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, LedgerEntry>

    /**
     * Status 0 rows whose serverUpdatedAt is at or after their own bulkUploadEndedAt; SUM is NULL if none match.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from ledgers where created_on between :startDate AND :endDate AND status = 0 and serverUpdatedAt >= bulkUploadEndedAt")
    suspend fun getSuccessEntriesCount(startDate: Long, endDate: Long): EntryTotalAndCount

    /**
     * Rows in status 2 or 3 within the range, newest first, at most limit rows.
     */
    @Query("Select * from ledgers where created_on between :startDate AND :endDate AND sync_status_local in (2,3) ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, limit: Int): Factory<Int, LedgerEntry>

    /**
     * Not capped by limit, so the count can exceed what getFailedEntries shows.
     */
    @Query("Select SUM(cashBalance),COUNT(*) from ledgers where created_on between :startDate AND :endDate AND sync_status_local in (2,3)")
    suspend fun getFailedEntriesCount(startDate: Long, endDate: Long): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from ledgers where id=:id")
    suspend fun getEntry(id: String): LedgerEntry?

    @Query("Select * from ledgers where name=:name")
    suspend fun getEntryByName(name: String): LedgerEntry?


    @Query("Select MIN(created_on) from ledgers")
    fun getMinimumValueOfField(): Long

    @Query("Select MAX(created_on) from ledgers")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every date, with no range filter.
     */
    @Query("Select * from ledgers where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesToBeUpload(): List<LedgerEntry>

}
