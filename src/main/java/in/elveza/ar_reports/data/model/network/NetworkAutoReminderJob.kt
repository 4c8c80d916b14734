/*
 * Holds one auto reminder job as Jackson reads it from JSON, with each property bound to its
 * annotated key. Every field is nullable and defaults to null, so any key may be absent before
 * parse converts it to AutoReminderJob.
 */
package `in`.elveza.ar_reports.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkAutoReminderJob(
    @JsonProperty("jobId")
    val _id: String? = null,
    @JsonProperty("jobTime")
    val time: Long? = null,
    @JsonProperty("emailList")
    val emailList: List<NetworkARJobLedgerDetail>? = null,
    @JsonProperty("smsList")
    val smsList: List<NetworkARJobLedgerDetail>? = null,
    @JsonProperty("whatsAppList")
    val whatsAppList: List<NetworkARJobLedgerDetail>? = null,
    @JsonProperty("notSentList")
    val notSentList: List<NetworkARJobLedgerDetail>? = null,
    @JsonProperty("status")
    val status: String? = null,
    @JsonProperty("errorMessage")
    val errorMessage: String? = null
)
