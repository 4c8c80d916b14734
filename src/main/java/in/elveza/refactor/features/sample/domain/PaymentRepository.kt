/*
 * Suspending source of payment details that returns either a Failure or a PaymentDetail1.
 */
package `in`.elveza.refactor.features.sample.domain

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either

interface PaymentRepository {
    suspend fun getPaymentDetails(): Either<out Failure, PaymentDetail1>
}
