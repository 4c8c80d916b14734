/*
 * Maps experiment records between the API model and the local storage entity. It copies the same
 * nine fields unchanged in both directions, so fetched experiments can be stored and read back in
 * API form.
 */
package `in`.elveza.abexperiment.data.remote.converter

import `in`.elveza.abexperiment.data.base.dataconverter.AppDataConverter
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity
import `in`.elveza.abexperiment.data.remote.models.AbExperimentApiModel

internal class AbExperimentApiToEntityConverter : AppDataConverter<AbExperimentApiModel, AbExperimentEntity>() {

    /**
     * Values pass through as they are. Nothing is trimmed, defaulted or checked before storage.
     */
    override fun processConvertInToOut(inObject: AbExperimentApiModel): AbExperimentEntity {
        return inObject.run {
            AbExperimentEntity(
                experimentId = experimentId,
                experimentName = experimentName,
                category = category,
                component = component,
                type = type,
                enabled = enabled,
                variantName = variantName,
                metaType = metaType,
                meta = meta
            )
        }
    }

    /**
     * Reverse of the entity mapping. Its field list must match the forward one whenever either
     * model gains a field.
     */
    override fun processConvertOutToIn(outObject: AbExperimentEntity): AbExperimentApiModel {
        return outObject.run {
            AbExperimentApiModel(
                experimentId = experimentId,
                experimentName = experimentName,
                category = category,
                component = component,
                type = type,
                enabled = enabled,
                variantName = variantName,
                metaType = metaType,
                meta = meta
            )
        }
    }
}
