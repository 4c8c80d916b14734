/*
 * Holds the state for a payment onboarding screen: it loads the onboarding steps, enables merchant
 * payments, fetches and confirms GST details and sets a bank account through PaymentRepository.
 * Each action starts a coroutine in viewModelScope and publishes a Resource through LiveData. Most
 * actions also flip isApiRunning on and off, and they turn a Failure into an error message the
 * same way. The view model registers itself on the Otto bus when it is created and unregisters in
 * onCleared, so it can pass company updates on to observers.
 */
package `in`.elveza.addbank.presentation

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.OnBoardingScreen
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.paymentgst.domain.GstMerchant
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.EventBusEvents
import `in`.elveza.pojo.PaymentCompany
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.payments.PaymentCollection
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.livedata.LiveEvent

import kotlinx.coroutines.launch

class PaymentOnBoardingVM(
    private val paymentRepository: PaymentRepository,
    private val eventBus: Bus
) : BaseFragmentVM() {

    /**
     * Filled only by enableMerchantPayment, which never posts a loading state first, so observers
     * see just success or error.
     */
    private val _company = MutableLiveData<Resource<PaymentCompany>>()
    val company: MutableLiveData<Resource<PaymentCompany>> get() = _company
    /**
     * Set to false in init, set to true before most repository calls and back to false on both
     * outcomes; setTallyAccountAsPrimary never touches it.
     */
    val isApiRunning = MutableLiveData<Boolean>()
    private val _gstDetail = MutableLiveData<Resource<GstMerchant>>()
    val gstDetail: LiveData<Resource<GstMerchant>> get() = _gstDetail
    private val _setTallyAccountAsPrimaryAPIResponse = MutableLiveData<Resource<List<BankAccountDetails>>>()
    val setTallyAccountAsPrimaryAPIResponse: LiveData<Resource<List<BankAccountDetails>>> get() = _setTallyAccountAsPrimaryAPIResponse
    val showCollectFlow = LiveEvent<Pair<String, PaymentCollection>>()
    /**
     * One-shot event fed by the bus subscriber below, so a newly attached observer does not get
     * the last company again.
     */
    val onCompanyUpdated = LiveEvent<CompanyObject>()

    init {
        isApiRunning.value = false
        // Registering here means the bus holds this instance until onCleared unregisters it.
        eventBus.register(this)
    }

    fun getOnBoardingScreen(): MutableLiveData<Resource<List<OnBoardingScreen.Screen>>>? {
        // Created inside the coroutine; the result is whatever it holds when launch returns.
        var onboardingList: MutableLiveData<Resource<List<OnBoardingScreen.Screen>>>? = null
        viewModelScope.launch {
            onboardingList = MutableLiveData()
            onboardingList?.postValue(Resource.loading())
            isApiRunning.postValue(true)
            when (val res = paymentRepository.getOnBoardingFlow()) {
                is Either.Left -> {
                    isApiRunning.postValue(false)
                    // Only a ServerError carries a message; if that message is null, or the
                    // failure is of any other kind, defaultErrorMsg is shown.
                    if (res.a is Failure.ServerError) {
                        onboardingList?.postValue(Resource.error(res.a.errorMessage ?: defaultErrorMsg))
                    } else {
                        onboardingList?.postValue(Resource.error(defaultErrorMsg))
                    }
                    // Called after the error is posted, on both failure kinds, so the base class
                    // also sees every failure.
                    handleFailure(res.a)
                }
                is Either.Right -> {
                    isApiRunning.postValue(false)
                    onboardingList?.postValue(Resource.success(res.b.screens) as Resource<List<OnBoardingScreen.Screen>>)
                }
            }
        }
        return onboardingList
    }

    fun enableMerchantPayment() {
        viewModelScope.launch {
            isApiRunning.postValue(true)
            when (val res = paymentRepository.enableMerchantPayment()) {
                is Either.Left -> {
                    isApiRunning.postValue(false)
                    if (res.a is Failure.ServerError) {
                        _company.postValue(Resource.error(res.a.errorMessage ?: defaultErrorMsg))
                    } else if (res.a is Failure.UnknownError) {
                        // Unknown errors are only passed to handleFailure below.
                    }
                    handleFailure(res.a)
                }
                is Either.Right -> {
                    isApiRunning.postValue(false)
                    // The company from the response replaces whatever _company held, and it also
                    // clears any earlier error there.
                    _company.postValue(Resource.success(res.b.company) as Resource<PaymentCompany>)
                }
            }
        }
    }

    fun getGstDetails(gstRequest: GstRequest) {
        viewModelScope.launch {
            isApiRunning.postValue(true)
            _gstDetail.postValue(Resource.loading())

            // The first lambda gets the Failure and the second gets the successful response; both
            // clear isApiRunning before they post.
            paymentRepository.getGstDetails(gstRequest).foldForNoResult(
                {  error ->
                    isApiRunning.postValue(false)
                    // For example, a ServerError with message "Invalid GSTIN" posts that text,
                    // while a ServerError with a null message, or any other Failure, posts
                    // defaultErrorMsg.
                    _gstDetail.postValue(Resource.error(if (error is Failure.ServerError) error.errorMessage
                            ?: defaultErrorMsg else defaultErrorMsg))
                }, { res ->
                    isApiRunning.postValue(false)
                    _gstDetail.postValue(Resource.success(res.merchant))
                }
            )
        }
    }

    /**
     * Takes no request and posts to the same _gstDetail as getGstDetails, so one observer sees the
     * fetch result and then the confirmed merchant.
     */
    fun confirmGstDetails() {
        viewModelScope.launch {
            isApiRunning.postValue(true)
            _gstDetail.postValue(Resource.loading())

            paymentRepository.confirmGstDetails().foldForNoResult(
                { error ->
                    isApiRunning.postValue(false)
                    _gstDetail.postValue(Resource.error(if (error is Failure.ServerError) error.errorMessage
                        ?: defaultErrorMsg else defaultErrorMsg))
                }, { res ->
                    isApiRunning.postValue(false)
                    _gstDetail.postValue(Resource.success(res.merchant))
                }
            )
        }
    }

    @Subscribe
    fun onCompanyUpdated(event: EventBusEvents.CurrentCompanyUpdatedEvent) {
        // When there is no current company, nothing is emitted.
        CompanyObject.getCurrCompany(ElveZaApplication.getInstance())?.apply { onCompanyUpdated.value = this }
    }

    fun setTallyAccountAsPrimary(tallyBankAccountDetails: BankAccountDetails) {
        viewModelScope.launch {
            // Uses value rather than postValue, which works because viewModelScope runs on the
            // main dispatcher; loading is shown with no data.
            _setTallyAccountAsPrimaryAPIResponse.value = Resource.loading(null)

            tallyBankAccountDetails.apply {
                // Only the IFSC code, account number, beneficiary name and merchant account id are
                // copied from the given account into the request.
                val account = BankAccountDetailsRequest(ifscCode, accountNumber, beneficiaryName, merchantAccountDetailId)
                // The flag is always true for this call.
                val paymentRequest = PaymentRequest(account, true)

                paymentRepository.addUpdateBank(paymentRequest).foldForNoResult(
                    {  error ->
                        _setTallyAccountAsPrimaryAPIResponse.value = Resource.error(if (error is Failure.ServerError) error.errorMessage ?: defaultErrorMsg else defaultErrorMsg)
                    }, { res ->
                        _setTallyAccountAsPrimaryAPIResponse.value = Resource.success(res)
                    }
                )
            }
        }
    }

    override fun onCleared() {
        // Undoes the registration made in init, so the bus no longer delivers events to a cleared
        // view model.
        eventBus.unregister(this)
    }
}
