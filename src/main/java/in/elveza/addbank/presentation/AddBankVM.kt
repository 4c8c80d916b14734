/*
 * Stores a caller's payment request, then on an add-bank click sends the entered account details
 * to the repository in a coroutine and publishes the result through bankList. Call init first,
 * since the stored request supplies the primary flag.
 */
package `in`.elveza.addbank.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.launch

class AddBankVM(private val paymentRepository: PaymentRepository) : BaseFragmentVM() {

    val bankList = MutableLiveData<Resource<List<BankAccountDetails>>>()
    private val _initialPaymentRequest = MutableLiveData<PaymentRequest>()
    val initialPaymentRequest: LiveData<PaymentRequest> = _initialPaymentRequest

    fun init(request: PaymentRequest?) {
        _initialPaymentRequest.value = request
    }

    fun onAddBankClicked(bankAccountDetailsRequest: BankAccountDetailsRequest) {
        // With no stored request, or a null one, setPrimary defaults to false.
        val request = PaymentRequest(bankAccountDetailsRequest, _initialPaymentRequest.value?.setPrimary ?: false)
        viewModelScope.launch {
            paymentRepository.addUpdateBank(request).foldForNoResult({ failure ->
                run {
                    // Only server errors reach bankList, falling back to defaultErrorMsg when the
                    // message is null.
                    when (failure) {
                        is Failure.ServerError -> bankList.postValue(Resource.error(failure.errorMessage ?: defaultErrorMsg))
                        else -> {}
                    }
                    // Every failure, server errors included, also goes to handleFailure.
                    handleFailure(failure)
                }
            }, { result ->
                bankList.postValue(Resource.success(result))
            })
        }
    }
}
