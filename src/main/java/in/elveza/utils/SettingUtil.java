/*
 * Reports whether PDF preview is on, read from local config and defaulting to true when unset.
 */
package in.elveza.utils;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.framework.ElveZaApplication;

public class SettingUtil {
    public static boolean getPdfPreview() {
        return LocalConfig.getBooleanValue(ElveZaApplication.getInstance().getApplicationContext(), "pdf_preview_settings", true);
    }
}
