/*
 * Ties a RealmAsyncExecutionHelper to a LifecycleOwner. The inner helper is built in a coroutine
 * that starts once the owner reaches CREATED. Each forwarded call waits through launchWhenCreated,
 * so it runs only after that assignment. On ON_DESTROY, a one-shot observer removes itself and
 * disposes the inner helper.
 */
package `in`.elveza.utils.extensions

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.async.RealInitializationExceptionHandler
import `in`.elveza.async.RealmAsyncExecutionHelper
import io.realm.Realm
import kotlinx.coroutines.runBlocking

internal class LifeCycleAwareRealmAsyncExecutionHelper @JvmOverloads constructor(
    private val lifecycleOwner: LifecycleOwner,
    onRealmInstanceNull: RealInitializationExceptionHandler,
    needReadOnlyRealm: Boolean = false,
    companyId: String? = null
) : IRealmAsyncExecutionHelper {
    /**
     * Assigned only inside the launchWhenCreated coroutine in init, so reading it earlier throws;
     * callers reach it only after waiting for CREATED.
     */
    private lateinit var realmAsyncExecutionHelper: RealmAsyncExecutionHelper

    init {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            val lifecycleScope = lifecycleOwner.lifecycleScope
            realmAsyncExecutionHelper = RealmAsyncExecutionHelper(
                companyId, needReadOnlyRealm,
                lifecycleScope, onRealmInstanceNull
            )
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        // The observer unregisters before disposing, so a later event cannot
                        // dispose the helper a second time.
                        lifecycleOwner.lifecycle.removeObserver(this)
                        realmAsyncExecutionHelper.disposeResources()
                    }
                }
            })
        }
    }

    /**
     * Left empty because the inner helper is disposed by the ON_DESTROY observer registered in
     * init.
     */
    override fun disposeResources() {
    }

    override fun runRealmCodeBlock(block: (Realm) -> Unit) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            realmAsyncExecutionHelper.runRealmCodeBlock(block)
        }
    }

    override fun <T> runRealmAndNonRealmCodeBlocks(block: (Realm) -> T, nonRealmBlock: (T) -> Unit) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(block, nonRealmBlock)
        }
    }

    override fun <T> runRealmCodeBlockForResult(block: (Realm) -> T): T? {
        // Blocks the calling thread until the block returns its result. On the main thread,
        // before the inner helper exists, null is returned, as waiting would stall the lifecycle.
        if (Looper.myLooper() == Looper.getMainLooper() && !::realmAsyncExecutionHelper.isInitialized) return null
        return runBlocking {
            // Wait until the lifecycle has reached CREATED, so the helper is initialised
            lifecycleOwner.lifecycleScope.launchWhenCreated {}.join()
            realmAsyncExecutionHelper.runRealmCodeBlockForResult(block)
        }
    }

    override fun runOnUIThread(block: () -> Unit) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            realmAsyncExecutionHelper.runOnUIThread(block)
        }
    }

}
