/*
 * Declares two Retrofit GET calls under /invoice/autoshare. Both send version=1 as a query value,
 * the caller's token as the Authorization header and the user id as the userid header.
 */
package `in`.elveza.fragment.autoshare.data

import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.PartyDetail
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InvoiceAutoShareAPI {

    /**
     * invoiceIds goes out as one query string, so joining several ids is left to the caller.
     */
    @GET("$PATH_PREFIX/history/invoice?version=$API_VERSION")
    fun getAutoShareHistoryForInvoice(
            @Header("Authorization") userToken: String, @Header("userid") userId: String,
            @Query("invoiceIds") invoiceIds: String,
            @Query("companyId") companyId: String
    ): Call<List<AutoShareHistory>>

    @GET("$PATH_PREFIX/missingcontact?version=$API_VERSION")
    fun getPartiesDetailsWithMissingContacts(
            @Header("Authorization") userToken: String, @Header("userid") userId: String,
            @Query("companyId") companyId: String
    ): Call<List<PartyDetail>>

    /**
     * These must stay compile-time constants because they are inlined into the annotation paths
     * above.
     */
    companion object {
        private const val PATH_PREFIX = "/invoice/autoshare"
        private const val API_VERSION = 1
    }
}
