package `in`.elveza.abexperiment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import `in`.elveza.abexperiment.domain.RefreshLatestExperimentsUseCase

/**
 * Creates the experiment sync worker with its refresh use case. For any other worker class it
 * returns null, so WorkManager's delegating factory asks the next factory.
 */
class AbExperimentSyncWorkerFactory internal constructor(
    private val refreshLatestExperimentsUseCase: RefreshLatestExperimentsUseCase
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        AbExperimentsSyncWorker::class.java.name ->
            AbExperimentsSyncWorker(appContext, workerParameters, refreshLatestExperimentsUseCase)
        else -> null
    }
}
