/*
 * Suspending continue-click handler, so implementations may call other suspend functions.
 */
package `in`.elveza.interfaces

interface ChildFragmentActionDelegate {
    suspend fun onContinueClicked()
}
