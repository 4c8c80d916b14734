/*
 * Shows a sign-up screen that offers to connect to Tally, explore demo data or watch a setup
 * video, and logs an analytics event for each of these actions. On every resume it makes sure the
 * device is registered, then resolves the "setup_company" video from a JSON list cached in
 * LocalConfig. If the list has no such entry, it is refetched from the service at most once every
 * seven days, and the refetch re-runs the lookup. The resolved video is held in createYoutubeObj
 * until the help text is tapped, which opens a full-screen player.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norritro.androidcore.config.LocalConfig
import `in`.ralmelor.ui.footerBanner.VideoBannerFullScreenViewActivity
import `in`.elveza.R
import `in`.elveza.activity.ConnectWithTallyActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.FragmentTallyYesScreenBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.impl.RegistrationService
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.User
import `in`.elveza.pojo.YoutubeVideoObject
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showToast

class YesTallyFragment : FragmentBase(), RegistrationService.DeviceRegisterCallback {

    lateinit var service: ElveZaServicev2
    private lateinit var binding: FragmentTallyYesScreenBinding
    private lateinit var user: User
    private var referralScreen: String? = null
    /**
     * Normalized watch URL of the resolved video; logEvent sends it as "Link" for the WatchVideo
     * event.
     */
    private var videoLink: String? = null
    private var isUserRegistered: Boolean = true
    /**
     * Stays null until showConnectWithTallyYoutubeVideo finds a matching entry, and playVideo
     * shows a toast until then.
     */
    private var createYoutubeObj: YoutubeVideoObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getComponent().inject(this)
        // Filled by getInstance; a fragment created without arguments leaves referralScreen null,
        // so logEvent omits ReferralScreen.
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tally_yes_screen, container, false)

        setView()

        setClickListeners()

        return binding.root
    }

    private fun setView() {
        user = User.getCurrentUser(context)
        logEvent("Screenview")
    }

    private fun setClickListeners() {
        // This local shadows the field, so the next screen gets "yes-ExplorationModeSelection"
        // rather than the referral this fragment received.
        val referralScreen = "yes-${this.currentScreen}"
        binding.ctaConnectWithTally.setOnClickListener {

            logEvent("ConnectBizAToTally")
            val intent = Intent(context, ConnectWithTallyActivity::class.java)
            intent.putExtra(KEY_REFERRAL_SCREEN, referralScreen)
            startActivity(intent)
            // Finishing the host activity keeps Back from returning to this choice screen.
            activity?.finish()
        }

        binding.ctaExploreDemoCompany.setOnClickListener {

            logEvent("ExploreWithDemoData")
            val intent = Intent(context, ConnectWithTallyActivity::class.java)
            intent.putExtra(KEY_REFERRAL_SCREEN, referralScreen)
            // Same target as the connect button, but this extra tells ConnectWithTallyActivity to
            // begin the demo company download.
            intent.putExtra("key_actionable", ConnectWithTallyActivity.Actionable.START_COMPANY_DOWNLOAD.toString().trim())
            startActivity(intent)
            activity?.finish()
        }

        binding.txtKnowHowToConnectTally.setOnClickListener {

            playVideo()
        }
    }

    private fun playVideo() {
        createYoutubeObj?.let { videoObject ->
            var link = videoObject.videoLink
            val videoId = videoObject.videoId

            if (link == null || link.isEmpty() || videoId == null || !link.contains(videoId)) {
                link = "https://www.youtube.com/watch?v=${videoId}"
            }

            // Set before logEvent so the WatchVideo event can carry the Link parameter.
            this.videoLink = link

            logEvent("WatchVideo")

            if (!videoId.isNullOrEmpty()) {
                val intent = Intent(context, VideoBannerFullScreenViewActivity::class.java)
                intent.putExtra("is_fullscreen", true)
                intent.putExtra("video_id", videoId)
                intent.putExtra("key", "YOUR_YOUTUBE_API_KEY")
                startActivity(intent)
            }

        } ?: activity?.showToast("Please wait...", false)

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the video lookup is repeated whenever the screen returns to the
        // foreground.
        registerUser()
    }

    private fun registerUser() {
        if (Registration.getRegistrationFromConfig(context) == null) {
            // This fragment is the callback, so the video lookup starts from
            // onDeviceRegisterSuccess once registration finishes.
            RegistrationService().registerInBackground(this)
        } else {
            isUserRegistered = true
            showConnectWithTallyYoutubeVideo()
        }
    }

    private fun logEvent(action: String) {

        val params = HashMap<String, Any>()

        // Each event gets ReferralScreen when present, plus CurrentScreen and Version; the three
        // CTA actions, matched ignoring case, also add the trimmed button text as CtaTag.
        if (!referralScreen.isNullOrEmpty()) {
            params["ReferralScreen"] = referralScreen!!
        }
        params["CurrentScreen"] = this.currentScreen
        params["Version"] = "3"

        var value: String? = null

        if ("ConnectBizAToTally".equals(action, true)) {
            value = binding.ctaConnectWithTally.text?.toString()?.trim()
            if (!value.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(value)
            }
        } else if ("ExploreWithDemoData".equals(action, true)) {
            value = binding.ctaExploreDemoCompany.text?.toString()?.trim()
            if (!value.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(value)
            }
        } else if ("WatchVideo".equals(action, true)) {
            value = binding.txtKnowHowToConnectTally.text?.toString()?.trim()
            if (!value.isNullOrEmpty()) {
                params["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(value)
            }
            if (!videoLink.isNullOrEmpty()) {
                params["Link"] = videoLink!!
            }
        }

        Analytics.logEvent(action, params)
    }

    override fun getCurrentScreen(): String =
        "ExplorationModeSelection"

    override fun onDeviceRegisterSuccess() {
        isUserRegistered = true
        showConnectWithTallyYoutubeVideo()
    }

    override fun onDeviceRegisterFailure() {
    }

    private fun showConnectWithTallyYoutubeVideo() {
        val collectionList = LocalConfig.getStringValue(context, Constants.YOUTUBE_VIDEO_ID_COLLECTIONS)
        val token = object : TypeToken<List<YoutubeVideoObject>>() {}.type
        // Gson returns null for a missing or blank config string, which the isNullOrEmpty check
        // below covers.
        val videoList = Gson().fromJson<List<YoutubeVideoObject>>(collectionList, token)

        if (!videoList.isNullOrEmpty()) {
            // The whole list is scanned and names are matched ignoring case, so if several entries
            // match, the last one wins.
            videoList.forEach { video ->
                if ("setup_company".equals(video.name, true)) {
                    createYoutubeObj = video
                }
            }
        }

        this.createYoutubeObj?.run {
            var link = this.videoLink
            val videoId = this.videoId

            if (link == null || link.isEmpty() || videoId == null || !link.contains(videoId)) {
                link = "https://www.youtube.com/watch?v=${videoId}"
            }

            this@YesTallyFragment.videoLink = link
        } ?: run {
            getAllYoutubeVideoId()
        }
    }

    private fun getAllYoutubeVideoId() {
        val lastUpdateTime = LocalConfig.getLongValue(context, Constants.LAST_YOUTUBE_VIDEOID_CALL_TIME)
        val latestWeek = System.currentTimeMillis() - (7 * DateUtils.DAY_IN_MILLIS)

        // Fetches only when the last successful fetch is older than seven days, e.g. 8 days ago
        // fetches, 3 days ago does nothing.
        if (lastUpdateTime < latestWeek) {
            service.getVideoIds(null, object : ElveZaServicev2.GetAllVideoIdCallback {
                override fun onAllVideosIdSuccess(youtubeVideoObjects: List<YoutubeVideoObject>) {
                    if (Utils.isNotEmpty(youtubeVideoObjects)) {
                        // The timestamp and cache are written only for a non-empty result, so an
                        // empty reply leaves the next resume free to try again.
                        LocalConfig.putLongValue(context, Constants.LAST_YOUTUBE_VIDEOID_CALL_TIME, System.currentTimeMillis())
                        val jsonData = Gson().toJson(youtubeVideoObjects)
                        LocalConfig.putStringValue(context, Constants.YOUTUBE_VIDEO_ID_COLLECTIONS, jsonData)
                        showConnectWithTallyYoutubeVideo()
                    }
                }

                override fun onAllVideoIdFailure(err: String, errorCode: Int) {
                }
            })
        }
    }

    companion object {

        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        fun getInstance(referralScreen: String): YesTallyFragment {
            val fragment = YesTallyFragment()
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = bundle
            return fragment
        }
    }
}
