package `in`.elveza.ledger_contacts.data.model.network

import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail

/**
 * Null entries are dropped rather than failing the whole list, so the result may be shorter than
 * the input.
 */
internal fun List<NetworkPartyDetail?>.parse(): List<PartyDetail> = mapNotNull { it?.parse() }

/**
 * Missing fields get defaults: version becomes 0, contact lists become empty, and the has-contact
 * flags become false. The SMS flag is read from hasMobileContacts.
 */
internal fun NetworkPartyDetail.parse(): PartyDetail {
    return PartyDetail(
        companyId = companyId,
        name = name,
        version = version ?: 0,
        mobileContacts = mobileContacts?.parse() ?: listOf(),
        whatsAppContacts = whatsappContacts?.parse() ?: listOf(),
        emails = emails?.parse() ?: listOf(),
        hasEmailContact = hasEmailContacts ?: false,
        hasSmsContacts = hasMobileContacts ?: false,
        hasWhatsAppContact = hasWhatsAppContacts ?: false
    )
}
