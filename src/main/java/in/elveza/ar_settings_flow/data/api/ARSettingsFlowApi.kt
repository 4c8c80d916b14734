/*
 * Declares the Retrofit endpoints for auto-reminder settings as suspend functions that return
 * Response, so callers inspect the HTTP status and body themselves instead of getting an exception
 * for error codes. Every call carries the same four identity headers and the version, source,
 * companyId and reminderVersion query values. The ledger fetch adds a name filter and paging,
 * while the two POSTs share one path and differ only by their query flags and body type.
 */
package `in`.elveza.ar_settings_flow.data.api

import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderDetail
import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderTimeRequest
import `in`.elveza.ar_settings_flow.data.model.network.NetworkLedgerResponse
import `in`.elveza.pojo.CompanyObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ARSettingsFlowApi {

    /**
     * The skip query is filled from the page argument, so the server receives whatever offset
     * value the caller passes as page.
     */
    @GET("reminder/auto/ledgers")
    suspend fun getAllLedgerReminderSettings(
        @Header("Authorization") accessToken: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Query("companyId") companyId: String,
        @Query("allSettings") allSettings: Boolean,
        @Query("ledgerName") ledgerName: String,
        @Query("skip") page: Int,
        @Query("reminderVersion") reminderVersion: Int
    ): Response<NetworkLedgerResponse>

    @POST("reminder/auto")
    suspend fun saveARSettings(
        @Header("Authorization") accessToken: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Query("companyId") companyId: String,
        @Query("reminderVersion") reminderVersion: Int,
        @Query("isChunk") isChunk: Boolean,
        @Query("allLedgers") allLedgers: Boolean,
        @Body requestBody: NetworkAutoReminderDetail
    ): Response<CompanyObject>

    /**
     * Uses the same path and method as saveARSettings, but omits isChunk and allLedgers and sends
     * only a time request body.
     */
    @POST("reminder/auto")
    suspend fun updateTime(
        @Header("Authorization") accessToken: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Query("companyId") companyId: String,
        @Query("reminderVersion") reminderVersion: Int,
        @Body requestBody: NetworkAutoReminderTimeRequest
    ): Response<CompanyObject>
}
