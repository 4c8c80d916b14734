// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API; not served):
// the activity a YouTubePlayerView must live in. A plain activity here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
