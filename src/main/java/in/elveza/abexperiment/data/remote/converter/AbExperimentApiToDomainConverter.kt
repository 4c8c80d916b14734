/*
 * Maps experiment records between the API model and the domain model by copying the same nine
 * fields one to one in each direction, so a round trip gives back equal field values.
 */
package `in`.elveza.abexperiment.data.remote.converter

import `in`.elveza.abexperiment.data.base.dataconverter.AppDataConverter
import `in`.elveza.abexperiment.data.remote.models.AbExperimentApiModel
import `in`.elveza.abexperiment.domain.model.AbExperiment

internal class AbExperimentApiToDomainConverter : AppDataConverter<AbExperimentApiModel, AbExperiment>() {

    /**
     * Inside run, the arguments resolve to the API model's properties. No field is transformed,
     * defaulted or validated.
     */
    override fun processConvertInToOut(inObject: AbExperimentApiModel): AbExperiment {
        return inObject.run {
            AbExperiment(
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
     * Mirror of the forward mapping. Keep both field lists in step when a field is added to either
     * model.
     */
    override fun processConvertOutToIn(outObject: AbExperiment): AbExperimentApiModel {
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
