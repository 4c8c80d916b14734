/*
 * Holds the reminder modes shown on the mode selection screen and whether the action button is
 * enabled, both fed by repository flows. getModes loads the first list; toggleModeSelection hands
 * the current backing list to the repository and takes back its result. Both skip LOADING
 * emissions and route everything else through updateDisplayList, which is the only writer of both
 * LiveData values. getSelectedModes reads the same backing list, so it reflects the last
 * non-loading emission. logEvent sends an analytics event on the IO dispatcher.
 */
package `in`.elveza.ar_settings_flow.ui.mode_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.enums.Status
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.wallet.data.ModeCost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ModeSelectionViewModel(
    private val repository: ARSettingsFlowRepository,
    val isNationalUser: Boolean
) : BaseFragmentVM() {
    private val TAG = ModeSelectionViewModel::class.simpleName

    private val _isActionButtonEnabled = MutableLiveData(false)
    val isActionButtonEnabled: LiveData<Boolean> = _isActionButtonEnabled

    /**
     * Backing list owned by this view model; it is passed to the repository when toggling, and
     * updateDisplayList replaces its contents.
     */
    private val _displayModes: MutableList<ModeAdapterItem> = mutableListOf()

    private val _modes = MutableLiveData<List<ModeAdapterItem>>()
    val modes: LiveData<List<ModeAdapterItem>> get() = _modes

    fun getModes(
        mostEffectiveMode: ModeOfReminder,
        modeCosts: Map<ModeOfReminder, ModeCost>?
    ) {
        // A null cost map is sent as an empty map. Every non-LOADING emission, success or not,
        // replaces the list, and one with null data empties it.
        repository.getModes(
            mostEffectiveMode,
            modeCosts.orEmpty()
        ).onEach {
            if (it.status != Status.LOADING) {
                updateDisplayList(it.data)
            }
        }.launchIn(viewModelScope)
    }

    fun toggleModeSelection(
        mode: ModeOfReminder,
        isSelected: Boolean
    ) {
        repository.toggleModeSelection(
            this._displayModes,
            mode,
            isSelected
        ).onEach {
            if (it.status != Status.LOADING) {
                updateDisplayList(it.data)
            }
        }.launchIn(viewModelScope)
    }

    fun getSelectedModes(): List<ModeOfReminder> =
        _displayModes.filter { it.isSelected }.map { it.mode }


    private fun updateDisplayList(modes: List<ModeAdapterItem>?) {
        _displayModes.clear()
        _displayModes.addAll(modes ?: emptyList())
        // postValue allows this to run from any thread. The button is enabled only while at least
        // one mode is selected, so a list with nothing selected posts false.
        _isActionButtonEnabled.postValue(_displayModes.any { it.isSelected })
        // The posted value is the backing list itself, not a copy.
        _modes.postValue(_displayModes)
    }

    fun logEvent(
        referralScreen: String?,
        currentScreen: String,
        eventName: String,
        modes: List<ModeOfReminder>
    ) {
        // Nothing is logged when there is no referral screen, whether it is null or empty.
        if (referralScreen.isNullOrEmpty())
            return

        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["ReferralScreen"] = referralScreen
            params["CurrentScreen"] = currentScreen
            // Only a Submit event, in any letter case, carries the Yes/No flags. For example,
            // modes [SMS] gives Whatsapp=No, SMS=Yes and Email=No.
            if (eventName.equals("Submit", ignoreCase = true)) {
                params["Whatsapp"] = if (modes.contains(ModeOfReminder.WHATS_APP)) "Yes" else "No"
                params["SMS"] = if (modes.contains(ModeOfReminder.SMS)) "Yes" else "No"
                params["Email"] = if (modes.contains(ModeOfReminder.EMAIL)) "Yes" else "No"
            }
            Analytics.logEvent(eventName, params)
        }
    }
}
