/*
 * Retrofit endpoints that read and update ledger contacts. Each one suspends and returns a
 * Response wrapper, so callers inspect the status and body themselves. The plural contacts path
 * sends authorization, user, device and subscription headers plus version and source queries, and
 * its update takes a batch of requests. The singular contact path passes only query parameters, or
 * multipart parts, and works on one ledger per call. Each path is read with GET and written with
 * PUT.
 */
package `in`.elveza.ledger_contacts.data.api

import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.network.NetworkGetLedgerContactsResponse
import `in`.elveza.ledger_contacts.data.model.network.NetworkLedgerContactResult
import `in`.elveza.ledger_contacts.data.model.network.NetworkPartyDetail
import `in`.elveza.ledger_contacts.data.model.network.UpdatePartyDetailsRequest
import `in`.elveza.ledger_contacts.data.repository.impl.Contact
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ManageContactsApi {

    /**
     * Fetches a company's ledger contacts, with feature and arCoinsBannerRequired sent as query
     * parameters. Because the return type is Response, HTTP error codes do not throw, so callers
     * must check isSuccessful before using the body.
     */
    @GET("company/ledger/contacts")
    suspend fun getLedgerContacts(
        @Header("Authorization") api_key: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subId: String,
        @Query("companyId") companyId: String,
        @Query("feature") feature: String,
        @Query("arCoinsBannerRequired") arCoinsBannerRequired: Boolean,
        @Query("version") version: String,
        @Query("source") source: String
    ): Response<NetworkGetLedgerContactsResponse>

    /**
     * Sends the whole list of party detail updates as the request body and returns a list of party
     * details. An empty list is still sent as one PUT.
     */
    @PUT("company/ledger/contacts")
    suspend fun updateLedgerContacts(
        @Header("Authorization") api_key: String,
        @Header("userid") userId: String,
        @Header("deviceid") deviceId: String,
        @Header("subscriptionid") subId: String,
        @Query("companyId") companyId: String,
        @Query("version") version: String,
        @Query("source") source: String,
        @Body requests: List<UpdatePartyDetailsRequest>
    ): Response<List<NetworkPartyDetail>>

    /**
     * One ledger's contacts, found by GSTIN, limited to the comma-separated ledgers when given.
     */
    @GET("company/ledger/contact")
    suspend fun getLedgerContact(
        @Query("companyId") companyId: String?,
        @Query("ledgerGstin") ledgerGstin: String?,
        @Query("includeLedgers") includeLedgers: String?,
        @Query("sortByLedger") sortByLedger: Boolean
    ): Response<NetworkLedgerContactResult<List<PartyDetail>>>

    /**
     * One ledger's contacts, sent as the SMS and WhatsApp contact sets.
     */
    @Multipart
    @PUT("company/ledger/contact")
    suspend fun updateLedgerContact(
        @Query("companyId") companyId: String,
        @Part("smsData") smsData: Contact,
        @Part("whatsAppData") whatsAppData: Contact,
        @Query("ledgerId") ledgerId: String
    ): Response<NetworkLedgerContactResult<Any>>
}
