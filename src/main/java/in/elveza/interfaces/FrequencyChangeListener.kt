/*
 * Callback that receives a selected reminder frequency as its only argument.
 */
package `in`.elveza.interfaces

import `in`.elveza.ar_settings_flow.data.model.ARFrequency

interface FrequencyChangeListener {
    fun onFrequencySelect(it: ARFrequency)
}
