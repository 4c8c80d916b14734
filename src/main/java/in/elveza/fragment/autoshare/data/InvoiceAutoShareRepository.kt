/*
 * Turns callback-based service calls into suspend functions that run on the IO dispatcher and
 * return an Either of failure or result. It also works with local FAQ storage and a per-invoice
 * status cache. FAQs are read locally first and fetched remotely only when the local list is
 * empty. History fetches write their results into the status cache, which
 * getAutoShareStatusForInvoice then reads.
 */
package `in`.elveza.fragment.autoshare.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.AutoShareSetting
import `in`.elveza.pojo.PartyDetail
import `in`.elveza.pojo.room.InvoiceAutoShareStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InvoiceAutoShareRepository(
    private val elveZaServiceV2: ElveZaServicev2,
    private val faqLocalDataSource: FaqLocalDataSource,
    private val invoiceAutoShareDataSource: InvoiceAutoShareDataSource,
    private val invoiceAutoShareStatusCache: InvoiceAutoShareStatusCache
) {

    /**
     * Stored FAQs are returned when the list is non-empty. An empty list triggers a remote fetch,
     * and a successful response is saved so later calls can skip the network.
     */
    suspend fun getAutoShareFaqs(): Either<Failure, List<FaqData>> {
        val autoShareFaqs = faqLocalDataSource.getAutoShareFaqs()
        if (autoShareFaqs.isNotEmpty()) {
            return Either.Right(autoShareFaqs)
        }

        return withContext(Dispatchers.IO) {
            // The coroutine stays suspended until one of the callbacks calls resume. If the
            // service called back twice, the second resume would throw IllegalStateException.
            suspendCoroutine { continuation ->
                elveZaServiceV2.getInvoiceAutoShareFaqs(object : ElveZaServicev2.GenericResponseCallback<List<FaqData>> {
                    override fun onSuccess(response: List<FaqData>) {
                        faqLocalDataSource.saveAutoShareFaqs(response)
                        continuation.resume(Either.Right(response))
                    }

                    override fun onFailure(s: String?, i: Int) {
                        // The message and the numeric code from the service are both kept in the
                        // ServerError.
                        continuation.resume(Either.Left(Failure.ServerError(s, i)))
                    }
                })
            }
        }
    }

    suspend fun getInvoiceAutoShareSettingStatus(): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                elveZaServiceV2.getInvoiceAutoShareSetting(object : ElveZaServicev2.AutoShareSettingCallback {
                    override fun onGetAutoShareSettingSuccess(setting: AutoShareSetting?) {
                        // A missing setting becomes false. For example, a null setting gives
                        // Right(false), so callers cannot tell "disabled" from "no setting".
                        continuation.resume(Either.Right(setting?.enabled ?: false))
                    }

                    override fun onGetAutoShareSettingFailure(s: String?) {
                        // This callback gives no code, so ServerError always gets 0 here.
                        continuation.resume(Either.Left(Failure.ServerError(s, 0)))
                    }
                })
            }
        }
    }

    /**
     * Makes the same request as getInvoiceAutoShareSettingStatus but returns the whole setting to
     * the caller, including null.
     */
    suspend fun getInvoiceAutoShareSetting(): Either<Failure, AutoShareSetting?> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                elveZaServiceV2.getInvoiceAutoShareSetting(object : ElveZaServicev2.AutoShareSettingCallback {
                    override fun onGetAutoShareSettingSuccess(setting: AutoShareSetting?) {
                        continuation.resume(Either.Right(setting))
                    }

                    override fun onGetAutoShareSettingFailure(s: String?) {
                        continuation.resume(Either.Left(Failure.ServerError(s, 0)))
                    }
                })
            }
        }
    }

    /**
     * Success carries only Unit; no updated setting is returned, so callers must fetch it again to
     * see the new state.
     */
    suspend fun enableInvoiceAutoShare(): Either<Failure, Unit> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                elveZaServiceV2.enableInvoiceAutoSharing(object : ElveZaServicev2.UpdateAutoShareSettingCallback {
                    override fun onUpdateSuccess() {
                        continuation.resume(Either.Right(Unit))
                    }

                    override fun onUpdateFailure(s: String?) {
                        continuation.resume(Either.Left(Failure.ServerError(s, 0)))
                    }

                })
            }
        }
    }

    /**
     * Only the local cache is read. The result is null when nothing is stored for the invoice, for
     * example before any history fetch for it has succeeded.
     */
    suspend fun getAutoShareStatusForInvoice(invoiceId: String): InvoiceAutoShareStatus? {
        return withContext(Dispatchers.IO) {
            invoiceAutoShareStatusCache.getAutoShareStatusForInvoice(invoiceId)
        }
    }

    suspend fun getAutoShareHistoryForInvoice(
        invoiceId: String,
        companyId: String
    ): Either<Failure, List<AutoShareHistory>> {
        return withContext(Dispatchers.IO) {
            val either = invoiceAutoShareDataSource.getAutoShareHistoryForInvoice(invoiceId, companyId)
            // A Left is ignored. A Right has its history list written to the cache. In both cases
            // the same either is returned unchanged.
            either.fold(
                { },
                {
                    invoiceAutoShareStatusCache.insertAutoShareStatusForInvoice(it)
                }
            )
            either
        }
    }

    /**
     * The call goes straight to the data source on IO, without caching or changes.
     */
    suspend fun getPartiesDetailsWithMissingContacts(companyId: String): Either<Failure, List<PartyDetail>> {
        return withContext(Dispatchers.IO) {
            invoiceAutoShareDataSource.getPartiesDetailsWithMissingContacts(companyId)
        }
    }
}
