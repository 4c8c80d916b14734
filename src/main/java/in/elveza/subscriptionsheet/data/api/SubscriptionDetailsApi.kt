/*
 * Declares the Retrofit GET request for plan details: credentials and ids travel as headers, app
 * version and trigger as query parameters, and the suspend call returns the raw Response wrapping
 * the plan list.
 */
package `in`.elveza.subscriptionsheet.data.api

import `in`.elveza.subscriptionsheet.data.models.PlanDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SubscriptionDetailsApi {

    @GET("plan/details")
    suspend fun getPlanDetails(
        @Header("Authorization") authorization: String,
        @Header("userid") userId: String?,
        @Header("deviceid") deviceId: String?,
        @Header("subscriptionid") subscriptionId: String?,
        @Query("version") appVersion: String,
        @Query("source") trigger: String,
    ): Response<List<PlanDetail>>
}
