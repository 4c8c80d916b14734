/*
 * Acts as a Boolean callback that opens either the new or the old refer-and-earn screen, marking
 * the new one as reached by deeplink, then logs a ReferNEarn entry-point event and starts the
 * screen.
 */
package `in`.elveza.utils

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import `in`.elveza.activity.ReferAndEarnActivity
import `in`.elveza.activity.refer_and_earn.NewReferAndEarnActivity
import `in`.elveza.analytics.Analytics

internal class ObserveAbDataHandler(private val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(useNewScreen: Boolean) {
        val intent: Intent
        if (useNewScreen) {
            intent = Intent(activity, NewReferAndEarnActivity::class.java)
            intent.putExtra("ReferralScreen", "Deeplink")
        } else {
            intent = Intent(activity, ReferAndEarnActivity::class.java)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Analytics.logEvent(
            "ReferNEarn",
            "EntryPoint",
            "Deeplink"
        )
        // The screen is started from DeeplinkUtils.context, not activity; the new-task flag allows
        // a start from a context that is not an Activity.
        DeeplinkUtils.context.startActivity(intent)
    }
}
