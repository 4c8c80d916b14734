/*
 * Bridges the app's analytics hooks to the CleverTap SDK. Lifecycle tracking is registered before
 * the Application finishes creating, and the shared SDK instance and push channel are set up
 * afterwards. Later calls push the user profile, events and profile updates to that instance. The
 * SDK handle is static, so all instances and the static FCM helpers share it. Each use checks it
 * for null, so calls made before afterApplicationCreate, or when the SDK returns no default
 * instance, do nothing. setUser reads stored plan, trial and subscription values through the
 * context saved in beforeApplicationCreate, so that hook must run first.
 */
package in.elveza.analytics;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.User;
import in.elveza.utils.CountryCodes;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ClevertapAnalytics extends Analytics {

    /**
     * Event names for which isExcluded returns true; filled once by the static block and shared by
     * all instances.
     */
    public static Set<String> excludedEvents = new HashSet<String>();
    static{
        excludedEvents.add("InstallationComplete");
        excludedEvents.add("Paid");
    }
    /**
     * Set by afterApplicationCreate and read by getInstance, registerFcmToken and the instance
     * methods that talk to the SDK; while it stays null those calls do nothing.
     */
    private static CleverTapAPI cleverTap = null;
    /**
     * Application context saved in beforeApplicationCreate; setUser needs it for the LocalConfig
     * reads and the version code lookup.
     */
    private Context context;

    public ClevertapAnalytics() {
        super();
    }

    /**
     * Returns the shared SDK handle, or null before afterApplicationCreate has run or when the SDK
     * gave no default instance.
     */
    public static CleverTapAPI getInstance() {
        return cleverTap;
    }

    @Override
    public void beforeApplicationCreate(final android.app.Application application) {
        super.beforeApplicationCreate(application);
        this.context = application.getApplicationContext();
        // Activity lifecycle tracking is registered here, while the Application is still being
        // created, rather than in afterApplicationCreate.
        ActivityLifecycleCallback.register(application);
    }

    @Override
    public void afterApplicationCreate(final android.app.Application application) {
        super.afterApplicationCreate(application);
        cleverTap = CleverTapAPI.getDefaultInstance(application);
        // Handler, channel and personalization setup are skipped when no default instance exists.
        if (cleverTap != null) {
            CleverTapAPI.setNotificationHandler(new PushTemplateNotificationHandler());
            // Creates the channel with id in.elveza.android, name notification_channel, an empty
            // description, default importance and badges off.
            CleverTapAPI.createNotificationChannel(application, "in.elveza.android", "notification_channel", "", NotificationManager.IMPORTANCE_DEFAULT, false);
            cleverTap.enablePersonalization();
        }
    }

    @Override
    public void setUser(User user, boolean newSignUp) {
        super.setUser(user, newSignUp);
        if (user == null) {
            return;
        }
        Map<String, Object> userProperties = new HashMap<String, Object>();
        userProperties.put("Name", user.userName);
        userProperties.put("Identity", user.id);
        userProperties.put("Email", user.email);
        // New sign-ups store the lead source under firstSource and also opt in to email and SMS;
        // other logins use lastSource, so they leave firstSource untouched.
        String leadSourceKey = "lastSource";

        if (newSignUp) {
            userProperties.put("MSG-email", true);
            userProperties.put("MSG-sms", true);
            leadSourceKey = "firstSource";
        }

        // The push opt-in is sent on every login, unlike the email and SMS flags.
        userProperties.put("MSG-push", true);

        String leadSource = user.leadSource;
        if (Utils.isNotEmpty(leadSource)) {
            userProperties.put(leadSourceKey, leadSource);
        }

        String code = user.countryCode;
        String phone = user.phone;
        // Phone is sent only when both parts are present, joined behind a plus sign: code 91 and
        // phone 9876543210 give +919876543210.
        if (Utils.isNotEmpty(code) && Utils.isNotEmpty(phone)) {
            userProperties.put("Phone", "+" + code + phone);
        }

        String utmSource = user.utmSource;
        if (Utils.isNotEmpty(utmSource)) {
            userProperties.put("utm_source", utmSource);
        }
        String utmMedium = user.utmMedium;
        if (Utils.isNotEmpty(utmMedium)) {
            userProperties.put("utm_medium", utmMedium);
        }
        String utmTerm = user.utmTerm;
        if (Utils.isNotEmpty(utmTerm)) {
            userProperties.put("utm_term", utmTerm);
        }
        String utmContent = user.utmContent;
        if (Utils.isNotEmpty(utmContent)) {
            userProperties.put("utm_content", utmContent);
        }
        String utmCampaign = user.utmCampaign;
        if (Utils.isNotEmpty(utmCampaign)) {
            userProperties.put("utm_campaign", utmCampaign);
        }
        // Sent on every login, as true exactly when Utils.isNotEmpty accepts the partner code.
        userProperties.put("isPartnerUser", Utils.isNotEmpty(user.partnerCode));
        String languagePreference = user.languagePreference;
        if (Utils.isNotEmpty(languagePreference)) {
            userProperties.put("language", languagePreference);
        }

        // An explicit country wins; otherwise it is derived from the dialing code, and the key is
        // left out if neither gives a value.
        String country = user.country;
        if (Utils.isNotEmpty(country)) {
            userProperties.put("country", country);
        }else {
            country = CountryCodes.getCountryFromCountryCode(user.countryCode);
            if (Utils.isNotEmpty(country)) {
                userProperties.put("country", country);
            }
        }

        // Stored sets are copied into ArrayLists before going into the profile, and are added only
        // when Utils.isNotEmpty accepts them.
        Set<String> planTypes = LocalConfig.getStringSetValue(context, "plan_type");
        if (Utils.isNotEmpty(planTypes)) {
            userProperties.put("planType", new ArrayList<>(planTypes));
        }
        Set<String> tallyTypes = LocalConfig.getStringSetValue(context, "tally_type");
        if (Utils.isNotEmpty(tallyTypes)) {
            userProperties.put("tallyType", new ArrayList<>(tallyTypes));
        }

        // signupDate is preferred when positive; otherwise createdAt is used. For example,
        // signupDate 0 with a createdAt of 1000 ms sends new Date(1000); nothing is sent if
        // createdAt is null or both values are non-positive.
        if (user.signupDate > 0) {
            userProperties.put("signUpDate_V2", new Date(user.signupDate));
        } else if (user.createdAt != null) {
            long userCreatedAt = user.createdAt.getTime();
            if (userCreatedAt > 0) {
                userProperties.put("signUpDate_V2", new Date(userCreatedAt));
            }
        }

        // These stored dates are epoch milliseconds, and each is sent only when positive, so zero
        // leaves its property out.
        long trialDate = LocalConfig.getLongValue(context, "trial_date");
        if (trialDate > 0) {
            userProperties.put("trialDate_V2", new Date(trialDate));
        }

        long subscriptionDate = LocalConfig.getLongValue(context, "subscription_date");
        if (subscriptionDate > 0) {
            userProperties.put("subscriptionDate_V2", new Date(subscriptionDate));
        }

        long subscriptionExpiry = LocalConfig.getLongValue(context, "subscription_expiry");
        if (subscriptionExpiry > 0) {
            userProperties.put("subscriptionExpiryDate_V2", new Date(subscriptionExpiry));
        }

        String subscriptionType = LocalConfig.getStringValue(context, "subcription_type");
        if (Utils.isNotEmpty(subscriptionType)) {
            userProperties.put("subscriptionType", subscriptionType);
        }
        // Only a positive version code is reported.
        int androidVer = Utils.getVersionCode(context);
        if (androidVer > 0) {
            userProperties.put("androidVer", androidVer);
        }

        // All collected properties reach the SDK in this one call; nothing is sent when the SDK is
        // not initialised.
        if (cleverTap != null) {
            cleverTap.onUserLogin(userProperties);
        }

    }

    @Override
    public void recordEvent(String event, final Map<String, Object> params) {
        super.recordEvent(event, params);
        if (cleverTap != null) {
            cleverTap.pushEvent(event, params);
        }
    }

    @Override
    public void recordScreen(Activity activity, String screenName) {
        super.recordScreen(activity, screenName);
    }

    @Override
    public boolean isExcluded(String event) {
        return excludedEvents.contains(event);
    }

    @Override
    public void setUserProperties(Map<String, Object> userProperties) {
        if (cleverTap != null && userProperties != null && userProperties.size() > 0) {
            cleverTap.pushProfile(userProperties);
        }
    }

    @Override
    public void logOut() {
        super.logOut();
        if (cleverTap != null) {
            cleverTap.flush();
            cleverTap.removeValueForKey("Name");
            cleverTap.removeValueForKey("Email");
            cleverTap.removeValueForKey("MSG-push");
            cleverTap.removeValueForKey("Phone");
        }
    }

    /**
     * Passes a new FCM token to CleverTap with registration enabled; a token that arrives before
     * initialisation is dropped.
     */
    public static void registerFcmToken(final String newToken) {
        CleverTapAPI cleverTapAPI = ClevertapAnalytics.getInstance();
        if (cleverTapAPI != null) {
            cleverTapAPI.pushFcmRegistrationId(newToken, true);
        }
    }

    /**
     * Builds the notification and returns true when the bundle marks the message as CleverTap's;
     * otherwise it leaves the message alone and returns false.
     */
    public static boolean handleNotification(final Context context, final Bundle bundle, RemoteMessage remoteMessage) {
        final com.clevertap.android.sdk.pushnotification.NotificationInfo notificationInfo = CleverTapAPI.getNotificationInfo(bundle);
        if (notificationInfo.fromCleverTap) {
            new CTFcmMessageHandler().createNotification(context, remoteMessage);
            return true;
        }
        return false;
    }
}
