/*
 * Turns the repository's customer flows into LiveData for the screen. Each fetch method starts a
 * new collection in viewModelScope, skips LOADING emissions and posts the data of every other
 * status to a private MutableLiveData that a read-only property exposes. Collections stop when the
 * view model is cleared, and calling a method again starts another collection that posts to the
 * same LiveData.
 */
package `in`.elveza.customer_last_sale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.enums.Status
import `in`.elveza.pojo.realm.Customer

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomerLastSaleViewModel(private val repository: CustomerRepository) : ViewModel() {
    private val _groupListFilters: MutableLiveData<List<String>> = MutableLiveData()
    val groupListFilters: LiveData<List<String>>
        get() = _groupListFilters

    private val _customerList: MutableLiveData<List<Customer>> = MutableLiveData()
    val customerList: LiveData<List<Customer>>
        get() = _customerList

    private val _customerCount: MutableLiveData<Long> = MutableLiveData()
    val customerCount: LiveData<Long>
        get() = _customerCount

    fun getGroupListFilter() {
        repository.getGroupListFilter().onEach { resource ->
            if (resource.status == Status.LOADING) {
                // Only LOADING is skipped, so an error result still posts its data, which may be
                // null.
                return@onEach
            }
            // postValue works from any thread; if several values are posted before the main thread
            // runs, observers receive only the last.
            _groupListFilters.postValue(resource.data)
        }.launchIn(viewModelScope)
    }

    fun getCustomersCount(groupList: List<String>) {
        repository.getCustomersCount(groupList).onEach { resource ->
            if (resource.status == Status.LOADING) {
                return@onEach
            }
            // A null count, as from a failed result, is posted as 0 rather than null.
            _customerCount.postValue(resource.data ?: 0L)
        }.launchIn(viewModelScope)
    }

    fun getCustomerByLastSaleDate(customerType: String?, from: Int, to: String?) {
        repository.getCustomerByLastSaleDate(customerType, from, to).onEach { resource ->
            if (resource.status == Status.LOADING) {
                return@onEach
            }
            _customerList.postValue(resource.data)
        }.launchIn(viewModelScope)
    }
}
