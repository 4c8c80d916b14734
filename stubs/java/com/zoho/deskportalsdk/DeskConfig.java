// Stand-in for com.zoho.deskportalsdk.DeskConfig (Zoho Desk portal SDK, vendor repository; not served): the SDK's
// settings, built with DeskConfig.Builder. The screens follow the device's locale, allow the clipboard and show the
// "powered by" line unless set otherwise.
package com.zoho.deskportalsdk;

import java.util.Locale;

public class DeskConfig {
    private final Locale locale;
    private final boolean clipboardDisabled;
    private final boolean showPoweredBy;

    private DeskConfig(Builder builder) {
        this.locale = builder.locale;
        this.clipboardDisabled = builder.clipboardDisabled;
        this.showPoweredBy = builder.showPoweredBy;
    }

    /** The locale the screens use; null means the device's. */
    public Locale getLocale() {
        return locale;
    }

    public boolean isClipboardDisabled() {
        return clipboardDisabled;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    public static class Builder {
        private Locale locale;
        private boolean clipboardDisabled;
        private boolean showPoweredBy = true;

        public DeskConfig build() {
            return new DeskConfig(this);
        }
    }
}
