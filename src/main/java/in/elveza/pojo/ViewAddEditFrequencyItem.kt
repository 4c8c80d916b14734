/*
 * Groups a reminder mode, an integer type, a settings status and an optional frequency; mode and
 * frequency default to null.
 */
package `in`.elveza.pojo

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder

data class ViewAddEditFrequencyItem(
    val mode: ModeOfReminder? = null,
    val type: Int,
    val status: LedgerSettings.Status,
    val frequency: ARFrequency? = null
)
