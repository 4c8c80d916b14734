/*
 * Suspending contract for the auto-share history lookup and the missing-contact party lookup. Each
 * returns Either, with a Failure on the left or the result list on the right.
 */
package `in`.elveza.fragment.autoshare.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.PartyDetail

interface InvoiceAutoShareDataSource {

    suspend fun getAutoShareHistoryForInvoice(
        invoiceIds: String,
        companyId: String
    ): Either<Failure, List<AutoShareHistory>>

    suspend fun getPartiesDetailsWithMissingContacts(
        companyId: String
    ): Either<Failure, List<PartyDetail>>
}
