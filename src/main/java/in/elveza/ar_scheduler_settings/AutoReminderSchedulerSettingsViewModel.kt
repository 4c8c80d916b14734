/*
 * Exposes three auto-reminder operations to a screen: fetching ledger reminder settings, saving
 * them, and updating the reminder time. Each public method calls a use case that returns a flow,
 * collects it in viewModelScope, and posts every emitted Resource into a private MutableLiveData
 * whose read-only LiveData the UI observes. The three paths share no state and need no call order.
 */
package `in`.elveza.ar_scheduler_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.UpdateARTimeUseCase
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AutoReminderSchedulerSettingsViewModel(
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase,
    private val saveARSettingsUseCase: SaveARSettingsUseCase,
    private val updateARTimeUseCase: UpdateARTimeUseCase
) : BaseFragmentVM() {

    private val TAG = AutoReminderSchedulerSettingsViewModel::class.java.simpleName

    /**
     * Receives every Resource the fetch flow emits, but observers may see only the latest one,
     * because postValue coalesces values posted before the main thread applies them.
     */
    private val _fetchARSettingsResponse = MutableLiveData<Resource<LedgerResponse>>()
    val fetchARSettingsResponse: LiveData<Resource<LedgerResponse>> get() = _fetchARSettingsResponse

    private val _saveARSettingsResponse = MutableLiveData<Resource<SaveSettingsResponse>>()
    val saveARSettingsResponse: LiveData<Resource<SaveSettingsResponse>> get() = _saveARSettingsResponse

    private val _updateTimeResponse = MutableLiveData<Resource<CompanyObject>>()
    val updateTimeResponse: LiveData<Resource<CompanyObject>> get() = _updateTimeResponse

    /**
     * Each call starts a new collection that lives until viewModelScope is cancelled, so
     * overlapping calls can post into the same LiveData in interleaved order.
     */
    fun getAllLedgerSettings(companyId: String?, allSettings: Boolean) {
        getAllLedgerReminderSettingsUseCase(companyId, allSettings).onEach {
            _fetchARSettingsResponse.postValue(it)
        }.launchIn(viewModelScope)
    }

    fun saveARSettings(
        companyId: String?,
        isChunk: Boolean,
        allLedgers: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>
    ) {
        // The use case's parameter names differ from this method's: isChunk is passed as
        // autoReminder and allLedgers as externalFlag.
        saveARSettingsUseCase(
            companyId = companyId,
            autoReminder = isChunk,
            externalFlag = allLedgers,
            masterLedgers = masterLedgers,
            ledgers = ledgers
        ).onEach {
            _saveARSettingsResponse.postValue(it)
        }.launchIn(viewModelScope)
    }


    fun updateTime(companyId: String?, time: Long) {
        updateARTimeUseCase(companyId = companyId, time = time).onEach {
            _updateTimeResponse.postValue(it)
        }.launchIn(viewModelScope)
    }

}
