/*
 * Loads reminder settings for one ledger of a company and republishes each Resource the use-case
 * flow emits through response. Collection runs in viewModelScope, so the work ends when the
 * ViewModel is cleared.
 */
package `in`.elveza.outstanding_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OutstandingDetailViewModel(
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase,
    ) : BaseFragmentVM() {
    private val TAG = OutstandingDetailViewModel::class.java.simpleName

    private val _response = MutableLiveData<Resource<LedgerResponse>>()
    val response: LiveData<Resource<LedgerResponse>> = _response

    /**
     * Every call launches another collection; earlier ones keep running and keep posting to the
     * same LiveData.
     */
    fun getAllLedgerSettings(companyUUID: String, isCustomer: Boolean, ledgerUUID: String) {
        getAllLedgerReminderSettingsUseCase(companyUUID, isCustomer, ledgerUUID)
            .onEach { resource ->
                _response.postValue(resource)
            }.launchIn(viewModelScope)
    }
}
