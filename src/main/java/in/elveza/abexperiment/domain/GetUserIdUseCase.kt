/*
 * Returns the stored user id, or null when none is set.
 */
package `in`.elveza.abexperiment.domain

internal class GetUserIdUseCase(private val abExperimentRepository: AbExperimentRepository) {
    operator fun invoke(): String? = abExperimentRepository.userId
}
