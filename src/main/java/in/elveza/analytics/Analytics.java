/*
 * Fans analytics calls out to a fixed set of engines held in one static list. preCreate builds or
 * reuses the Crashlytics, CleverTap, Firebase, RudderStack and Plotline engines, appends them and
 * runs their pre-create hook, and postCreate then runs the post-create hook and sets the current
 * user on each. Every static helper loops the list in that insertion order. logEvent also adds
 * company and device attributes before dispatch and mirrors the event to the vlog sink. Subclasses
 * override only the no-op hooks they need.
 */
package in.elveza.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Analytics {

    private static CrashlyticsAnalytics crashlytics;
    private static ClevertapAnalytics clevertap;
    private static FirebaseAnalytics firebase;
    private static RudderStackAnalytics rudderStackAnalytics;
    private static PlotlineAnalytics plotLineAnalytics;
    /**
     * Filled only by preCreate, which appends all five engines on each call even when they already
     * exist. A second call therefore makes every fan-out reach each engine twice, and before
     * preCreate the list is empty, so the helpers do nothing.
     */
    private static final List<Analytics> analyticsEngines = new ArrayList<>();
    private static VlogUtil vLogUtil;

    public static void preCreate(final Application application) {
        if(crashlytics == null) {
            crashlytics = new CrashlyticsAnalytics();
        }
        analyticsEngines.add(crashlytics);
        if(clevertap == null) {
            clevertap = new ClevertapAnalytics();
        }
        analyticsEngines.add(clevertap);
        if(firebase == null) {
            firebase = new FirebaseAnalytics();
        }
        analyticsEngines.add(firebase);
        if(rudderStackAnalytics == null) {
            rudderStackAnalytics = new RudderStackAnalytics();
        }
        analyticsEngines.add(rudderStackAnalytics);
        if(plotLineAnalytics == null) {
            plotLineAnalytics = PlotlineAnalytics.INSTANCE;
        }
        analyticsEngines.add(plotLineAnalytics);
        for (Analytics anaEngine : analyticsEngines) {
            anaEngine.beforeApplicationCreate(application);
        }
        // Created after the engine hooks run. sendToVlog dereferences it, so logEvent with a
        // non-null event must not be called before preCreate.
        vLogUtil = new VlogUtil(application);
    }

    public static void postCreate(final Application application) {
        for (Analytics anaEngine: analyticsEngines) {
            anaEngine.afterApplicationCreate(application);
            // Right after its post-create hook, each engine is told about the user stored for this
            // application, with isFromSignUp false.
            anaEngine.setUser(User.getCurrentUser(application), false);
        }
    }

    public static void setupUser(final User user, final boolean isFromSignUp) {
        for (Analytics anaEngine: analyticsEngines) {
            anaEngine.setUser(user, isFromSignUp);
        }
    }

    public static void setupUserProperties(final Map<String, Object> properties) {
        for (Analytics anaEngine: analyticsEngines) {
            anaEngine.setUserProperties(properties);
        }
    }

    public static void logException(final Throwable t) {
        for (Analytics analytics: analyticsEngines) {
            analytics.recordException(t);
        }
    }

    public static void log(final String message) {
        for (Analytics analytics: analyticsEngines) {
            analytics.recordData(message);
        }
    }

    public static void logEvent(final String event) {
        // Passes null attributes, so the event carries only the company and device attributes
        // added in the full overload.
        logEvent(event, null);
    }

    public static void logEvent(final String eventName, final String attributeName, final String attributeValue) {
        final Map<String, Object> attributes = new HashMap<>();
        attributes.put(attributeName, attributeValue);
        logEvent(eventName, attributes);
    }

    /**
     * The caller's map is copied, not changed. Company lookup runs only when neither CompanyId nor
     * SubscriptionId passes Utils.isNotEmpty: with {CompanyId=C1}, the current company is not read
     * and no SubscriptionId is added. Otherwise, a current company with ids " 42 " and " S7 "
     * yields CompanyId=42 and SubscriptionId=S7. The (String) casts throw ClassCastException if a
     * caller puts a non-String under either key.
     */
    public static void logEvent(final String event, final Map<String, Object> attributes) {
        final Map<String, Object> attributesMap = new HashMap<>();
        String companyId = null;
        String subscriptionId = null;
        if(Utils.isNotEmpty(attributes)) {
            attributesMap.putAll(attributes);
            companyId = (String) attributesMap.get("CompanyId");
            subscriptionId = (String) attributesMap.get("SubscriptionId");
        }
        if(!Utils.isNotEmpty(companyId) && !Utils.isNotEmpty(subscriptionId)) {
            final ElveZaApplication application = ElveZaApplication.getInstance();
            final CompanyObject companyObject = CompanyObject.getCurrCompany(application.getApplicationContext());
            if(companyObject != null) {
                companyId = companyObject.realmGet$companyId();
                companyId = Utils.isNotEmpty(companyId) ? companyId.trim() : null;
                subscriptionId = companyObject.realmGet$subscriptionId();
                subscriptionId = Utils.isNotEmpty(subscriptionId) ? subscriptionId.trim() : null;
            }
            if (Utils.isNotEmpty(companyId)) {
                attributesMap.put("CompanyId", companyId);
            }
            if (Utils.isNotEmpty(subscriptionId)) {
                attributesMap.put("SubscriptionId", subscriptionId);
            }
        }
        // Device keys are put last, so they overwrite any caller value under DeviceModel,
        // DeviceManufacturer, DeviceOs or DeviceId.
        attributesMap.put("DeviceModel", Build.MODEL);
        attributesMap.put("DeviceManufacturer", Build.MANUFACTURER);
        attributesMap.put("DeviceOs", Utils.ucFirst("android"));
        attributesMap.put("DeviceId", getDeviceId());

        for (Analytics analytics: analyticsEngines) {
            // Every engine gets the same map instance. An engine whose isExcluded override returns
            // true for this name is skipped, while the vlog line is still sent.
            if (!analytics.isExcluded(event)) {
                analytics.recordEvent(event, attributesMap);
            }
        }
        sendToVlog(event, attributesMap);
    }

    public boolean isExcluded(final String event) {
        return false;
    }

    /**
     * Reads the id cached in LocalConfig under DeviceId. When that is empty, it reads ANDROID_ID
     * and stores it, so later calls reuse the stored value.
     */
    private static String getDeviceId() {
        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        String deviceId = LocalConfig.getStringValue(context, "DeviceId");
        if(!Utils.isNotEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LocalConfig.putStringValue(context, "DeviceId", deviceId);
        }
        return deviceId;
    }

    private static void sendToVlog(final String event, final Map<String, Object> attribute) {
        if(event == null) {
            return;
        }
        if(!vLogUtil.isEnabled()) {
            return ;
        }

        final StringBuilder stringBuilder = new StringBuilder();
        // Produces one line such as evtName=Print evtData={Type=Invoice, PageSize=A4, ...}; the
        // key order follows HashMap iteration, not insertion.
        stringBuilder.append("evtName=").append(event).append(" ");
        stringBuilder.append("evtData=").append(attribute != null ? attribute.toString() : "");
        vLogUtil.logEvent(stringBuilder.toString());
    }

    /**
     * The only abstract method, so every engine must implement it; each other hook defaults to a
     * no-op.
     */
    public abstract void setUserProperties(final Map<String, Object> properties);

    public void beforeApplicationCreate(final Application application) {}

    public void afterApplicationCreate(final Application application) {}

    public void setUser(final User user, final boolean isFromSignUp) {}

    public void logOut() {}

    public void recordException(final Throwable t) {}

    public void recordScreen(final Activity activity, final String screenName) {}

    public void recordData(final String message) {}

    public void recordEvent(final String event, final Map<String, Object> attributesMap) {}

    /**
     * For example, logShareEvent("Invoice", "PDF") logs Share with Type=Invoice and Mode=PDF, plus
     * the company and device attributes.
     */
    public static void logShareEvent(final String type, final String mode) {
        final Map<String, Object> attrMap = new HashMap<>();
        attrMap.put("Type", type);
        attrMap.put("Mode", mode);
        logEvent("Share", attrMap);
    }

    public static void logPrintEvent(final String type, final String pageSize) {
        final Map<String, Object> attrMap = new HashMap<>();
        attrMap.put("Type", type);
        attrMap.put("PageSize", pageSize);
        logEvent("Print", attrMap);
    }

    public static void logoutUser() {
        for (Analytics analytics: analyticsEngines) {
            // Each list entry is null-checked. After all engines log out, SingularAnalytics is
            // torn down separately, since it is not one of the listed engines.
            if (analytics != null) {
                analytics.logOut();
            }
        }
        SingularAnalytics.INSTANCE.tearDown();
    }
}
