/*
 * Opens originalUrl in the given activity through Utils.openUrl, after suspending the caller for
 * 300 ms.
 */
package `in`.elveza.utils

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

internal class DeeplinkUtilsOpenUrlDelayed(
    private val activity: FragmentActivity,
    private val originalUrl: String,
) {
    /**
     * Being suspending, this must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Wait 300ms before opening the link.
        delay(300)
        Utils.openUrl(activity, originalUrl)
    }
}
