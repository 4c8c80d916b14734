/*
 * Holds ledger filter criteria; customDate defaults to the clock reading when each instance is
 * built.
 */
package `in`.elveza.ar_settings_flow.data.model

import `in`.elveza.pojo.DayRange

data class ARLedgerFilter(
    val dayRange: DayRange = DayRange.RANGE_ALL,
    val selectedGroup: String = "All Groups",
    val customDate: Long = System.currentTimeMillis(),
    val searchQuery: String? = null
)
