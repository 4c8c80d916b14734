/*
 * Retrofit declarations for the wallet backend: coin balance, transaction history and purchase
 * history, all keyed by a subscription id. Each call sends the same auth, user, device and
 * subscription headers plus version and source query values. The two history calls are POSTs whose
 * JSON body carries the filter and paging fields. As suspend functions returning Response, they
 * hand non-2xx results back to the caller, who must check isSuccessful and the body.
 */
package `in`.elveza.wallet.data.api

import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.WalletHistory
import `in`.elveza.wallet.data.WalletPurchaseHistoryResponse
import `in`.elveza.wallet.domain.WalletHistoryRequest
import `in`.elveza.wallet.domain.WalletPurchaseHistoryRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletServiceApi {

    /**
     * The subscription id is passed twice, once as the subscriptionid header and once in the path,
     * so callers should supply the same value to both. Retrofit omits a header whose value is
     * null, which is why authorization and deviceId may be null. coinRateCard is a boolean query
     * flag.
     */
    @GET("wallet/v1/balance/{subscriptionId}")
    suspend fun getWalletCoins(
        @Header("Authorization") authorization: String?,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String?,
        @Header("subscriptionid") subscriptionIdHeader: String,
        @Path("subscriptionId") subscriptionId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Query("coinRateCard") addCoinRateCard: Boolean,
    ): Response<WalletCoin>


    /**
     * The filter travels as the request body, so its limit and startAt defaults apply when the
     * caller leaves them unset.
     */
    @POST("wallet/v1/transaction_history/{subscriptionId}")
    suspend fun getWalletHistory(@Header("Authorization") authorization: String?,
                                 @Header("userid") userId: String,
                                 @Header("deviceid") deviceId: String?,
                                 @Header("subscriptionid") subscriptionIdHeader: String,
                                 @Path("subscriptionId") subscriptionId: String,
                                 @Query("version") version: String,
                                 @Query("source") source: String,
                                 @Body filterRequest: WalletHistoryRequest,
    ): Response<WalletHistory>


    /**
     * Paging here uses the request's nextPage value instead of an offset.
     */
    @POST("wallet/v1/purchase_history/{subscriptionId}")
    suspend fun getWalletPurchaseHistory(@Header("Authorization") authorization: String?,
                                         @Header("userid") userId: String,
                                         @Header("deviceid") deviceId: String?,
                                         @Header("subscriptionid") subscriptionIdHeader: String,
                                         @Path("subscriptionId") subscriptionId: String,
                                         @Query("version") version: String,
                                         @Query("source") source: String,
                                         @Body filterRequest: WalletPurchaseHistoryRequest,
    ): Response<WalletPurchaseHistoryResponse>

}
