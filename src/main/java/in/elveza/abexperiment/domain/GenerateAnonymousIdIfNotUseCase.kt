/*
 * Gives an unidentified user one random anonymous id, and leaves any existing user id or anonymous
 * id unchanged.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.IdGenerator

internal class GenerateAnonymousIdIfNotUseCase(private val abExperimentRepository: AbExperimentRepository) {

    operator fun invoke() {
        val isUserIdentified = abExperimentRepository.userId != null
        val anonymousId = abExperimentRepository.anonymousId
        // Both must be missing, so a user with a user id never gets an anonymous id.
        if (!isUserIdentified && anonymousId == null) {
            abExperimentRepository.anonymousId = IdGenerator.generateUUID()
        }
    }
}
