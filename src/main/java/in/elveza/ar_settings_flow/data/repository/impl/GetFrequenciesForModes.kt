/*
 * Builds one frequency adapter item per requested mode, in the order of the modes, and emits them
 * all as a single success resource.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<FrequencyAdapterItem>>>.getFrequenciesForModes(
    modes: List<ModeOfReminder>,
    impl: ARSettingsFlowRepositoryImpl,
    recommendedFrequencies: List<ARFrequency>?
) {
    val defaultDateType = ARFrequency.Period.ON_BILL_DUE
    val defaultMode = ModeOfReminder.WHATS_APP
    val defaultFrequency = ARFrequency(defaultMode, defaultDateType, null, 7, null)
    val adapterFrequencyItems = modes.map { mode ->
        val recommendedFrequency = recommendedFrequencies?.firstOrNull { it.mode == mode }
        // The first recommended frequency with a matching mode wins. If the list is null or has no
        // match, the mode gets the on-bill-due default, copied with only its mode changed.
        val frequency = recommendedFrequency ?: defaultFrequency.copy(mode = mode)
        impl.getFrequencyAdapterItem(true, frequency)
    }
    emit(Resource.success(adapterFrequencyItems))
}
