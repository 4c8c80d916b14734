/*
 * Callback that delivers an updated reminder frequency and reminder mode, together with a
 * propagate flag.
 */
package `in`.elveza.interfaces

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder

interface AddEditFrequencyListener {
    fun onUpdateFrequency(propagate: Boolean, frequency: ARFrequency, mode: ModeOfReminder)
}
