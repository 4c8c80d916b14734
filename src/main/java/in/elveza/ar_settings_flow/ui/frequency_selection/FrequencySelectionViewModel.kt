/*
 * Loads reminder frequencies for the chosen modes from the repository and publishes each settled
 * result through modeWiseFrequencies. editFrequency sends the current published list back to the
 * repository together with the edited frequency, so getFrequenciesForModes must have posted a list
 * first. Both flows run in viewModelScope and stop when the view model is cleared. logEvent sends
 * analytics on the IO dispatcher.
 */
package `in`.elveza.ar_settings_flow.ui.frequency_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.enums.Status
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FrequencySelectionViewModel(private val repository: ARSettingsFlowRepository) : BaseFragmentVM() {
    private val TAG = FrequencySelectionViewModel::class.simpleName

    private val _modeWiseFrequencies = MutableLiveData<List<FrequencyAdapterItem>>()
    val modeWiseFrequencies: LiveData<List<FrequencyAdapterItem>> = _modeWiseFrequencies

    fun getFrequenciesForModes(modes: List<ModeOfReminder>, reminderConfig: List<ARFrequency>?) {
        repository.getFrequenciesForModes(modes, reminderConfig).onEach {
            // LOADING emissions are skipped. Any other status, including failures, replaces the
            // list with whatever data the emission carries.
            if (it.status != Status.LOADING) _modeWiseFrequencies.postValue(it.data)
        }.launchIn(viewModelScope)

    }

    fun editFrequency(frequency: ARFrequency) {
        // Throws if no list has been set yet. Because postValue applies later on the main thread,
        // an edit made right after a post can still see the previous list.
        repository.editFrequency(_modeWiseFrequencies.value!!, frequency).onEach {
            if (it.status != Status.LOADING) _modeWiseFrequencies.postValue(it.data)
        }.launchIn(viewModelScope)

    }

    /**
     * Null if no frequency list has been posted yet.
     */
    fun getSelectedFrequencies() = _modeWiseFrequencies.value?.map { it.frequency }

    fun logEvent(
        referralScreen: String?,
        currentScreen: String,
        eventName: String,
        type: String?
    ) {

        // Nothing is logged when the referral screen is null or empty.
        if (referralScreen.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any?>()

            params["ReferralScreen"] = referralScreen

            params["CurrentScreen"] = currentScreen

            // The Type key is added only when a non-empty type is given.
            if (type.isNullOrEmpty().not()) {
                params["Type"] = type
            }

            Analytics.logEvent(eventName, params)
        }
    }
}
