/*
 * Wraps the autoReminderJobs array; a missing key leaves jobs null.
 */
package `in`.elveza.ar_reports.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkAutoReminderJobs(
    @JsonProperty("autoReminderJobs")
    val jobs: List<NetworkAutoReminderJob>? = null
)
