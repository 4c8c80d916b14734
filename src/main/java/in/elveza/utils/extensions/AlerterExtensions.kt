/*
 * Small helpers that build toasts, a progress dialog and a themed two-button alert from a context
 * or an activity.
 */
package `in`.elveza.utils.extensions

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import `in`.elveza.R

fun Context.showShortToast(message: String?) =
    Toast
        .makeText(this, message, Toast.LENGTH_SHORT)
        .show()

/**
 * Shows an indeterminate dialog right away and returns it. The user cannot cancel it, so the
 * caller has to dismiss it.
 */
fun Context.showProgressDialog(
    title: String = "",
    msg: String = "",
) = ProgressDialog.show(this, title, msg, true, false)

/**
 * Returns the dialog created but not shown, so the caller must call show. Each button calls its
 * listener only if one was given.
 */
fun FragmentActivity.showAlerterDialog(
    title: String,
    message: String,
    negativeText: String,
    positiveText: String,
    canceledOnTouchOutside: Boolean = false,
    negativeListener: ((DialogInterface, Int) -> Unit)? = null,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    cancelListener: ((DialogInterface) -> Unit)? = null,
): AlertDialog =
    AlertDialog
        .Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeText) { dialog, which -> negativeListener?.invoke(dialog, which) }
        .setPositiveButton(positiveText) { dialog, which -> positiveListener?.invoke(dialog, which) }
        .create()
        .apply {
            // Cancel covers the back press and, when canceledOnTouchOutside is true, a touch
            // outside; button taps go to the button listeners instead.
            setOnCancelListener {
                cancelListener?.invoke(it)
            }
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
