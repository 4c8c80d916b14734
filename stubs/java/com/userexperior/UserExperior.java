// Stand-in for com.userexperior.UserExperior (UserExperior session-recording SDK, vendor repository; not served).
// A hosted service: the stand-in only logs that recording was asked for; nothing is recorded or sent.
package com.userexperior;

import android.content.Context;
import android.util.Log;

public final class UserExperior {
    private static final String TAG = "UserExperior";

    private UserExperior() {
    }

    /** Starts session recording for the app id (here: logs the request). */
    public static void startRecording(Context context, String versionKey) {
        Log.i(TAG, "Session recording started for " + versionKey + " (no recording service in this build)");
    }
}
