/*
 * Wraps a suspending Retrofit call so callers get an Either instead of exceptions. An exception
 * thrown by the call, or while reading its response, becomes Failure.UnknownError and is logged. A
 * non-2xx response becomes a ServerError through parseFailure. Cancellation is rethrown so the
 * calling coroutine still stops.
 */
package `in`.elveza.refactor.core.data

import android.util.Log
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.utils.Utils
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "SafeApiCall"

// Runs the call and maps any exception (except cancellation) or unsuccessful response to a Failure.
suspend fun <T: Any> safeApiCall(call: suspend () -> Response<T>): Either<Failure, T> {
    val response = try {
        call()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as an
        // UnknownError.
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "Api call failed", e)
        return Either.Left(Failure.UnknownError)
    }
    return try {
        if (response.isSuccessful) {
            // A successful response with a null body throws here, and the catch below turns that
            // into UnknownError.
            Either.Right(response.body()!!)
        } else {
            val failure = parseFailure(response)
            Either.Left(failure)
        }
    } catch (e: Exception) {
        Log.e(TAG, "Api call failed", e)
        return Either.Left(Failure.UnknownError)
    }
}

/**
 * Keeps the HTTP status with the message so BaseFragmentVM can recognise a 401 session expiry.
 */
fun <T: Any> parseFailure(response: Response<T>): Failure {
    val errorCode = response.code()
    val errorMessage = Utils.formatErrorMessage(response.errorBody(), "Failed to connect to server. Please try again.")
    return Failure.ServerError(errorMessage, errorCode)
}
