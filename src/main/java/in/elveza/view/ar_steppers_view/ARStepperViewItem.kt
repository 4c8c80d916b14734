/*
 * Pairs a step with its display type; isSelected stays outside equals and copy.
 */
package `in`.elveza.view.ar_steppers_view

import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ARStepType

data class ARStepperViewItem(
    val step: ARStep,
    val type: ARStepType
) {
    var isSelected: Boolean = false
}
