/*
 * Backs the invoice auto-share bottom sheet. On creation it reads the auto-share setting from the
 * repository, publishes whether the feature is in beta and sends failures to handleFailure. The
 * switch state is held only here and decides whether dismissing asks for confirmation. Enabling
 * auto-share is a cold flow turned into LiveData, so the repository call runs only once the
 * returned LiveData is observed.
 */
package `in`.elveza.fragment.autoshare.presenter.autosharebottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.R
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AutoShareBottomSheetVM(private val invoiceAutoShareRepository: InvoiceAutoShareRepository) :
    BaseFragmentVM() {

    private val _isSwitchOn = MutableLiveData(false)
    val isSwitchOn: LiveData<Boolean> = _isSwitchOn

    private val _isFeatureInBeta = MutableLiveData(false)
    val isFeatureInBeta: LiveData<Boolean> = _isFeatureInBeta

    enum class DialogDismissAction {
        SHOW_CONFIRMATION,
        DISMISS
    }

    init {
        viewModelScope.launch {
            // A null setting or a beta flag that is not true both publish false; postValue is safe
            // to call from any thread.
            invoiceAutoShareRepository.getInvoiceAutoShareSetting().foldForNoResult(
                failureHandler = ::handleFailure,
                successHandler = { autoShareSetting ->
                    _isFeatureInBeta.postValue(autoShareSetting?.beta == true)
                }
            )
        }
    }

    fun toggleSwitch() {
        // A null value counts as off, so the first toggle always turns the switch on.
        _isSwitchOn.value = !(_isSwitchOn.value ?: false)
    }

    fun onDismissDialogClicked(): LiveData<DialogDismissAction> {
        val dismissAction =
            if (isSwitchOn.value == true) {
                DialogDismissAction.SHOW_CONFIRMATION
            } else {
                DialogDismissAction.DISMISS
            }
        // Each click gets a new LiveData that already holds its action, so nothing is shared
        // between clicks.
        return MutableLiveData(dismissAction)
    }

    fun turnOnAutoShare(): LiveData<Resource<Unit>> =
        flow {
            // Loading is emitted before the repository call so the UI can show progress while it
            // runs.
            emit(Resource.loading())
            invoiceAutoShareRepository.enableInvoiceAutoShare().foldForNoResult(
                failureHandler = { failure ->
                    // Server errors carry their own message; anything else falls back to a generic one
                    val errorMessage =
                        (failure as? Failure.ServerError)?.errorMessage
                            ?: ElveZaApplication.getInstance().getString(R.string.unknown_error_message)
                    emit(Resource.error(errorMessage))
                },
                successHandler = {
                    emit(Resource.success(Unit))
                }
            )
        }.asLiveData()
}
