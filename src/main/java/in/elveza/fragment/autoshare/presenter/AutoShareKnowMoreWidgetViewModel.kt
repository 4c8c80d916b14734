/*
 * Publishes whether invoice auto-share is on as LiveData, fetching the setting from the repository
 * once at construction and again on each refreshInvoiceAutoShareStatus call.
 */
package `in`.elveza.fragment.autoshare.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.core.framework.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoShareKnowMoreWidgetViewModel(
    private val autoShareRepository: InvoiceAutoShareRepository
) : BaseViewModel() {

    private val _isInvoiceAutoShareTurnedOn: MutableLiveData<Boolean> = MutableLiveData()
    val isInvoiceAutoShareTurnedOn: LiveData<Boolean> = _isInvoiceAutoShareTurnedOn

    init {
        refreshInvoiceAutoShareStatus()
    }

    fun refreshInvoiceAutoShareStatus() {
        // The main dispatcher lets the result be assigned through value, which LiveData only
        // accepts on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // The failure branch goes to handleFailure and leaves the LiveData unchanged, while a
            // null setting is published as false.
            autoShareRepository.getInvoiceAutoShareSetting().fold(this@AutoShareKnowMoreWidgetViewModel::handleFailure) { setting ->
                _isInvoiceAutoShareTurnedOn.value = setting?.enabled ?: false
            }
        }
    }
}
