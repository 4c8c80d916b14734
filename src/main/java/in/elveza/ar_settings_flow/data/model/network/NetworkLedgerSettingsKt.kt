/*
 * Converts in both directions between NetworkLedgerSettings and LedgerSettings. Both directions
 * skip any input that cannot be converted, instead of failing. Parsing drops an entry whose mode
 * or period string the helpers do not recognise, and toNetwork drops a setting that has no
 * frequency. Because of this, an output list can be shorter than its input. Order is otherwise
 * kept.
 */
@file:JvmName("NetworkLedgerSettingsKt")

package `in`.elveza.ar_settings_flow.data.model.network

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings.Status
import `in`.elveza.ar_settings_flow.data.model.getARFrequencyPeriod
import `in`.elveza.ar_settings_flow.data.model.getModeOfReminder

internal fun List<NetworkLedgerSettings?>.parse(): List<LedgerSettings> {
    val newList = mutableListOf<LedgerSettings>()
    this.mapNotNullTo(newList) { it?.parse() }
    return newList
}

internal fun NetworkLedgerSettings.parse(): LedgerSettings? {
    // Unrecognised mode or period strings make the whole entry null, which the list parse then
    // skips.
    val mode = mode.getModeOfReminder() ?: return null
    val period = period.getARFrequencyPeriod() ?: return null
    // Status is matched to ACTIVE's value ignoring case, so "active" gives ACTIVE while any other
    // text, such as "paused", gives INACTIVE. The same mode goes both on the settings and inside
    // the frequency.
    return LedgerSettings(
        companyId = companyId,
        ledgerName = ledgerName,
        status = if (Status.ACTIVE.value.equals(status, true)) Status.ACTIVE else Status.INACTIVE,
        mode = mode,
        frequency = ARFrequency(
            mode = mode,
            period = period,
            days = days?.mapNotNull { it },
            noOfDaysCycleAfterDueDate = noOfDaysCycleAfterDueDate,
            frequencyOfWeek = frequencyOfWeek
        )
    )
}

internal fun List<LedgerSettings?>.toNetwork(): List<NetworkLedgerSettings> {
    val list = arrayListOf<NetworkLedgerSettings>()
    this.mapNotNullTo(list) { it?.toNetwork() }
    return list
}

internal fun LedgerSettings.toNetwork(): NetworkLedgerSettings? {
    // Settings without a frequency become null and are left out by the list version, because the
    // wire form needs a period.
    val frequency = frequency ?: return null
    return NetworkLedgerSettings(
        companyId = companyId,
        ledgerName = ledgerName,
        status = status.value,
        mode = mode.value,
        period = frequency.period.value,
        days = frequency.days,
        noOfDaysCycleAfterDueDate = frequency.noOfDaysCycleAfterDueDate,
        frequencyOfWeek = frequency.frequencyOfWeek,
    )
}
