/*
 * Exposes group list filters from the customer repository as read-only LiveData, collecting the
 * repository flow in viewModelScope so that collection ends when the ViewModel is cleared.
 */
package `in`.elveza.item_party_pending_orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.enums.Status
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ItemPartyPendingOrdersViewModel(private val repository: CustomerRepository) : ViewModel() {

    private val _groupListFilters = MutableLiveData<List<String>>()
    val groupListFilters: LiveData<List<String>> = _groupListFilters

    fun getGroupListFilter() {
        // Every call starts another collector. LOADING emissions are dropped and the others post
        // their data, and postValue accepts this from any thread.
        repository.getGroupListFilter().onEach { resource ->
            if (resource.status != Status.LOADING) _groupListFilters.postValue(resource.data)
        }.launchIn(viewModelScope)
    }
}
