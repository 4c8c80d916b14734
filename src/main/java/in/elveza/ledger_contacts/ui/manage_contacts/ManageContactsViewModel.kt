/*
 * Loads ledger contacts through a use case flow and exposes each loading, success or error state
 * as a Resource on partyDetailList. A successful load also refills an in-memory master list, and
 * search hands that list to the repository, so a search before any successful load filters an
 * empty list. Load and search results post to the same LiveData, so observers see whichever emits
 * last. Analytics events are logged separately on the IO dispatcher.
 */
package `in`.elveza.ledger_contacts.ui.manage_contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.analytics.Analytics
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ManageContactsViewModel(
  private val repository: ManageContactsRepository,
  private val getLedgerContactsUseCase: GetLedgerContactsUseCase,
  val isNationalUser: Boolean
) : BaseFragmentVM() {
    private val TAG = ManageContactsViewModel::class.simpleName?.trim()

    /**
     * Holds the last successful load and is left unchanged by search, so each query filters the
     * full set rather than earlier results.
     */
    private val _masterPartyDetailList = mutableListOf<PartyDetail>()

    private val _partyDetailList: MutableLiveData<Resource<List<PartyDetail>>> = MutableLiveData()
    val partyDetailList: LiveData<Resource<List<PartyDetail>>>
        get() = _partyDetailList

    /**
     * Arguments reach the use case as they stand: sort as companyId, order as filter and
     * filterItems as list; each call starts a new collection in viewModelScope.
     */
    fun getPartyDetails(sort: String?, order:String? =null, filterItems: List<String>?) {
        getLedgerContactsUseCase(companyId = sort, filter = order, list = filterItems).onEach { result ->
            val partyDetailsList = result.data?.contacts ?: emptyList()
            when (result.status) {
                Status.LOADING -> {
                    _partyDetailList.postValue(Resource.loading())
                }
                Status.SUCCESS -> {
                    // Clear then addAll replaces the contents in place, keeping the instance that
                    // getMasterList handed out.
                    _masterPartyDetailList.clear()
                    _masterPartyDetailList.addAll(partyDetailsList)

                    _partyDetailList.postValue(Resource.success(partyDetailsList))
                }
                Status.ERROR -> {
                    val error = result.message ?: "Something went wrong"
                    // Matched case-insensitively; handleFailure gets a server error with code 401,
                    // and the error Resource is still posted afterwards.
                    if ("Invalid token".equals(error, true)) {
                        handleFailure(Failure.ServerError("Invalid token", 401))
                    }
                    _partyDetailList.postValue(Resource.error(error))
                }
                else->{}
            }
        }.launchIn(viewModelScope)
    }

    fun search(searchKey: String?) {
        // A null key becomes an empty query, and the repository's results are posted unchanged.
        repository.searchLedger(query = searchKey.orEmpty(), partyDetails = _masterPartyDetailList)
            .onEach { result ->
                _partyDetailList.postValue(result)
            }.launchIn(viewModelScope)
    }

    /**
     * Returns the entire list of ledgers contacts without search
     *
     * @return entire ledger contacts without search
     */
    fun getMasterList():List<PartyDetail> {
        // Returns the backing mutable list itself, so its contents change after a later successful
        // load.
        return _masterPartyDetailList
    }

    /**
     * Logs an analytics event; skipped when no referral screen is given
     *
     * @param referralScreen String?, which screen created a reference for this invocation
     * @param currentScreen String, invoked screen
     * @param eventName String to log
     * @param ledgerName String?, added to the event when not empty
     */
    fun logEvent(referralScreen: String?, currentScreen: String, eventName: String, ledgerName: String?) {
        if (referralScreen.isNullOrEmpty()) return
        // The map is built and Analytics.logEvent is called on the IO dispatcher within
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            hashMapOf<String, Any>().apply {
                put("ReferralScreen", referralScreen)
                put("CurrentScreen", currentScreen)
                if (!ledgerName.isNullOrEmpty()) {
                    put("LedgerName", ledgerName)
                }
                Analytics.logEvent(eventName, this)
            }
        }
    }
}
