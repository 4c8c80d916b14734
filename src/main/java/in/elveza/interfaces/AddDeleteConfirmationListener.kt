/*
 * Callbacks for confirming an add or delete, cancelling with a message, or exiting.
 */
package `in`.elveza.interfaces

interface AddDeleteConfirmationListener {
    fun onContinueAddLedger()
    fun onDeleteRemove()
    fun cancel(message: String)
    fun exit()
}
