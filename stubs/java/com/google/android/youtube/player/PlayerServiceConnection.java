// Part of the stand-in for the YouTube Android Player API (not served). The player runs inside the YouTube app,
// which this build cannot reach, so every provider answers initialize() with SERVICE_MISSING, posted to the main
// thread as the real connection callback would be.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

final class PlayerServiceConnection {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlayerServiceConnection() {
    }

    static void connect(final YouTubePlayer.Provider provider, final YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        MAIN.post(() -> listener.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING));
    }
}
