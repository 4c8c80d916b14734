/*
 * Room access to bill_wise_entries. It offers inserts, paged lists and SUM(total)/COUNT totals for
 * a company, lookup by id, the table's created_on bounds, the rows whose sync_status_local is 2 or
 * 3, and a count of ids in status 4 or 5. Each list and total query has a ForAllGroups variant
 * that takes extra groupId and includeAllGroups arguments and runs the same SQL text as its plain
 * partner. List queries return DataSource.Factory objects for paging, and the total queries filter
 * on an inclusive created_on range.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.InvoiceEntry

@Dao
interface InvoiceEntryRoomDao {
    /**
     * Default abort strategy: a duplicate key throws. Returns the rowid.
     */
    @Insert
    suspend fun insert(entry: InvoiceEntry): Long

    /**
     * Rowids come back in list order, and the batch runs in one transaction.
     */
    @Insert
    suspend fun insert(entries: List<InvoiceEntry>): List<Long>

    /**
     * Filters by company only, with no ORDER BY, so SQLite decides which rows fill the limit.
     */
    @Query("SELECT * from bill_wise_entries where companyId=:companyId Limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InvoiceEntry>

    @Query("SELECT * from bill_wise_entries where companyId=:companyId Limit :limit")
    fun getSuccessEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, InvoiceEntry>

    /**
     * Not suspend, so it blocks the calling thread. SUM is NULL when no row matches, while
     * COUNT(*) is 0.
     */
    @Query("SELECT SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId=:companyId")
    fun getSuccessTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    @Query("SELECT SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId=:companyId")
    fun getSuccessTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount

    /**
     * Newest created_on first. Room pages inside this result, so limit caps how many rows paging
     * can reach.
     */
    @Query("Select * from bill_wise_entries where companyId =:companyId ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InvoiceEntry>

    @Query("Select * from bill_wise_entries where companyId =:companyId ORDER BY created_on DESC limit :limit")
    fun getPendingEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, InvoiceEntry>

    /**
     * Blocking like the success total. Both ends of the range are inclusive.
     */
    @Query("Select SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId=:companyId")
    fun getPendingTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    @Query("Select SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId=:companyId")
    fun getPendingTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount

    /**
     * Newest first, capped at limit rows for the pager.
     */
    @Query("Select * from bill_wise_entries where companyId = :companyId ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InvoiceEntry>

    @Query("Select * from bill_wise_entries where companyId = :companyId ORDER BY created_on DESC limit :limit")
    fun getFailedEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, InvoiceEntry>

    /**
     * Suspend, unlike the success and pending totals, so it must be called from a coroutine. For
     * example, rows of 40 and 60 give 100 and 2.
     */
    @Query("Select SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId = :companyId")
    suspend fun getFailedTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    @Query("Select SUM(total),COUNT(*) from bill_wise_entries where created_on between :startDate AND :endDate AND companyId = :companyId")
    suspend fun getFailedTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from bill_wise_entries where id=:id")
    suspend fun getEntry(id: String): InvoiceEntry?

    @Query("Select MIN(created_on) from bill_wise_entries")
    fun getMinimumValueOfField(): Long

    @Query("Select MAX(created_on) from bill_wise_entries")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every company and date.
     */
    @Query("Select * from bill_wise_entries where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesTobeUploaded(): List<InvoiceEntry>

    /**
     * Counts each id once, and only rows in statuses 4 and 5.
     */
    @Query("select count(DISTINCT(id)) from bill_wise_entries where companyId=:companyId and sync_status_local IN (4,5)")
    fun getEntryCount(companyId: String): Int
}
