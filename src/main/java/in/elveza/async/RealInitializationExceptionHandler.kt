/*
 * Callback for when no Realm instance could be obtained during startup.
 */
package `in`.elveza.async

interface RealInitializationExceptionHandler {
    fun onRealmInstanceIsNull()
}
