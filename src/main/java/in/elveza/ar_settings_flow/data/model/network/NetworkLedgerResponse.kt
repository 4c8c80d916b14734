/*
 * Jackson-bound shape of one ledger reminder response, where Kotlin names differ from JSON keys:
 * details reads "ledgerSettings" and lastItemReceived reads "endOfList". Every field has a
 * default, so an absent key gives null, or false for lastItemReceived.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkLedgerResponse(
    @param:JsonProperty("ledgerSettings") @get:JsonProperty("ledgerSettings")                  val details: List<NetworkLedgerReminderDetail>? = null,
    @param:JsonProperty("effectiveMode") @get:JsonProperty("effectiveMode")                    val effectiveMode: String? = null,
    @param:JsonProperty("recommendedFrequency") @get:JsonProperty("recommendedFrequency")      val recommendedFrequencies: List<NetworkARFrequency>? = null,
    @param:JsonProperty("lastSkippedCount") @get:JsonProperty("lastSkippedCount")              val lastSkippedCount: Int? = null,
    @param:JsonProperty("endOfList") @get:JsonProperty("endOfList")                            val lastItemReceived: Boolean = false,
)
