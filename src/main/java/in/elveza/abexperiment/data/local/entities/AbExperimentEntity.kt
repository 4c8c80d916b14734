/*
 * Defines the Room row for ab_experiment, implementing the shared experiment model; experimentId
 * is the key that replacing inserts match on.
 */
package `in`.elveza.abexperiment.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import `in`.elveza.abexperiment.data.base.model.ExperimentModel

/**
 * Only enabled and meta are mutable, and they default to false and null when omitted.
 */
@Entity(tableName = "ab_experiment")
internal data class AbExperimentEntity(
    @PrimaryKey override val experimentId: String,
    override val experimentName: String,
    override val category: String,
    override val component: String,
    override val type: String,
    override var enabled: Boolean = false,
    override val variantName: String,
    override val metaType: String,
    override var meta: String? = null
) : ExperimentModel
