/*
 * Fetches the experiment list for a user from the API and returns it as a NetworkResult. On
 * success it unwraps the response body to its experiment list, and it logs any failure.
 */
package `in`.elveza.abexperiment.data.remote.datasource

import android.util.Log
import `in`.elveza.abexperiment.client.data.remote.api.safeApiCall
import `in`.elveza.abexperiment.data.remote.api.AbExperimentApiService
import `in`.elveza.abexperiment.data.remote.models.AbExperimentApiModel
import `in`.elveza.abexperiment.data.remote.models.AbExperimentRequest
import `in`.elveza.abexperiment.domain.model.AbUser
import `in`.elveza.abexperiment.domain.model.NetworkResult

internal class AbExperimentRemoteDataSource(
    private val abExperimentApiService: AbExperimentApiService
) {
    suspend fun getExperiments(user: AbUser): NetworkResult<List<AbExperimentApiModel>> {
        val request = AbExperimentRequest(
            userId = user.userId,
            anonymousId = user.anonymousId
        )
        val result = safeApiCall { abExperimentApiService.fetchAbExperiments(request) }
        return when (result) {
            is NetworkResult.Success -> {
                NetworkResult.Success(result.data.abExperiments)
            }
            is NetworkResult.Error -> {
                Log.e("AbExperimentDataSource", "fetchExperiments", result.exception)
                // A new Error is built because the incoming one is typed to the response, not to
                // the experiment list. The original exception is carried over.
                NetworkResult.Error(result.exception)
            }
        }
    }
}
