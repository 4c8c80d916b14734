/*
 * Feeds user identity, campaign attributes, events, screens and arbitrary properties into Firebase
 * Analytics, turning every value into a string on the way. afterApplicationCreate creates the
 * Firebase instance and saves the context. setUser, recordEvent and recordScreen use the instance
 * without a null check, so that hook must run before them. Only setUserProperties checks for null.
 */
package in.elveza.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.Map;
import java.util.Set;

public class FirebaseAnalytics extends Analytics {

    /**
     * Created in afterApplicationCreate; null until then.
     */
    private com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = null;
    /**
     * Needed by setUser for the device id lookup.
     */
    private Context context;

    @Override
    public void afterApplicationCreate(android.app.Application application) {
        super.afterApplicationCreate(application);
        this.context = application.getApplicationContext();
        mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    @Override
    public void setUser(User user, boolean newSignUp) {
        super.setUser(user, newSignUp);
        // Only the user fields need a non-null user; the device id below is set either way.
        if (user != null) {
            mFirebaseAnalytics.setUserProperty("user_name", user.userName);
            mFirebaseAnalytics.setUserProperty("user_id", user.id);
            mFirebaseAnalytics.setUserProperty("user_email", user.email);
            String utmSource = user.utmSource;
            if (Utils.isNotEmpty(utmSource)) {
                mFirebaseAnalytics.setUserProperty("utm_source", utmSource);
            }
            String utmMedium = user.utmMedium;
            if (Utils.isNotEmpty(utmMedium)) {
                mFirebaseAnalytics.setUserProperty("utm_medium", utmMedium);
            }
            String utmTerm = user.utmTerm;
            if (Utils.isNotEmpty(utmTerm)) {
                mFirebaseAnalytics.setUserProperty("utm_term", utmTerm);
            }
            String utmContent = user.utmContent;
            if (Utils.isNotEmpty(utmContent)) {
                mFirebaseAnalytics.setUserProperty("utm_content", utmContent);
            }
            String utmCampaign = user.utmCampaign;
            if (Utils.isNotEmpty(utmCampaign)) {
                mFirebaseAnalytics.setUserProperty("utm_campaign", utmCampaign);
            }
            String partnerCode = user.partnerCode;
            // isPartnerUser is always sent as the text true or false, while partner_code appears
            // only for partner users.
            boolean isPartnerUser = Utils.isNotEmpty(partnerCode);
            if (isPartnerUser) {
                mFirebaseAnalytics.setUserProperty("partner_code", partnerCode);
            }
            mFirebaseAnalytics.setUserProperty("isPartnerUser", String.valueOf(isPartnerUser));
            String languagePreference = user.languagePreference;
            if (Utils.isNotEmpty(languagePreference)) {
                mFirebaseAnalytics.setUserProperty("language", languagePreference);
            }
        }
        // Sent on every setUser call, even with a null user, whenever LocalConfig returns an id.
        String deviceId = LocalConfig.getDeviceId(context);
        if (deviceId != null) {
            mFirebaseAnalytics.setUserProperty("device_id", deviceId);
        }
    }

    @Override
    public void recordEvent(String event, final Map<String, Object> params) {
        super.recordEvent(event, params);
        // Builds a string-only Bundle: entries with a null key or value are skipped, and the rest
        // go through toString. For example, amount=499 and plan=null give only amount as the
        // string 499. A null map logs the event with an empty bundle.
        Bundle bundle = new Bundle();
        if (params != null) {
            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    bundle.putString(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void recordScreen(Activity activity, String screenName) {
        super.recordScreen(activity, screenName);
        // Reports the screen name for this activity, with no screen class override.
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public void setUserProperties(Map<String, Object> properties) {
        if (mFirebaseAnalytics != null && properties != null && properties.size() > 0) {
            Set<Map.Entry<String, Object>> entrySet = properties.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    mFirebaseAnalytics.setUserProperty(entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

}
