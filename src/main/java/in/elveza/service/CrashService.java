/*
 * Static helpers that forward a breadcrumb message or a caught throwable to the shared Firebase
 * Crashlytics instance.
 */
package in.elveza.service;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashService {
    public static void log(final String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logException(final Throwable exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
