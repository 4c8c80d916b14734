/*
 * Declares the Retrofit endpoints for merchant onboarding, payment enabling, GST details, bank
 * accounts and payment settings, each keyed by a company id in the path. Every call sends the same
 * four headers (Authorization, userid, deviceid, subscriptionid) plus version and source query
 * parameters, so callers must supply all of them each time. The bank-account endpoints share one
 * path and differ only by HTTP method, as do the two settings endpoints. Each function suspends
 * and returns a Response, so an HTTP error status comes back as an unsuccessful Response for the
 * caller to check rather than as a thrown exception.
 */
package `in`.elveza.addbank.data

import `in`.elveza.addbank.domain.EnablePaymentResponse
import `in`.elveza.addbank.domain.OnBoardingResponse
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.paymentgst.domain.MerchantGstResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentServiceApi {

    @GET("/merchant/v4/onboardingflow/{companyId}")
    suspend fun getOnBoardingFlow(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<OnBoardingResponse>

    @POST("/merchant/v4/enable/{companyId}")
    suspend fun enableMerchantPayment(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<EnablePaymentResponse>

    /**
     * Despite its name, this sends a GstRequest body with PUT and returns a MerchantGstResponse.
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than from the host root.
     */
    @PUT("merchant/v4/gstDetails/{companyId}")
    suspend fun getGstDetails(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Body request: GstRequest
    ): Response<MerchantGstResponse>

    /**
     * Sends a PaymentRequest body with POST to the accounts path. getBanks and deleteBank use the
     * same path with GET and DELETE, and all three return AddBankResponse.
     */
    @POST("/merchant/v4/accounts/{companyId}")
    suspend fun addUpdateBank(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Body request: PaymentRequest
    ): Response<AddBankResponse>

    @GET("/merchant/v4/accounts/{companyId}")
    suspend fun getBanks(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<AddBankResponse>

    @GET("/merchant/v4/payment/settings/{companyId}")
    suspend fun getSettings(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<PaymentSettingResponse>

    /**
     * Sends the PaymentSettingRequest with PUT to the same path that getSettings reads, and
     * returns the resulting settings.
     */
    @PUT("/merchant/v4/payment/settings/{companyId}")
    suspend fun updateSetting(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Body request: PaymentSettingRequest
    ): Response<PaymentSettingResponse>

    @HTTP(method = "DELETE", path = "/merchant/v4/accounts/{companyId}", hasBody = true)
    suspend fun deleteBank(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Body request: PaymentRequest
    ): Response<AddBankResponse>

    /**
     * Takes no body. Like getGstDetails, its path has no leading slash, so it is resolved relative
     * to the base URL's path.
     */
    @PUT("merchant/v4/gstDetails/confirm/{companyId}")
    suspend fun confirmGstDetails(
        @Header("Authorization") auth: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<MerchantGstResponse>
}
