/*
 * Room access to transactions, limited to one company and one Voucher_Owner. It offers paged
 * success, pending and failed lists, each with a SUM(amount)/COUNT total, plus lookup by id,
 * table-wide created_on bounds, the rows whose sync_status_local is 2 or 3, and a count of ids in
 * status 4 or 5. The totals count only rows with is_document_type_Transaction 1, and the lists
 * have no such filter, so a total can cover fewer rows than its list. groupId is nullable, but
 * Voucher_Owner = NULL is never true, so a null group matches no rows.
 */
package `in`.elveza.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.TransactionEntry

@Dao
interface TransactionEntryRoomDao {
    /**
     * Default abort strategy: a duplicate key throws. Returns the rowid.
     */
    @Insert
    suspend fun insert(entry: TransactionEntry): Long

    /**
     * Rowids come back in list order, and the batch runs in one transaction.
     */
    @Insert
    suspend fun insert(entries: List<TransactionEntry>): List<Long>

    /**
     * Filters by created_on range, company and Voucher_Owner with no ordering, so row order within the limit is
     * whatever SQLite returns.
     */
    @Query("SELECT * from transactions where created_on between :startDate AND :endDate AND companyId=:companyId and Voucher_Owner =:groupId Limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, companyId: String, groupId: String?, limit: Int): DataSource.Factory<Int, TransactionEntry>

    /**
     * A null groupId gives a NULL sum and a count of 0, since no row can pass the owner test.
     */
    @Query("SELECT SUM(amount),COUNT(*) from transactions where created_on between :startDate AND :endDate AND companyId=:companyId AND Voucher_Owner =:groupId AND is_document_type_Transaction=1")
    suspend fun getSuccessTotalAndCount(startDate: Long, endDate: Long, companyId: String, groupId: String?): EntryTotalAndCount

    /**
     * Leaves out rows whose created_on is 0. Newest first, at most limit rows reachable by the
     * pager.
     */
    @Query("Select * from transactions where sync_status_local =1 and created_on != 0 and companyId =:companyId AND Voucher_Owner =:groupId ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, companyId: String, groupId: String?, limit: Int): DataSource.Factory<Int, TransactionEntry>

    /**
     * Only rows with is_document_type_Transaction 1 are counted, so this can be lower than the
     * number of rows in the pending list.
     */
    @Query("Select SUM(amount),COUNT(*) from transactions where sync_status_local =1 and companyId=:companyId AND Voucher_Owner =:groupId and is_document_type_Transaction=1")
    suspend fun getPendingTotalAndCount(startDate: Long, endDate: Long, companyId: String, groupId: String?): EntryTotalAndCount

    /**
     * Rows in status 2 or 3 for the company and owner, newest first.
     */
    @Query("Select * from transactions where sync_status_local in (2,3) and companyId = :companyId AND Voucher_Owner =:groupId ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, companyId: String, groupId: String?, limit: Int): DataSource.Factory<Int, TransactionEntry>

    /**
     * For example, two failed rows of 300 and 700, where only the first has
     * is_document_type_Transaction 1, give 300 and 1.
     */
    @Query("Select SUM(amount),COUNT(*) from transactions where sync_status_local in (2,3) and companyId = :companyId AND Voucher_Owner =:groupId AND is_document_type_Transaction=1")
    suspend fun getFailedTotalAndCount(startDate: Long, endDate: Long, companyId: String, groupId: String?): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from transactions where id=:id")
    suspend fun getEntry(id: String): TransactionEntry?

    @Query("Select MIN(created_on) from transactions")
    fun getMinimumValueOfField(): Long

    /**
     * Takes the largest created_on over all rows, with no company or owner filter.
     */
    @Query("Select MAX(created_on) from transactions")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every company and owner.
     */
    @Query("Select * from transactions where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesToBeUploaded(): List<TransactionEntry>

    /**
     * Counts each id once, and only rows in statuses 4 and 5.
     */
    @Query("select count(DISTINCT(id)) from transactions where companyId=:companyId and sync_status_local IN (4,5)")
    fun getEntryCount(companyId: String): Int
}
