/*
 * Merges contact details from a per-name map of CustomerContact records into PartyDetail mobile,
 * WhatsApp and email lists, and picks out parties that have no usable contact for the chosen
 * reminder modes. The list version sends each non-null party through the single-party version.
 * That version cleans the existing lists, adds parsed Tally numbers through getTallyNumbers,
 * copies mobile numbers into WhatsApp, adds Tally emails through getTallyEmails, and then
 * recomputes the has*Contacts flags. A party version above 0 makes every added Tally entry
 * INACTIVE, and any exception returns the party unchanged.
 */
package `in`.elveza.utils.extensions

import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.utils.Utils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Null entries are dropped, so the result can be shorter than the input; each remaining party is
 * replaced by its merged copy, or by itself if merging threw.
 */
fun List<PartyDetail?>.withTallyContacts(
    allowActive: Boolean,
    tallyContactsMap: Map<String, CustomerContact?>,
    util: PhoneNumberUtil?,
    ignoreMobile: Boolean = false,
    ignoreWhatsApp: Boolean = false,
    ignoreEmail: Boolean = false
): List<PartyDetail> = mapNotNull {
    it?.withTallyContacts(
        allowActive,
        tallyContactsMap,
        util,
        ignoreMobile,
        ignoreWhatsApp,
        ignoreEmail
    )
}

fun PartyDetail.withTallyContacts(
    allowActive: Boolean,
    tallyContactsMap: Map<String, CustomerContact?>,
    util: PhoneNumberUtil?,
    ignoreMobile: Boolean = false,
    ignoreWhatsApp: Boolean = false,
    ignoreEmail: Boolean = false
): PartyDetail {
    val partyDetail = this@withTallyContacts
    try {
        // The lookup is keyed by party name; when the name is absent, contact is null and the
        // helpers below get nothing from it.
        val contact = tallyContactsMap[partyDetail.name]
        val mobileContacts = mutableListOf<LedgerContact>().apply {
            // Contacts with an empty phone are removed; when allowActive is false, ACTIVE contacts
            // are downgraded to INACTIVE copies and the rest are kept as they are.
            val mobileContacts = partyDetail.mobileContacts.mapNotNull { ledgerContact ->
                if (ledgerContact.safePhone.isNullOrEmpty()) {
                    null
                } else if (allowActive || ledgerContact.status != LedgerContact.Status.ACTIVE) {
                    ledgerContact
                } else {
                    ledgerContact.copy(status = LedgerContact.Status.INACTIVE)
                }
            }
            addAll(mobileContacts)
        }
        val whatsAppContacts = mutableListOf<LedgerContact>().apply {
            // Same cleaning rules as the mobile list, applied independently to the WhatsApp list.
            val whatsappContacts = partyDetail.whatsappContacts.mapNotNull { ledgerContact ->
                if (ledgerContact.safePhone.isNullOrEmpty()) {
                    null
                } else if (allowActive || ledgerContact.status != LedgerContact.Status.ACTIVE) {
                    ledgerContact
                } else {
                    ledgerContact.copy(status = LedgerContact.Status.INACTIVE)
                }
            }
            addAll(whatsappContacts)
        }
        // A null util makes the !! throw, which the outer catch turns into returning the original
        // party.
        val tallyNumbers = getTallyNumbers(allowActive, partyDetail.version, util!!, contact)
        // A Tally number is added only if no existing mobile contact has the same safePhone, so a
        // number already on the party keeps its existing status.
        val newMobileContacts =
            tallyNumbers.filter { tallyContact -> !mobileContacts.map { it.safePhone }.contains(tallyContact.safePhone) }
        if (newMobileContacts.isNotEmpty()) {
            mobileContacts.addAll(newMobileContacts)
        }

        // Mobile numbers missing from WhatsApp are added there; they are only active
        // when there were no WhatsApp contacts yet and the party detail is unversioned.
        val alsoAddMobileToWhatsApp = whatsAppContacts.isEmpty()
        // This runs after the Tally numbers were merged into mobileContacts, so those numbers also
        // reach WhatsApp.
        val whatsAppNewContacts = mobileContacts.filter { mobileContact ->
            !whatsAppContacts.map { it.safePhone }.contains(mobileContact.safePhone)
        }.map {
            it.copy(status = if (alsoAddMobileToWhatsApp && partyDetail.version < 1) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE)
        }
        if (whatsAppNewContacts.isNotEmpty()) {
            whatsAppContacts.addAll(whatsAppNewContacts)
        }

        val emails = mutableListOf<LedgerContact>().apply {
            val emails = partyDetail.emails.mapNotNull {
                if (it.email?.trim().isNullOrEmpty()) null else it
            }
            addAll(emails.filterNotNull())
        }
        // The cleaned email list is passed in so that Tally emails already present are not added
        // twice.
        val tallyEmails = getTallyEmails(partyDetail.version, emails, contact?.email)
        if (tallyEmails.isNotEmpty()) {
            emails.addAll(tallyEmails)
        }

        // A flag that is already true, or that is ignored, stays true; otherwise it needs at least
        // one ACTIVE contact, e.g. two INACTIVE mobiles with hasMobileContacts false give false.
        val hasMobileContacts = if (ignoreMobile || partyDetail.hasMobileContacts) true else mobileContacts.any { it.status == LedgerContact.Status.ACTIVE }
        val hasEmailContacts = if (ignoreEmail || partyDetail.hasEmailContacts) true else emails.any { it.status == LedgerContact.Status.ACTIVE }
        val hasWhatsAppContacts = if (ignoreWhatsApp || partyDetail.hasWhatsAppContacts) true else whatsAppContacts.any { it.status == LedgerContact.Status.ACTIVE }

        return partyDetail.copy(
            mobileContacts = mobileContacts,
            whatsappContacts = whatsAppContacts,
            emails = emails,
            hasEmailContacts = hasEmailContacts,
            hasMobileContacts = hasMobileContacts,
            hasWhatsAppContacts = hasWhatsAppContacts
        )
    } catch (_: Exception) {
        // Failure returns the untouched original rather than a partly merged copy.
        return partyDetail
    }
}

