/*
 * Declares the contract the domain use cases share: user and anonymous ids, a migration flag, the
 * last sync time, experiment lookups and a network refresh.
 */
package `in`.elveza.abexperiment.domain

import androidx.lifecycle.LiveData
import `in`.elveza.abexperiment.domain.model.AbExperiment
import `in`.elveza.abexperiment.domain.model.AbUser
import `in`.elveza.abexperiment.domain.model.NetworkResult

internal interface AbExperimentRepository {

    val downloadedAbExperiment: LiveData<List<AbExperiment>>

    /**
     * Null means no anonymous id is stored; GenerateAnonymousIdIfNotUseCase fills it only while
     * userId is also null.
     */
    var anonymousId: String?

    var userId: String?

    var isUserMigrationRequired: Boolean

    fun scheduleSync()

    fun removeUserId()

    suspend fun refreshLatestExperiments(abUser: AbUser): NetworkResult<Boolean>

    suspend fun findExperiment(moduleName: String, screenName: String, componentName: String): AbExperiment?

    suspend fun getAbExperimentById(experimentId: String): AbExperiment?

    val lastSyncedTime: Long

    fun updateLastSyncedTime(timeInMillis: Long)
}
