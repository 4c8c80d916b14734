/*
 * Fetches one experiment by id from the repository on the IO dispatcher, and returns null when the
 * repository finds none.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.domain.model.AbExperiment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetAbExperimentByIdUseCase(private val abExperimentRepository: AbExperimentRepository) {

    suspend operator fun invoke(experimentId: String): AbExperiment? = withContext(Dispatchers.IO) {
        abExperimentRepository.getAbExperimentById(experimentId)
    }

}
