/*
 * Process-wide singleton that holds the SDK's settings and runtime state, created lazily by
 * getInstance. init registers an ActivityCallback with the application the first time it gets a
 * usable context. It tracks the already visible activity directly and launches the setup task when
 * the key and user id are given. The static track, identify and trackPage methods drop null input
 * and forward to EventTracker, Identify and ElementPresenceChecker. trackPage also updates
 * currentPage, which notifies currentPageListener. Most other members are accessors, and several
 * setters ignore null.
 */
package so.plotline.insights;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.PlotlineEventsListener;
import so.plotline.insights.Listeners.PlotlineRedirectListener;
import so.plotline.insights.Models.DefaultAttributes;
import so.plotline.insights.Models.FlowStore;
import so.plotline.insights.Models.StudyStore;
import so.plotline.insights.Tasks.ElementPresenceChecker;
import so.plotline.insights.Tasks.EventsBatchUploader;

/**
 * Singleton store for a number of plotline concepts.
 */
public class Plotline {

    // Polling interval for inspecting elements onscreen
    public long searchIntervalMillis = 1000;
    // Whether a study is currently shown
    public Boolean studyShown = false;
    public Boolean shouldEnableFlows = true;
    // Register attributes and events?
    public Boolean shouldRegisterAttributesEvents = true;
    /**
     * Read by getShouldEnableDebug, which unboxes it to a primitive, so a null here would throw
     * there.
     */
    public Boolean shouldEnableDebug = false;
    // Tracks the resumed activity
    public ActivityCallback activityCallback;
    // API key
    public String apiKey;

    // Initialized?
    public Boolean initialized = false;
    // Default attributes
    public DefaultAttributes defaultAttributes = new DefaultAttributes();
    /**
     * Defaults to "en"; read through getsLocale, with no setter in this class.
     */
    public String sLocale = "en";
    /**
     * Replaced on every trackPage call after the old checker is marked stopped; ActivityCallback
     * also marks it stopped on pause.
     */
    public ElementPresenceChecker elementSearchTask;
    public ColorHelper colorHelper = new ColorHelper();

    // API endpoint
    public String endpoint = "https://api.plotline.so";
    // Database
    public UserDatabase db;
    /**
     * Replaced whole by setEvents, which keeps the current set when given null; the same rule
     * holds for attributes.
     */
    public Set<String> events = new HashSet<>();

    public Set<String> attributes = new HashSet<>();
    /**
     * Maps a string key to a list of JSON objects; setCompositeCodeEventsMap ignores null, so this
     * is never null unless assigned directly.
     */
    public HashMap<String, ArrayList<JSONObject>> compositeCodeEventsMap = new HashMap<>();

    /**
     * Starts as "NONE"; setsMetricEventsType keeps the current value when given null.
     */
    public String metricEventsType = "NONE";

    public Set<String> metricEvents = new HashSet<>();
    public EventsBatchUploader eventsBatchUploader;
    // Running studies
    public StudyStore studyStore = new StudyStore();
    // Running flows
    public FlowStore flowStore = new FlowStore();
    /**
     * registerInitCallback stops adding once it holds 15 entries; clearCallBacks swaps in a new
     * empty list.
     */
    public List<so.plotline.insights.callbacks.InitCallback> initCallbacks = new ArrayList<>();
    // Whether user is test user
    public Boolean isTestUser = false;
    // Test user token
    public String testUserToken = "";
    // Current page
    public String currentPage = "";
    // Which platform
    public String framework = "NATIVE";
    // For internal use
    public FlowManager.EventListener currentPageListener = null;
    // Plotline Listener
    public PlotlineEventsListener plotlineEventListener = null;
    // Plotline Redirect Listener
    public PlotlineRedirectListener plotlineRedirectListener = null;

    /**
     * Public and static, so it can also be assigned directly; getInstance only creates one while
     * it is null.
     */
    public static Plotline instance;

    public static Plotline getInstance() {
        if (instance == null) {
            instance = new Plotline();
        }
        return instance;
    }

