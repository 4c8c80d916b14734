/*
 * Bundles auto-reminder job ledger detail rows with counts of failed, partially successful,
 * successful and not-sent outcomes.
 */
package `in`.elveza.pojo

import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail

data class AutoReminderJobLedgerDetailData(
    val list: List<ARJobLedgerDetail>,
    val failedCount: Int,
    val partialSuccessCount: Int,
    val successCount: Int,
    val notSentCount : Int,
)
