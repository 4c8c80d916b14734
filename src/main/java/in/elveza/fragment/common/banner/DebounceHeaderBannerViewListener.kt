package `in`.elveza.fragment.common.banner

import android.os.SystemClock
import `in`.ralmelor.models.HeaderBanner
import `in`.ralmelor.ui.headerbanner.HeaderBannerView
import kotlin.math.abs

/**
 * Listener for user interaction with [HeaderBannerView] interval can also be set as desired.
 */
abstract class DebounceHeaderBannerViewListener @JvmOverloads constructor(private val minimumIntervalMillis: Long = DEFAULT_DURATION) : HeaderBannerView.Listener {

    private var lastClickMap: Long = 0

    override fun onBannerClicked(banner: HeaderBanner) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // A click passes only if more than minimumIntervalMillis has passed since the last
        // accepted click, and rejected clicks do not reset the timer. With 1000 ms, clicks at
        // 5000, 5600 and 6100 let through 5000 and 6100.
        if (abs(uptimeMillis - lastClickMap) > minimumIntervalMillis) {
            lastClickMap = uptimeMillis
            onDebouncedBannerClick(banner)
        }
    }

    /**
     * Cancel events are not debounced and reach subclasses every time.
     */
    abstract override fun onBannerCancel(banner: HeaderBanner)

    /**
     * Invoked when the banner is tapped by the user. Moreover, it's debounced interval can be set
     * using [DebounceHeaderBannerViewListener] constructor
     */
    abstract fun onDebouncedBannerClick(banner: HeaderBanner)

    companion object {
        const val DEFAULT_DURATION = 1000L
    }
}