    /**
     * Callback setup and task launch are separate checks. Every call with a non-null context, key
     * and user id launches the task, even when the callback already exists.
     */
    public static void init(Context context, String apiKey, String userId) {
        if (context != null && context.getApplicationContext() != null) {
            // Only the first call with a usable context creates and registers the callback, so
            // repeated init calls never register it twice.
            if (getInstance().activityCallback == null) {
                getInstance().activityCallback = new ActivityCallback();
                Application application = (Application) context.getApplicationContext();
                // An activity that resumed before registration gets no onActivityResumed from this
                // callback, so it is tracked here right away.
                Activity activity = EventTracker.findActivity(context);
                if (activity != null) {
                    if (getInstance().activityCallback != null) {
                        try {
                            getInstance().activityCallback.trackActivity(activity);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (getInstance().activityCallback != null) {
                    application.registerActivityLifecycleCallbacks(getInstance().activityCallback);
                }
            }
        }
        // Runs apart from the block above: a call with a context, key and user id launches the
        // task even if the callback was set up earlier.
        if (context != null && apiKey != null && userId != null) {
            TaskLauncher.launchTask(context, apiKey, userId);
        }
    }

    /**
     * Unlike init, this registers the callback on every call, reusing an existing one and
     * unregistering it first so it is never registered twice.
     */
    public static void registerApplication(Application application) {
        if (application != null) {
            if (getInstance().activityCallback == null) {
                getInstance().activityCallback = new ActivityCallback();
            } else {
                application.unregisterActivityLifecycleCallbacks(getInstance().activityCallback);
            }
            if (getInstance().activityCallback != null) {
                application.registerActivityLifecycleCallbacks(getInstance().activityCallback);
            }
        }
    }

    public static void track(String event) {
        if (event != null) {
            EventTracker.track(event);
        }
    }

    public static void identify(JSONObject attrs) {
        if (attrs != null) {
            Identify.submit(attrs);
        }
    }

    public static void track(String event, JSONObject attrs) {
        if (event != null) {
            EventTracker.track(event, attrs);
        }
    }

    public static void track(String event, JSONObject attrs, Context context) {
        if (event != null) {
            EventTracker.track(event, attrs, context);
        }
    }

    public static void setColor(JSONObject colorJson) {
        if (colorJson != null) {
            getInstance().colorHelper.setColors(colorJson);
        }
    }

    public static void trackPage(String page) {
        if (page != null) {
            Plotline.trackPage(page, null);
        }
    }

    public static void trackPage(String page, Activity activity) {
        if (page != null) {
            // Normalizes the name: "Home" becomes "a:Home", while "a:Home" stays as is and is
            // never prefixed twice.
            if (!page.startsWith("a:")) {
                page = "a:" + page;
            }
            // Set before the event is tracked, so currentPageListener learns of the new page
            // first.
            Plotline.getInstance().setCurrentPage(page);
            Plotline.track(page);
            // The old checker is marked stopped before its reference is overwritten, since nothing
            // else keeps it.
            if (Plotline.getInstance().elementSearchTask != null) {
                Plotline.getInstance().elementSearchTask.setStopped(true);
            }
            Plotline.getInstance().elementSearchTask = new ElementPresenceChecker(page);
            // activity is null when reached through trackPage(String); the checker receives
            // whatever was passed.
            Plotline.getInstance().elementSearchTask.inspectElements(activity);
        }
    }

    /**
     * Stores the key on this instance and the user id on the shared default attributes; it neither
     * registers callbacks nor launches tasks.
     */
    public void initialize(String apiKey, String userId) {
        this.setApiKey(apiKey);
        this.getDefaultAttributes().setUserId(userId);
    }

    public void registerInitCallback(so.plotline.insights.callbacks.InitCallback callback) {
        // The sixteenth and later registrations are dropped without notice.
        if (initCallbacks.size() < 15) {
            initCallbacks.add(callback);
        }
    }

    public void clearCallBacks() {
        // Assigns a new list, so a list got earlier from getInitCallbacks keeps its entries.
        this.initCallbacks = new ArrayList<>();
    }

    public Boolean getIsTestUser() {
        return isTestUser;
    }

    public void setIsTestUser(Boolean isTestUser) {
        this.isTestUser = isTestUser;
    }

    public String getIsTestUserHeader() {
        // Unboxes isTestUser, so it throws if setIsTestUser was given null; otherwise it yields
        // "yes" or "no".
        if (isTestUser) {
            return "yes";
        } else {
            return "no";
        }
    }

    public void setTestUserToken(String token) {
        this.testUserToken = token;
    }

    public String getTestUserToken() {
        return testUserToken;
    }

    public List<so.plotline.insights.callbacks.InitCallback> getInitCallbacks() {
        return this.initCallbacks;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
        // The listener runs on every call, even when the page has not changed.
        if(this.currentPageListener != null) {
            this.currentPageListener.onEvent(currentPage);
        }
    }

    public String getFramework() {
        return framework;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Activity getResumedActivity() {
        // Null when no callback is registered or it has not stored an activity yet.
        return (activityCallback != null && activityCallback.getResumedActivity() != null) ? (activityCallback.getResumedActivity()) : null;

    }

    public HashSet<Fragment> getCurrentFragments() {
        // Returns null when there is no stored activity, unlike
        // ActivityCallback.getCurrentFragments, which returns an empty set, so callers must check
        // for null.
        return (activityCallback != null && activityCallback.getResumedActivity() != null) ? (activityCallback.getCurrentFragments()) : null;
    }

    public long getSearchIntervalMillis() {
        return searchIntervalMillis;
    }

    public void setSearchIntervalMillis(long searchIntervalMillis) {
        this.searchIntervalMillis = searchIntervalMillis;
    }

    public Boolean getStudyShown() {
        return studyShown;
    }

    public void setStudyShown(Boolean studyShown) {
        this.studyShown = studyShown;
    }

    public boolean getShouldEnableDebug() {
        return shouldEnableDebug;
    }

    public Boolean getInitialized() {
        return initialized;
    }

    public void setInitialized(Boolean initialized) {
        this.initialized = initialized;
    }

    public ElementPresenceChecker getElementSearchTask() {
        return elementSearchTask;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public UserDatabase getDb() {
        return db;
    }

    public void setDb(UserDatabase db) {
        this.db = db;
    }

    public Set<String> getEvents() {
        return events;
    }

    public void setEvents(Set<String> events) {
        if(events != null) {
            this.events = events;
        }
    }

    public DefaultAttributes getDefaultAttributes() {
        return defaultAttributes;
    }

    /**
     * Writes all three values on the shared default attributes; nulls are passed through
     * unchanged.
     */
    public void setDefaultAttributes(String appId, String appVersion, String appName) {
        this.getDefaultAttributes().setAppId(appId);
        this.getDefaultAttributes().setAppVersion(appVersion);
        this.getDefaultAttributes().setAppName(appName);
    }

    public String getsLocale() {
        return sLocale;
    }

    public StudyStore getStudyStore() {
        return studyStore;
    }

    public Boolean getShouldEnableFlows() {
        return shouldEnableFlows;
    }

    public void setShouldEnableFlows(Boolean shouldEnableFlows) {
        this.shouldEnableFlows = shouldEnableFlows;
    }

    public FlowStore getFlowStore() {
        return flowStore;
    }

    public String getMetricEventsType() {
        return metricEventsType;
    }

    public void setsMetricEventsType(String metricEventsType) {
        if(metricEventsType != null) {
            this.metricEventsType = metricEventsType;
        }
    }

    public Set<String> getMetricEvents() {
        return metricEvents;
    }

    /**
     * Keeps the current set when given null, like the other collection setters here.
     */
    public void setsMetricEvents(Set<String> metricEvents) {
        if(metricEvents != null) {
            this.metricEvents = metricEvents;
        }
    }

    public EventsBatchUploader getEventsBatchUploader() {
        return eventsBatchUploader;
    }

    public void setEventsBatchUploader(EventsBatchUploader eventsBatchUploader) {
        this.eventsBatchUploader = eventsBatchUploader;
    }

    public Boolean shouldRegisterAttributesEvents() {
        return shouldRegisterAttributesEvents;
    }

    public void setShouldRegisterAttributesEvents(Boolean shouldRegisterAttributesEvents) {
        this.shouldRegisterAttributesEvents = shouldRegisterAttributesEvents;
    }

    public Set<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Set<String> attributes) {
        if(attributes != null) {
            this.attributes = attributes;
        }
    }

    public HashMap<String, ArrayList<JSONObject>> getCompositeCodeEventsMap() {
        return compositeCodeEventsMap;
    }

    public void setCompositeCodeEventsMap(HashMap<String, ArrayList<JSONObject>> compositeCodeEventsMap) {
        if(compositeCodeEventsMap != null) {
            this.compositeCodeEventsMap = compositeCodeEventsMap;
        }
    }

    public void setCurrentPageListener(FlowManager.EventListener currentPageListener) {
        this.currentPageListener = currentPageListener;
    }

    public PlotlineEventsListener getPlotlineEventListener() {
        // Reads the field from the singleton rather than from this object; the two are the same
        // when this is the instance from getInstance.
        return Plotline.getInstance().plotlineEventListener;
    }

    public PlotlineRedirectListener getPlotlineRedirectListener() {
        return Plotline.getInstance().plotlineRedirectListener;
    }
}
