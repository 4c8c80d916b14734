/*
 * Launches a no-argument block as a coroutine on the IO pool or the main thread, in a lifecycle
 * owner's lifecycleScope or a given scope; all four entry points funnel into execute. The Job is
 * dropped, so a block is cancelled only with its scope.
 */
package `in`.elveza.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Utilities related to coroutines
 *
 */
object CoroutineUtils {

    fun executeOnIOThreadPool(block: () -> Unit, lifecycleOwner: LifecycleOwner) {
        execute(block, lifecycleOwner.lifecycleScope, Dispatchers.IO)
    }

    fun executeOnMainThread(block: () -> Unit, lifecycleOwner: LifecycleOwner) {
        // Main.immediate runs the block at once when already on the main thread; the scope
        // overload below uses plain Main, which always posts.
        execute(block, lifecycleOwner.lifecycleScope, Dispatchers.Main.immediate)
    }

    fun executeOnIOThreadPool(block: () -> Unit, coroutineScope: CoroutineScope) {
        return execute(block, coroutineScope, Dispatchers.IO)
    }

    fun executeOnMainThread(block: () -> Unit, coroutineScope: CoroutineScope) {
        execute(block, coroutineScope, Dispatchers.Main)
    }

    private fun execute(
        block: () -> Unit,
        coroutineScope: CoroutineScope,
        dispatcher: CoroutineContext
    ) {
        coroutineScope.launch(dispatcher) {
            block()
        }
    }

}
