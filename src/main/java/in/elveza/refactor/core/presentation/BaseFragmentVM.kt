/*
 * Base view model that turns Failure values into ErrorEvents, which BaseFragment and
 * BaseBottomSheet observe. handleFailure uses postValue, so it may be called from a background
 * thread such as a use case's IO dispatcher.
 */
package `in`.elveza.refactor.core.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import `in`.elveza.R
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.refactor.utils.livedata.LiveEvent

abstract class BaseFragmentVM : ViewModel(), ErrorHandler {

    private val _errorEvent: LiveEvent<ErrorEvent?> = LiveEvent()
    val errorEvent: LiveData<ErrorEvent?>
        get() = _errorEvent
    /**
     * Read from application resources when the view model is constructed.
     */
    val defaultErrorMsg: String = ElveZaApplication.getInstance().getString(R.string.default_error_msg)

    override fun handleFailure(failure: Failure) {
        // ServerError(401, "Invalid token") becomes OnSessionExpired; the match is exact and
        // case-sensitive. ServerError(500, null) becomes OnErrorOccurred("Something went wrong").
        _errorEvent.postValue(when (failure) {
            is Failure.ServerError -> if (isUnauthorised(failure)) ErrorEvent.OnSessionExpired
            else ErrorEvent.OnErrorOccurred(failure.errorMessage ?: "Something went wrong")

            Failure.UnknownError -> ErrorEvent.OnErrorOccurred("Something went wrong")
        })
    }

    // A 401 with "Invalid token" means the session has expired.
    private fun isUnauthorised(e: Failure.ServerError) = e.errorCode == 401 &&
            e.errorMessage.equals("Invalid token")

    /**
     * Sealed so observers can branch over both event kinds.
     */
    sealed class ErrorEvent {
        object OnSessionExpired: ErrorEvent()
        data class OnErrorOccurred(val message: String) : ErrorEvent()
    }

}
