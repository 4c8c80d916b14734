/*
 * Drops the user id, falls back to an anonymous id, flags a migration and requests a sync.
 */
package `in`.elveza.abexperiment.domain

internal class RemoveUserIdUseCase(
    private val abExperimentRepository: AbExperimentRepository,
    private val generateAnonymousIdIfNotUseCase: GenerateAnonymousIdIfNotUseCase,
    private val scheduleSyncUseCase: ScheduleSyncUseCase,
) {

    operator fun invoke() {
        abExperimentRepository.removeUserId()
        // This must run after the removal, since it only creates an id when userId is null.
        generateAnonymousIdIfNotUseCase()
        abExperimentRepository.isUserMigrationRequired = true
        scheduleSyncUseCase()
    }

}
