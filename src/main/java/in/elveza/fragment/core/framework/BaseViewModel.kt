package `in`.elveza.fragment.core.framework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.elveza.R
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication

/**
 * Base of the view models whose repositories answer with Either<Failure, T>. Failures handed to
 * handleFailure are published on [failure] for the screen to observe.
 */
abstract class BaseViewModel : ViewModel() {

    private val _failure: MutableLiveData<Failure> = MutableLiveData()
    val failure: LiveData<Failure> = _failure

    /**
     * postValue, so failures can be reported from the IO dispatcher as well as the main thread.
     */
    protected fun handleFailure(failure: Failure) {
        _failure.postValue(failure)
    }

    /**
     * The server's message for a server error that carries one; otherwise the default error text.
     */
    protected fun getErrorMessage(failure: Failure): String =
        (failure as? Failure.ServerError)?.errorMessage
            ?: ElveZaApplication.getInstance().getString(R.string.default_error_msg)
}
