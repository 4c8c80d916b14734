/*
 * Maps network mode costs to domain ModeCost values, dropping any entry that does not list India
 * among its countries or whose mode does not resolve.
 */
@file:JvmName("NetworkModeCostKt")

package `in`.elveza.wallet.data.model.network

import `in`.elveza.ar_settings_flow.data.model.getModeOfReminder
import `in`.elveza.utils.extensions.contains
import `in`.elveza.wallet.data.ModeCost

/**
 * Null list entries and entries rejected by the single-item parse are both dropped, so the result
 * may be shorter than the input.
 */
fun List<NetworkModeCost?>.parse(): List<ModeCost> = mapNotNull { it?.parse() }

fun NetworkModeCost.parse(): ModeCost? {
    val mappedCountries = countries?.mapNotNull { it } ?: listOf()

    // mode cost is applicable to INDIA only
    if (!mappedCountries.contains("india", isIgnoreCase = true)) return null

    // Returns null when mode is null or when getModeOfReminder yields null for it.
    val reminderMode = mode?.getModeOfReminder() ?: return null

    // Missing coins become 0.0 and a missing modeCount becomes 1, so ["India"] with mode set and
    // nothing else yields a cost of 0.0 for 1.
    return ModeCost(reminderMode, coins ?: 0.0, modeCount ?: 1, mappedCountries)
}
