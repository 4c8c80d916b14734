/*
 * Jackson request body that carries a company id, ledger name, data version and three lists of
 * contacts. Each property has @JsonProperty on both the constructor parameter and the getter, so
 * reading and writing use the same wire keys even where a Kotlin name differs, such as version and
 * dataVersion.
 */
package `in`.elveza.ledger_contacts.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdatePartyDetailsRequest(
    @JsonProperty(value = "companyId")
    @get:JsonProperty(value = "companyId")
    val companyId: String,
    @JsonProperty(value = "ledgerName")
    @get:JsonProperty(value = "ledgerName")
    val name: String,
    @JsonProperty(value = "dataVersion")
    @get:JsonProperty(value = "dataVersion")
    val version: Int,
    @JsonProperty(value = "mobileContact")
    @get:JsonProperty(value = "mobileContact")
    val mobileContacts: List<NetworkLedgerContact>,
    @JsonProperty(value = "preferredWhatsappContact")
    @get:JsonProperty(value = "preferredWhatsappContact")
    val whatsappContacts: List<NetworkLedgerContact>,
    @JsonProperty(value = "emailContact")
    @get:JsonProperty(value = "emailContact")
    val emails: List<NetworkLedgerContact>
)
