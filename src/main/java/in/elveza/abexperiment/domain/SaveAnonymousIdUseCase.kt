/*
 * Stores the given anonymous id, and when it differs from the stored one it also flags a migration
 * and requests a sync.
 */
package `in`.elveza.abexperiment.domain

internal class SaveAnonymousIdUseCase(
    private val abExperimentRepository: AbExperimentRepository,
    private val scheduleSyncUseCase: ScheduleSyncUseCase,
) {

    operator fun invoke(anonymousId: String) {
        if (abExperimentRepository.anonymousId != anonymousId) {
            abExperimentRepository.isUserMigrationRequired = true
            abExperimentRepository.anonymousId = anonymousId
            // The id and the flag are set first, so ScheduleSyncUseCase schedules the sync
            // whatever the last sync time.
            scheduleSyncUseCase()
        }
        abExperimentRepository.anonymousId = anonymousId
    }

}
