/*
 * Room access to orders, grouped into pending (sync_status_local 1), failed (2 or 3), success
 * (status 0) and quotation (orderType 3) sets. Every list and total query is limited to one
 * company, deleted_at 0 and an inclusive created_on range; the non-quotation sets are also limited
 * to orderType 0, 1 or 2. Each set has a ForAllGroups variant that adds an Owner filter unless
 * includeAllGroups is true. Each paged list has a total query with the same WHERE clause, and
 * quotations report only a sum. No method is suspend, so the queries that return rows or totals
 * run on the calling thread.
 */
package `in`.elveza.dao

import androidx.paging.DataSource.Factory
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.room.OrderEntry

@Dao
interface OrderEntryRoomDao {
    /**
     * Default abort strategy, so a key clash throws. Unlike the list overload, it returns no
     * rowid.
     */
    @Insert
    fun insert(entry: OrderEntry)

    /**
     * Rowids come back in list order, and the batch runs in one transaction.
     */
    @Insert
    fun insert(entries: List<OrderEntry>): List<Long>

    // Queries to get Pending Orders //
    @Query("Select * from orders where sync_status_local =1 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate ORDER BY created_on DESC limit :limit")
    fun getPendingEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, OrderEntry>

    /**
     * Newest first, at most limit rows; for example, limit 50 returns the 50 latest pending
     * orders in the date range.
     */
    @Query("Select * from orders where sync_status_local =1 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId) ORDER BY created_on DESC limit :limit")
    fun getPendingEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, OrderEntry>

    /**
     * Sums meta_total_order_value. SUM is NULL when no order matches, while COUNT(*) is 0. For
     * example, pending orders of 1200 and 800 in the range give 2000 and 2.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where sync_status_local =1  and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate")
    fun getPendingTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    /**
     * Requires Owner to equal groupId unless includeAllGroups is set.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where sync_status_local =1  and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner =:groupId)")
    fun getPendingTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount


    // Queries to get Failed Orders //
    @Query("Select * from orders where sync_status_local in (2,3) and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate ORDER BY created_on DESC limit :limit")
    fun getFailedEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, OrderEntry>

    /**
     * Room binds the Boolean as 1 or 0. When includeAllGroups is true the Owner test is skipped;
     * when false, only rows whose Owner equals groupId pass, and a null groupId matches nothing
     * because Owner = NULL is never true.
     */
    @Query("Select * from orders where sync_status_local in (2,3) and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId) ORDER BY created_on DESC limit :limit")
    fun getFailedEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, OrderEntry>

    /**
     * Uses the same filter as getFailedEntries but has no limit, so the count can exceed the rows
     * that list shows.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where sync_status_local in (2,3) and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate")
    fun getFailedTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    /**
     * For example, groupId "g1" with includeAllGroups false sums only the failed orders owned by
     * g1; passing true totals the whole company instead.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where sync_status_local in (2,3) and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId)")
    fun getFailedTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount


    // Queries to get Success Orders //
    @Query("Select * from orders where status = 0 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate ORDER BY created_on DESC limit :limit")
    fun getSuccessEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, OrderEntry>

    /**
     * Success depends on status 0 alone, whatever sync_status_local holds.
     */
    @Query("Select * from orders where status = 0 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId) ORDER BY created_on DESC limit :limit")
    fun getSuccessEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, OrderEntry>


    /**
     * Matches getSuccessEntries without its limit.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where status = 0 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate")
    fun getSuccessTotalAndCount(startDate: Long, endDate: Long, companyId: String): EntryTotalAndCount

    /**
     * Uses the same Owner rule as the other ForAllGroups queries.
     */
    @Query("Select SUM(meta_total_order_value),COUNT(*) from orders where status = 0 and companyId=:companyId and deleted_at=0 and orderType IN (0,1, 2) and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId)")
    fun getSuccessTotalAndCountForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): EntryTotalAndCount


    // Queries to get Quotation Orders //
    @Query("Select * from orders where companyId=:companyId and deleted_at=0 and orderType = 3 and created_on BETWEEN :startDate AND :endDate ORDER BY created_on DESC limit :limit")
    fun getQuotationEntries(startDate: Long, endDate: Long, companyId: String, limit: Int): Factory<Int, OrderEntry>

    /**
     * Quotations ignore sync status and order status; orderType must be 3 and deleted_at 0.
     */
    @Query("Select * from orders where companyId=:companyId and deleted_at=0 and orderType = 3 and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId) ORDER BY created_on DESC limit :limit")
    fun getQuotationEntriesForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean, limit: Int): Factory<Int, OrderEntry>

    /**
     * Returns a nullable Long because SUM over no quotations is NULL, so a caller that needs zero
     * must map null itself.
     */
    @Query("Select sum(meta_total_order_value) from orders where companyId=:companyId and deleted_at=0 and orderType = 3 and created_on BETWEEN :startDate AND :endDate")
    fun getQuotationTotal(startDate: Long, endDate: Long, companyId: String): Long?

    @Query("Select sum(meta_total_order_value) from orders where companyId=:companyId and deleted_at=0 and orderType = 3 and created_on BETWEEN :startDate AND :endDate and (:includeAllGroups = 1 OR Owner = :groupId)")
    fun getQuotationTotalForAllGroups(startDate: Long, endDate: Long, companyId: String, groupId: String?, includeAllGroups: Boolean): Long?


    @Query("Select * from orders where id=:id")
    fun getEntry(id: String): OrderEntry?

    @Query("Select MIN(created_on) from orders")
    fun getMinimumValueOfField(): Long

    /**
     * Takes the largest created_on across every company, including deleted rows and quotations.
     */
    @Query("Select MAX(created_on) from orders")
    fun getMaximumValueOfField(): Long

    /**
     * Includes every company, deleted rows and every orderType. Returns a MutableList, which the
     * caller can change.
     */
    @Query("Select * from orders where sync_status_local=2 or sync_status_local=3")
    fun getEntriesTobeUploaded(): MutableList<OrderEntry>

    /**
     * Counts each id once, across all orderTypes and deleted states.
     */
    @Query("select count(DISTINCT(id)) from orders where companyId=:companyId and sync_status_local IN (4,5)")
    fun getOrderCount(companyId: String): Int
}
