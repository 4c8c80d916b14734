/*
 * Backs a screen that lists ledger contacts in two tabs: ledgers with no mobile number, and all
 * ledgers. In init, a chain of MediatorLiveData is wired so that each raw list is filtered by the
 * search query, and the selected tab decides which filtered list reaches displayResults, sorted by
 * lowercase name. Two fetches then run after a network check. One asks the repository for ledgers
 * missing contacts; the other gets party details from the service and merges them with locally
 * stored customer contacts. A shared atomic counter tracks running fetches and drives
 * isPageLoading.
 */
package `in`.elveza.fragment.autoshare.presenter.updateledgercontacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import `in`.elveza.dao.CustomerDao
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.PartyDetail
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.enums.Status
import `in`.elveza.presenters.AutoSharePresenter
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.RealmUtils

import io.realm.Realm

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateContactDetailsViewModel(
        private val invoiceAutoShareRepository: InvoiceAutoShareRepository,
        private val service: ElveZaServicev2
) : BaseViewModel() {

    /**
     * Filled by mergeLocalAndServerContacts with the second element of the merged result.
     */
    private val _allLedgerContacts = MediatorLiveData<List<UpdateContactDetailsItem>>()
    val allLedgerContacts: LiveData<List<UpdateContactDetailsItem>> = _allLedgerContacts
    /**
     * Filled by fetchMissingContactLedgers, holding only items whose mobile contact is null or
     * empty.
     */
    private val _missingLedgerContacts = MediatorLiveData<List<UpdateContactDetailsItem>>()
    val missingLedgerContacts: LiveData<List<UpdateContactDetailsItem>> = _missingLedgerContacts

    /**
     * Starts empty, so both lists pass through unfiltered until a query arrives.
     */
    private val searchQueryText = MutableLiveData("")
    private val allLedgerContactsSearchResults = MediatorLiveData<List<UpdateContactDetailsItem>>()
    private val missingLedgerContactsSearchResults = MediatorLiveData<List<UpdateContactDetailsItem>>()

    private val _displayResults = MediatorLiveData<List<UpdateContactDetailsItem>>()
    val displayResults: LiveData<List<UpdateContactDetailsItem>> = _displayResults

    private val contactsTabSelected = MutableLiveData<ContactsTab>()

    private val _isPageLoading = MutableLiveData(true)
    val isPageLoading: LiveData<Boolean> = _isPageLoading

    // Number of fetches still running; the page shows loading while it is above zero
    private val processCount = MutableLiveData(0)
    /**
     * Holds the real number of running fetches, while processCount only republishes it. Example:
     * two fetches start and the count is 2; one finishes and it is 1, so the page is still
     * loading; the second finishes, it reaches 0 and loading ends.
     */
    private val count = AtomicInteger(0)

    private val realm: Realm by lazy { RealmUtils.getCurrentRealm() }
    /**
     * Each access returns a frozen snapshot of the lazily opened realm.
     */
    private val readOnlyRealm: Realm get() = realm.freeze()
    private val company: CompanyObject by lazy { CompanyObject.getCurrCompany(ElveZaApplication.getInstance()) }

    init {
        // Reads the atomic counter when each posted value is delivered, not the posted number
        // itself.
        processCount.observeForever { _isPageLoading.value = count.get() > 0 }

        // Each filtered list has two sources, so it is recomputed when either its raw list or the
        // query changes.
        allLedgerContactsSearchResults.addSource(allLedgerContacts) { list ->
            allLedgerContactsSearchResults.value = getFilteredResults(searchQueryText.value.orEmpty(), list.orEmpty())
        }
        allLedgerContactsSearchResults.addSource(searchQueryText) { queryText ->
            allLedgerContactsSearchResults.value = getFilteredResults(queryText, allLedgerContacts.value.orEmpty())
        }

        missingLedgerContactsSearchResults.addSource(missingLedgerContacts) { list ->
            missingLedgerContactsSearchResults.value = getFilteredResults(searchQueryText.value.orEmpty(), list.orEmpty())
        }
        missingLedgerContactsSearchResults.addSource(searchQueryText) { queryText ->
            missingLedgerContactsSearchResults.value = getFilteredResults(queryText, missingLedgerContacts.value.orEmpty())
        }

        // List updates reach the display only when their own tab is selected; the other tab's
        // updates show up only after a tab switch.
        _displayResults.addSource(missingLedgerContactsSearchResults) { list ->
            if (contactsTabSelected.value == ContactsTab.NO_CONTACTS) {
                _displayResults.value = list.sortedBy { it.name.lowercase() }
            }
        }
        _displayResults.addSource(allLedgerContactsSearchResults) { list ->
            if (contactsTabSelected.value == ContactsTab.ALL_CONTACTS) {
                _displayResults.value = list.sortedBy { it.name.lowercase() }
            }
        }
        // A tab change rebuilds the display from that tab's stored filtered list; any tab other
        // than NO_CONTACTS shows all contacts.
        _displayResults.addSource(contactsTabSelected) { tab ->
            _displayResults.value = if (tab == ContactsTab.NO_CONTACTS) {
                missingLedgerContactsSearchResults.value.orEmpty().sortedBy { it.name.lowercase() }
            } else {
                allLedgerContactsSearchResults.value.orEmpty().sortedBy { it.name.lowercase() }
            }
        }

        // Makes the no-contacts tab the starting tab, set directly rather than posted.
        contactsTabSelected.value = ContactsTab.NO_CONTACTS
        // Both fetches start together, and each raises the counter on its own.
        checkForNetworkAndMakeCall(ElveZaApplication.getInstance()) {
            fetchAllLedgerContacts()
            fetchMissingContactLedgers()
        }
    }

    /**
     * Case-insensitive substring match on name, and an empty query returns the same list. Example:
     * "ram" matches "Ramesh" and "Sriram".
     */
    private fun getFilteredResults(queryText: String, list: List<UpdateContactDetailsItem>): List<UpdateContactDetailsItem> {

        if (queryText.isEmpty())
            return list

        val results = mutableListOf<UpdateContactDetailsItem>()

        for (item in list) {
            if (item.name.contains(queryText, true)) {
                results.add(item)
            }
        }

        return results
    }

    /**
     * Reloads both lists in full rather than patching the changed item.
     */
    fun onLedgerContactUpdated(updatedItem: UpdateContactDetailsItem) {
        checkForNetworkAndMakeCall(ElveZaApplication.getInstance()) {
            fetchAllLedgerContacts()
            fetchMissingContactLedgers()
        }
    }

    /**
     * A null query is treated as empty, which shows the full list.
     */
    fun onSearchQueryChanged(query: String?) {
        searchQueryText.postValue(query.orEmpty())
    }

    fun onTabSelected(tab: ContactsTab) {
        contactsTabSelected.postValue(tab)
    }

    private fun fetchMissingContactLedgers() {
        // Incremented before launching so loading shows at once; both the failure and success
        // paths decrement it.
        processCount.postValue(count.incrementAndGet())
        viewModelScope.launch {
            invoiceAutoShareRepository.getPartiesDetailsWithMissingContacts(
                    this@UpdateContactDetailsViewModel.company.companyId
            ).foldForNoResult(
                    {
                        processCount.postValue(count.decrementAndGet())
                        handleFailure(it)
                    },
                    { list ->
                        _missingLedgerContacts.postValue(
                                list.filter { it.mobileContact.isNullOrEmpty() }
                                        .map { UpdateContactDetailsItem(it.ledgerName, it.mobileContact) }
                        )
                        processCount.postValue(count.decrementAndGet())
                    }
            )
        }
    }

    private fun fetchAllLedgerContacts() {
        processCount.postValue(count.incrementAndGet())
        // Runs on IO, and the callbacks publish through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            AutoSharePresenter.getPartyDetail(company, service, object : ElveZaServicev2.GetPartyDetailCallback {

                override fun onGetPartyDetailSuccess(partyDetailList: MutableList<PartyDetail>?) {
                    // The merge launches its own main-thread coroutine, so the counter can drop
                    // before the merged list is posted.
                    mergeLocalAndServerContacts(partyDetailList)
                    processCount.postValue(count.decrementAndGet())
                }

                override fun onGetPartyDetailFailure(message: String?) {
                    handleFailure(Failure.ServerError(message, 0))
                    processCount.postValue(count.decrementAndGet())
                }
            })
        }
    }

    private fun mergeLocalAndServerContacts(partyDetailList: List<PartyDetail>?) {
        viewModelScope.launch(Dispatchers.Main) {
            // Keyed by customer name, so with duplicate names the last contact seen wins.
            val allLocalLedgerContacts = mutableMapOf<String, CustomerContact>()
            // Only customers in the listed group, read from the frozen realm, take part in the
            // merge.
            CustomerDao.getByGroupList(readOnlyRealm, listOf("Sundry Debtors"))
                    ?.forEach { customer ->
                        allLocalLedgerContacts[customer.name] = customer.contact
                    }

            val mergedContactsLiveData = AutoSharePresenter.getMergedLedgerContactList(partyDetailList, allLocalLedgerContacts)
            // Only SUCCESS results update the list; other statuses are ignored.
            mergedContactsLiveData.observeForever { mergedContactsResource ->
                if (Status.SUCCESS == mergedContactsResource.status) {
                    _allLedgerContacts.postValue(mergedContactsResource.data?.second.orEmpty())
                }
            }
        }
    }

    /**
     * Closes the realm; if it was never used, reading realm here opens it first.
     */
    public override fun onCleared() {
        super.onCleared()
        RealmUtils.close(realm)
    }

    /**
     * NO_CONTACTS shows missing-contact ledgers, and ALL_CONTACTS shows the merged list.
     */
    enum class ContactsTab {
        NO_CONTACTS,
        ALL_CONTACTS
    }
}
