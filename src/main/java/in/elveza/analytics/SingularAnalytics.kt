package `in`.elveza.analytics

import android.content.Context
import android.util.Log

/**
 * Singular attribution events (sign-up, sign-in, first item or party, ...). The Singular SDK is not
 * part of this build, so nothing leaves the device: init records the session start and each event
 * is written to the device log under the tag "Singular" while a session is open.
 */
object SingularAnalytics {

    private const val TAG = "Singular"
    private var initialized = false

    /**
     * Opens the session; later calls while it is open do nothing. A null context is ignored.
     */
    fun init(context: Context?) {
        if (context == null || initialized) {
            return
        }
        initialized = true
        Log.d(TAG, "init ${context.applicationContext?.packageName ?: context.packageName}")
    }

    /**
     * Events before init are dropped, as the SDK would drop them.
     */
    fun recordSingularEvent(eventName: String, attributes: Map<String, Any>?) {
        if (!initialized) {
            Log.d(TAG, "not initialised, dropped $eventName")
            return
        }
        if (attributes.isNullOrEmpty()) {
            Log.d(TAG, "event $eventName")
        } else {
            Log.d(TAG, "event $eventName $attributes")
        }
    }

    /** Closes the session on logout; the next init opens a new one. */
    fun tearDown() {
        if (initialized) {
            Log.d(TAG, "tearDown")
        }
        initialized = false
    }
}
