package `in`.elveza.addbank.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import `in`.elveza.databinding.FragmentWatchVideoBinding
import `in`.elveza.pojo.YoutubeVideoObject

/**
 * Plays one help video in a dialog. The player is a YouTubePlayerSupportFragment placed in the
 * layout's youtube_player_view. A parent fragment or activity that implements
 * YouTubePlayer.PlayerStateChangeListener gets the player's state changes (for example to refetch
 * the video list when a video is not playable). If the player cannot be set up, a toast says so and
 * the dialog closes.
 */
class WatchVideoDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_VIDEO_OBJECT = "KEY_VIDEO_OBJECT"
        private const val TAG_PLAYER = "WatchVideoPlayer"
        private const val YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, videoObject: YoutubeVideoObject) {
            // show() commits a transaction, which throws once the state is saved.
            if (fm.isStateSaved) return
            WatchVideoDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_VIDEO_OBJECT, videoObject) }
            }.show(fm, tag)
        }
    }

    private lateinit var binding: FragmentWatchVideoBinding
    private var videoObject: YoutubeVideoObject? = null
    private var playerStateChangeListener: YouTubePlayer.PlayerStateChangeListener? = null
    private var player: YouTubePlayer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        playerStateChangeListener = when {
            parentFragment is YouTubePlayer.PlayerStateChangeListener -> parentFragment as YouTubePlayer.PlayerStateChangeListener
            context is YouTubePlayer.PlayerStateChangeListener -> context
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoObject = arguments?.getSerializable(KEY_VIDEO_OBJECT) as? YoutubeVideoObject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoId = videoObject?.videoId
        if (videoId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Reused after a configuration change instead of stacking a second player.
        var playerFragment = childFragmentManager.findFragmentByTag(TAG_PLAYER) as? YouTubePlayerSupportFragment
        if (playerFragment == null) {
            playerFragment = YouTubePlayerSupportFragment.newInstance()
            childFragmentManager.beginTransaction()
                .replace(binding.youtubePlayerView.id, playerFragment, TAG_PLAYER)
                .commit()
        }
        playerFragment.initialize(YOUTUBE_API_KEY, object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean) {
                if (youTubePlayer == null || !isAdded) return
                player = youTubePlayer
                playerStateChangeListener?.let { youTubePlayer.setPlayerStateChangeListener(it) }
                // A restored player keeps its video and position.
                if (!wasRestored) {
                    youTubePlayer.loadVideo(videoId)
                }
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
                // The answer is posted; the dialog may already be gone.
                if (!isAdded) return
                Toast.makeText(requireContext(), "Error while initializing YouTubePlayer.", Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }
}
