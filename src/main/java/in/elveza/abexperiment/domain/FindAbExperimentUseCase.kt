/*
 * Looks up the experiment for a module, screen and component by running the repository query on
 * the IO dispatcher.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.domain.model.AbExperiment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FindAbExperimentUseCase(
    private val abExperimentRepository: AbExperimentRepository,
) {

    suspend operator fun invoke(
        category: String,
        type: String,
        component: String
    ): AbExperiment? = withContext(Dispatchers.IO) {
        // Arguments pass by position: category is the module name, type is the screen name and
        // component is the component name.
        abExperimentRepository.findExperiment(category, type, component)
    }

}
