/*
 * Fragment that shows a video banner: it inflates the banner layout with a title and optional
 * sub-text. It places a framework YouTubePlayerFragment into the host activity's main_container
 * through the activity's android.app FragmentManager. The player initialises asynchronously, and
 * on success the video is cued. When playback then starts inline, the full-screen activity opens,
 * unless the start follows a full-screen toggle. playerStarting is set before initialise and
 * cleared by every callback, by the catch block and by onDestroyView; it keeps onResume from
 * starting a second initialisation while one is pending.
 */
package in.ralmelor.ui.footerBanner;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import in.ralmelor.R;
import in.ralmelor.util.Utils;
import in.ralmelor.util.ViewExtension;

public class YoutubeFragment extends Fragment {
    /**
     * Static and shared across instances; cleared when the view is destroyed. onCreateView detaches the previous inflation
     * from its parent before inflating a new one, since a View can have only one parent.
     */
    public static View view;
    public String youTubeKey;
    public String videoId;
    public String title;
    public String subContent;
    public Bundle bundle;
    /**
     * Set only in onAttach and only when the activity is a FragmentActivity; it is used to launch
     * the full-screen activity and to show Toasts.
     */
    public FragmentActivity context;
    /**
     * Holds the last state reported by the player's full-screen listener, and a true value lets
     * the next playback start stay inline once before it is reset.
     */
    public boolean playVideo;
    public YouTubePlayer mPlayer;
    /**
     * True from just before initialise until a success or failure callback, a thrown exception, or
     * onDestroyView.
     */
    private boolean playerStarting;

    public YoutubeFragment() {

    }

    /**
     * The keys written here are the ones onCreate reads back; for example, newInstance(k, id,
     * "Title", null) gives a fragment whose sub-text row is hidden.
     */
    public static YoutubeFragment newInstance(String key, String videoId, String title, String subContent) {
        YoutubeFragment youtubeFragment = new YoutubeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("video_id", videoId);
        bundle.putString("title", title);
        bundle.putString("sub_content", subContent);
        youtubeFragment.setArguments(bundle);
        return youtubeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentActivity) {
            context = (FragmentActivity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept in the bundle field, and onCreateView fills in the text and
        // starts the player only when the bundle is non-null.
        bundle = getArguments();
        if (bundle != null) {
            youTubeKey = bundle.getString("key");
            videoId = bundle.getString("video_id");
            title = bundle.getString("title");
            subContent = bundle.getString("sub_content");
        }
    }

    /**
     * mPlayer is assigned only in the asynchronous success callback. On first display this branch
     * is skipped while the player started by onCreateView is still initializing.
     */
    @Override
    public void onResume() {
        if (mPlayer != null && videoId != null) {
            mPlayer.cueVideo(videoId);
        } else if (!playerStarting) {
            playYoutubePlayer(videoId);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulling mPlayer and clearing playerStarting make the next onResume start a fresh
        // initialisation instead of cueing on a released player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        playerStarting = false;
        view = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            view = inflater.inflate(R.layout.view_bottom_banner_video, container, false);
            if (bundle != null) {
                TextView titleText = view.findViewById(R.id.title_text);
                TextView subContentText = view.findViewById(R.id.sub_content_text);
                RelativeLayout videoBottomBanner = view.findViewById(R.id.layout_video_bottom_banner);
                titleText.setText(title);
                if (subContent != null && !subContent.isEmpty()) {
                    ViewExtension.visible(subContentText);
                    subContentText.setText(subContent);
                } else {
                    ViewExtension.gone(subContentText);
                }
                // Starting the player here sets playerStarting, so the onResume that follows on
                // first display does not begin a second initialise.
                if (videoId != null) {
                    playYoutubePlayer(videoId);
                }
                if (videoBottomBanner != null) {
                    videoBottomBanner.setOnClickListener(view -> openFullScreen());
                }
            }
        } catch (Exception ignored) {
            // Any failure while inflating or binding is swallowed, and the player is still started
            // when a video id exists.
            if (videoId != null) {
                playYoutubePlayer(videoId);
            }
        }
        return view;
    }

    public final void openFullScreen() {
        // The launch is skipped unless Utils.isActivityRunning accepts the stored activity.
        if (Utils.isActivityRunning(context)) {
            Intent intent = new Intent(context, VideoBannerFullScreenViewActivity.class);
            intent.putExtra("video_id", videoId);
            intent.putExtra("key", youTubeKey);
            intent.putExtra("is_fullscreen", true);
            // Only the id and key are passed, with is_fullscreen set to true, so the activity
            // opens straight into its full-screen layout with no transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    /**
     * getActivity() is dereferenced, so the fragment must be attached when this is called.
     */
    public void playYoutubePlayer(String videoId) {
        final FragmentManager fm = getActivity().getFragmentManager();
        String tag = YouTubePlayerFragment.class.getSimpleName();

        YouTubePlayerFragment youTubePlayerFragment = (YouTubePlayerFragment) fm
                .findFragmentById(R.id.youtube_id);
        // When no player fragment is found, a new one replaces main_container's content.
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // but such a change is not restored.
        if (youTubePlayerFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            youTubePlayerFragment = YouTubePlayerFragment.newInstance();
            transaction.replace(R.id.main_container, youTubePlayerFragment, tag);
            transaction.commitAllowingStateLoss();
        }
        // Because this is set before initialise, an onResume that arrives while the callback is
        // pending takes neither of its branches.
        playerStarting = true;
        try {
            youTubePlayerFragment.initialize(youTubeKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    playerStarting = false;
                    // For a restored player nothing is stored or cued, so mPlayer stays null and
                    // the next onResume initialises again.
                    if (!wasRestored) {
                        mPlayer = youTubePlayer;
                        youTubePlayer.cueVideo(videoId);
                        // Each full-screen toggle stores the new state and re-cues the video. For
                        // example, entering full screen sets playVideo to true, so the next
                        // onVideoStarted stays inline and resets it to false, and a later start
                        // opens the activity.
                        youTubePlayer.setOnFullscreenListener(b -> {
                            playVideo = b;
                            youTubePlayer.cueVideo(videoId);
                        });
                        youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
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
                                if (!playVideo) {
                                    mPlayer = youTubePlayer;
                                    openFullScreen();
                                } else {
                                    playVideo = false;
                                }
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
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                    YouTubeInitializationResult youTubeInitializationResult) {
                    playerStarting = false;
                    Toast.makeText(context, "Error while initializing YouTubePlayer.",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignore) {
            // Clearing the flag here lets a later onResume retry after initialise throws
            // synchronously.
            playerStarting = false;
            Toast.makeText(context, "Error while initializing YouTubePlayer.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
