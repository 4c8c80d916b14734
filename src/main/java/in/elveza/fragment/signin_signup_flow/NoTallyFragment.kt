/*
 * Shows a screen that offers to connect with Tally, explore demo data or share the app, and logs
 * an analytics event for each of these. `getInstance` stores the referral screen in the arguments,
 * and `onCreate` reads it back. `onCreateView` inflates the binding, logs the screen view and
 * wires the buttons. Both connect buttons start `ConnectWithTallyActivity` and then finish the
 * host activity; the demo button also passes an actionable that starts the company download.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import `in`.elveza.R
import `in`.elveza.activity.ConnectWithTallyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentTallyNoScreenBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.User
import `in`.elveza.utils.DeeplinkUtils
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils
import java.util.HashMap

class NoTallyFragment : FragmentBase() {

    private lateinit var binding: FragmentTallyNoScreenBinding
    private lateinit var user: User
    private var referralScreen: String? = null
    private var shareMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the arguments are read and before any view exists.
        Injector.getComponent().inject(this)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tally_no_screen, container, false)
        // This must follow the inflate, because the click listeners and the click events in
        // `logEvent` read views from `binding`.
        setView()
        setClickListeners()
        return binding.root
    }

    private fun setView() {
        user = User.getCurrentUser(context)
        logEvent("Screenview")
    }

    private fun setClickListeners() {
        // Because `getCurrentScreen` is overridden below, this is always
        // "no-ExplorationModeSelection".
        val screen = "no-${currentScreen}"
        binding.ctaConnectWithTally.setOnClickListener {
            logEvent("ConnectBizAToTally")
            val intent = Intent(context, ConnectWithTallyActivity::class.java)
            intent.putExtra("key_referral_screen", screen)
            startActivity(intent)
            // The safe call skips finishing when the fragment has no host activity.
            activity?.finish()
        }

        binding.ctaExploreDemoCompany.setOnClickListener {
            logEvent("ExploreWithDemoData")
            val intent = Intent(context, ConnectWithTallyActivity::class.java)
            intent.putExtra("key_referral_screen", screen)
            // The enum constant is sent by its name, trimmed, so the receiver must match that
            // exact text.
            intent.putExtra("key_actionable", ConnectWithTallyActivity.Actionable.START_COMPANY_DOWNLOAD.toString().trim())
            startActivity(intent)
            activity?.finish()
        }
        binding.shareApp.setOnClickListener {
            shareApp()
        }
    }

    private fun shareApp() {
        val url = DeeplinkUtils.PLAY_STORE_URL
        // Converts an HTML character reference into displayable text for the message.
        val shareIcon = Html.fromHtml("&#128242;")
        shareMessage = """
           Need your Tally data on mobile? $shareIcon
           
           *Download Biz Analyst - A Mobile app for Tally Users* and get real time information & access to your Tally ERP 9 data anytime, anywhere.
           
           ✅ Create invoices, send automatic payment reminders and more!
           
           Download here: $url
        """.trimIndent()
        // Sharing happens only while `Utils.isActivityRunning` reports the host activity as
        // running.
        if (!shareMessage.isNullOrEmpty() && Utils.isActivityRunning(activity)) {
            // The message is assigned above before this call, so the "Message" parameter logged
            // here carries the text that is about to be shared.
            logEvent("ShareElveZa")
            ShareUtils.shareViaNativeShare(context, shareMessage, "", activity)
        }
    }

    override fun getCurrentScreen() = "ExplorationModeSelection"

    /**
     * Builds the event parameters as follows: "ReferralScreen" only when it is non-empty, plus
     * "CurrentScreen" and "Version". The event name is matched ignoring case. The three button
     * events add "CtaTag" from the trimmed button label passed through
     * `Utils.removeSpaceFromStringNCapitalize`, and "Screenview" gets no tag.
     */
    private fun logEvent(eventName: String) {
        val params = HashMap<String, Any?>()
        if (!referralScreen.isNullOrEmpty()) {
            params["ReferralScreen"] = referralScreen!!
        }
        params["CurrentScreen"] = currentScreen
        params["Version"] = "3"
        if ("ConnectBizAToTally".equals(eventName, ignoreCase = true)) {
            val ctaTag = binding.ctaConnectWithTally.text?.toString()?.trim()
            if (!ctaTag.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag)
            }
        } else if ("ExploreWithDemoData".equals(eventName, ignoreCase = true)) {
            val ctaTag = binding.ctaExploreDemoCompany.text?.toString()?.trim()
            if (!ctaTag.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag)
            }
        } else if ("ShareElveZa".equals(eventName, ignoreCase = true)) {
            val ctaTag = binding.shareApp.text?.toString()?.trim()
            if (!ctaTag.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag)
            }
            // This is null if `shareApp` has not assigned the message yet.
            params["Message"] = shareMessage
        }
        Analytics.logEvent(eventName, params)
    }

    companion object {
        /**
         * Same key as the extra that the click listeners put on their intents.
         */
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Builds a fragment whose arguments carry the referral screen for `onCreate` to read.
         */
        @JvmStatic
        fun getInstance(referralScreen: String): NoTallyFragment =
            NoTallyFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_REFERRAL_SCREEN, referralScreen)
                }
            }
    }

}
