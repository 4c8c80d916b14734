/*
 * Holds one shared desk portal SDK instance in a static field and offers static helpers for user
 * sign-in, the support screens, sign-out and push handling. init must run first. Every other
 * method checks the field and does nothing, or reports failure, while it is null. authenticate
 * signs the current user in by email, logout removes that user, and handleNotification passes push
 * data to the SDK.
 */
package in.elveza.service;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.PreFillTicketFiled;
import com.zoho.deskportalsdk.android.network.DeskCallback;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TicketService {

    /**
     * Volatile so that a thread calling the helpers sees the instance that init stored from
     * another thread. It stays null if getInstance throws.
     */
    private static volatile ZohoDeskPortalSDK deskInstance;

    public static void init(final Application application) {
        // Catches Throwable so that any start-up failure is logged through CrashService instead of
        // crashing the app. The steps after the failing one are skipped.
        try {
            final DeskConfig deskConfig = new DeskConfig.Builder().build();
            deskInstance = ZohoDeskPortalSDK.getInstance(application);
            deskInstance.initDesk(Long.parseLong(Constants.ZOHO_ORG_ID), Constants.ZOHO_APP_ID, ZohoDeskPortalSDK.DataCenter.US, deskConfig);
            // Reads the push token saved locally under gcm_token at this moment, so a token saved
            // later is not picked up by this call.
            deskInstance.enablePush(LocalConfig.getStringValue(application.getApplicationContext(), "gcm_token"));
            deskInstance.setThemeResource(R.style.ElveZaTheme_ZohoDesk);
        } catch (Throwable throwable) {
            CrashService.logException(throwable);
        }
    }

    /**
     * Calls callback.success when the SDK already has a signed-in user or setUserToken succeeds.
     * Calls failure when the instance is unset, there is no current user or email, or the SDK
     * raises an exception. A null callback is allowed, and the result may arrive later from the
     * SDK callback rather than before this method returns.
     */
    public static void authenticate(final Context context, final OnTicketServiceAuthCallback callback) {
        if (deskInstance != null) {
            if (!deskInstance.isUserSignedIn()) {
                final User user = User.getCurrentUser(context);
                if (user != null && Utils.isNotEmpty(user.email)) {
                    deskInstance.setUserToken(user.email, new DeskCallback.DeskSetUserCallback() {
                        @Override
                        public void onUserSetSuccess() {
                            if (callback != null) {
                                callback.success();
                            }
                        }

                        @Override
                        public void onException(DeskCallback.DeskException e) {
                            Ln.d(e);
                            if (callback != null) {
                                callback.failure();
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.failure();
                }
            } else {
                if (callback != null) {
                    callback.success();
                }
            }
        } else {
            if (callback != null) {
                callback.failure();
            }
        }
    }

    public static void startTicketServiceActivity(final FragmentActivity fragmentActivity) {
        if (deskInstance != null) {
            // Reapplies the theme and builds a fresh prefill list on every launch before opening
            // the home screen.
            deskInstance.setThemeResource(R.style.ElveZaTheme_ZohoDesk);
            List<PreFillTicketFiled> preFillTicketFields = new ArrayList<>();
            User user = User.getCurrentUser(fragmentActivity.getApplicationContext());
            if (user != null && Utils.isNotEmpty(user.phone)) {
                String mobileNumber;
                // For example, countryCode "12" with phone "3456" gives "+123456". With no country
                // code the result is " 3456", a single space followed by the phone.
                if (Utils.isNotEmpty(user.countryCode)) {
                    mobileNumber = "+" + user.countryCode;
                } else {
                    mobileNumber = " ";
                }
                mobileNumber += user.phone;
                preFillTicketFields.add(new PreFillTicketFiled("phone", mobileNumber, true));
            }
            deskInstance.preFillTicketFields(preFillTicketFields);
            deskInstance.startDeskHomeScreen(fragmentActivity);
        }
    }

    public static void startMyTicketActivity(final FragmentActivity fragmentActivity) {
        if (deskInstance != null) {
            deskInstance.startTickets(fragmentActivity);
        }
    }

    public static void startSubCategory(final FragmentActivity fragmentActivity, long id, String title) {
        if (deskInstance != null) {
            deskInstance.startKBSubCategory(fragmentActivity, id, title);
        }
    }

    public static void startKBActivity(final FragmentActivity fragmentActivity) {
        if (deskInstance != null) {
            deskInstance.startHelpCenter(fragmentActivity);
        }
    }

    /**
     * Success is only logged, and the outcome is never reported to the caller.
     */
    public static void logout() {
        if (deskInstance != null) {
            deskInstance.removeUser(new DeskCallback.DeskRemoveUserCallback() {
                @Override
                public void onUserRemoveSuccess() {
                    Ln.d("User removed from zoho SDK");
                }

                @Override
                public void onException(DeskCallback.DeskException e) {

                }
            });
        }
    }

    /**
     * Result channel for authenticate; its methods may be called after authenticate has returned.
     */
    public interface OnTicketServiceAuthCallback {

        void success();

        void failure();

    }


    /**
     * Ignores a null message or an unset instance. Otherwise it passes the message's data map, the
     * application context and the launcher foreground icon resource to the SDK, and sends any
     * Throwable to Analytics instead of letting it propagate.
     */
    public static void handleNotification(final RemoteMessage remoteMessage) {
        if (deskInstance != null && remoteMessage != null) {
            try {
                deskInstance.handleNotification(ElveZaApplication.getInstance().getApplicationContext(), remoteMessage.getData(), R.mipmap.ic_launcher_foreground);
            } catch (Throwable e) {
                Analytics.logException(e);
            }
        }
    }

}
