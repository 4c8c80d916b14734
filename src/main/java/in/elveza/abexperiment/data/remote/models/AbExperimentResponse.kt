/*
 * Deserializes one page of A/B experiments: a hasMore flag plus the list read from the JSON key
 * items.
 */
package `in`.elveza.abexperiment.data.remote.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AbExperimentResponse(
    val hasMore: Boolean,
    @SerialName("items") val abExperiments : List<AbExperimentApiModel>
)
