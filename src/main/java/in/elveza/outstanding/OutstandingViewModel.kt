/*
 * Exposes two independent lookups to a fragment as LiveData: ledger reminder settings for a
 * company, and ERP launch data. Each public method starts a use-case flow in viewModelScope and
 * relays every emitted Resource into its own MutableLiveData, so observers see each state the flow
 * emits, and collection stops when the ViewModel is cleared.
 */
package `in`.elveza.outstanding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.data.use_case.GetERPLaunchDataUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OutstandingViewModel(
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase,
    private val getERPLaunchDataUseCase: GetERPLaunchDataUseCase
) : BaseFragmentVM() {
    private val TAG = OutstandingViewModel::class.java.simpleName
    private val _ledgerSettingsResponse = MutableLiveData<Resource<LedgerResponse>>()
    val ledgerSettingsResponse: LiveData<Resource<LedgerResponse>> = _ledgerSettingsResponse
    private val _erpLaunchDataResponse = MutableLiveData<Resource<ERPLaunchData>>()
    val erpLaunchDataResponse: LiveData<Resource<ERPLaunchData>> = _erpLaunchDataResponse

    /**
     * Each call starts a new collection without cancelling earlier ones, so repeated calls can
     * interleave their emissions; postValue keeps only the latest value if several arrive before
     * the main thread runs.
     */
    fun getAllLedgerSettings(companyUUID: String, isCustomer: Boolean) {
        getAllLedgerReminderSettingsUseCase(companyUUID, isCustomer)
            .onEach { response ->
                _ledgerSettingsResponse.postValue(response)
            }.launchIn(viewModelScope)
    }

    /**
     * Works like getAllLedgerSettings, posting to the ERP launch LiveData instead.
     */
    fun getERPLaunchData() {
        getERPLaunchDataUseCase()
            .onEach { response ->
                _erpLaunchDataResponse.postValue(response)
            }.launchIn(viewModelScope)
    }
}
