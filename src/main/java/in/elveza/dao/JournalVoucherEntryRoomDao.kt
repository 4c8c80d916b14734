/*
 * Room access to journals. Failed rows (sync_status_local 2 or 3), pending rows (1) and success
 * rows (status 0 with serverUpdatedAt at or after the row's own bulkUploadEndedAt) each get a
 * paged list and a sum(total_amount)/count total with the same filter. These filters cover one
 * company over an inclusive created_on range. The file also has a replacing single insert, a plain
 * list insert, lookup by id, table-wide created_on bounds, the rows whose sync_status_local is 2
 * or 3, and a count of ids in status 4 or 5.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.JournalVoucherEntry

@Dao
interface JournalVoucherEntryRoomDao {
    /**
     * REPLACE deletes any row whose key clashes and writes this one, so saving an entry again
     * overwrites it; the list overload aborts on a clash instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: JournalVoucherEntry)

    /**
     * Rowids come back in list order, and the batch runs in one transaction.
     */
    @Insert
    suspend fun insert(entries: List<JournalVoucherEntry>): List<Long>

    /**
     * companyId is nullable, but `= NULL` is never true in SQL, so a null company returns no rows.
     * Both date bounds are inclusive.
     */
    @Query("Select * from journals where companyId = :companyId and sync_status_local in (2,3) and created_on >= :startDate and created_on <= :endDate ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, companyId: String?, limit: Int): Factory<Int, JournalVoucherEntry>

    /**
     * count(id) skips rows whose id is null, while the pending total uses COUNT(*). SUM is NULL
     * when nothing matches.
     */
    @Query("Select sum(total_amount), count(id) from journals where companyId = :companyId and sync_status_local in (2,3) and created_on >= :startDate and created_on <= :endDate")
    suspend fun getFailedEntriesCount(startDate: Long, endDate: Long, companyId: String?): EntryTotalAndCount

    /**
     * Newest first. Room pages over the query, so limit caps the rows the pager can reach.
     */
    @Query("Select * from journals where companyId =:companyId and sync_status_local =1 and created_on >= :startDate and created_on <= :endDate ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, companyId: String?, limit: Int): Factory<Int, JournalVoucherEntry>

    @Query("Select SUM(total_amount),COUNT(*) from journals where companyId=:companyId and sync_status_local =1 and created_on >= :startDate and created_on <= :endDate")
    suspend fun getPendingEntriesCount(startDate: Long, endDate: Long, companyId: String?): EntryTotalAndCount

    @Query("Select * from journals where companyId=:companyId and status = 0 and serverUpdatedAt >= bulkUploadEndedAt and created_on >= :startDate and created_on <= :endDate ORDER BY created_on DESC limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, companyId: String?, limit: Int): Factory<Int, JournalVoucherEntry>

    /**
     * Counts status 0 rows whose serverUpdatedAt is at or after their own bulkUploadEndedAt.
     */
    @Query("Select sum(total_amount), count(id) from journals where companyId=:companyId and status = 0 and serverUpdatedAt >= bulkUploadEndedAt and created_on >= :startDate and created_on <= :endDate")
    suspend fun getSuccessEntriesCount(startDate: Long, endDate: Long, companyId: String?): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from journals where id=:id")
    suspend fun getEntry(id: String): JournalVoucherEntry?

    @Query("Select MIN(created_on) from journals")
    fun getMinimumValueOfField(): Long

    @Query("Select MAX(created_on) from journals")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every company and date.
     */
    @Query("Select * from journals where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesToBeUploaded(): List<JournalVoucherEntry>

    /**
     * Counts each id once, and only rows in statuses 4 and 5.
     */
    @Query("select count(DISTINCT(id)) from journals where companyId=:companyId and sync_status_local IN (4,5)")
    fun getEntryCount(companyId: String): Int
}
