/*
 * Builds the identity used for refreshes, and it carries at most one id: the user id when one is
 * set, otherwise the anonymous id.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.domain.model.AbUser

internal class GetAbUserUseCase(private val abExperimentRepository: AbExperimentRepository) {

    operator fun invoke(): AbUser {
        val userId = abExperimentRepository.userId
        return AbUser(
            userId = userId,
            anonymousId = if (userId == null) abExperimentRepository.anonymousId else null
        )
    }

}
