/*
 * Loads wallet balance, ledger reminder settings, customer groups and outstanding customer amounts
 * through the injected use cases and repository, and exposes each to the UI as LiveData wrapped in
 * a Resource. Outstanding amounts arrive first in customerAndAmounts. getFilterData then reads
 * that value, narrows it by group and search text, and sorts it into filterData, so it must run
 * after a success has been delivered. updateSelectedList edits one shared selection list and
 * rebuilds the per-group counts in map each time. Most loaders work on the IO dispatcher and
 * publish with postValue, while selection changes run on the main thread.
 */
package `in`.elveza.ar_settings_flow.ui.ledger_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import `in`.elveza.ar_settings_flow.data.model.ARLedgerFilter
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.analytics.Analytics
import `in`.elveza.enums.Status
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LedgerSelectionViewModel(
    private val repository: ARSettingsFlowRepository,
    private val getCoinsUseCase: GetCoinsUseCase,
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase,
) : BaseFragmentVM() {

    private val TAG = LedgerSelectionViewModel::class.simpleName

    private val _walletBalance = MutableLiveData<Resource<WalletCoin>>()
    val walletBalance: LiveData<Resource<WalletCoin>> get() = _walletBalance

    private val _response = MutableLiveData<Resource<LedgerResponse>>()
    val response: LiveData<Resource<LedgerResponse>> get() = _response
    /**
     * Returns the backing ArrayList typed as a read-only List, so later clears and refills in
     * getAllLedgerSettings show through any reference callers hold.
     */
    val masterLedgers: List<LedgerReminderDetail>
        get() = _masterLedgers
    private val _masterLedgers = arrayListOf<LedgerReminderDetail>()

    private val _groupList = MutableLiveData<Resource<List<String>>>()
    val groupList: LiveData<Resource<List<String>>> get() = _groupList

    private val _customerAndAmounts = MutableLiveData<Resource<List<CustomerAndAmount>>>()
    val customerAndAmounts: LiveData<Resource<List<CustomerAndAmount>>> get() = _customerAndAmounts

    private val _filterData = MutableLiveData<Resource<List<CustomerAndAmount>>>()
    val filterData: LiveData<Resource<List<CustomerAndAmount>>> get() = _filterData

    private val _selectedList = MutableLiveData<Resource<MutableList<CustomerAndAmount>>>()
    val selectedList: LiveData<Resource<MutableList<CustomerAndAmount>>> get() = _selectedList

    // Number of selected customers per group
    val map = mutableMapOf<String, Int>()

    companion object {
        // Compared case-insensitively in getFilterData; choosing it turns off the group filter
        // entirely.
        const val ALL_GROUPS = "All Groups"
    }

    fun fetchWalletBalance() {
        _walletBalance.postValue(Resource.loading())
        // Every emission of the flow is forwarded, so it replaces the loading state posted just
        // before.
        viewModelScope.launch { getCoinsUseCase(true, true).collect { _walletBalance.postValue(it) } }
    }

    /**
     * Observers receive null, which clears the balance rather than posting a loading, error or
     * success state.
     */
    fun resetWalletBalance() = _walletBalance.postValue(null)

    fun getAllLedgerSettings(companyId: String?, fetchAllSettings: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            getAllLedgerReminderSettingsUseCase(companyId, fetchAllSettings).collect {
                // Only a success replaces the master list, and the clear runs even when details
                // are null or empty, so such a success leaves it empty; every emission, whatever
                // its status, still reaches _response.
                if (it.status == Status.SUCCESS) {
                    val details = it.data?.details
                    _masterLedgers.clear()
                    if (!details.isNullOrEmpty()) _masterLedgers.addAll(details)
                }
                _response.postValue(it)
            }
        }
    }

    fun getAutoReminderOutstanding(
        searchRequest: SearchRequest,
        filter: ARLedgerFilter,
        selectedLedgers: List<String>?,
    ) {
        // Emissions that are not a success are dropped below, so this loading value stays until a
        // success arrives.
        _customerAndAmounts.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAutoReminderOutstanding(
                searchRequest.copy(),
                filter,
                selectedLedgers.orEmpty()
            ).collect { resource ->
                if (resource.status == Status.SUCCESS) {
                    // Null data is published as an empty list, so observers never get a success
                    // with null data.
                    _customerAndAmounts.postValue(Resource.success(resource.data ?: listOf()))
                }
            }
        }
    }

    fun getFilterData(searchRequest: SearchRequest, filter: ARLedgerFilter) {
        // Inputs and the current customer list are read on the calling thread before the coroutine
        // starts, so the filter works on that snapshot.
        val sortBy = searchRequest.sortBy
        val selectedSearchQuery = filter.searchQuery
        val selectedGroup = filter.selectedGroup
        var isAllGroupSelected = false
        if (ALL_GROUPS.equals(selectedGroup, true)) isAllGroupSelected = true
        val preFilterList = arrayListOf<CustomerAndAmount>()
        val customers = _customerAndAmounts.value?.data ?: listOf()
        _filterData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (!isAllGroupSelected) {
                preFilterList.clear()
                val filteredData = customers
                    .filter { selectedGroup.equals(it.additionalStr1, true) }
                    .toList()
                preFilterList.addAll(filteredData)
            } else
                preFilterList.addAll(customers)

            if (!selectedSearchQuery.isNullOrEmpty()) {
                val filteredData = preFilterList
                    .filter { it.customerName.lowercase().contains(selectedSearchQuery.lowercase()) }
                    .toList()
                preFilterList.clear()
                preFilterList.addAll(filteredData)
            }

            // Any other sortBy value keeps the repository order. For example, amounts 50, 200, 10
            // become 200, 50, 10 under "amount", and "name" sorts ascending ignoring case.
            when (sortBy) {
                "amount" -> {
                    if (preFilterList.size > 1)
                        preFilterList.sortByDescending { it.value }
                }
                "name" -> {
                    if (preFilterList.size > 1)
                        preFilterList.sortBy { it.customerName.lowercase() }
                }
                "avg_payment_days" -> {
                    if (preFilterList.size > 1)
                        preFilterList.sortByDescending { it.additionalValue }
                }
            }
            _filterData.postValue(Resource.success(preFilterList))
        }
    }

    fun getGroups() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGroupList().collect {
                _groupList.postValue(it)
            }
        }
    }

    fun updateSelectedList(
        selectAll: Boolean = false,
        customerAndAmounts: List<CustomerAndAmount>,
        removeAll: Boolean = false
    ) {
        // Runs on the main thread, so successive calls are applied one after another.
        viewModelScope.launch {
            // Edits the list instance already held in selectedList in place and then republishes
            // that same instance.
            val list = selectedList.value?.data ?: mutableListOf()
            if (removeAll)
                list.clear()
            else if (selectAll) {
                list.clear()
                list.addAll(customerAndAmounts)
            } else {
                // Acts as a toggle. With [A] selected, passing [A] removes it and passing [B] adds
                // it. removeAll drops every occurrence of the given items.
                if (list.containsAll(customerAndAmounts))
                    list.removeAll(customerAndAmounts)
                else
                    list.addAll(customerAndAmounts)
            }
            // Rebuilt from scratch after each change, and items with no group are not counted. For
            // example, groups X, X, Y give X=2 and Y=1.
            map.clear()
            for (item in list) {
                val groupName = item.additionalStr1 ?: continue
                map[groupName] = (map[groupName] ?: 0) + 1
            }
            // setValue applies at once because this coroutine runs on the main dispatcher, so the
            // next call reads the updated list.
            _selectedList.value = Resource.success(list)
        }
    }

    fun logEvent(
        referralScreen: String?,
        currentScreen: String,
        eventName: String,
        selectedValue: String?,
        range: DayRange?,
        endDate: Long?,
        ledgers: List<LedgerReminderDetail>?
    ) {
        // Nothing is logged when the referral screen is null or empty.
        if (referralScreen.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val data: HashMap<String, Any?> = hashMapOf()
            data["ReferralScreen"] = referralScreen
            data["CurrentScreen"] = currentScreen
            if (!selectedValue.isNullOrEmpty()) data["SelectedValue"] = selectedValue
            if (range != null) {
                data["Time"] = range.label
                // EndDate is only recorded together with a range.
                if (endDate != null)
                    data["EndDate"] = endDate
            }
            if (!ledgers.isNullOrEmpty()) {
                // For ledgers named A and B this logs LedgersCount 2 and Selection "A,B".
                val ledgerNames = ledgers.map { it.name }
                data["LedgersCount"] = ledgers.size
                data["Selection"] = ledgerNames.joinToString(",")
            }
            Analytics.logEvent(eventName, data)
        }
    }

}
