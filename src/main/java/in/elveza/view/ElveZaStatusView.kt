/*
 * A LinearLayout that adds one custom drawable state for its status, so state-list drawables and
 * colours can style success, failure, partial success and in-progress. The status is matched
 * case-insensitively against AutoReminderJob.Status values; a null or unknown status adds no
 * state. setStatus only stores the string and does not call refreshDrawableState, so the state
 * changes only when Android next rebuilds it.
 */
package `in`.elveza.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import `in`.elveza.R
import `in`.elveza.ar_reports.data.model.AutoReminderJob

class ElveZaStatusView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Each state is a one-element array because mergeDrawableStates merges an array of states.
        private val STATUS_SUCCESS = intArrayOf(R.attr.status_success)
        private val STATUS_FAILED = intArrayOf(R.attr.status_failed)
        private val STATUS_PARTIAL_SUCCESS = intArrayOf(R.attr.status_partial_success)
        private val STATUS_IN_PROGRESS = intArrayOf(R.attr.status_in_progress)
    }

    private var status: String? = null

    fun setStatus(status : String?) {
        this.status = status
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserve room for the custom status state merged below
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        val statusState = when {
            // String.equals with a null status returns false, so a null status falls through to
            // the else branch.
            AutoReminderJob.Status.SUCCESS.value.equals(status, ignoreCase = true) -> STATUS_SUCCESS
            AutoReminderJob.Status.FAILED.value.equals(status, ignoreCase = true) -> STATUS_FAILED
            AutoReminderJob.Status.PARTIAL_SUCCESS.value.equals(status, ignoreCase = true) -> STATUS_PARTIAL_SUCCESS
            AutoReminderJob.Status.IN_PROGRESS.value.equals(status, ignoreCase = true) -> STATUS_IN_PROGRESS
            else -> null
        }
        // mergeDrawableStates copies the state into the free trailing slots reserved by the larger
        // extraSpace.
        statusState?.let { View.mergeDrawableStates(drawableState, it) }
        return drawableState
    }

}
