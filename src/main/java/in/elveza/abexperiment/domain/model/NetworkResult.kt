package `in`.elveza.abexperiment.domain.model

/**
 * Outcome of a call to the experiment server: the data on success, the exception otherwise.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Error(val exception: Exception) : NetworkResult<Nothing>()
}

/**
 * True for a Success that carries data.
 */
val NetworkResult<*>.succeeded: Boolean
    get() = this is NetworkResult.Success && data != null
