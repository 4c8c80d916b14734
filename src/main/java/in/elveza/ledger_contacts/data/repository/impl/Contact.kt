package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.LedgerContact

/**
 * The contacts sent for one reminder channel when a ledger's contacts are updated: the emails and
 * the mobile numbers. The names are the JSON keys the request carries.
 */
data class Contact(
    val Emails: List<LedgerContact>? = null,
    val Mobiles: List<LedgerContact>? = null
)
