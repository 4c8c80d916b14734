/*
 * Exposes four LiveData streams (wallet history, coin balance, purchase history and an auto
 * reminder job), each filled by collecting a Flow from the repository or a use case inside
 * viewModelScope. Each public method starts its own coroutine and posts every emitted Resource to
 * its backing MutableLiveData with postValue, so emissions from any thread reach observers on the
 * main thread. The streams share no state. Calling a method again starts another collection
 * without cancelling the previous one, and all collections stop when the ViewModel is cleared.
 */
package `in`.elveza.wallet.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_reports.data.use_case.GetAutoReminderJobByIdUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.WalletHistory
import `in`.elveza.wallet.data.WalletPurchaseHistoryResponse
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase
import `in`.elveza.wallet.domain.WalletHistoryRequest
import `in`.elveza.wallet.domain.WalletPurchaseHistoryRequest
import `in`.elveza.wallet.domain.repository.contract.WalletRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalletHistoryVM(
    private val repository: WalletRepository,
    private val getCoinsUseCase: GetCoinsUseCase,
    private val getAutoReminderJobByIdUseCase: GetAutoReminderJobByIdUseCase
) : BaseFragmentVM() {

    private val TAG = WalletHistoryVM::class.simpleName

    /**
     * Private mutable holder that only this class writes; the public property below exposes it
     * read-only.
     */
    private val _walletHistory: MutableLiveData<Resource<WalletHistory>> = MutableLiveData()
    val walletHistory: LiveData<Resource<WalletHistory>>
        get() = _walletHistory


    private val _walletCoin: MutableLiveData<Resource<WalletCoin>> = MutableLiveData()
    val walletCoin: LiveData<Resource<WalletCoin>>
        get() = _walletCoin


    private val _walletPurchaseHistory: MutableLiveData<Resource<WalletPurchaseHistoryResponse>> = MutableLiveData()
    val walletPurchaseHistory: LiveData<Resource<WalletPurchaseHistoryResponse>>
        get() = _walletPurchaseHistory

    private val _autoReminderJob: MutableLiveData<Resource<AutoReminderJob?>> = MutableLiveData()
    val autoReminderJob: LiveData<Resource<AutoReminderJob?>>
        get() = _autoReminderJob

    fun getWalletHistory(walletHistoryRequest: WalletHistoryRequest) {
        viewModelScope.launch {
            repository.getWalletHistory(walletHistoryRequest)
                .collect { result ->
                    _walletHistory.postValue(result)
                }
        }
    }

    /**
     * shouldGetRateCard is passed as forceRefresh and shouldReFetch as useCache, so callers must
     * match their flags to those use case parameters.
     */
    fun getCoinBalance(shouldGetRateCard: Boolean = true, shouldReFetch: Boolean = true) {
        viewModelScope.launch {
            getCoinsUseCase.invoke(
                forceRefresh = shouldGetRateCard,
                useCache = shouldReFetch,
            ).collect { result ->
                _walletCoin.postValue(result)
            }
        }
    }

    fun getWalletPurchaseHistory(walletPurchaseHistoryRequest: WalletPurchaseHistoryRequest) {
        viewModelScope.launch {
            repository.getWalletPurchaseHistory(walletPurchaseHistoryRequest)
                .collect { result ->
                    _walletPurchaseHistory.postValue(result)
                }
        }
    }

    /**
     * onEach with launchIn collects the same way as launch with collect in the methods above; null
     * ids are handed to the use case unchanged.
     */
    fun getAutoReminderJobById(businessGuid: String?, jobId: String?) {
        getAutoReminderJobByIdUseCase(companyId = businessGuid, jobId = jobId)
            .onEach { _autoReminderJob.postValue(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Posts null itself rather than a Resource, so observers of autoReminderJob must handle a null
     * value; postValue delivers it on a later main-thread pass.
     */
    fun resetAutoReminderJob() {
        _autoReminderJob.postValue(null)
    }
}
