/*
 * Fetches the latest experiments for the current identity on the IO dispatcher and, only on
 * success, clears the migration flag and records the sync time.
 */
package `in`.elveza.abexperiment.domain

import `in`.elveza.abexperiment.domain.model.NetworkResult
import `in`.elveza.abexperiment.domain.model.succeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshLatestExperimentsUseCase(
    private val abExperimentRepository: AbExperimentRepository,
    private val getAbUserUseCase: GetAbUserUseCase,
) {

    suspend operator fun invoke(): NetworkResult<Boolean> = withContext(Dispatchers.IO) {
        val result = abExperimentRepository.refreshLatestExperiments(getAbUserUseCase())
        // A failure leaves both unchanged, so ScheduleSyncUseCase can still schedule another sync.
        if (result.succeeded) {
            abExperimentRepository.isUserMigrationRequired = false
            abExperimentRepository.updateLastSyncedTime(System.currentTimeMillis())
        }
        result
    }

}
