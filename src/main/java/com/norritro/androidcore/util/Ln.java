/*
 * Sends levelled log calls to android.util.Log.println and drops any call whose priority is below
 * a shared minimum level. Each public method picks a priority and a tag, then passes them to log.
 * log applies the filter, builds the text and writes it.
 */
package com.norritro.androidcore.util;

import android.util.Log;

/**
 * Static logging through android.util.Log under one tag. Messages below the level set with
 * setLoggingLevel are dropped; the default lets everything through.
 */
public class Ln {

    private static final String TAG = "ElveZa";

    /**
     * This is volatile so that a level set on one thread is seen by threads that log. VERBOSE is
     * Log's lowest priority, so by default nothing is filtered.
     */
    private static volatile int minimumLogLevel = Log.VERBOSE;

    public static void setLoggingLevel(int level) {
        minimumLogLevel = level;
    }

    public static void d(Object message) {
        log(Log.DEBUG, TAG, String.valueOf(message), null);
    }

    public static void d(Throwable throwable) {
        // A null throwable gives an empty message and no stack trace.
        log(Log.DEBUG, TAG, throwable != null ? throwable.getMessage() : null, throwable);
    }

    public static void d(String tag, String message, Throwable throwable) {
        log(Log.DEBUG, tag, message, throwable);
    }

    public static void i(Object message) {
        log(Log.INFO, TAG, String.valueOf(message), null);
    }

    public static void w(Object message) {
        log(Log.WARN, TAG, String.valueOf(message), null);
    }

    public static void e(Object message) {
        log(Log.ERROR, TAG, String.valueOf(message), null);
    }

    public static void e(Throwable throwable) {
        log(Log.ERROR, TAG, throwable != null ? throwable.getMessage() : null, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    private static void log(int priority, String tag, String message, Throwable throwable) {
        // Log's priority constants rise with severity. With the level set to WARN, DEBUG and INFO
        // calls return here, while WARN and ERROR calls are written.
        if (priority < minimumLogLevel) {
            return;
        }
        String text = message != null ? message : "";
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // A null tag falls back to the shared tag.
        Log.println(priority, tag != null ? tag : TAG, text);
    }
}
