// Stand-in for com.zoho.deskportalsdk.android.util.ZDeskEvents (Zoho Desk portal SDK, vendor repository; not
// served): what an SDK screen event names: the screen, what happened, where it came from and the action.
package com.zoho.deskportalsdk.android.util;

public class ZDeskEvents {

    public enum ScreenName {
        ADD_TICKET
    }

    public enum Event {
        CLICK
    }

    public enum SourceOfTheEvent {
        BACK_PRESS
    }

    public enum ActionName {
        DISCARD_TICKET
    }
}
