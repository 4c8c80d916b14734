package in.elveza.pojo;

import android.content.Context;

import com.norritro.androidcore.config.LocalConfig;

/**
 * Reads the debug-mode switches (for example "show_deleted_vouchers") that the debug settings
 * screen stores under the same keys.
 */
public class ElveZaDebug {

    /**
     * False until the switch has been turned on.
     */
    public static boolean isSettingsEnabled(Context context, String key) {
        return LocalConfig.getBooleanValue(context, key, false);
    }
}
