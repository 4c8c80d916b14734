/*
 * Converts network frequencies into domain ARFrequency values, dropping any entry whose mode or
 * period string is not recognised.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.getARFrequencyPeriod
import `in`.elveza.ar_settings_flow.data.model.getModeOfReminder

fun List<NetworkARFrequency>.parse(): List<ARFrequency> {
    // Entries whose parse returns null are left out, so the output can be shorter than the input.
    return mapNotNull { it?.parse() }
}

fun NetworkARFrequency.parse(): ARFrequency? {
    val mode = mode.getModeOfReminder() ?: return null
    val period = period.getARFrequencyPeriod() ?: return null
    // Removes null elements from the day list.
    val days = days?.mapNotNull { it }
    return ARFrequency(mode, period, days, noOfDaysCycleAfterDueDate, frequencyOfWeek)
}
