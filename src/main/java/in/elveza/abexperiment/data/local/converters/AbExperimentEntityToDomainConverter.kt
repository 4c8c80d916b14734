/*
 * Maps between the Room row and the domain experiment by copying all nine fields in both
 * directions; list conversion comes from the base class.
 */
package `in`.elveza.abexperiment.data.local.converters

import `in`.elveza.abexperiment.data.base.dataconverter.AppDataConverter
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity
import `in`.elveza.abexperiment.domain.model.AbExperiment

internal class AbExperimentEntityToDomainConverter : AppDataConverter<AbExperimentEntity, AbExperiment>() {

    override fun processConvertInToOut(inObject: AbExperimentEntity): AbExperiment {
        return inObject.run {
            // The arguments are positional, so reordering either constructor's parameters would
            // silently swap fields that share the String type.
            AbExperiment(experimentId, experimentName, category, component, type, enabled, variantName, metaType, meta)
        }
    }

    override fun processConvertOutToIn(outObject: AbExperiment): AbExperimentEntity {
        return outObject.run {
            AbExperimentEntity(experimentId, experimentName, category, component, type, enabled, variantName, metaType, meta)
        }
    }

}
