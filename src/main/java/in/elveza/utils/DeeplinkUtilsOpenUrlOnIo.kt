/*
 * Runs DeeplinkUtilsOpenUrlDelayed on Dispatchers.IO, so its 300 ms wait and its Utils.openUrl
 * call both happen on an IO thread.
 */
package `in`.elveza.utils

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeeplinkUtilsOpenUrlOnIo(private val activity: FragmentActivity, private val originalUrl: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { DeeplinkUtilsOpenUrlDelayed(activity, originalUrl).invoke() }
    }
}
