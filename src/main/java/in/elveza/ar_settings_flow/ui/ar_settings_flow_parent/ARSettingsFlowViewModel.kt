/*
 * Holds the state of a four-step reminder settings flow (ledger, mode, frequency, preview) across
 * its screens. Each setter replaces the held ARFlowData with a copy, and later calls such as
 * getUpdatedLedgerDetails, saveARSettings and getMissingContactsResponse read from it. Those
 * setters must therefore run before the calls that depend on them. Results reach the UI through
 * LiveData wrapping Resource, and each has a reset that posts null so observers can tell a handled
 * result from a new one. All flows are collected in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFlowData
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.ARStepType
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetUpdatedLedgerDetailsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.core.Constants
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.ledger_contacts.data.model.GetMissingContactsResponse
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.getLedgersWithInvalidContactsForMode
import `in`.elveza.view.ar_steppers_view.ARStepperViewItem
import `in`.elveza.wallet.data.ModeCost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ARSettingsFlowViewModel(
    private val repository: ARSettingsFlowRepository,
    private val getUpdatedLedgerDetailsUseCase: GetUpdatedLedgerDetailsUseCase,
    private val saveARSettingsUseCase: SaveARSettingsUseCase,
    private val getLedgerContactsUseCase: GetLedgerContactsUseCase,
    private val service: ElveZaServicev2,
) : BaseFragmentVM() {
    private val TAG = ARSettingsFlowViewModel::class.java.simpleName
    /**
     * The fixed order of the steps: the first starts SELECTED and the rest NEXT. The repository
     * derives the visible stepper list from this list and the current step.
     */
    private val _masterSteps: MutableList<ARStepperViewItem> = mutableListOf(
        ARStepperViewItem(ARStep.LEDGER_SELECTION, ARStepType.SELECTED),
        ARStepperViewItem(ARStep.MODE_SELECTION, ARStepType.NEXT),
        ARStepperViewItem(ARStep.FREQUENCY_SELECTION, ARStepType.NEXT),
        ARStepperViewItem(ARStep.PREVIEW, ARStepType.NEXT),
    )

    /**
     * Stays unset until updateStepperState emits a successful result.
     */
    private val _steps = MutableLiveData<List<ARStepperViewItem>>()
    val steps: LiveData<List<ARStepperViewItem>> get() = _steps

    /**
     * The flow always starts on ledger selection.
     */
    private val _selectedStep = MutableLiveData(ARStep.LEDGER_SELECTION)
    val selectedStep: LiveData<ARStep> get() = _selectedStep

    private val _updatedLedgers = MutableLiveData<Resource<List<LedgerReminderDetail>>>()
    val updatedLedgers: LiveData<Resource<List<LedgerReminderDetail>>> get() = _updatedLedgers

    private val _saveARSettingsResponse = MutableLiveData<Resource<SaveSettingsResponse>>()
    val saveARSettingsResponse: LiveData<Resource<SaveSettingsResponse>> get() = _saveARSettingsResponse

    private val _updateCompany: MutableLiveData<Resource<CompanyObject>> = MutableLiveData()
    val updateCompany: LiveData<Resource<CompanyObject>> get() = _updateCompany

    private val _missingContactsResponse = MutableLiveData<Resource<GetMissingContactsResponse>>()
    val missingContactsResponse: LiveData<Resource<GetMissingContactsResponse>> get() = _missingContactsResponse

    /**
     * Sent to the contacts use case so it can decide whether a wallet banner comes back. It stays
     * false unless the UI sets it.
     */
    private var isWalletBannerRequired: Boolean = false

    /**
     * Replaced through copy on every change, never mutated field by field.
     */
    private var _masterData = ARFlowData()

    /**
     * The cached values below are null until the UI sets them, and the getters return them as they
     * are.
     */
    private var mostEffectiveMode: ModeOfReminder? = null
    private var recommendedFrequencies: List<ARFrequency>? = null
    private var walletBalance: Double? = null
    private var modeCoinMap: Map<ModeOfReminder, ModeCost>? = null

    /**
     * Each call starts a new collection. Loading and error emissions are ignored, so the last
     * successful step list stays on screen, and null data becomes an empty list.
     */
    fun updateStepperState(step: ARStep) {
        repository.updateCurrentStep(_masterSteps, step).onEach {
            if (it.status == Status.SUCCESS) _steps.postValue(it.data ?: emptyList())
        }.launchIn(viewModelScope)
    }

    fun updateIsWalletBannerRequired(isBannerRequired: Boolean) {
        isWalletBannerRequired = isBannerRequired
    }

    fun setMostEffectiveMode(mode: ModeOfReminder?) {
        mostEffectiveMode = mode
    }

    /**
     * Falls back to WHATS_APP both when nothing was set and when null was set.
     */
    fun getMostEffectiveMode() = mostEffectiveMode ?: ModeOfReminder.WHATS_APP

    fun setSelectedLedgers(
        isSelectAll: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>
    ) {
        // All three ledger fields are overwritten together, so passing an empty list clears the
        // earlier selection.
        _masterData = _masterData.copy(
            isSelectAll = isSelectAll,
            masterLedgers = masterLedgers,
            ledgers = ledgers
        )
    }

    fun updateCurrentStep(step: ARStep) {
        // postValue applies the value later on the main thread, so reading selectedStep right
        // after this call can still return the old step.
        _selectedStep.postValue(step)
    }

    fun setSelectedModes(modes: List<ModeOfReminder>) {
        _masterData = _masterData.copy(modes = modes)
    }

    fun getSelectedModes() = _masterData.modes

    fun setRecommendedFrequencies(frequencies: List<ARFrequency>?) {
        recommendedFrequencies = frequencies
    }

    fun getRecommendedFrequencies() = recommendedFrequencies

    fun setSelectedFrequencies(frequencies: List<ARFrequency>) {
        _masterData = _masterData.copy(frequencies = frequencies)
    }

    /**
     * Callers get their own instance and cannot replace fields of the held one, though the lists
     * inside are the same objects.
     */
    fun getARFlowData() = _masterData.copy()

    fun getUpdatedLedgerDetails(seasonalQueryType: String?) {
        // Reads ledgers, modes and frequencies as they are at call time. Selections made
        // afterwards need another call.
        getUpdatedLedgerDetailsUseCase(
            seasonalQueryType,
            _masterData.ledgers,
            _masterData.modes,
            _masterData.frequencies,
        ).onEach {
            // Every emission is forwarded, including loading and error.
            _updatedLedgers.postValue(it)
        }.launchIn(viewModelScope)
    }

    fun resetUpdatedLedgersState() {
        _updatedLedgers.postValue(null)
    }

    fun saveARSettings(
        ledgerName: String?,
        currentSelectAllState: Boolean,
        ledgerDetails: List<LedgerReminderDetail>
    ) {
        // Passes both the select-all state from the current screen and the one stored when ledgers
        // were chosen, so the use case can compare them.
        saveARSettingsUseCase(
            ledgerName,
            currentSelectAllState,
            _masterData.isSelectAll,
            _masterData.masterLedgers,
            ledgerDetails
        ).onEach {
            _saveARSettingsResponse.postValue(it)
        }.launchIn(viewModelScope)
    }

    fun resetARSettingsResponseState() {
        _saveARSettingsResponse.postValue(null)
    }

    fun updateCompany(companyObject: CompanyObject) {
        viewModelScope.launch {
            // Loading is posted before the request so the UI can show progress while the callback
            // is pending.
            _updateCompany.postValue(Resource.loading())
            service.updateCompany(
                companyObject,
                object : ElveZaServicev2.UpdateCompanyCallback {
                    override fun successUpdateCompany(commonResponse: CommonResponse) {
                        // Posts the object that was sent, not anything from commonResponse.
                        _updateCompany.postValue(Resource.success(companyObject))
                    }

                    override fun failureUpdateCompany(message: String, responseCode: Int) {
                        _updateCompany.postValue(Resource.error(message))
                    }
                })
        }
    }

    fun resetUpdateCompanyState() {
        _updateCompany.postValue(null)
    }

    /**
     * API call to get missing contact details for the selected ledgers and modes
     */
    fun getMissingContactsResponse(gstNo: String?) {
        // Asks for contacts of the currently selected ledgers only, by name.
        getLedgerContactsUseCase(
            gstNo,
            Constants.FeatureType.AR,
            _masterData.ledgers.map { it.name },
            isWalletBannerRequired
        ).onEach {
            when (it.status) {
                Status.LOADING -> _missingContactsResponse.postValue(Resource.loading())
                Status.SUCCESS -> {
                    val data = it.data
                    // Keeps only the ledgers whose contacts are invalid for the selected modes,
                    // mapped to their names. If the data or its contacts are null, the list is
                    // null.
                    val missingContacts =
                        data?.contacts?.getLedgersWithInvalidContactsForMode(_masterData.modes)
                            ?.map { ledger -> ledger.name }
                    val getMissingContactsResponse =
                        GetMissingContactsResponse(missingContacts, data?.banner)
                    _missingContactsResponse.postValue(
                        Resource.success(getMissingContactsResponse)
                    )
                }

                Status.ERROR -> {
                    _missingContactsResponse.postValue(
                        Resource.error(
                            it.message ?: "Something went wrong"
                        )
                    )
                    // A case-insensitive "Invalid token" message is also routed to handleFailure
                    // as a 401, after the error result has been posted.
                    if ("Invalid token".equals(it.message, ignoreCase = true))
                        handleFailure(Failure.ServerError("Invalid token", 401))
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun resetMissingContactsResponse() {
        _missingContactsResponse.postValue(null)
    }

    fun setWalletBalance(coinBalance: Double?) {
        walletBalance = coinBalance
    }

    fun getWalletBalance() = walletBalance

    fun setModeCoinMap(data: List<ModeCost>?) {
        // Null or empty input leaves the previous map in place rather than clearing it.
        if (data.isNullOrEmpty()) return
        // If two costs share a mode, the later one in the list wins. For example, two WHATS_APP
        // entries leave only the second.
        modeCoinMap = data.associateBy { it.mode }
    }

    fun getModeCoinMap() = modeCoinMap

    fun handleApiError(message: String?) {
        // Only a message equal to "Invalid token", ignoring case, triggers the failure path. Other
        // messages and null do nothing here.
        if ("Invalid token".equals(message, ignoreCase = true)) handleFailure(
            Failure.ServerError(
                "Invalid token",
                401
            )
        )
    }

    fun logEvent(
        referralScreen: String?,
        currentScreen: String,
        eventAction: String,
        typeOfWallet: String?,
    ) {
        // No event is logged when the referral screen is null or empty.
        if (referralScreen.isNullOrEmpty()) return
        // Logging runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val analyticProp = HashMap<String, Any?>()
            analyticProp["ReferralScreen"] = referralScreen
            analyticProp["CurrentScreen"] = currentScreen
            // The Type property is added only for a non-empty wallet type, so events without one
            // carry just the two screen properties.
            if (!typeOfWallet.isNullOrEmpty()) analyticProp["Type"] =
                typeOfWallet
            Analytics.logEvent(eventAction, analyticProp)
        }
    }

}
