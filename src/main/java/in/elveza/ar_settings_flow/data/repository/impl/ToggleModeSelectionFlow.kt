/*
 * Emits a success Resource with a new mode list where items of the given mode take the requested
 * isSelected flag; the input list stays unchanged.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<List<ModeAdapterItem>>>.emitToggledModes(
    modes:      List<ModeAdapterItem>,
    mode:       ModeOfReminder,
    isSelected: Boolean
) {
    val list: MutableList<ModeAdapterItem> = mutableListOf()
    // Every item with an equal mode changes, not only the first; order is kept.
    modes.forEach { stepperViewItem ->
        list.add(if (stepperViewItem.mode == mode) stepperViewItem.copy(isSelected = isSelected) else stepperViewItem)
    }
    emit(
        Resource.success(
            data = list
        )
    )
}
