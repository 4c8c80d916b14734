package `in`.elveza.abexperiment.data.remote.api

import `in`.elveza.abexperiment.data.remote.models.AbExperimentRequest
import `in`.elveza.abexperiment.data.remote.models.AbExperimentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API service interface for AbExperiment operations.
 * Defines the contract for communicating with the AbExperiment API.
 */
interface AbExperimentApiService {

    /**
     * Path is relative to the base URL; the raw Response lets the caller handle non-2xx codes
     * itself.
     */
    @POST("ab-experiment/get-experiments-for-entity")
    suspend fun fetchAbExperiments(
        @Body abExperimentRequest: AbExperimentRequest,
    ): Response<AbExperimentResponse>
}
