package `in`.elveza.abexperiment.domain.model

import `in`.elveza.abexperiment.data.base.model.ExperimentModel

/**
 * An experiment as the app reads it: which variant this user is in, with the variant's extra
 * values in meta.
 */
data class AbExperiment(
    override val experimentId: String,
    override val experimentName: String,
    override val category: String,
    override val component: String,
    override val type: String,
    override val enabled: Boolean,
    override val variantName: String,
    override val metaType: String,
    override val meta: String?
) : ExperimentModel
