package `in`.elveza.ledger_contacts.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * companyId and ledgerName are non-null with no default, and every other field may be absent. The
 * has* flags are separate fields from the contact lists.
 */
data class NetworkPartyDetail(
    @JsonProperty(value = "companyId")
    val companyId: String,
    @JsonProperty(value = "ledgerName")
    val name: String,
    @JsonProperty(value = "dataVersion")
    val version: Int? = null,
    @JsonProperty(value = "mobileContact")
    val mobileContacts: List<NetworkLedgerContact>? = null,
    @JsonProperty(value = "preferredWhatsappContact")
    val whatsappContacts: List<NetworkLedgerContact>? = null,
    @JsonProperty(value = "emailContact")
    val emails: List<NetworkLedgerContact>? = null,
    @JsonProperty(value = "hasSMSContact")
    val hasMobileContacts: Boolean? = null,
    @JsonProperty(value = "hasWAContact")
    val hasWhatsAppContacts: Boolean? = null,
    @JsonProperty(value = "hasEmailContact")
    val hasEmailContacts: Boolean? = null
)
