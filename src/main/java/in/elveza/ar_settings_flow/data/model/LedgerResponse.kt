/*
 * Bundles ledger details with an optional effective mode and recommended frequencies.
 */
package `in`.elveza.ar_settings_flow.data.model

data class LedgerResponse(
    val details: List<LedgerReminderDetail>,
    val effectiveMode: ModeOfReminder?,
    val recommendedFrequencies: List<ARFrequency>?
)
