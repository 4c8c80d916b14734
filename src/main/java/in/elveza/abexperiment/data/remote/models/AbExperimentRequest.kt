/*
 * Serializable user identifiers: anonymousId defaults to null, but every caller must pass userId.
 */
package `in`.elveza.abexperiment.data.remote.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AbExperimentRequest(
    val anonymousId: String? = null,
    val userId: String?,
)
