/*
 * Jackson-mapped per-ledger reminder record: only the ledger name is required, settings, email and
 * contacts may be missing, and the three flags default to false.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

import `in`.elveza.ledger_contacts.data.model.network.NetworkPartyDetail

data class NetworkLedgerReminderDetail(
    @JsonProperty("ledgerName")
    val name: String,
    @JsonProperty("ledgerSetting")
    val settings: List<NetworkLedgerSettings>? = null,
    @JsonProperty("ledgerEmail")
    val email: String? = null,
    @JsonProperty("isSelected")
    val isSelected: Boolean = false,
    @JsonProperty("disabled")
    val disabled: Boolean = false,
    @JsonProperty("edited")
    val edited: Boolean = false,
    @JsonProperty("contacts")
    val contacts: NetworkPartyDetail? = null
)
