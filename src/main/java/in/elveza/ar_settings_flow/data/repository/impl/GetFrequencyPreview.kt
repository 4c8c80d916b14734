/*
 * Pairs each frequency with the message text built from it using the repository's context. It
 * keeps the input order and emits the items as one success resource; an empty input emits an empty
 * list.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.PreviewAdapterItem
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.extensions.getMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<PreviewAdapterItem>>>.getFrequencyPreview(
    frequencies: List<ARFrequency>,
    impl: ARSettingsFlowRepositoryImpl
) {
    val previewItems = frequencies.map { frequency ->
        val message = frequency.getMessage(impl.context)
        PreviewAdapterItem(frequency, message)
    }
    emit(Resource.success(previewItems))
}
