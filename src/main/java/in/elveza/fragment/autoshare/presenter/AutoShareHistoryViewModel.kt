/*
 * Holds the invoice auto-share on/off state for observers and loads the parties that lack contact
 * details for a company. Both work on viewModelScope, so the work is cancelled when the view model
 * is cleared. Status updates go into one shared LiveData, while each party lookup gets its own new
 * LiveData.
 */
package `in`.elveza.fragment.autoshare.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.pojo.PartyDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoShareHistoryViewModel(private val autoShareRepository: InvoiceAutoShareRepository) : BaseViewModel() {
    private val _isInvoiceAutoShareTurnedOn: MutableLiveData<Boolean> = MutableLiveData()
    val isInvoiceAutoShareTurnedOn: LiveData<Boolean> = _isInvoiceAutoShareTurnedOn

    // Fetches the latest status of the AutoShare Setting
    fun refreshInvoiceAutoShareStatus() {
        // Runs on Main because the result is written with setValue, which must be called on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            autoShareRepository.getInvoiceAutoShareSetting().fold(
                    ::handleFailure,
                    {
                        // A null setting counts as off, so observers always receive true or false.
                        _isInvoiceAutoShareTurnedOn.value = it?.enabled ?: false
                    }
            )
        }
    }

    /**
     * Each call returns a fresh LiveData, so callers must observe the returned instance rather
     * than expect updates on an earlier one.
     */
    fun getPartiesDetailsWithMissingContacts(companyId: String): LiveData<List<PartyDetail>?> {
        val result: MutableLiveData<List<PartyDetail>?> = MutableLiveData()
        // Uses the IO dispatcher, so results are delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            autoShareRepository.getPartiesDetailsWithMissingContacts(companyId = companyId).foldForNoResult(
                    { result.postValue(emptyList()) },
                    {
                        result.postValue(it)
                    }
            )
        }
        return result
    }
}
