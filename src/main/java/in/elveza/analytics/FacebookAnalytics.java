/*
 * Sends one-time Facebook event pairs for installation and subscription through static helpers,
 * each guarded by its own LocalConfig flag. The instance overrides add nothing beyond the base
 * class.
 */
package in.elveza.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.norritro.androidcore.config.LocalConfig;

import java.util.Map;

public class FacebookAnalytics extends Analytics {

    @Override
    public void recordEvent(String event, final Map<String, Object> params) {
        super.recordEvent(event, params);
    }

    /**
     * Both events are logged with the same bundle before the flag is set. Later calls log nothing
     * while installation_complete_fb_v2 stays true.
     */
    public static void logInstallationCompleteEvent(final Context context, final Bundle bundle) {
        if (!LocalConfig.getBooleanValue(context, "installation_complete_fb_v2", false)) {
            final AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("Trial_Installation_Complete", bundle);
            logger.logEvent("StartTrial", bundle);
            LocalConfig.putBooleanValue(context, "installation_complete_fb_v2", true);
        }
    }

    @Override
    public void setUserProperties(Map<String, Object> properties) {
    }

    /**
     * Follows the same once-only pattern, guarded by the paid_fb_v2 flag.
     */
    public static void logSubscribeEvent(final Context context, final Bundle bundle) {
        if (!LocalConfig.getBooleanValue(context, "paid_fb_v2", false)) {
            final AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("Subscribed", bundle);
            logger.logEvent("Subscribe", bundle);
            LocalConfig.putBooleanValue(context, "paid_fb_v2", true);
        }
    }

}
