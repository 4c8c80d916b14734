/*
 * Turns decoded ledger responses into LedgerResponse domain objects. The list version calls the
 * single-item version on each element. The contact map, phone number utility, company id and isIrn
 * flag are not used here; they are passed on unchanged to the parse of each detail. Only details,
 * effectiveMode and recommendedFrequencies are carried over.
 */
@file:JvmName("NetworkLedgerResponseKt")

package `in`.elveza.ar_settings_flow.data.model.network

import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.model.getModeOfReminder
import `in`.elveza.pojo.realm.CustomerContact

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

internal fun List<NetworkLedgerResponse?>.parse(
    isIrn: Boolean,
    companyId: String,
    tallyContactsMap: Map<String, CustomerContact?>,
    phoneNumberUtil: PhoneNumberUtil?,
): List<LedgerResponse> {
    val newList = mutableListOf<LedgerResponse>()
    // Only null elements are dropped, because the single-item parse always returns a value, so the
    // output keeps the input order minus nulls.
    this.mapNotNullTo(newList) { it?.parse(isIrn, companyId, tallyContactsMap, phoneNumberUtil) }
    return newList
}

internal fun NetworkLedgerResponse.parse(
    isIrn: Boolean,
    companyId: String,
    tallyContactsMap: Map<String, CustomerContact?>,
    phoneNumberUtil: PhoneNumberUtil?,
): LedgerResponse {
    // A missing details list becomes an empty list. effectiveMode and recommendedFrequencies stay
    // null when absent, and effectiveMode is also null whenever getModeOfReminder returns null.
    return LedgerResponse(
        details = details?.parse(isIrn, companyId, tallyContactsMap, phoneNumberUtil) ?: listOf(),
        effectiveMode = effectiveMode?.getModeOfReminder(),
        recommendedFrequencies = recommendedFrequencies?.parse(),
    )
}
