/*
 * Loads auto-share FAQ entries and the current invoice auto-share setting in init, and enables the
 * setting in turnOnInvoiceAutoShare, all through the repository. The UI reads results only through
 * the read-only LiveData fields, each backed by a private mutable one. Every repository failure is
 * passed to handleFailure from BaseViewModel.
 */
package `in`.elveza.fragment.autoshare.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.R
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoShareFaqFragmentViewModel(
    private val invoiceAutoShareRepository: InvoiceAutoShareRepository
) : BaseViewModel() {

    /**
     * Filled by each init call, with each entry mapped from a repository item's question and
     * answer.
     */
    private val _faqList: MutableLiveData<List<FaqViewData>> = MutableLiveData()
    val faqList: LiveData<List<FaqViewData>>
        get() = _faqList

    private val _isAutoShareTurnedOn: MutableLiveData<Boolean> = MutableLiveData()
    val isAutoShareTurnedOn: LiveData<Boolean>
        get() = _isAutoShareTurnedOn

    private val _autoShareTurnOnApiStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val autoShareTurnOnApiStatus: LiveData<Resource<Boolean>>
        get() = _autoShareTurnOnApiStatus

    fun init() {
        // Both requests run one after the other in one main-thread coroutine, so the status
        // request starts only after the FAQ request finishes, and a FAQ failure does not stop it.
        viewModelScope.launch(Dispatchers.Main) {

            // fetch FAQ list
            invoiceAutoShareRepository.getAutoShareFaqs().fold(
                { handleFailure(it) },
                { faqList ->
                    _faqList.value = faqList.map { FaqViewData(it.question, it.answer, false) }
                }
            )

            // fetch current status of invoice auto share
            invoiceAutoShareRepository.getInvoiceAutoShareSettingStatus().fold(
                { handleFailure(it) },
                { _isAutoShareTurnedOn.postValue(it) }
            )
        }
    }

    fun turnOnInvoiceAutoShare() {
        // Loading is set before the coroutine starts, so observers see it at once.
        _autoShareTurnOnApiStatus.value = Resource.loading()
        viewModelScope.launch {
            invoiceAutoShareRepository.enableInvoiceAutoShare().foldForNoResult(
                {
                    // A server error supplies its own message, and any other failure falls back to
                    // the generic unknown-error string.
                    _autoShareTurnOnApiStatus.value = Resource.error(
                        (it as? Failure.ServerError)?.errorMessage
                            ?: ElveZaApplication.getInstance().getString(R.string.unknown_error_message)
                    )
                    handleFailure(it)
                },
                {
                    _autoShareTurnOnApiStatus.value = Resource.success(true)
                    // Setting the status here keeps observers in step without fetching the setting
                    // again.
                    _isAutoShareTurnedOn.value = true
                }
            )
        }
    }

}
