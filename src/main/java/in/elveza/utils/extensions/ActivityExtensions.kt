/*
 * Stores the screen the user came from in the "ReferralScreen" intent extra and reads it back when
 * logging analytics. An event is sent only if both the referral screen and the current screen
 * names are known. A network helper is also given the activity's finish as its callback.
 */
package `in`.elveza.utils.extensions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import `in`.elveza.framework.BaseActivity
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall

/**
 * Returns the same Intent so the call can be chained while building it; a null value is stored as
 * it is.
 */
fun Intent.addOrUpdateReferralScreen(referralScreen: String?) =
    this.apply {
        putExtra("ReferralScreen", referralScreen)
    }

fun AppCompatActivity.getReferralScreen() = intent.getStringExtra("ReferralScreen")

fun AppCompatActivity.updateReferralScreen(referralScreen: String) {
    intent.putExtra("ReferralScreen", referralScreen)
}

fun FragmentActivity.getReferralScreen() = intent.getStringExtra("ReferralScreen")

fun FragmentActivity.updateReferralScreen(referralScreen: String) {
    intent.putExtra("ReferralScreen", referralScreen)
}

@JvmOverloads
fun BaseActivity.logScreenViewEvent(map: Map<String, Any>? = null) {
    logEvent("Screenview", map)
}

@JvmOverloads
fun BaseActivity.logEvent(
    eventName: String,
    map: Map<String, Any>? = null,
) {
    val referralScreen = getReferralScreen()
    val currentScreen = this.currentScreen
    // The event is dropped without any log when either screen name is null or empty, for example
    // on an activity opened without the extra.
    if (!referralScreen.isNullOrEmpty() && !currentScreen.isNullOrEmpty()) {
        // Merges analyticsMeta with the caller's map, then passes it with both screen names to the
        // four-argument logEvent.
        val finalMap = mergeEventMetaInTheOrder(analyticsMeta, map)
        logEvent(eventName, currentScreen, referralScreen, finalMap)
    }
}

fun FragmentActivity.finishActivityIfNoNetwork() {
    this.checkForNetworkAndMakeCall({
        finish()
    })
}
