/*
 * Sends analytics events from fragments and bottom sheets, and swaps child fragments with a
 * slide-and-fade transition. A fragment's referral screen is kept in its arguments under
 * "ReferralScreen" by addOrUpdateReferralScreen and read back by getReferralScreen. The logEvent
 * extensions merge the fragment's analyticsMeta with per-call meta, then pass it to the top-level
 * logEvent, which adds both screen names and calls Analytics. Events are silently dropped unless
 * both screen names are non-empty, so the referral screen must be set first.
 */
package `in`.elveza.utils.extensions

import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.analytics.Analytics
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.framework.FragmentBase
import java.util.HashMap

@JvmOverloads
fun FragmentBase.logScreenViewEvent(eventMeta: EventMeta? = null) {
    logEvent("Screenview", eventMeta)
}

@JvmOverloads
fun BaseBottomSheetDialogFragment.logScreenViewEvent(eventMeta: EventMeta? = null) {
    logEvent("Screenview", eventMeta)
}

@JvmOverloads
fun FragmentBase.logEvent(eventName: String, eventMeta: EventMeta? = null) {
    val referralScreen = getReferralScreen()
    val currentScreen = this.currentScreen
    // A fragment never given a referral screen logs nothing, with no error.
    if (!referralScreen.isNullOrEmpty() && !currentScreen.isNullOrEmpty()) {
        // Fragment meta goes in first so per-call keys win: fragment {a=1} plus call {a=2} gives
        // a=2.
        val mergedEventMeta = mergeEventMetaInTheOrder(this.analyticsMeta, eventMeta)
        logEvent(eventName, currentScreen, referralScreen, mergedEventMeta)
    }
}

@JvmOverloads
fun BaseBottomSheetDialogFragment.logEvent(eventName: String, eventMeta: EventMeta? = null) {
    val referralScreen = getReferralScreen()
    val currentScreen = this.currentScreen
    if (!referralScreen.isNullOrEmpty() && !currentScreen.isNullOrEmpty()) {
        val mergedEventMeta = mergeEventMetaInTheOrder(this.analyticsMeta, eventMeta)
        logEvent(eventName, currentScreen, referralScreen, mergedEventMeta)
    }
}

/**
 * Replaces the content of the given container in the child fragment manager with a slide and fade transition
 */
fun BottomSheetDialogFragment.replaceFragmentSlide(
        fragment: Fragment,
        @IdRes containerViewId: Int,
        slideGravity: Int = Gravity.END,
        startDelay: Long = 0L,
        duration: Long = 250L
) {
    // The simple class name serves as both tag and back-stack name, so two instances of one class
    // share a tag.
    val tag = fragment.javaClass.simpleName
    val slideFadeTransitionSet = TransitionSet()
    slideFadeTransitionSet.addTransition(Slide(slideGravity))
    slideFadeTransitionSet.addTransition(Fade())
    slideFadeTransitionSet.interpolator = LinearOutSlowInInterpolator()
    slideFadeTransitionSet.startDelay = startDelay
    slideFadeTransitionSet.duration = duration
    // Only the incoming fragment gets this transition; the outgoing one keeps its own exit
    // transition.
    fragment.enterTransition = slideFadeTransitionSet
    val transaction = childFragmentManager.beginTransaction()
    transaction.setReorderingAllowed(true)
    transaction.replace(containerViewId, fragment, tag)
    // Pressing back pops this transaction and restores the previous child.
    transaction.addToBackStack(tag)
    transaction.commit()
}

fun Fragment.addOrUpdateReferralScreen(referralScreen: String?) {
    // Fragment arguments cannot be set once state is saved, so the update is skipped then.
    if (!isStateSaved) {
        val bundle = arguments ?: Bundle()
        // A null value stores null, clearing any earlier referral screen.
        bundle.putString("ReferralScreen", referralScreen)
        arguments = bundle
    }
}

fun Fragment.getReferralScreen(): String? {
    val accountsCtx = arguments
    var referralScreen: String? = null
    if (accountsCtx != null) {
        referralScreen = accountsCtx.getString("ReferralScreen")
    }
    return referralScreen
}

/**
 * Caller meta is copied first, so the two screen keys overwrite any same-named entries.
 */
fun logEvent(eventName: String, currentScreen: String, referralScreen: String, eventMeta: EventMeta? = null) {
    val analyticsEventMeta = HashMap<String, Any>()
    if (eventMeta != null) analyticsEventMeta.putAll(eventMeta)
    analyticsEventMeta["ReferralScreen"] = referralScreen
    analyticsEventMeta["CurrentScreen"] = currentScreen
    Analytics.logEvent(eventName, analyticsEventMeta)
}

// Entries of the second map override those of the first one
fun mergeEventMetaInTheOrder(fragmentEventMeta: EventMeta?, eventMeta: EventMeta?): EventMeta {
    // A fresh map each call leaves both inputs untouched; null inputs count as empty.
    val mergedEventMeta = mutableMapOf<String, Any>()
    if (fragmentEventMeta != null) mergedEventMeta.putAll(fragmentEventMeta)
    if (eventMeta != null) mergedEventMeta.putAll(eventMeta)
    return mergedEventMeta
}

typealias EventMeta = Map<String,Any>
typealias MutableEventMeta = MutableMap<String,Any>

fun Fragment.finishActivityIfNoNetwork() {
    // Does nothing when the fragment is not attached and activity is null.
    activity?.finishActivityIfNoNetwork()
}
