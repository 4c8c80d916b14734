/*
 * Wraps PaymentRepository as a coroutine use case. Its execute returns the repository's
 * payment-detail result, either a Failure or a PaymentDetail1, unchanged.
 */
package `in`.elveza.refactor.features.sample.domain

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.refactor.core.domain.CoroutineUseCase

class GetPaymentDetailUseCase(
        private val paymentRepository: PaymentRepository)
    : CoroutineUseCase<String, PaymentDetail1>() {
    override suspend fun execute(input: String): Either<out Failure, PaymentDetail1> {
        return paymentRepository.getPaymentDetails()
    }
}
