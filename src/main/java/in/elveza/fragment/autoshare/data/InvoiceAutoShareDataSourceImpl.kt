/*
 * Turns the callback-based Retrofit calls of InvoiceAutoShareAPI into suspend functions. Each call
 * reads the stored token and the current user's id, enqueues the request, and resumes the
 * coroutine once from whichever callback Retrofit invokes. HTTP error statuses and transport
 * failures both become Failure.ServerError. They can be told apart only by the code, which is 0
 * for transport failures.
 */
package `in`.elveza.fragment.autoshare.data

import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.PartyDetail
import `in`.elveza.pojo.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvoiceAutoShareDataSourceImpl(private val invoiceAutoShareAPI: InvoiceAutoShareAPI) : InvoiceAutoShareDataSource {

    override suspend fun getAutoShareHistoryForInvoice(
        invoiceIds: String,
        companyId: String
    ): Either<Failure, List<AutoShareHistory>> {
        // suspendCoroutine waits until a callback resumes. A second resume would throw, which is
        // why the error branch returns right after resuming.
        return suspendCoroutine { continuation ->
            invoiceAutoShareAPI.getAutoShareHistoryForInvoice(
                getUserToken(), getUserId(
                    User.getCurrentUser(ElveZaApplication.getInstance().applicationContext)
                ), invoiceIds, companyId
            ).enqueue(object : Callback<List<AutoShareHistory>> {
                override fun onResponse(
                    call: Call<List<AutoShareHistory>>,
                    response: Response<List<AutoShareHistory>>
                ) {
                    // onResponse also runs for HTTP error codes, so those become Left; on success a
                    // null body becomes an empty list.
                    if (!response.isSuccessful) {
                        continuation.resume(Either.Left(Failure.ServerError(response.message(), response.code())))
                        return
                    }
                    val list = response.body() ?: emptyList()
                    continuation.resume(Either.Right(list))
                }

                override fun onFailure(call: Call<List<AutoShareHistory>>, t: Throwable) {
                    // Code 0 marks a failure with no HTTP response, such as an I/O error or a body
                    // that could not be parsed, and t.message may be null.
                    continuation.resume(Either.Left(Failure.ServerError(t.message, 0)))
                }
            })
        }
    }

    override suspend fun getPartiesDetailsWithMissingContacts(companyId: String): Either<Failure, List<PartyDetail>> {
        // Works the same way as the history call, with companyId as the only query value.
        return suspendCoroutine { continuation ->
            invoiceAutoShareAPI.getPartiesDetailsWithMissingContacts(
                getUserToken(), getUserId(
                    User.getCurrentUser(ElveZaApplication.getInstance().applicationContext)
                ), companyId
            ).enqueue(object : Callback<List<PartyDetail>> {
                override fun onResponse(
                    call: Call<List<PartyDetail>>, response: Response<List<PartyDetail>>
                ) {
                    // An error status yields Left; a null body on success yields an empty list.
                    if (!response.isSuccessful) {
                        continuation.resume(Either.Left(Failure.ServerError(response.message(), response.code())))
                        return
                    }
                    val list = response.body() ?: emptyList()
                    continuation.resume(Either.Right(list))
                }

                override fun onFailure(call: Call<List<PartyDetail>>, t: Throwable) {
                    // Transport failures are reported with code 0 here as well, so callers see
                    // them as ServerError with no HTTP status.
                    continuation.resume(Either.Left(Failure.ServerError(t.message, 0)))
                }
            })
        }
    }

    /**
     * Reads the token stored under user_token and sends it unchanged as the Authorization value.
     */
    private fun getUserToken(): String {
        return LocalConfig.getStringValue(ElveZaApplication.getInstance().applicationContext, "user_token")
    }

    /**
     * Falls back to an empty string when there is no user or its id is null or empty. The !!
     * cannot throw, because isNullOrEmpty has already ruled out null on that branch.
     */
    private fun getUserId(user: User?): String {
        return if (user?.id.isNullOrEmpty()) "" else user?.id!!
    }

}
