/*
 * Room access to the inventory_vouchers table. It offers inserts, paged lists and SUM/COUNT totals
 * for one company over an inclusive created_on range, lookup by id, the created_on bounds of the
 * whole table, the rows whose sync_status_local is 2 or 3, and a count of ids in status 4 or 5.
 * The paged queries return DataSource.Factory objects for the Paging library. Each one has a
 * suspend total query with the same WHERE clause, minus the limit.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.InventoryVoucherEntry

@Dao
interface InventoryVoucherEntryRoomDao {
    /**
     * Default abort strategy: a duplicate primary key throws. Returns the new row's rowid.
     */
    @Insert
    suspend fun insert(entry: InventoryVoucherEntry): Long

    /**
     * Returns one rowid per entry, in list order. Room runs the batch in one transaction, so a
     * failure leaves none of the rows inserted.
     */
    @Insert
    suspend fun insert(entries: List<InventoryVoucherEntry>): List<Long>

    /**
     * No ORDER BY, so SQLite decides which rows fall within the limit; BETWEEN includes both
     * endpoints.
     */
    @Query("Select * from inventory_vouchers where companyId=:companyId and created_on between :startDate and :endDate limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InventoryVoucherEntry>

    /**
     * SUM gives NULL when nothing matches, while COUNT(*) gives 0. For example, two rows of 100
     * and 250 give 350 and 2.
     */
    @Query("SELECT SUM(total_amount),COUNT(*) from inventory_vouchers where companyId=:companyId and created_on between :startDate and :endDate")
    suspend fun getSuccessTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    /**
     * Newest first. Room pages over this whole query, so limit caps the total number of rows the
     * pages can reach.
     */
    @Query("Select * from inventory_vouchers where companyId =:companyId and (sync_status_local=2 or sync_status_local=3) and created_on between :startDate and :endDate ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InventoryVoucherEntry>

    @Query("Select SUM(total_amount),COUNT(*) from inventory_vouchers where companyId=:companyId and (sync_status_local=2 or sync_status_local=3) and created_on between :startDate and :endDate")
    suspend fun getPendingTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    @Query("Select * from inventory_vouchers where companyId = :companyId and created_on between :startDate and :endDate ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, InventoryVoucherEntry>

    @Query("Select SUM(total_amount),COUNT(*) from inventory_vouchers where companyId = :companyId and created_on between :startDate and :endDate")
    suspend fun getFailedTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from inventory_vouchers where id=:id")
    suspend fun getEntry(id: String): InventoryVoucherEntry?

    @Query("Select MIN(created_on) from inventory_vouchers")
    fun getMinimumValueOfField(): Long

    @Query("Select MAX(created_on) from inventory_vouchers")
    fun getMaximumValueOfField(): Long

    /**
     * Covers every company and date, with no range filter.
     */
    @Query("Select * from inventory_vouchers where sync_status_local=2 or sync_status_local=3")
    suspend fun getEntriesToBeUploaded(): List<InventoryVoucherEntry>

    /**
     * Counts each id once, and only rows in statuses 4 and 5.
     */
    @Query("select count(DISTINCT(id)) from inventory_vouchers where companyId=:companyId and sync_status_local in (4,5)")
    fun getEntryCount(companyId: String): Int
}
