/*
 * Recomputes every stepper item's type against the current step by enum ordinal and emits the
 * rebuilt list as a success Resource.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ARStepType
import `in`.elveza.pojo.Resource
import `in`.elveza.view.ar_steppers_view.ARStepperViewItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<ARStepperViewItem>>>.emitUpdatedSteps(
    steps: List<ARStepperViewItem>,
    step:  ARStep
) {
    val list:                             MutableList<ARStepperViewItem> = mutableListOf()
    // For current ordinal 1, items at ordinals 0, 1 and 2 become PREVIOUS, SELECTED and NEXT;
    // reordering the ARStep constants changes this.
    steps.forEach { stepperViewItem: ARStepperViewItem ->
        list.add(stepperViewItem.copy(
            type = if (stepperViewItem.step.ordinal < step.ordinal) ARStepType.PREVIOUS
            else if (stepperViewItem.step.ordinal > step.ordinal) ARStepType.NEXT
            else ARStepType.SELECTED
        ))
    }
    emit(
        Resource.success(
            data = list
        )
    )
}
