/*
 * Retrofit declaration of a GET for one payment's details. The payId fills the path segment,
 * version and source become query parameters, and four identity values go out as headers. The call
 * returns the raw Response wrapping a PaymentDetailResponse.
 */
package `in`.elveza.refactor.features.sample.data

import `in`.elveza.response.PaymentDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApiService {

    @GET("merchant/v3/payment/detail/{payId}")
    fun getPaymentDetails(
        @Header("Authorization") authorizationToken: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subscriptionId: String,
        @Path("payId") path: String,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<PaymentDetailResponse>
}
