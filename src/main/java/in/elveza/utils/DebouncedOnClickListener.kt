package `in`.elveza.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * [View.OnClickListener] wrapper which run onClick only when debounce period is passed after last click.
 * @param minimumIntervalMillis Debounce period in milliseconds, default is [DEFAULT_DURATION] ms.
 */
abstract class DebouncedOnClickListener(
    private val minimumIntervalMillis: Long = DEFAULT_DURATION
) : View.OnClickListener {

    private val TAG : String? = DebouncedOnClickListener::class.java.simpleName
    /**
     * Timestamps are kept per view, so one listener debounces several views independently. Weak
     * keys do not keep views alive.
     */
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap<View, Long>()


    abstract fun onDebouncedClick(clickedView: View?)

    override fun onClick(clickedView: View) {
        val previousClickTimestamp: Long = lastClickMap[clickedView] ?: 0L

        // Uptime is unaffected by wall-clock changes.
        val currentTimeStamp = SystemClock.uptimeMillis()
        // Only accepted clicks update the timestamp, so ignored clicks do not extend the window.
        // Example: last at 5000, a click at 5800 is ignored and one at 6001 runs.
        if (abs(currentTimeStamp - previousClickTimestamp) > minimumIntervalMillis) {
            lastClickMap[clickedView] = currentTimeStamp
            onDebouncedClick(clickedView)
        }
    }

    companion object {
        /**
         * Default debounce period
         */
        const val DEFAULT_DURATION = 1000L
    }
}
