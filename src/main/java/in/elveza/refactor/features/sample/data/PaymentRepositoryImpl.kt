/*
 * Implements PaymentRepository by delegating getPaymentDetails directly to PaymentDataSource and
 * returning its Either unchanged, so callers depend on the domain interface.
 */
package `in`.elveza.refactor.features.sample.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.refactor.features.sample.domain.PaymentDetail1
import `in`.elveza.refactor.features.sample.domain.PaymentRepository

class PaymentRepositoryImpl(private val paymentDataSource: PaymentDataSource) : PaymentRepository {

    override suspend fun getPaymentDetails(): Either<Failure, PaymentDetail1> =
        paymentDataSource.getPaymentDetails()
}
