/*
 * Holds two separate helpers. One reads a phone number from a contact returned in an intent. The
 * other shows a YouTube video in a fragment placed in R.id.youtube_player_view. The player helper
 * reuses a fragment found by tag or adds a new one, then initializes it and passes player state
 * changes to the caller's listener.
 */
package `in`.elveza.utils.extensions

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.provider.ContactsContract.CommonDataKinds

import androidx.fragment.app.FragmentManager

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.pojo.YoutubeVideoObject

fun Intent.getNumber(context: Context): String? {
    // Queries the intent's data URI for the phone number column, and use closes the cursor. Only
    // the first row is read, and all whitespace is stripped, so "98 765 43210" becomes
    // "9876543210". Returns null when there is no cursor, no row, or no such column.
    context.contentResolver.query(data!!, arrayOf(CommonDataKinds.Phone.NUMBER), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToNext()) {
                val columnIndex = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)
                return if (columnIndex >= 0) {
                    cursor.getString(columnIndex).replace("\\s+".toRegex(),
                        "")
                } else null
            }
        }
    return null
}

fun Context.showYouTubeVideo(
    supportFM: FragmentManager,
    videoObject: YoutubeVideoObject?,
    playVideoByDefault: Boolean,
    listener: YouTubePlayer.PlayerStateChangeListener
) {
    // The class's simple name is used as the fragment tag, so later calls find and reuse the same
    // fragment instead of adding another.
    val tag: String = YouTubePlayerSupportFragment::class.java.simpleName
    var youTubePlayerFragment =
        supportFM.findFragmentByTag(tag) as? YouTubePlayerSupportFragment
    if (youTubePlayerFragment == null) {
        val transaction = supportFM.beginTransaction()
        youTubePlayerFragment =
            YouTubePlayerSupportFragment.newInstance()
        transaction.replace(R.id.youtube_player_view, youTubePlayerFragment, tag)
        transaction.commitAllowingStateLoss()
    }
    try {
        youTubePlayerFragment!!.initialize("YOUR_YOUTUBE_API_KEY",
            object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider,
                    player: YouTubePlayer?, wasRestored: Boolean,
                ) {
                    if (player == null) return
                    player.setPlayerStateChangeListener(listener)
                    // A restored player is left as it was. Otherwise the video is cued, and if
                    // playback was requested and nothing is playing yet, play runs 200 ms later on
                    // the calling thread's looper.
                    if (!wasRestored) {
                        player.cueVideo(videoObject!!.videoId)
                        if (playVideoByDefault && !player.isPlaying) {
                            val handler = Handler()
                            handler.postDelayed({ player.play() }, 200)
                        }
                    }
                }

                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider,
                    errorReason: YouTubeInitializationResult,
                ) {
                    showShortToast("Error while initializing YouTubePlayer.")
                }
            })
    } catch (e: Exception) {
        Analytics.logException(e)
        e.printStackTrace()
        showShortToast("Error while initializing YouTubePlayer.")
    }
}
