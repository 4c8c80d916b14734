package com.norritro.androidcore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks against the system ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * True when the active network is connected, or connecting. A null context or a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * The type name of the active network, for example "WIFI" or "MOBILE"; an empty string when
     * there is no active network.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || info.getTypeName() == null) {
            return "";
        }
        return info.getTypeName();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
