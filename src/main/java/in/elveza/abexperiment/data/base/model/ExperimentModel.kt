package `in`.elveza.abexperiment.data.base.model

public interface ExperimentModel {
    val experimentId: String
    val experimentName: String

    val category: String

    val component: String

    val type: String

    /**
     * Rows with this false are never returned by findEnabledExperiment.
     */
    val enabled : Boolean

    /**
     * CONTROL_GROUP or DISABLED, in any case, make the local data source return null.
     */
    val variantName: String

    /**
     * Describes the type of [meta], if it is not null.
     */
    val metaType: String

    /**
     * Extra values used by the experiment.
     */
    val meta: String?
}
