/*
 * Wraps a flow of Resource values so collectors first get a loading state, skip consecutive equal
 * values, and get one error Resource instead of an exception. Upstream work runs on the IO
 * dispatcher. resourceFlow applies this wrapping to a flow built from a block.
 */
package `in`.elveza.utils.extensions

import android.util.Log

import `in`.elveza.analytics.Analytics
import `in`.elveza.pojo.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

fun <T> resourceFlow(
    block: suspend FlowCollector<Resource<T>>.() -> Unit,
): Flow<Resource<T>> = flow(block).asResourceFlow()

fun <T> Flow<Resource<T>>.asResourceFlow(): Flow<Resource<T>> {
    return this.onStart { emit(Resource.loading(null)) }
        .distinctUntilChanged()
        .catch {
            Log.d("rFlow", "TestLog: e:" + it.message)
            it.printStackTrace()
            Analytics.logException(it)
            emit(Resource.error("Something went wrong", null))
        }
        .flowOn(Dispatchers.IO)
}
