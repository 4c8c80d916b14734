/*
 * Implements the domain repository by forwarding each call with no caching or extra logic.
 * Experiment lookups, refresh, sync scheduling and downloaded experiments go to
 * AbExperimentDataSource. Sync time, anonymous id, user id and the migration flag go to
 * AbExperimentUserDataSource.
 */
package `in`.elveza.abexperiment.data

import androidx.lifecycle.LiveData
import `in`.elveza.abexperiment.domain.AbExperimentRepository
import `in`.elveza.abexperiment.domain.model.AbExperiment
import `in`.elveza.abexperiment.domain.model.AbUser
import `in`.elveza.abexperiment.domain.model.NetworkResult

internal class AbExperimentRepositoryImpl(
    private val abExperimentDataSource: AbExperimentDataSource,
    private val abExperimentUserDataSource: AbExperimentUserDataSource
) : AbExperimentRepository {

    override suspend fun findExperiment(
        name: String,
        platform: String,
        version: String
    ): AbExperiment? = abExperimentDataSource.findExperiment(name, platform, version)

    override suspend fun getAbExperimentById(id: String): AbExperiment? =
        abExperimentDataSource.getAbExperimentById(id)

    override suspend fun refreshLatestExperiments(user: AbUser): NetworkResult<Boolean> =
        abExperimentDataSource.refreshLatestExperiments(user)

    override fun updateLastSyncedTime(timeInMillis: Long) {
        abExperimentUserDataSource.setLastSyncedTimeInMillis(timeInMillis)
    }

    /**
     * Read from the user data source on every access, so it reflects the latest
     * updateLastSyncedTime call.
     */
    override val lastSyncedTime: Long get() {
        return abExperimentUserDataSource.getLastSyncedTime()
    }

    /**
     * A null value is passed straight through to the user data source.
     */
    override var anonymousId: String? set(anonymousId) {
        abExperimentUserDataSource.setAnonymousId(anonymousId)
    }

    get() {
        return abExperimentUserDataSource.getAnonymousId()
    }

    override var userId: String? set(userId) {
        abExperimentUserDataSource.setUserId(userId)
    }
    get() {
        return abExperimentUserDataSource.getUserId()
    }

    /**
     * Separate from assigning userId, which goes through setUserId instead.
     */
    override fun removeUserId() {
        abExperimentUserDataSource.removeUserId()
    }

    override var isUserMigrationRequired: Boolean set(isRequired) {
        abExperimentUserDataSource.setUserMigration(isRequired)
    }

    get() {
        return abExperimentUserDataSource.isUserMigrated()
    }

    override fun scheduleSync() = abExperimentDataSource.scheduleSync()

    /**
     * Each property read returns a fresh mapped LiveData from the data source, not one shared
     * instance.
     */
    override val downloadedAbExperiment: LiveData<List<AbExperiment>> get() =
        abExperimentDataSource.getDownloadedAbExperiment()
}
