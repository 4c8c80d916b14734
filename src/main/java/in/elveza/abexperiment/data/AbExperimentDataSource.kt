/*
 * Reads A/B experiments from a local store and refreshes them from a remote source. Remote results
 * are stored locally and also published through LiveData. The class can also schedule a background
 * sync through WorkManager. Lookups always go to local storage, so they only see what a successful
 * refresh has saved. Entity, API and domain models are kept apart by three converters.
 */
package `in`.elveza.abexperiment.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import `in`.elveza.abexperiment.data.local.converters.AbExperimentEntityToDomainConverter
import `in`.elveza.abexperiment.data.local.datasource.AbExperimentLocalDataSource
import `in`.elveza.abexperiment.data.remote.converter.AbExperimentApiToDomainConverter
import `in`.elveza.abexperiment.data.remote.converter.AbExperimentApiToEntityConverter
import `in`.elveza.abexperiment.data.remote.datasource.AbExperimentRemoteDataSource
import `in`.elveza.abexperiment.data.remote.models.AbExperimentApiModel
import `in`.elveza.abexperiment.domain.model.AbExperiment
import `in`.elveza.abexperiment.domain.model.AbUser
import `in`.elveza.abexperiment.domain.model.NetworkResult
import `in`.elveza.abexperiment.worker.AbExperimentsSyncWorker
import java.util.concurrent.TimeUnit

internal class AbExperimentDataSource(
    private val context: Context,
    private val abExperimentLocalDataSource: AbExperimentLocalDataSource,
    private val abExperimentRemoteDataSource: AbExperimentRemoteDataSource,
    private val abExperimentApiToEntityConverter: AbExperimentApiToEntityConverter,
    private val abExperimentEntityToDomainConverter: AbExperimentEntityToDomainConverter,
    private val abExperimentApiToDomainConverter: AbExperimentApiToDomainConverter
) {

    /**
     * Holds the raw API list from the latest successful refresh; it has no value until a refresh
     * succeeds.
     */
    private val downloadedAbExperiment: MutableLiveData<List<AbExperimentApiModel>> =
        MutableLiveData()

    /**
     * Returns null when no stored experiment matches all three of name, platform and version;
     * otherwise converts the stored entity to a domain model.
     */
    suspend fun findExperiment(
        name: String,
        platform: String,
        version: String
    ): AbExperiment? = abExperimentLocalDataSource.findExperiment(name, platform, version)
        ?.let { abExperimentEntityToDomainConverter.convertInToOut(it) }

    suspend fun getAbExperimentById(
        id: String
    ): AbExperiment? = abExperimentLocalDataSource.getAbExperimentById(id)
        ?.let { abExperimentEntityToDomainConverter.convertInToOut(it) }

    /**
     * On failure, re-wraps the remote exception in a new Error, so the local store and LiveData
     * stay untouched.
     */
    suspend fun refreshLatestExperiments(user: AbUser): NetworkResult<Boolean> {
        val response = abExperimentRemoteDataSource.getExperiments(user)
        return when (response) {
            is NetworkResult.Error -> NetworkResult.Error(response.exception)
            is NetworkResult.Success -> {
                val entityList = abExperimentApiToEntityConverter.convertListInToOut(response.data)
                // Saves before publishing, so an observer reacting to the new list can already
                // find those experiments through the local lookups.
                abExperimentLocalDataSource.saveExperiments(entityList)
                // postValue delivers on the main thread later, so observers may see the list after
                // this function has returned Success.
                downloadedAbExperiment.postValue(response.data)
                NetworkResult.Success(true)
            }
        }
    }

    fun scheduleSync() {
        val wm = WorkManager.getInstance(context)

        val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request =
            OneTimeWorkRequest.Builder(AbExperimentsSyncWorker::class.java)
                .setConstraints(constraint)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30_000, TimeUnit.MILLISECONDS)
                .build()

        // Uses a fixed unique name with REPLACE, so a pending sync under that name is cancelled
        // and replaced rather than queued twice.
        wm.enqueueUniqueWork(
            "AbExperimentsSyncWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Each call builds a new mapped LiveData; the API-to-domain conversion runs again for every
     * emitted list.
     */
    fun getDownloadedAbExperiment(): LiveData<List<AbExperiment>> = downloadedAbExperiment.map {
        abExperimentApiToDomainConverter.convertListInToOut(it)
    }
}
