/*
 * Feeds the preview list from the repository's flow into LiveData. It keeps, across configuration
 * changes, the values the caller hands in through the setters and update methods: a ledger list, a
 * wallet banner and two flags, none of which is derived here. logEvent builds analytics parameters
 * from the flow data and sends them off the main thread.
 */
package `in`.elveza.ar_settings_flow.ui.preview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFlowData
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.PreviewAdapterItem
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.getMessage
import `in`.elveza.wallet.data.WalletBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * State of the last step of the auto reminder set-up: the preview of the chosen frequencies, and
 * what is still missing after saving (ledgers without contacts, too few coins) together with
 * whether the user dealt with it.
 */
class PreviewViewModel(private val repository: ARSettingsFlowRepository) : BaseFragmentVM() {

    private val _previewData = MutableLiveData<Resource<List<PreviewAdapterItem>>>()
    val previewData: LiveData<Resource<List<PreviewAdapterItem>>> get() = _previewData

    /**
     * Empty until setMissingContactsLedgers is called, and only that setter changes it.
     */
    var missingContactsLedgers: List<String> = emptyList()
        private set

    var balanceWarningBanner: WalletBanner? = null
        private set

    /**
     * Both start false and change only through the update methods.
     */
    private var didNotUpdateContacts = false
    private var didNotPurchaseCoin = false

    /**
     * Each call starts its own collection in viewModelScope, which is cancelled when the view
     * model is cleared. postValue may be called off the main thread, and values posted before the
     * main thread runs collapse into the last one.
     */
    fun getFrequencyPreview(frequencies: List<ARFrequency>) {
        repository.getFrequencyPreview(frequencies).onEach {
            _previewData.postValue(it)
        }.launchIn(viewModelScope)
    }

    fun setMissingContactsLedgers(ledgers: List<String>) {
        missingContactsLedgers = ledgers
    }

    fun setBalanceWarningBanner(banner: WalletBanner?) {
        balanceWarningBanner = banner
    }

    fun updateDidNotUpdateContacts(didNotUpdate: Boolean) {
        didNotUpdateContacts = didNotUpdate
    }

    fun didNotUpdateContacts() = didNotUpdateContacts

    fun updateDidNotPurchaseCoin(didNotPurchase: Boolean) {
        didNotPurchaseCoin = didNotPurchase
    }

    fun didNotPurchaseCoin() = didNotPurchaseCoin

    /**
     * Logged only with a referral screen. With flow data the event also carries the ledger count
     * and the chosen modes and frequencies.
     */
    fun logEvent(
        context: Context,
        referralScreen: String?,
        currentScreen: String,
        eventName: String,
        data: ARFlowData?
    ) {
        // A null or empty referral screen means nothing is logged at all.
        if (referralScreen.isNullOrEmpty()) return
        // Taken before launching, so the background work holds the application context rather than
        // the caller's.
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any?>()
            params["ReferralScreen"] = referralScreen
            params["CurrentScreen"] = currentScreen
            // Without flow data the event carries only the two screen names. E.g. modes WHATS_APP
            // and SMS give Whatsapp "Yes", SMS "Yes" and Email "No". Two frequencies give their
            // messages joined by ", ", and none gives an empty string.
            data?.let {
                params["LedgerCount"] = it.ledgers.size
                params["SelectAll"] = if (it.isSelectAll) "Yes" else "No"
                params["Whatsapp"] = if (it.modes.contains(ModeOfReminder.WHATS_APP)) "Yes" else "No"
                params["SMS"] = if (it.modes.contains(ModeOfReminder.SMS)) "Yes" else "No"
                params["Email"] = if (it.modes.contains(ModeOfReminder.EMAIL)) "Yes" else "No"
                params["Frequency"] = it.frequencies.joinToString(", ") { frequency -> frequency.getMessage(appContext) }
            }
            Analytics.logEvent(eventName, params)
        }
    }
}
