/*
 * Declares the Retrofit call that fetches ERP launch settings, sending auth and device identity as
 * headers and the app version and source as query parameters.
 */
package `in`.elveza.erp_launch.data.api

import `in`.elveza.erp_launch.data.model.network.NetworkERPLaunchData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ERPLaunchApi {

    /**
     * Returning Response means non-2xx statuses arrive as a value for the caller to check.
     */
    @GET("miscellaneousduo/erp-launch-data")
    suspend fun getAllLedgerReminderSettings(
        @Header("Authorization") authToken: String?,
        @Header("userid") userId: String?,
        @Header("deviceid") deviceId: String?,
        @Header("subscriptionid") subscriptionId: String?,
        @Query("version") appVersion: String,
        @Query("source") deviceName: String?,
    ): Response<NetworkERPLaunchData>
}
