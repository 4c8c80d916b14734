// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API; not
// served): why a player could not be set up.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    /** The YouTube app, which provides the player service, is not available. */
    SERVICE_MISSING
}
