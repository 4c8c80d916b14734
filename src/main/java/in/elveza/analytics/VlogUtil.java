package in.elveza.analytics;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norritro.androidcore.config.LocalConfig;

/**
 * The on-device event log ("vlog") for checking analytics by hand: while switched on, every
 * analytics event line is written to the device log under the tag "Vlog". The switch is kept in
 * LocalConfig, so it survives restarts.
 */
public class VlogUtil {

    private static final String TAG = "Vlog";
    private static final String KEY_ENABLED = "vlog_enabled";

    private final Context context;

    public VlogUtil(final Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isEnabled() {
        return LocalConfig.getBooleanValue(context, KEY_ENABLED, false);
    }

    public void logEvent(final String line) {
        if (isEnabled()) {
            Log.i(TAG, line);
        }
    }

    /**
     * Flips the switch and tells the user the new state. A failure is logged, never thrown, since
     * this runs from a menu tap.
     */
    public void toggleSafely() {
        try {
            final boolean enabled = !isEnabled();
            LocalConfig.putBooleanValue(context, KEY_ENABLED, enabled);
            Toast.makeText(context, enabled ? "Vlog enabled" : "Vlog disabled", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Log.e(TAG, "Could not toggle vlog", exception);
        }
    }
}
