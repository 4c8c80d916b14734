/*
 * Wraps a suspending Retrofit call into a NetworkResult. A successful response becomes Success
 * with its body, and an unsuccessful one becomes Error carrying an HttpException. Any thrown
 * exception other than cancellation is logged and returned as Error.
 */
package `in`.elveza.abexperiment.client.data.remote.api

import android.util.Log
import `in`.elveza.abexperiment.domain.model.NetworkResult
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

const val TAG = "AbExperiment"

internal suspend fun <T> safeApiCall(function: suspend () -> Response<T>): NetworkResult<T> {
    return try {
        function().let { response ->
            if (response.isSuccessful) NetworkResult.Success(response.body()!!)
            else NetworkResult.Error(parseError(response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "safeApiCall", e)
        NetworkResult.Error(e)
    }
}

fun <T> parseError(response: Response<T>): Exception =
    try {
        HttpException(response)
    } catch (e: Exception) {
        Log.e(TAG, "safeApiCall", e)
        e
    }
