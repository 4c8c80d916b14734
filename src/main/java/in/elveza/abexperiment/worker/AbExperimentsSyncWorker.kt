/*
 * Runs a background WorkManager job that refreshes experiment data through the injected use case
 * and turns its result into the job outcome.
 */
package `in`.elveza.abexperiment.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import `in`.elveza.abexperiment.domain.RefreshLatestExperimentsUseCase
import `in`.elveza.abexperiment.domain.model.NetworkResult

class AbExperimentsSyncWorker internal constructor(
    context: Context,
    params: WorkerParameters,
    private val refreshLatestExperimentsUseCase: RefreshLatestExperimentsUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        // Success ends the job; Error asks WorkManager to run it again later instead of marking it
        // failed.
        return when (refreshLatestExperimentsUseCase.invoke()) {
            is NetworkResult.Success -> ListenableWorker.Result.success()
            is NetworkResult.Error -> ListenableWorker.Result.retry()
        }
    }
}
