/*
 * Requests a repository sync only when some id exists and either the configured refetch interval
 * has passed since the last sync or a migration is pending.
 */
package `in`.elveza.abexperiment.domain

import java.util.concurrent.TimeUnit

internal class ScheduleSyncUseCase(
    private val abExperimentRepository: AbExperimentRepository,
    private val clientReFetchInterval: Pair<Long, TimeUnit>,
) {

    operator fun invoke() {
        if (isEligibleForSync()) {
            abExperimentRepository.scheduleSync()
        }
    }

    private fun isEligibleForSync(): Boolean {
        val lastSyncedTime = abExperimentRepository.lastSyncedTime
        // Example: Pair(6, TimeUnit.HOURS) gives 21,600,000 ms.
        val syncIntervalInMilis = clientReFetchInterval.let {
            val times = it.first
            val timeUnit = it.second
            timeUnit.toMillis(times)
        }
        val currentTime = System.currentTimeMillis()

        // The test is strictly greater, so a gap exactly equal to the interval is not yet due.
        val isRequiredSyncNowRequired = (currentTime - lastSyncedTime) > syncIntervalInMilis
        val isUserIdentified = abExperimentRepository.userId != null || abExperimentRepository.anonymousId != null
        val isUserMigrationRequired = abExperimentRepository.isUserMigrationRequired
        // With no id at all, nothing is scheduled, even when a migration is pending.
        return isUserIdentified && (isRequiredSyncNowRequired || isUserMigrationRequired)
    }
}
