/*
 * Saves reminder settings from the frequency detail screen. It collects SaveARSettingsUseCase's
 * Flow in viewModelScope and posts each emitted Resource to saveARSettingsResponse, which the
 * fragment observes.
 */
package `in`.elveza.ar_frequency_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FrequencyDetailViewModel(
    private val saveARSettingsUseCase: SaveARSettingsUseCase
) : BaseFragmentVM() {

    private val TAG = FrequencyDetailViewModel::class.java.simpleName
    private val _saveARSettingsResponse = MutableLiveData<Resource<SaveSettingsResponse>>()
    val saveARSettingsResponse: LiveData<Resource<SaveSettingsResponse>> = _saveARSettingsResponse

    fun saveARSettings(
        id: String?,
        isReminderEnabled: Boolean,
        isLedgerSettings: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>,
    ) {
        // Arguments are renamed on the way: id becomes companyId, isReminderEnabled becomes
        // autoReminder and isLedgerSettings becomes externalFlag.
        saveARSettingsUseCase.invoke(
            companyId = id,
            autoReminder = isReminderEnabled,
            externalFlag = isLedgerSettings,
            masterLedgers = masterLedgers,
            ledgers = ledgers,
        ).onEach {
            // postValue can be called from any thread. If several values are posted before the
            // main thread runs, observers see only the latest.
            _saveARSettingsResponse.postValue(it)
        }.launchIn(viewModelScope)
    }
}
