/*
 * Drives a screen that recalculates ledger reminder settings and then saves them. Each public call
 * collects a use case's Flow in viewModelScope and posts every emitted Resource to a LiveData the
 * fragment observes. Recalculation results go to updatedLedgers and save results go to
 * saveARSettingsResponse.
 */
package `in`.elveza.ar_add_remove_ledger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetUpdatedLedgerDetailsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddRemoveLedgerViewModel(
    private val getUpdatedLedgerDetailsUseCase: GetUpdatedLedgerDetailsUseCase,
    private val saveARSettingsUseCase: SaveARSettingsUseCase
) : BaseFragmentVM() {
    private val TAG = AddRemoveLedgerViewModel::class.java.simpleName

    /**
     * Holds the recalculated ledger list. resetUpdatedLedgersState can set it to null, so
     * observers must accept null as well as a Resource.
     */
    private val _updatedLedgers = MutableLiveData<Resource<List<LedgerReminderDetail>>>()
    val updatedLedgers: LiveData<Resource<List<LedgerReminderDetail>>> = _updatedLedgers

    private val _saveARSettingsResponse = MutableLiveData<Resource<SaveSettingsResponse>>()
    val saveARSettingsResponse: LiveData<Resource<SaveSettingsResponse>> = _saveARSettingsResponse

    fun getUpdatedLedgerDetails(
        query: String?,
        ledgers: List<LedgerReminderDetail>,
        modes: List<ModeOfReminder>,
        frequencies: List<ARFrequency>,
    ) {
        // The query argument is sent as the company id. Each call starts its own collection, so
        // two calls leave two flows posting into the same LiveData until each completes or the
        // ViewModel is cleared.
        getUpdatedLedgerDetailsUseCase.invoke(
            companyId = query,
            ledgers = ledgers,
            modes = modes,
            frequencies = frequencies,
        ).onEach { response ->
            _updatedLedgers.postValue(response)
        }.launchIn(viewModelScope)
    }

    fun resetUpdatedLedgersState() {
        // Posting null clears the last result, so an observer attached afterwards receives null
        // rather than the earlier Resource.
        _updatedLedgers.postValue(null)
    }

    fun saveARSettings(
        id: String?,
        isReminderEnabled: Boolean,
        isLedgerSettings: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>,
    ) {
        // Maps isReminderEnabled to autoReminder and isLedgerSettings to externalFlag, and passes
        // both ledger lists through unchanged.
        saveARSettingsUseCase.invoke(
            companyId = id,
            autoReminder = isReminderEnabled,
            externalFlag = isLedgerSettings,
            masterLedgers = masterLedgers,
            ledgers = ledgers,
        ).onEach { response ->
            _saveARSettingsResponse.postValue(response)
        }.launchIn(viewModelScope)
    }
}
