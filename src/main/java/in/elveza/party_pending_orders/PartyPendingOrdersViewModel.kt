/*
 * Fetches group list filters from the customer repository and publishes them as a plain list,
 * dropping the Resource wrapper and its status.
 */
package `in`.elveza.party_pending_orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.enums.Status
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PartyPendingOrdersViewModel(
    private val repository: CustomerRepository
) : ViewModel() {
    private val _groupListFilters = MutableLiveData<List<String>>()
    val groupListFilters: LiveData<List<String>> = _groupListFilters

    fun getGroupListFilter() {
        repository.getGroupListFilter()
            .onEach { response ->
                if (response.status!=Status.LOADING) {
                    _groupListFilters.postValue(response.data);
                }
            }.launchIn(viewModelScope)
    }
}
