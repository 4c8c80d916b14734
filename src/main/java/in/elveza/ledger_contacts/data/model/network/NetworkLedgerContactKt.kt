/*
 * Converts contact entries between network and domain form, and the list versions drop null
 * elements.
 */
package `in`.elveza.ledger_contacts.data.model.network

import `in`.elveza.ledger_contacts.data.model.LedgerContact

fun List<NetworkLedgerContact?>.parse(): List<LedgerContact> =
    mapNotNull { it?.parse() }

fun NetworkLedgerContact.parse(): LedgerContact =
    LedgerContact(
        countryCode = countryCode,
        dialCode = dialCode,
        phone = phone,
        email = email,
        source = if (LedgerContact.Source.TALLY.value.equals(source, true)) {
            // The source is matched to TALLY ignoring case, and any other source, including null,
            // falls back to BA.
            LedgerContact.Source.TALLY
        } else {
            LedgerContact.Source.BA
        },
        status = if (LedgerContact.Status.INACTIVE.value.equals(status, true)) {
            // INACTIVE and DELETED are matched ignoring case, and a null or unrecognized status
            // counts as ACTIVE.
            LedgerContact.Status.INACTIVE
        } else if (LedgerContact.Status.DELETED.value.equals(status, true)) {
            LedgerContact.Status.DELETED
        } else {
            LedgerContact.Status.ACTIVE
        }
    )

fun List<LedgerContact?>.toNetwork(): List<NetworkLedgerContact> = mapNotNull { it?.toNetwork() }

/**
 * Writes the enums' value strings back, so a source that parse() defaulted to BA is sent as BA's
 * value and not as its original text.
 */
fun LedgerContact.toNetwork(): NetworkLedgerContact =
    NetworkLedgerContact(
        countryCode = countryCode,
        dialCode = dialCode,
        phone = phone,
        email = email,
        source = source.value,
        status = status.value
    )
