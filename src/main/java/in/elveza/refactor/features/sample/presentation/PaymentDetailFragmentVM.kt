/*
 * Loads payment details for the fragment. Each call to getPaymentDetails starts a coroutine in
 * viewModelScope that queries the repository. A success is published through paymentDetail, and a
 * Failure goes to the base class's handleFailure. The first load runs from init, so observers can
 * receive data without any click.
 */
package `in`.elveza.refactor.features.sample.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.features.sample.domain.GetPaymentDetailUseCase
import `in`.elveza.refactor.features.sample.domain.PaymentDetail1
import `in`.elveza.refactor.features.sample.domain.PaymentRepository
import kotlinx.coroutines.launch

class PaymentDetailFragmentVM(private val getPaymentDetailUseCase: GetPaymentDetailUseCase,
                              private val paymentRepository: PaymentRepository)
    : BaseFragmentVM() {
    /**
     * Stays empty until the first success, so observers get nothing before then. It is set with
     * value, which is allowed because viewModelScope runs on the main thread.
     */
    val paymentDetail = MutableLiveData<PaymentDetail1>()

    init {
        getPaymentDetails()
    }

    fun getPaymentDetails() {
        // These coroutines are cancelled when the view model is cleared, so a result arriving
        // after that is never published.
        viewModelScope.launch {
            when (val result = paymentRepository.getPaymentDetails()) {
                is Either.Left -> {
                    when (val failure = result.a) {
                        is Failure.ServerError -> failure.errorMessage
                        Failure.UnknownError -> Unit
                        else -> Unit
                    }
                    handleFailure(result.a)
                }
                is Either.Right -> paymentDetail.value = result.b
            }
        }
    }

    fun onCollectionClicked() {

    }
}
