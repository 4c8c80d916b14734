/*
 * Fetches payment details through safeApiCall, which yields an Either of Failure or the response
 * body. The result is then mapped into a PaymentDetail1 built from the merchant payment's
 * metaView.
 */
package `in`.elveza.refactor.features.sample.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.fragment.core.helper.map
import `in`.elveza.refactor.core.data.safeApiCall
import `in`.elveza.refactor.features.sample.domain.PaymentDetail1

class PaymentDataSource(private val paymentApiService: PaymentApiService) {

    suspend fun getPaymentDetails(): Either<Failure, PaymentDetail1> {
        return safeApiCall { paymentApiService.getPaymentDetails("", "", "", "", "", "", "") }
            .map { PaymentDetail1(it.merchantPayment.metaView, "") }
    }
}
