/*
 * Loads and updates a merchant's payment settings through PaymentRepository and exposes the
 * results to a fragment as LiveData holding Resource wrappers. fetchPaymentSettings and
 * updateSettings both publish into paymentSettings, turning the repository's nullable flags into a
 * presentation PaymentSettings object. updateSettings can then chain into a bank-list check that
 * feeds needToAddPrimaryAccount. updateIndSetting sends either one payment-option toggle or a
 * share-link change, and publishes the raw response into convertedParams. isApiRunning is raised
 * before each update request and lowered first thing in both handlers, so an indicator bound to it
 * follows the request.
 */
package `in`.elveza.addbank.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.addbank.data.PaymentOptionParamsRequest
import `in`.elveza.addbank.data.PaymentOptionParamsResponse
import `in`.elveza.addbank.data.PaymentSettingRequest
import `in`.elveza.addbank.data.PaymentSettingResponse
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.pojo.PaymentSettings
import `in`.elveza.pojo.Resource
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import `in`.elveza.addbank.data.PaymentSettings as UpdatePaymentSettings

/**
 * defaultErrorMsg and handleFailure are inherited from BaseFragmentVM, and every failure path here
 * falls back to defaultErrorMsg when no server message is available.
 */
class PaymentViewModel(private val paymentRepository: PaymentRepository):BaseFragmentVM() {

    private val _paymentSettings = MutableLiveData<Resource<PaymentSettings?>>()
    val paymentSettings: LiveData<Resource<PaymentSettings?>> = _paymentSettings

    private val _convertedParams = MutableLiveData<Resource<PaymentSettingResponse?>>()
    val convertedParams: LiveData<Resource<PaymentSettingResponse?>> = _convertedParams

    private val _isApiRunning = MutableLiveData<Boolean>()
    val isApiRunning: LiveData<Boolean> = _isApiRunning

    private val _needToAddPrimaryAccount = MutableLiveData<Resource<Boolean>>()
    val needToAddPrimaryAccount: LiveData<Resource<Boolean>> = _needToAddPrimaryAccount

