/*
 * Jackson-mapped party detail and its conversion to the domain PartyDetail. Each party carries a
 * company id and ledger name, three contact lists (mobile, preferred WhatsApp and email) and three
 * availability flags. The list conversion skips null parties and hands each contact list to the
 * contact parse() extension.
 */
package `in`.elveza.ledger_contacts.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail

/**
 * companyId and name are the only non-nullable fields, and every other field defaults to null. The
 * has-flags come from the payload and are not derived from the lists.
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

internal fun List<NetworkPartyDetail?>.parse(): List<PartyDetail> = mapNotNull { it?.parse() }

internal fun NetworkPartyDetail.parse(): PartyDetail {
    // Absent values become defaults of version 0, empty contact lists and false flags, so a party
    // with only companyId and name parses with no contacts and every flag false.
    return PartyDetail(
        companyId = companyId,
        name = name,
        version = version ?: 0,
        mobileContacts = mobileContacts?.parse() ?: listOf(),
        whatsappContacts = whatsappContacts?.parse() ?: listOf(),
        emails = emails?.parse() ?: listOf(),
        hasEmailContacts = hasEmailContacts ?: false,
        hasMobileContacts = hasMobileContacts ?: false,
        hasWhatsAppContacts = hasWhatsAppContacts ?: false
    )
}
