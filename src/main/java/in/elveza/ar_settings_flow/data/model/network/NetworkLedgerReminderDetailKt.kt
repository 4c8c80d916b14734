/*
 * Turns network ledger reminder records into domain LedgerReminderDetail values. Each record's
 * settings are parsed first, then scanned to find which of SMS, WhatsApp and email have an active
 * setting. Those three flags, with the caller's existing-settings flag, Tally contact map and
 * phone utility, go to withTallyContacts. It is applied to the record's parsed contacts, or to a
 * new PartyDetail built from companyId and the ledger name when contacts are absent.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.network.parse
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.utils.extensions.withTallyContacts

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun List<NetworkLedgerReminderDetail>.parse(
    existingSettings: Boolean,
    companyId: String,
    tallyContactsMap: Map<String, CustomerContact?>,
    util: PhoneNumberUtil?
): List<LedgerReminderDetail> {
    // A record is never rejected here, so the output has one entry per non-null input record.
    return mapNotNull { it?.parse(existingSettings, companyId, tallyContactsMap, util) }
}

fun NetworkLedgerReminderDetail.parse(
    existingSettings: Boolean,
    companyId: String,
    tallyContactsMap: Map<String, CustomerContact?>,
    util: PhoneNumberUtil?
): LedgerReminderDetail {
    // Missing settings give an empty list, which leaves all three channels disabled.
    val parsedSettings = settings?.parse() ?: emptyList()
    // A channel stays disabled unless at least one active setting uses it
    var disabledSMS = true
    var disabledWhatsApp = true
    var disabledEmail = true
    // For example, an inactive SMS setting plus an active email setting leaves disabledSMS true
    // and disabledEmail false.
    parsedSettings.forEach { setting ->
        val isActive = setting.status == LedgerSettings.Status.ACTIVE
        // Modes other than these three change no flag.
        when (setting.mode) {
            ModeOfReminder.SMS -> {
                if (isActive) disabledSMS = false
            }

            ModeOfReminder.WHATS_APP -> {
                if (isActive) disabledWhatsApp = false
            }

            ModeOfReminder.EMAIL -> {
                if (isActive) disabledEmail = false
            }

            else -> {}
        }
    }
    val contacts = contacts?.parse() ?: PartyDetail(companyId, name)
    val updatedContacts = contacts.withTallyContacts(
        existingSettings,
        tallyContactsMap,
        util,
        disabledSMS,
        disabledWhatsApp,
        disabledEmail
    )
    return LedgerReminderDetail(
        name,
        parsedSettings,
        email,
        isSelected,
        disabled,
        edited,
        updatedContacts
    )
}
