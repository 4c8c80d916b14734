/*
 * Loads all ledger reminder settings for one id. It collects the use case's Flow in viewModelScope
 * and posts every emitted Resource to response for the fragment to observe.
 */
package `in`.elveza.ar_frequency_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FrequencyReminderViewModel(
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase
) : BaseFragmentVM() {
    private val TAG = FrequencyReminderViewModel::class.java.simpleName

    private val _response = MutableLiveData<Resource<LedgerResponse>>()
    val response: LiveData<Resource<LedgerResponse>> = _response

    fun getAllLedgerSettings(id: String?, isLedgerSettings: Boolean) {
        // The boolean is passed by position as the use case's second argument. Each call starts a
        // new collection, which ends when the flow completes or the ViewModel is cleared.
        getAllLedgerReminderSettingsUseCase.invoke(
            id, isLedgerSettings
        ).onEach {
            _response.postValue(it)
        }.launchIn(viewModelScope)
    }
}
