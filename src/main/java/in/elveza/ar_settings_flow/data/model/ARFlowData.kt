/*
 * Immutable bundle of the auto-reminder flow's selections, with every field defaulting to false or
 * an empty list.
 */
package `in`.elveza.ar_settings_flow.data.model

data class ARFlowData(
    val isSelectAll: Boolean = false,
    val masterLedgers: List<LedgerReminderDetail> = emptyList(),
    val ledgers: List<LedgerReminderDetail> = emptyList(),
    val modes: List<ModeOfReminder> = emptyList(),
    val frequencies: List<ARFrequency> = emptyList()
)
