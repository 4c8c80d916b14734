/*
 * Maps one ledger entry of a reminder job as it arrives over the network, for Jackson. Every
 * property is nullable and defaults to null, so absent JSON keys leave it null. Putting the key on
 * both the parameter and the getter makes reading and writing use the JSON names, which differ
 * from the Kotlin names for ledgerName, phoneNumber and modeOfReminder.
 */
package `in`.elveza.ar_reports.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkARJobLedgerDetail(
    @JsonProperty("ledgerName") @get:JsonProperty("ledgerName") val name: String? = null,
    @JsonProperty("email") @get:JsonProperty("email") val email: String? = null,
    @JsonProperty("dialCode") @get:JsonProperty("dialCode") val dialCode: String? = null,
    @JsonProperty("phoneNumber") @get:JsonProperty("phoneNumber") val number: String? = null,
    @JsonProperty("status") @get:JsonProperty("status") val status: String? = null,
    @JsonProperty("message") @get:JsonProperty("message") val message: String? = null,
    @JsonProperty("modeOfReminder") @get:JsonProperty("modeOfReminder") val mode: String? = null,
    @JsonProperty("errorCode") @get:JsonProperty("errorCode") val errorCode: String? = null,
    @JsonProperty("modes") @get:JsonProperty("modes") val modes: List<String>? = null,
    @JsonProperty("coinsDebitStatus") @get:JsonProperty("coinsDebitStatus") val coinsDebitStatus: String? = null,
)
