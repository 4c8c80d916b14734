package `in`.elveza.abexperiment.domain

internal class SaveUserIdUseCase(
    private val abExperimentRepository: AbExperimentRepository,
    private val scheduleSyncUseCase: ScheduleSyncUseCase,
) {

    operator fun invoke(newUserId: String) {
        val cachedUserId = abExperimentRepository.userId
        // Saved before scheduling so the sync check sees an identified user.
        abExperimentRepository.userId = newUserId

        // A null cached id counts as a change, so the first login also triggers migration.
        val isNewUser = cachedUserId != newUserId
        if (isNewUser) {
            abExperimentRepository.isUserMigrationRequired = true
            // the user identity changed, so schedule a sync to keep the user's experiments up to date
            scheduleSyncUseCase()
        }
    }

}
