/*
 * Contract for running code against a Realm off the caller's thread, getting results, posting to
 * the UI and releasing resources.
 */
package `in`.elveza.async

import io.realm.Realm

interface IRealmAsyncExecutionHelper {
    fun runRealmCodeBlock(block: (Realm) -> Unit)
    fun <T> runRealmAndNonRealmCodeBlocks(block: (Realm) -> T, nonRealmBlock: (T) -> Unit)
    fun <T> runRealmCodeBlockForResult(block: (Realm) -> T): T?
    fun runOnUIThread(block: () -> Unit)
    fun disposeResources()
}
