/*
 * Pairs a list of auto-reminder jobs with the job statuses offered for filtering.
 */
package `in`.elveza.ar_reports.data.model

data class ARJobData(
        val list: List<AutoReminderJob>,
        val filters: List<AutoReminderJob.Status>
)
