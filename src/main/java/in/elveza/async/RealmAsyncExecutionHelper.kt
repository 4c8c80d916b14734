/*
 * Confines all Realm access to one dedicated HandlerThread, used as a coroutine dispatcher. The
 * constructor queues opening a realm on that thread, by companyId or the current one, and picks
 * either the live realm or its frozen snapshot. Later blocks run against that choice: without a
 * result, with the result passed to a second block, or synchronously. disposeResources closes the
 * realm and stops the thread, so it must be called last.
 */
package `in`.elveza.async

import android.os.Handler
import android.os.HandlerThread

import `in`.elveza.framework.SdkInitializationHelper
import `in`.elveza.utils.RealmUtils

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class RealmAsyncExecutionHelper @JvmOverloads constructor(
    private val companyId: String? = null,
    needReadOnlyRealm: Boolean = false,
    private val coroutineScope: CoroutineScope = GlobalScope,
    private val onRealmInstanceNull: RealInitializationExceptionHandler
) : IRealmAsyncExecutionHelper {

    private var readWriteRealm: Realm? = null
    private var readOnlyRealm: Realm? = null
    /**
     * Null until the init coroutine has opened a realm, and null for good if opening failed;
     * blocks that run in that state are skipped and yield null.
     */
    private var realmToBeUsed: Realm? = null
    private val realmHandlerThread = HandlerThread("BARealmThread").apply { start() }
    /**
     * Single-thread dispatcher, so realm work is serialized and stays on the thread that opened
     * the live realm, as Realm requires.
     */
    private val realmDispatcher: HandlerDispatcher = Handler(realmHandlerThread.looper).asCoroutineDispatcher()

    init {
        // All realm access happens on the dedicated handler thread
        coroutineScope.launch(realmDispatcher) {
            SdkInitializationHelper.waitForSdkInitializationToComplete()
            companyId?.let {
                readWriteRealm = RealmUtils.getRealm(companyId)
            } ?: run {
                readWriteRealm = RealmUtils.getCurrentRealm()
            }
            readWriteRealm?.let {
                // freeze() gives an immutable snapshot of the realm at this moment, which does not
                // see later writes.
                readOnlyRealm = readWriteRealm?.freeze()
                realmToBeUsed = if (needReadOnlyRealm) readOnlyRealm else readWriteRealm
            } ?: run {
                // Called on the realm thread, not the UI thread.
                onRealmInstanceNull.onRealmInstanceIsNull()
            }
        }
    }

    override fun runRealmCodeBlock(block: Realm.() -> Unit) {
        coroutineScope.launch(realmDispatcher) {
            runBlockIfRealmIsNotNull(block)
        }
    }

    override fun <T> runRealmAndNonRealmCodeBlocks(
        block: Realm.() -> T,
        nonRealmBlock: T.() -> Unit
    ) {
        coroutineScope.launch {
            val result = withContext(realmDispatcher) {
                runBlockIfRealmIsNotNull(block)
            }
            // When no realm is set, the result is null but is still cast and passed on.
            @Suppress("UNCHECKED_CAST")
            nonRealmBlock(result as T)
        }
    }

    override fun <T> runRealmCodeBlockForResult(block: Realm.() -> T): T? {
        // Blocks the calling thread until the realm thread has run the block.
        return runBlocking(realmDispatcher) {
            runBlockIfRealmIsNotNull(block)
        }
    }

    private inline fun <T> runBlockIfRealmIsNotNull(block: Realm.() -> T?): T? {
        return realmToBeUsed?.block()
    }

    override fun runOnUIThread(block: () -> Unit) {
        coroutineScope.launch(Dispatchers.Main) {
            block()
        }
    }

    override fun disposeResources() {
        // Queued behind earlier realm work, so blocks already posted run first; GlobalScope makes
        // it independent of coroutineScope.
        GlobalScope.launch(realmDispatcher) {
            readWriteRealm?.let {
                RealmUtils.close(it)
            }
            // quit() discards any messages still queued, so blocks posted after disposal never
            // run.
            realmHandlerThread.quit()
        }
    }
}
