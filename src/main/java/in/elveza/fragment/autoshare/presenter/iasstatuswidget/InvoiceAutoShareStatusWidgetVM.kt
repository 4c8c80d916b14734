/*
 * Loads the cached auto-share status and the first auto-share history entry for one invoice on the
 * IO dispatcher. Each result is handed to the caller through a fresh LiveData. init must run
 * before either fetch, because invoiceId and companyId are lateinit and the coroutines read them.
 * Each call creates a new LiveData and coroutine, so observers of an earlier LiveData never
 * receive later results.
 */
package `in`.elveza.fragment.autoshare.presenter.iasstatuswidget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.room.InvoiceAutoShareStatus
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoiceAutoShareStatusWidgetVM internal constructor(
    private val autoShareRepository: InvoiceAutoShareRepository
) : BaseFragmentVM() {

    private lateinit var invoiceId: String
    private lateinit var companyId: String

    fun init(invoiceId: String) {
        this.invoiceId = invoiceId
        val currCompanyId = CompanyObject.getCurrCompanyId(ElveZaApplication.getInstance())
        // With no current company the id becomes an empty string rather than null, so the history
        // fetch still runs.
        companyId = currCompanyId ?: ""
    }

    fun refreshAutoShareHistory() {
        fetchInvoiceAutoShareHistory()
    }

    fun getCachedAutoShareStatus(): LiveData<InvoiceAutoShareStatus?> {
        val data = MutableLiveData<InvoiceAutoShareStatus?>()
        // postValue is needed because the value is set from a background thread; setValue there
        // would throw.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(autoShareRepository.getAutoShareStatusForInvoice(invoiceId))
        }
        return data
    }

    fun fetchInvoiceAutoShareHistory(): LiveData<AutoShareHistory?> {
        val data = MutableLiveData<AutoShareHistory?>()
        viewModelScope.launch(Dispatchers.IO) {
            val either = autoShareRepository.getAutoShareHistoryForInvoice(invoiceId, companyId)
            // A failure goes to handleFailure and nothing is posted, so the returned LiveData then
            // stays without a value.
            either.foldForNoResult(
                ::handleFailure,
                { histories ->
                    if (histories.isNotEmpty()) {
                        data.postValue(histories[0])
                    } else {
                        data.postValue(null)
                    }
                }
            )
        }
        return data
    }
}