    fun fetchPaymentSettings() {
        // The work runs on Dispatchers.IO, so this method must publish with postValue, because
        // LiveData.setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            val settingsResponse = paymentRepository.getSettings()
            settingsResponse.foldForNoResult(
                    failureHandler = {
                        if (it is Failure.ServerError) {
                            // A ServerError whose errorMessage is null still yields an error
                            // Resource, carrying defaultErrorMsg instead.
                            _paymentSettings.postValue(Resource.error(it.errorMessage
                                    ?: defaultErrorMsg, null))
                        } else {
                            _paymentSettings.postValue(Resource.error(defaultErrorMsg, null))
                            // Only non-server failures go to handleFailure; server errors reach
                            // the UI solely through the error Resource.
                            handleFailure(it)
                        }
                    },
                    successHandler = {
                        val addBankPaymentSettings = it.paymentSettings
                        PaymentPresenter.setPaymentSettingResponse(it)

                        _paymentSettings.postValue(Resource.success(
                                PaymentSettings().apply {
                                    // Comparing with true maps a null flag to false, so a field
                                    // missing from the response reads as switched off.
                                    adminOptedMerchantPayment = addBankPaymentSettings.adminOptedMerchantPayment == true
                                    salesAgentCollectionQr = addBankPaymentSettings.salesAgentCollectionQr == true
                                    isPrimaryBankAccountAdded = addBankPaymentSettings.isPrimaryBankAccountAdded == true
                                    sharePaymentLink = addBankPaymentSettings.sharePaymentLink == true
                                }))
                    }
            )
        }
    }

    fun updateSettings(paymentSettingRequest: PaymentSettingRequest) {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, which is why
        // the success handler can call setValue directly.
        viewModelScope.launch {
            _isApiRunning.postValue(true)
            val updateSettingsEither = paymentRepository.updateSettings(paymentSettingRequest)
            updateSettingsEither.foldForNoResult(
                    failureHandler = {
                        _isApiRunning.postValue(false)
                        if (it is Failure.ServerError) {
                            _paymentSettings.postValue(Resource.error(it.errorMessage
                                    ?: defaultErrorMsg, null))
                        } else {
                            _paymentSettings.postValue(Resource.error(defaultErrorMsg, null))
                        }
                    },
                    successHandler = {
                        _isApiRunning.postValue(false)
                        val paymentSettingsResponse = it.paymentSettings
                        _paymentSettings.setValue(Resource.success(
                                PaymentSettings().apply {
                                    adminOptedMerchantPayment = paymentSettingsResponse.adminOptedMerchantPayment == true
                                    salesAgentCollectionQr = paymentSettingsResponse.salesAgentCollectionQr == true
                                    isPrimaryBankAccountAdded = paymentSettingsResponse.isPrimaryBankAccountAdded == true
                                    sharePaymentLink = paymentSettingsResponse.sharePaymentLink == true
                                }))

                        if (paymentSettingsResponse.adminOptedMerchantPayment == true && paymentSettingsResponse.salesAgentCollectionQr == true) {
                            checkIfPrimaryAccountNeedsToBeAdded()
                        }
                    }
            )
        }
    }

    private fun checkIfPrimaryAccountNeedsToBeAdded() {
        // Loading is emitted synchronously before the coroutine starts, so the caller must be on
        // the main thread.
        _needToAddPrimaryAccount.value = Resource.loading()
        viewModelScope.launch {
            val bankListEither = paymentRepository.getBanks()
            bankListEither.foldForNoResult(
                    failureHandler = {
                        _needToAddPrimaryAccount.value = Resource.error(defaultErrorMsg)
                        handleFailure(it)
                    },
                    successHandler = {
                        _needToAddPrimaryAccount.value = Resource.success(it.firstOrNull { it.isPrimary } == null)
                    })
        }
    }

    /**
     * isChecked applies to the option identified by response, while isLinkSettingChanged chooses
     * between sending a share-link change and sending an option toggle.
     */
    fun updateIndSetting(response: PaymentOptionParamsResponse?, isChecked: Boolean, sharePaymentLink: Boolean, isLinkSettingChanged: Boolean) {
        viewModelScope.launch {
            _isApiRunning.value = true
            var paymentSettings = UpdatePaymentSettings(sharePaymentLink = sharePaymentLink)
            // When the link setting changed, the request carries only sharePaymentLink and the
            // option toggle is ignored.
            if (!isLinkSettingChanged) {
                // The map holds at most one entry, keyed by response.id. A null response leaves it
                // empty, takeIf discards it, and the request falls back to sharePaymentLink alone.
                LinkedHashMap<String, PaymentOptionParamsRequest>().also { params ->
                    response?.let { params[it.id] = PaymentOptionParamsRequest(isChecked) }
                }.takeIf { it.isNotEmpty() }?.let {
                    paymentSettings = UpdatePaymentSettings(sharePaymentLink = sharePaymentLink, paymentOptions = it)
                }
            }

            val paymentSettingRequest = PaymentSettingRequest(paymentSettings)
            val updateSettingEither = paymentRepository.updateSettings(paymentSettingRequest)
            updateSettingEither.foldForNoResult(
                    failureHandler = {
                        _isApiRunning.value = false
                        if (it is Failure.ServerError) {
                            _convertedParams.setValue(Resource.error(it.errorMessage
                                    ?: defaultErrorMsg, null))
                        } else {
                            _convertedParams.setValue(Resource.error(defaultErrorMsg, null))
                            handleFailure(it)
                        }
                    },
                    successHandler = {
                        _isApiRunning.value = false
                        _convertedParams.setValue(Resource.success(it))
                    }
            )
        }
    }

}
