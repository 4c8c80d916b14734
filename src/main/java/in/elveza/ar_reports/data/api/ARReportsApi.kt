/*
 * Declares the Retrofit endpoints that fetch auto-reminder job reports: either a page of jobs in a
 * date range, or one job by its id. Both calls send the same four headers and the version, source,
 * companyId and reminderVersion query parameters, and both decode into NetworkAutoReminderJobs.
 */
package `in`.elveza.ar_reports.data.api

import `in`.elveza.ar_reports.data.model.network.NetworkAutoReminderJobs
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ARReportsApi {

    /**
     * Pages through the report with skip and limit, and sends startDate and endDate as raw Long
     * values.
     */
    @GET("reminder/report")
    suspend fun getAutoReminderJobs(
            @Header("Authorization") auth: String,
            @Header("userid") userId: String,
            @Header("deviceid") deviceId: String,
            @Header("subscriptionid") subscriptionId: String,
            @Query("version") version: String,
            @Query("source") source: String,
            @Query("companyId") companyId: String,
            @Query("startDate") startDate: Long,
            @Query("endDate") endDate: Long,
            @Query("skip") skip: Int,
            @Query("limit") limit: Int,
            @Query("reminderVersion") reminderVersion: Int
    ): Response<NetworkAutoReminderJobs>

    /**
     * Because the result is a Retrofit Response, an HTTP error status comes back inside the
     * Response instead of being thrown.
     */
    @GET("reminder/report/job")
    suspend fun getAutoReminderJobById(
            @Header("Authorization") auth: String,
            @Header("userid") userId: String,
            @Header("deviceid") deviceId: String,
            @Header("subscriptionid") subscriptionId: String,
            @Query("version") version: String,
            @Query("source") source: String,
            @Query("companyId") companyId: String,
            @Query("jobId") jobId: String,
            @Query("reminderVersion") reminderVersion: Int,
    ): Response<NetworkAutoReminderJobs>

}
