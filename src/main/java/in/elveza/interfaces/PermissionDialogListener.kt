/*
 * Reports that a permission rationale dialog was cancelled, and whether the cancellation is
 * permanent.
 */
package `in`.elveza.interfaces

interface PermissionDialogListener {

    fun onRationalDialogCancelled(permanentCancel: Boolean)
}
