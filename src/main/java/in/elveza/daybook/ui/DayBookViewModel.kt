/*
 * Loads day book data for the UI by collecting repository flows and exposing each emission through
 * read-only LiveData. Both load methods start a new collection in viewModelScope on every call;
 * earlier collections keep running, so emissions from several calls can reach the same LiveData,
 * and all of them stop when the ViewModel is cleared.
 */
package `in`.elveza.daybook.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.elveza.daybook.data.repository.contract.DayBookRepository
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.realm.Voucher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DayBookViewModel(private val repository:DayBookRepository):ViewModel() {

    private val _permittedCustomerList:MutableLiveData<Resource<List<String>>> = MutableLiveData()
    val permittedCustomerList: LiveData<Resource<List<String>>> = _permittedCustomerList

    private val _voucherList:MutableLiveData<Resource<List<Voucher>>> = MutableLiveData()
    val voucherList : LiveData<Resource<List<Voucher>>> = _voucherList


    fun getCustomerListPermittedByCompanyId(
        companyId: String,
        permittedOnlyLocal: Boolean
    ) {
        repository.getCustomerListPermitted(companyId, permittedOnlyLocal)
            .onEach {
                // postValue lets the flow emit on any thread; values posted before the main thread
                // applies them collapse into the last one.
                _permittedCustomerList.postValue(it)
            }.launchIn(viewModelScope)
    }

    fun getDayBookData(
        searchRequest: SearchRequest,
        selectedRequestedVoucherTypes: List<String>,
        companyId: String,
        includeDeletedFromPermittedCustomer: Boolean,
        includeCancelledFromPermittedCustomer: Boolean
    ) {
        // Arguments are reordered here to match the repository signature, with companyId first.
        repository.getDayBookData(
            companyId,
            searchRequest,
            selectedRequestedVoucherTypes,
            includeDeletedFromPermittedCustomer,
            includeCancelledFromPermittedCustomer
        ).onEach {
            _voucherList.postValue(it)
        }.launchIn(viewModelScope)
    }
}
