/*
 * Holds a nullable entry total and pending, success and failed counts, and each getter reads null
 * as zero.
 */
package `in`.elveza.pojo

data class EntryTotalAndCount(
        private val entry_total: Double?,
        private val pending_count: Long?, private val success_count: Long?,
        private val failed_count: Long?) {

    val entryTotal: Double
        get() = entry_total ?: 0.0

    val pendingCount: Long
        get() = pending_count ?: 0

    val successCount: Long
        get() = success_count ?: 0

    val failedCount: Long
        get() = failed_count ?: 0
}
