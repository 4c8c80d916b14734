/*
 * Jackson-mapped auto-reminder response holding existing and new ledger settings, names of new
 * ledgers and a settings list, each of which may be absent.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkAutoReminderDetail(
    @JsonProperty("existingLedgerDetailsList")
    val existingDetails: List<NetworkLedgerSettings>? = null,
    @JsonProperty("newLedgerDetailsList")
    val newDetails: List<NetworkLedgerSettings>? = null,
    @JsonProperty("newLedgers")
    val newLedgers: List<String>? = null,
    @JsonProperty("ledgerSettings")
    val settings: List<NetworkLedgerSettings>? = null
)
