/*
 * Rebuilds a frequency adapter list after one frequency is edited. It works on a copy, so the
 * caller's list stays unchanged.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

// Swaps the item with the same mode as newFrequency in place and emits the resulting list.
internal suspend fun FlowCollector<Resource<List<FrequencyAdapterItem>>>.emitEditedFrequencies(
    frequencies: List<FrequencyAdapterItem>,
    repo: ARSettingsFlowRepositoryImpl,
    newFrequency: ARFrequency,
) {
    val finalList = frequencies.toMutableList()
    val arFrequency = finalList.firstOrNull { it.frequency.mode == newFrequency.mode }
    if (arFrequency != null) {
        val index = finalList.indexOf(arFrequency)
        val adapterItem = repo.getFrequencyAdapterItem(false, newFrequency)
        // Inserting at index pushes the old item to index+1, and remove then drops it, so the new
        // item takes the old position. If no mode matches, the copy is emitted unchanged.
        finalList.add(index, adapterItem)
        finalList.remove(arFrequency)
    }
    emit(Resource.success(finalList))
}
