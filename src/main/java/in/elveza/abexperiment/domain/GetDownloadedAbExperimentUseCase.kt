/*
 * Returns the repository's observable list of downloaded experiments directly, so observers
 * receive whatever the repository posts to it.
 */
package `in`.elveza.abexperiment.domain

import androidx.lifecycle.LiveData
import `in`.elveza.abexperiment.domain.model.AbExperiment

internal class GetDownloadedAbExperimentUseCase(private val abExperimentRepository: AbExperimentRepository) {

    operator fun invoke(): LiveData<List<AbExperiment>> = abExperimentRepository.downloadedAbExperiment

}
