// Stand-in for com.zoho.salesiqembed.ZohoSalesIQ (Zoho SalesIQ Mobilisten SDK, vendor repository; not served).
// A hosted chat service: the stand-in keeps the visitor's details and logs the calls; no chat is offered.
package com.zoho.salesiqembed;

import android.app.Application;
import android.util.Log;

public final class ZohoSalesIQ {
    private static final String TAG = "ZohoSalesIQ";

    private ZohoSalesIQ() {
    }

    /** Initialises the SDK with the app and access keys (here: logs it). */
    public static void init(Application application, String appKey, String accessKey) {
        Log.i(TAG, "Initialised for app key " + appKey + " (no SalesIQ service in this build)");
    }

    /** The visitor whom a chat would be opened for. */
    public static final class Visitor {
        static String name, email, contactNumber;

        private Visitor() {
        }

        public static void setName(String value) {
            name = value;
        }

        public static void setEmail(String value) {
            email = value;
        }

        public static void setContactNumber(String value) {
            contactNumber = value;
        }
    }

    /** The chat window; the hosted chat can't be had, so showing it only logs. */
    public static final class Chat {
        private Chat() {
        }

        public static void show() {
            Log.i(TAG, "Chat requested for " + Visitor.name + " <" + Visitor.email + "> (no SalesIQ service in this build)");
        }
    }
}
