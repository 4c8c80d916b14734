/*
 * Wraps the DAO so that rows whose variant is a control group or disabled read as absent. Both
 * lookups pass their result through one filter. Saves go straight to the DAO, and an insert
 * replaces any stored row with the same experimentId.
 */
package `in`.elveza.abexperiment.data.local.datasource

import `in`.elveza.abexperiment.data.local.dao.AbExperimentDao
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity

internal class AbExperimentLocalDataSource(private val abExperimentDao: AbExperimentDao) {


    suspend fun findExperiment(experimentId: String, category: String, component: String): AbExperimentEntity? {
        return checkForControlGroupAndDisabled(abExperimentDao.findEnabledExperiment(experimentId, category, component))
    }

    suspend fun saveExperiments(list: List<AbExperimentEntity>) {
        abExperimentDao.insertAll(list)
    }

    suspend fun getAbExperimentById(experimentId: String): AbExperimentEntity? {
        return checkForControlGroupAndDisabled(abExperimentDao.getAbExperimentById(experimentId))
    }

    /**
     * A null input stays null, and variantName is compared ignoring case, so "control_group" or
     * "Disabled" also yields null.
     */
    private fun checkForControlGroupAndDisabled(abExperimentEntity: AbExperimentEntity?): AbExperimentEntity? {
        if (abExperimentEntity == null) {
            return null
        }

        when {
            abExperimentEntity.variantName.equals("CONTROL_GROUP", true) ||
                    abExperimentEntity.variantName.equals("DISABLED", true) -> {
                return null
            }
            else -> return abExperimentEntity
        }
    }
}
