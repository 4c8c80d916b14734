/*
 * Feeds the customer list screen with group filters and party data as LiveData. Both fetch methods
 * collect a repository flow in viewModelScope, ignore LOADING emissions and post whatever data the
 * remaining results carry, null included, to the MutableLiveData behind each read-only property.
 */
package `in`.elveza.customer_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.enums.Status
import `in`.elveza.pojo.realm.Customer

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomerListViewModel(private val repository: CustomerRepository) : ViewModel() {
    private val _groupListFilters: MutableLiveData<List<String>> = MutableLiveData()
    val groupListFilters: LiveData<List<String>>
        get() = _groupListFilters

    private val _customerList: MutableLiveData<List<Customer>> = MutableLiveData()
    val customerList: LiveData<List<Customer>>
        get() = _customerList

    fun getGroupListFilter() {
        repository.getGroupListFilter().onEach { resource ->
            if (resource.status == Status.LOADING) {
                return@onEach
            }
            _groupListFilters.postValue(resource.data)
        }.launchIn(viewModelScope)
    }

    /**
     * Both arguments go to the repository unchanged, nulls included; each call adds a collection
     * that also posts to customerList, so an earlier call's flow can still post results.
     */
    fun getPartyData(groupList: List<String>?, groupFilter: String?) {
        repository.getPartyData(groupList, groupFilter).onEach { resource ->
            if (resource.status == Status.LOADING) {
                return@onEach
            }
            _customerList.postValue(resource.data)
        }.launchIn(viewModelScope)
    }
}
