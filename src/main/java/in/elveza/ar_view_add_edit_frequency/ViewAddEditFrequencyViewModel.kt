/*
 * Holds the state behind a screen for viewing, adding and editing ledger reminder frequencies, and
 * runs its network-backed use cases. Each async call collects a use-case flow in viewModelScope
 * and posts every Resource to a private MutableLiveData exposed read-only. The matching reset
 * method posts null to clear that result. updateLedgersList must run before
 * getMissingContactLedgers, because it fills the ledger list and reminder modes that the contact
 * check reads. The remaining flags are plain fields that callers set and read back, with no logic
 * here acting on them.
 */
package `in`.elveza.ar_view_add_edit_frequency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetUpdatedLedgerDetailsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.core.Constants
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.ledger_contacts.data.model.GetMissingContactsResponse
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.getLedgersWithInvalidContactsForMode
import `in`.elveza.wallet.data.WalletBanner
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ViewAddEditFrequencyViewModel constructor(
    private val getCoinsUseCase: GetCoinsUseCase,
    private val getUpdatedLedgerDetailsUseCase: GetUpdatedLedgerDetailsUseCase,
    private val saveARSettingsUseCase: SaveARSettingsUseCase,
    private val getLedgerContactsUseCase: GetLedgerContactsUseCase
) : BaseFragmentVM() {
    private val TAG = ViewAddEditFrequencyViewModel::class.java.simpleName

    /**
     * Only stored and returned through updateDeleteCallFlag and getDeleteCallFlag.
     */
    private var isDeleteCall = false

    /**
     * Passed as the last argument to getLedgerContactsUseCase, so it must be set before
     * getMissingContactLedgers is called.
     */
    private var isWalletBannerRequired = false

    private val _walletCoin = MutableLiveData<Resource<WalletCoin>>()

    val walletCoin: LiveData<Resource<WalletCoin>>
        get() = _walletCoin

    private val _updatedLedgers = MutableLiveData<Resource<List<LedgerReminderDetail>>>()

    val updatedLedgers: LiveData<Resource<List<LedgerReminderDetail>>>
        get() = _updatedLedgers

    private val _saveARSettingsResponse = MutableLiveData<Resource<SaveSettingsResponse>>()

    val saveARSettingsResponse: LiveData<Resource<SaveSettingsResponse>>
        get() = _saveARSettingsResponse

    private val _missingContactsResponse = MutableLiveData<Resource<GetMissingContactsResponse>>()

    val missingContactsResponse: LiveData<Resource<GetMissingContactsResponse>>
        get() = _missingContactsResponse

    /**
     * Replaced wholesale by updateLedgersList; the name of each entry becomes a party sent to the
     * contacts lookup.
     */
    private val _ledgers = arrayListOf<LedgerReminderDetail>()

    val ledgers: List<LedgerReminderDetail>
        get() = _ledgers

    /**
     * A linked set drops repeated modes and keeps first-seen order, so active settings A, B, A
     * give modes A, B.
     */
    private val modes = linkedSetOf<ModeOfReminder>()

    private val _missingContactsLedgers = arrayListOf<String>()

    val missingContactsLedgers: List<String>
        get() = _missingContactsLedgers

    /**
     * Starts true, while didNotPurchaseCoin starts false; both change only through their update
     * methods.
     */
    private var didNotUpdateContacts = true

    private var didNotPurchaseCoin = false

    var balanceWarningBanner: WalletBanner? = null

    var walletBalance: Double? = null

    fun updateIsWalletBannerRequired(isWalletBannerRequired: Boolean) {
        this.isWalletBannerRequired = isWalletBannerRequired
    }

    fun fetchWalletBalance() {
        // Loading is posted before the coroutine starts, so observers see it at once; after that
        // every emission of the coins flow is forwarded unchanged.
        _walletCoin.postValue(Resource.loading())
        viewModelScope.launch {
            getCoinsUseCase(false, true).collect {
                _walletCoin.postValue(it)
            }
        }
    }

    fun resetWalletBalance() {
        // Posts null rather than a Resource, so observers of walletCoin must accept a null value.
        _walletCoin.postValue(null)
    }

    fun updateLedgersList(ledgers: List<LedgerReminderDetail>) {
        // Clears, then copies the given elements, so this list does not track later changes to the
        // caller's list.
        _ledgers.clear()
        _ledgers.addAll(ledgers)
        // Modes are rebuilt on every call; an empty ledger list leaves both collections empty, and
        // getSelectedModes then returns an empty list.
        modes.clear()
        // Reminder modes are taken from the active settings of the first ledger
        ledgers.takeIf { it.isNotEmpty() }?.let {
            // Only the first ledger's settings with ACTIVE status contribute modes; a null first
            // ledger or null settings adds none.
            it[0]?.settings?.filter { setting -> setting.status == LedgerSettings.Status.ACTIVE }
                ?.forEach { setting -> modes.add(setting.mode) }
        }
    }

    fun updateDeleteCallFlag(isDeleteCall: Boolean) {
        this.isDeleteCall = isDeleteCall
    }

    fun getDeleteCallFlag() = isDeleteCall

    fun getUpdatedLedgerDetails(
        accountId: String?, ledgers: List<LedgerReminderDetail>,
        modes: List<ModeOfReminder>, frequencies: List<ARFrequency>
    ) {
        // Each call starts its own collection in viewModelScope, and every emitted Resource is
        // posted as it arrives.
        getUpdatedLedgerDetailsUseCase(accountId, ledgers, modes, frequencies)
            .onEach { _updatedLedgers.postValue(it) }
            .launchIn(viewModelScope)
    }

    fun resetUpdatedLedgersState() {
        _updatedLedgers.postValue(null)
    }

    fun saveARSettings(
        accountId: String?, frequencyChanged: Boolean, addNewFrequencies: Boolean,
        masterLedgers: List<LedgerReminderDetail>, ledgers: List<LedgerReminderDetail>
    ) {
        // The two boolean flags and both ledger lists are passed straight through; the result
        // reaches observers only via saveARSettingsResponse.
        saveARSettingsUseCase(
            accountId, frequencyChanged, addNewFrequencies, masterLedgers,
            ledgers
        )
            .onEach { _saveARSettingsResponse.postValue(it) }
            .launchIn(viewModelScope)
    }

    fun resetARSettingsResponseState() {
        _saveARSettingsResponse.postValue(null)
    }

    fun getMissingContactLedgers(accountId: String?) {
        // Gets the name of each ledger in _ledgers, in list order and including repeats.
        val parties = arrayListOf<String>()
        _ledgers.map { parties.add(it.name) }
        getLedgerContactsUseCase(
            accountId, Constants.FeatureType.AR, parties,
            isWalletBannerRequired
        )
            .onEach {
                when (it.status) {
                    // Any data carried by the loading Resource is dropped; a fresh loading value
                    // is posted.
                    Status.LOADING -> _missingContactsResponse.postValue(Resource.loading())
                    Status.SUCCESS -> {
                        val responseData = it.data
                        // Contacts are filtered by the modes currently held and reduced to party
                        // names; if the data or contacts are null, the names are null but the
                        // banner is still passed on.
                        val data =
                            responseData?.contacts?.getLedgersWithInvalidContactsForMode(modes.toList())
                                ?.map { partyDetail -> partyDetail.name }
                        val response = GetMissingContactsResponse(data, responseData?.banner)
                        _missingContactsResponse.postValue(Resource.success(response))
                    }
                    Status.ERROR -> {
                        // A null error message is replaced by the fixed fallback text.
                        _missingContactsResponse.postValue(
                            Resource.error(it.message
                                ?: "Something went wrong")
                        )
                        // The error is posted first; a message equal to "Invalid token", ignoring
                        // case, also sends a 401 ServerError to handleFailure.
                        if ("Invalid token".equals(it.message, ignoreCase = true)) {
                            handleFailure(
                                Failure.ServerError(
                                    "Invalid token",
                                    401
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetMissingContactLedgersState() {
        _missingContactsResponse.postValue(null)
    }

    fun setMissingContactsLedgers(missingContactsLedgers: List<String>) {
        // Replaces the whole list with the given names instead of adding to it.
        this._missingContactsLedgers.clear()
        this._missingContactsLedgers.addAll(missingContactsLedgers)
    }

    /**
     * Maps each held mode to its value, in the set's insertion order.
     */
    fun getSelectedModes() = modes.map { modeOfReminder -> modeOfReminder.value }

    fun updateDidNotUpdateContacts(didNotUpdateContacts: Boolean) {
        this.didNotUpdateContacts = didNotUpdateContacts
    }

    fun didNotUpdateContacts() = didNotUpdateContacts

    fun updateDidNotPurchaseCoin(didNotPurchaseCoin: Boolean) {
        this.didNotPurchaseCoin = didNotPurchaseCoin
    }

    fun didNotPurchaseCoin() = didNotPurchaseCoin
}
