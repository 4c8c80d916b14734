/*
 * Finds the intro video by name in a JSON video list cached in LocalConfig and fetches the list
 * over the network when the video is missing. showIntroVideo and getAllYoutubeVideoId call each
 * other: a fetched non-empty list is stored with a timestamp and showIntroVideo runs again, and
 * the weekly timestamp check ends the loop if the video is still absent. Once found, a tagged
 * YouTubePlayerSupportFragment is added or reused and initialized with this activity as its state
 * listener. A NOT_PLAYABLE or UNKNOWN player error also leads back to the fetch. Analytics events
 * carry the referral screen read in onCreate.
 */
package `in`.elveza.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.databinding.ActivityPaymentCollectionHelpBinding
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.YoutubeVideoObject
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * How payment collection works: the layout's steps and the payments introduction video, played in
 * youtube_player_view. The video is found in the cached video list of the payments screens
 * (refreshed at most once a week, as on the collection history screen).
 */
class PaymentCollectionHelpActivity : ActivityBase(), YouTubePlayer.PlayerStateChangeListener {

    companion object {
        const val TAG = "PaymentCollectionHelpActivity"
        const val KEY_REFERRAL_SCREEN = "referralScreen"
        private const val INTRO_VIDEO_NAME = "merchant_payment_introduction"
        private const val YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"
    }

    /**
     * Set by Injector in onCreate; first used by getAllYoutubeVideoId.
     */
    lateinit var service: ElveZaServicev2 @Inject set

    private lateinit var binding: ActivityPaymentCollectionHelpBinding
    private var company: CompanyObject? = null
    private var referralScreen: String? = null
    /**
     * Set only when a matching entry is found and never reset afterwards.
     */
    private var introVideo: YoutubeVideoObject? = null
    private val currScreen = "PaymentCollectionHelp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_collection_help)
        // The company supplies the subscriptionId for the video request; without one the user is
        // sent to pick a company.
        company = CompanyObject.getCurrCompany(context)
        if (company == null) {
            showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }
        // The history screen passes "referralScreen", the payment screens "ReferralScreen".
        referralScreen = intent?.getStringExtra(KEY_REFERRAL_SCREEN) ?: getReferralScreen()
        setupToolbar()
        showIntroVideo()
        setEvent("Screenview")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarPaymentCollectionHelp.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarPaymentCollectionHelp.title.text = getString(R.string.collection_title)
    }

    private fun showIntroVideo() {
        // The TypeToken keeps the element type, so Gson builds YoutubeVideoObject items instead of
        // maps.
        val listType = object : TypeToken<MutableList<YoutubeVideoObject?>>() {}.type
        val json = LocalConfig.getStringValue(context, Constants.PAYMENT_YOUTUBE_VIDEO_ID_COLLECTIONS)
        // A missing or unreadable cache gives null, handled below.
        val videoObjects: MutableList<YoutubeVideoObject?>? = runCatching { Gson().fromJson<MutableList<YoutubeVideoObject?>>(json, listType) }.getOrNull()
        videoObjects?.forEach {
            // The match ignores case, null names never match, and when several entries match, the
            // last one in the list is kept.
            if (INTRO_VIDEO_NAME.equals(it?.name, true)) {
                introVideo = it
            }
        }
        val video = introVideo
        if (video == null) {
            getAllYoutubeVideoId()
            return
        }
        // May run from a network callback, after the screen has gone.
        if (!Utils.isActivityRunning(this) || supportFragmentManager.isStateSaved) return
        // The fragment is tagged with its class name, so a recreated activity reuses the restored
        // fragment instead of adding a second one.
        val tag = YouTubePlayerSupportFragment::class.java.simpleName
        var playerFragment = supportFragmentManager.findFragmentByTag(tag) as? YouTubePlayerSupportFragment
        if (playerFragment == null) {
            playerFragment = YouTubePlayerSupportFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.youtube_player_view, playerFragment, tag)
                .commit()
        }
        // Initialization runs for both a new and a reused fragment, and the video captured above
        // is cued from it.
        playerFragment.initialize(YOUTUBE_API_KEY, object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean) {
                if (youTubePlayer == null) return
                // Makes this activity receive player state changes, so onError can trigger a
                // refetch.
                youTubePlayer.setPlayerStateChangeListener(this@PaymentCollectionHelpActivity)
                // A restored player keeps its position, so the video is cued only on a fresh start.
                if (!wasRestored) {
                    youTubePlayer.cueVideo(video.videoId)
                }
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
                // A finishing activity skips the view and toast work.
                if (isFinishing) return
                binding.youtubePlayerView.gone()
                showShortToast("Error while initializing YouTubePlayer.")
            }
        })
    }

    private fun getAllYoutubeVideoId() {
        val lastUpdateTime = LocalConfig.getLongValue(context, Constants.PAYMENT_LAST_YOUTUBE_VIDEOID_CALL_TIME)
        // The video list is requested at most once a week.
        val oneWeekInMillis = 7 * 24 * 60 * 60 * 1000L
        // If the last successful fetch was 3 days ago, that time is later than now minus 7 days,
        // so no request is made and the player area stays empty.
        if (lastUpdateTime < System.currentTimeMillis() - oneWeekInMillis) {
            service.getVideoIds(company?.subscriptionId, object : ElveZaServicev2.GetAllVideoIdCallback {
                override fun onAllVideosIdSuccess(videoObjectList: MutableList<YoutubeVideoObject?>?) {
                    // A null or empty list stores nothing, so the timestamp is not moved and a
                    // later visit may ask again.
                    if (!videoObjectList.isNullOrEmpty()) {
                        LocalConfig.putLongValue(context, Constants.PAYMENT_LAST_YOUTUBE_VIDEOID_CALL_TIME, System.currentTimeMillis())
                        LocalConfig.putStringValue(context, Constants.PAYMENT_YOUTUBE_VIDEO_ID_COLLECTIONS, Gson().toJson(videoObjectList))
                        // The timestamp was just stored, so a list without the video asks no more.
                        showIntroVideo()
                    }
                }

                override fun onAllVideoIdFailure(error: String?, errorType: Int) {
                    // A failure leaves the timestamp alone; a message is toasted only when the
                    // server sent one.
                    if (!error.isNullOrEmpty()) {
                        showShortToast(error)
                    }
                }
            })
        }
    }

    private fun setEvent(event: String) {
        val eventMeta = mutableMapOf<String, Any>()
        // ReferralScreen is left out of the event when none was found.
        referralScreen?.let { eventMeta["ReferralScreen"] = it }
        eventMeta["CurrentScreen"] = currScreen
        Analytics.logEvent(event, eventMeta)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * The other player callbacks need no action here.
     */
    override fun onVideoStarted() {}

    override fun onLoading() {}

    override fun onAdStarted() {}

    override fun onLoaded(videoId: String?) {}

    override fun onError(reason: YouTubePlayer.ErrorReason?) {
        // The cached id may be stale; a refetch is tried, still limited to once a week.
        if (YouTubePlayer.ErrorReason.NOT_PLAYABLE == reason || reason == YouTubePlayer.ErrorReason.UNKNOWN) {
            getAllYoutubeVideoId()
        }
    }

    override fun onVideoEnded() {}

    override fun getCurrentScreen(): String = currScreen
}
