/*
 * Activity that plays one YouTube video in one of two layouts, chosen by the is_fullscreen extra.
 * onCreate reads the API key, video id, title and sub-text from the launching Intent. It finishes
 * early when the Intent, its extras, the key or the video id is missing or empty. In the banner
 * layout the video is only cued and the title and sub-text are shown; tapping the banner or
 * starting playback launches a new instance of this activity with is_fullscreen set to true. That
 * instance loads and plays the video and closes from its cross icon.
 */
package in.ralmelor.ui.footerBanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import in.ralmelor.R;
import in.ralmelor.databinding.ViewBottomBannerVideoBinding;
import in.ralmelor.databinding.ViewFullScreenBannerBinding;
import in.ralmelor.util.ViewExtension;

public class VideoBannerFullScreenViewActivity extends YouTubeBaseActivity {
    public final String TAG = "FullVideoBanner";
    public String youTubeKey;
    public String videoId;
    /**
     * Bundle.getBoolean also returns false when the extra is absent, so a launch without
     * is_fullscreen gets the banner layout.
     */
    public boolean isFullScreenView = false;
    public String title;
    public String subContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            Log.e(TAG, "Intent not found!");
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Log.e(TAG, "Extras not found!");
            finish();
            return;
        }
        youTubeKey = bundle.getString("key");
        if (youTubeKey == null || youTubeKey.isEmpty()) {
            Log.e(TAG, "Invalid youtube key!");
            finish();
            return;
        }
        videoId = bundle.getString("video_id");
        if (videoId == null || videoId.isEmpty()) {
            Log.e(TAG, "Invalid video id!");
            finish();
            return;
        }
        isFullScreenView = bundle.getBoolean("is_fullscreen");
        // Title and sub-content are optional and may be null, and only the banner branch of
        // setVideoView reads them.
        title = bundle.getString("title");
        subContent = bundle.getString("sub_content");
        setVideoView();
    }

    public void setVideoView() {
        YouTubePlayerView youTubePlayerView;
        if (isFullScreenView) {
            ViewFullScreenBannerBinding binding = DataBindingUtil.setContentView(this, R.layout.view_full_screen_banner);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // With isCueVideo false, the full-screen player loads and starts the video as soon as
            // initialisation succeeds.
            initialiseYouTube(youTubePlayerView, videoId, youTubeKey, false, getApplicationContext());
            binding.icCross.setOnClickListener(view -> finish());
        } else {
            ViewBottomBannerVideoBinding binding = DataBindingUtil.setContentView(this, R.layout.view_bottom_banner_video);
            ViewExtension.visible(binding.layoutVideoBottomBanner);
            binding.titleText.setText(title);
            // The sub-text row is hidden when the value is null or empty, so no blank line is left
            // under the title.
            if (subContent != null && !subContent.isEmpty()) {
                ViewExtension.visible(binding.subContentText);
                binding.subContentText.setText(subContent);
            } else {
                ViewExtension.gone(binding.subContentText);
            }
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            initialiseYouTube(youTubePlayerView, videoId, youTubeKey, true, getApplicationContext());
            binding.layoutVideoBottomBanner.setOnClickListener(view -> {
                // The full-screen launch carries only the video id and key, which is enough
                // because the full-screen branch does not read the title or sub-content.
                Intent intent = new Intent(getApplicationContext(), VideoBannerFullScreenViewActivity.class);
                intent.putExtra("video_id", videoId);
                intent.putExtra("key", youTubeKey);
                intent.putExtra("is_fullscreen", true);
                // These are the same flags as the playback-start launch in initialiseYouTube, so
                // both paths open the full-screen view the same way.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            });
        }
    }

    /**
     * Starts asynchronous initialisation of the player view with the key, and results arrive on
     * the listener. With isCueVideo true the video is cued, so it is prepared but does not play,
     * and a state listener opens the full-screen activity once playback starts. With isCueVideo
     * false the video is loaded and played immediately. Initialisation failures and player errors
     * show a short Toast on the given context.
     */
    public void initialiseYouTube(YouTubePlayerView youTubePlayer, String videoId, String key, boolean isCueVideo, Context context) {
        youTubePlayer.initialize(key, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
                if (isCueVideo) {
                    player.cueVideo(videoId);
                    player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onLoading() {

                        }

                        @Override
                        public void onLoaded(String s) {

                        }

                        @Override
                        public void onAdStarted() {

                        }

                        @Override
                        public void onVideoStarted() {
                            // context is the application context passed in by setVideoView, and
                            // starting an activity from a non-activity context needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            Intent intent = new Intent(context, VideoBannerFullScreenViewActivity.class);
                            intent.putExtra("video_id", videoId);
                            intent.putExtra("key", key);
                            intent.putExtra("is_fullscreen", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onVideoEnded() {

                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {
                            Toast.makeText(context, "Error while initializing YouTubePlayer.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    player.loadVideo(videoId);
                    player.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(context, "Error while initializing YouTubePlayer.",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
