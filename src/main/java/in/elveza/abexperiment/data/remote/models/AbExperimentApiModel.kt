/*
 * Holds one experiment entry from the remote API, serialized with kotlinx.serialization and
 * exposed to other code through the ExperimentModel interface it implements.
 */
package `in`.elveza.abexperiment.data.remote.models

import androidx.annotation.Keep
import `in`.elveza.abexperiment.data.base.model.ExperimentModel
import `in`.elveza.abexperiment.data.remote.converter.MetaAsStringSerializer
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AbExperimentApiModel(
    override val experimentId: String,
    override val experimentName: String,
    override val category: String,
    override val component: String,
    override val type: String,
    override val enabled: Boolean,
    override val variantName: String,
    override val metaType: String,
    @Serializable(with = MetaAsStringSerializer::class)
    override val meta: String?,
) : ExperimentModel