/**
 * Keeps a party if any requested mode has no ACTIVE contact of that kind, e.g. modes [SMS, EMAIL]
 * with an ACTIVE mobile but only INACTIVE emails keeps it; empty modes keep nothing.
 */
fun List<PartyDetail?>.getLedgersWithInvalidContactsForMode(modes: List<ModeOfReminder>): List<PartyDetail> {
    return filterNotNull().filter {
        (modes.contains(ModeOfReminder.WHATS_APP) && it.whatsappContacts.none { ledgerContact ->
            ledgerContact.status == LedgerContact.Status.ACTIVE
        }) || (modes.contains(ModeOfReminder.SMS) && it.mobileContacts.none { ledgerContact ->
            ledgerContact.status == LedgerContact.Status.ACTIVE
        }) || (modes.contains(ModeOfReminder.EMAIL) && it.emails.none { ledgerContact ->
            ledgerContact.status == LedgerContact.Status.ACTIVE
        })
    }
}

private fun getTallyNumbers(
    allowActive: Boolean,
    version: Int,
    util: PhoneNumberUtil,
    contact: CustomerContact?
): List<LedgerContact> {
    // Without allowActive, no Tally numbers are offered at all.
    if (!allowActive) return listOf()
    val uniqueNumbers = mutableSetOf<String>()
    // Both the mobile and the phone fields are split on commas and trimmed; the set drops
    // identical strings, and a split failure is logged and treated as no numbers.
    val tallyMobiles = try {
        Utils.splitCommaSeparatedString(contact?.mobile)?.mapNotNull { it?.trim() }
            ?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        Analytics.logException(e)
        null
    }
    if (!tallyMobiles.isNullOrEmpty()) {
        uniqueNumbers.addAll(tallyMobiles)
    }
    val tallyPhoneNumbers = try {
        Utils.splitCommaSeparatedString(contact?.phone)?.mapNotNull { it?.trim() }?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        Analytics.logException(e)
        null
    }
    if (!tallyPhoneNumbers.isNullOrEmpty()) {
        uniqueNumbers.addAll(tallyPhoneNumbers)
    }
    // Each number is parsed with IN as the default region, and only valid Indian numbers are kept,
    // stored as the national number with the dial code kept separately; distinctBy then collapses
    // spellings that give the same safePhone, such as one number written with and without +91.
    return uniqueNumbers.mapNotNull { number ->
        val phoneNumber = Utils.getPhoneNumber(util, number, "IN")
        if (Utils.isPhoneNumberValid(util, phoneNumber)) {
            val internationalNumber = phoneNumber?.nationalNumber?.toString()?.trim()
            if (!internationalNumber.isNullOrEmpty()) {
                val countryCode = phoneNumber.countryCode
                // A null region lookup is treated as IN.
                val country = util.getRegionCodeForCountryCode(countryCode) ?: "IN"
                if (country.equals("IN", ignoreCase = true)) {
                    LedgerContact(
                        countryCode = country,
                        dialCode = countryCode.toString().trim(),
                        phone = internationalNumber,
                        source = LedgerContact.Source.TALLY,
                        status = if (version > 0) LedgerContact.Status.INACTIVE else LedgerContact.Status.ACTIVE
                    )
                } else null
            } else null
        } else null
    }.distinctBy { it.safePhone }
}

/**
 * Splits and trims the contact's email field, keeps addresses accepted by Utils.isValidEmail, and
 * drops any whose exact text already appears in emails; the comparison is case-sensitive.
 */
private fun getTallyEmails(
    version: Int,
    emails: MutableList<LedgerContact>,
    emailFromContact: String?
): List<LedgerContact> {
    val uniqueEmails = mutableSetOf<String>()
    try {
        Utils.splitCommaSeparatedString(emailFromContact)?.forEach { email ->
            val safeEmail = email?.trim()
            if (Utils.isValidEmail(safeEmail)) {
                uniqueEmails.add(safeEmail!!)
            }
        }
    } catch (e: Exception) {
        // A split failure is logged, and the addresses collected so far are still returned.
        Analytics.logException(e)
    }
    return uniqueEmails.map {
        LedgerContact(
            email = it,
            source = LedgerContact.Source.TALLY,
            status = if (version > 0) LedgerContact.Status.INACTIVE else LedgerContact.Status.ACTIVE
        )
    }.filter { newEmail -> !emails.map { it.email }.contains(newEmail.email) }
}
