/*
 * Loads the SDK configuration and, once it arrives, fills the shared Plotline singleton with it.
 * The constructor collects app version, OS SDK level and Android ID and opens the Room database on
 * the calling thread. doInBackground then pushes the keys, database and default attributes into
 * the singleton and asks EventApiClient for the config. All parsing, flagging the SDK as
 * initialized, the startup tracking calls, resource downloads and the registered InitCallbacks
 * happen inside that network callback.
 */
package so.plotline.insights.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Network.NetworkCallback;
import so.plotline.insights.Plotline;
import so.plotline.insights.callbacks.InitCallback;

/**
 * One-shot AsyncTask whose public fields are set by the constructor and read in doInBackground.
 */
public class InitTask extends AsyncTask<Void, Void, Void> {

    public String apiKey;
    public String apiSecret;
    public UserDatabase database;
    public Context appContext;
    /**
     * Defaults to "" so a failed package lookup still passes a non-null value to
     * setDefaultAttributes.
     */
    public String appVersion = "";
    public String sdkVersion = "";
    public String deviceId = "";

    @SuppressLint("HardwareIds")
    public InitTask(Context context, String apiKey, String apiSecret) {
        // The application context is kept rather than the passed one, so the task does not hold on
        // to an Activity; it is used later for resource downloads.
        this.appContext = context.getApplicationContext();
        this.database = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4").build();
        try {
            // If getPackageInfo throws, the two lines below are skipped as well, so sdkVersion and
            // deviceId also stay "".
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Initialize the SDK instance
        final Plotline p = Plotline.getInstance();
        // The keys, database and default attributes are set on the singleton before the config
        // request is issued.
        p.initialize(apiKey, apiSecret);
        p.setDb(database);
        p.setDefaultAttributes(appVersion, sdkVersion, deviceId);

        // doInBackground returns as soon as the request is issued; everything below runs later,
        // when onResponse is invoked.
        EventApiClient.fetchConfig(new NetworkCallback() {
            @Override
            public void onResponse(JSONObject obj) {
                JSONArray events = new JSONArray();
                JSONArray compositeCodeEvents = new JSONArray();
                JSONArray attributes = new JSONArray();
                JSONArray screens = new JSONArray();
                HashMap<String, ArrayList<JSONObject>> compositeCodeEventsMap = new HashMap<>();

                try {
                    // "data" and its four arrays are required; if any is missing, getJSONArray
                    // throws and the outer catch skips everything below, so initialized is never
                    // set and no InitCallback runs.
                    JSONObject data = obj.getJSONObject("data");
                    events = data.getJSONArray("events");
                    attributes = data.getJSONArray("attributes");
                    screens = data.getJSONArray("studies");
                    compositeCodeEvents = data.getJSONArray("compositeCodeEvents");

                    ArrayList<JSONObject> eventObjArr = ViewUtils.parseJsonObjects(compositeCodeEvents);
                    String eventName = "";
                    // Groups the composite rules by their codeEventName; rules named A, B, A give
                    // {A: [rule1, rule3], B: [rule2]}. A rule without codeEventName throws and
                    // aborts the whole config load.
                    for(int i=0;i<eventObjArr.size();i++){
                        JSONObject rule = eventObjArr.get(i);
                        eventName = rule.getString("codeEventName");
                        if(!compositeCodeEventsMap.containsKey(eventName)){
                            compositeCodeEventsMap.put(eventName, new ArrayList<JSONObject>());
                        }
                        ArrayList<JSONObject> codeEvents = compositeCodeEventsMap.get(eventName);
                        codeEvents.add(rule);
                    }

                    // The optional keys below only change the singleton when present; otherwise
                    // whatever it already held stays.
                    if (data.has("shouldRegisterAttributesEvents"))
                        Plotline.getInstance().setShouldRegisterAttributesEvents(data.getBoolean("shouldRegisterAttributesEvents"));

                    if (data.has("shouldEnableFlows")){
                        Plotline.getInstance().setShouldEnableFlows(data.getBoolean("shouldEnableFlows"));
                    }
                    if (data.has("searchIntervalMillis")){
                        Plotline.getInstance().setSearchIntervalMillis(data.getLong("searchIntervalMillis"));
                    }

                    if (data.has("productColors")){
                        Plotline.setColor(data.getJSONObject("productColors"));
                    }

                    if(data.has("flows")){
                        JSONArray flow = data.getJSONArray("flows");
                        Plotline.getInstance().getFlowStore().setFlows(flow);
                    }

                    String eventsType;

                    // A batch uploader is created only when the type is exactly "ALL"; maxEvents
                    // defaults to 10 and maxWaitTime to 30 when the server omits them.
                    if(data.has("metricEventsType")){
                        eventsType = data.getString("metricEventsType");
                        Plotline.getInstance().setsMetricEventsType(eventsType);
                        if(eventsType.equals("ALL")){
                            int maxEvents = 10;
                            if(data.has("maxEventsBatch")){
                                maxEvents = data.getInt("maxEventsBatch");
                            }
                            int maxWaitTime = 30;
                            if(data.has("maxEventsWaitTime")){
                                maxWaitTime = data.getInt("maxEventsWaitTime");
                            }
                            Plotline.getInstance().setEventsBatchUploader(new EventsBatchUploader(maxEvents, maxWaitTime));
                        }
                    }


                    if (data.has("metricEvents")) {


                        JSONArray metricsEvents = data.getJSONArray("metricEvents");
                        Plotline.getInstance().setsMetricEvents(ViewUtils.parseJsonStringSet(metricsEvents));
                    }

                    // The event, attribute and composite maps and the studies are all stored
                    // before the SDK is marked initialized below.
                    Plotline.getInstance().setEvents(ViewUtils.parseJsonStringSet(events));
                    Plotline.getInstance().setAttributes(ViewUtils.parseJsonStringSet(attributes));
                    Plotline.getInstance().setCompositeCodeEventsMap(compositeCodeEventsMap);
                    Plotline.getInstance().getStudyStore().setStudies(screens);
                    // The flag is set before the identify and "Default: App Open" track calls that
                    // follow.
                    Plotline.getInstance().setInitialized(true);
                    Plotline.identify(new JSONObject());
                    Plotline.track("Default: App Open");
                    Log.d("Plotline", "Plotline SDK successfully initialized");

                    if(data.has("serverEvents")){
                        // Has its own catch, so a malformed entry stops only the remaining server
                        // events; entries before it are already tracked and initialization
                        // continues.
                        try{
                            JSONArray serverEventsArr = data.getJSONArray("serverEvents");
                            for(int i=0;i<serverEventsArr.length();i++){
                                JSONObject serverEvent = serverEventsArr.getJSONObject(i);
                                String eventName1 = serverEvent.getString("eventName");
                                JSONObject properties = serverEvent.getJSONObject("properties");
                                Plotline.track(eventName1, properties);
                            }
                        }
                        catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    if(data.has("res")){
                        try{
                            JSONArray resources = data.getJSONArray("res");
                            // Each asset link is handed to FlowViewHelper with no completion
                            // callback; any failure is caught here so the InitCallbacks below
                            // still run.
                            for(int i=0;i<resources.length();i++) {
                                String assetLink = resources.getString(i);
                                FlowViewHelper.downloadResource(assetLink, appContext, null);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    for (Iterator<InitCallback> iterator = Plotline.getInstance().getInitCallbacks().iterator(); iterator.hasNext(); ) {
                        InitCallback initCallback = iterator.next();
                        // Each callback is isolated so one throwing does not prevent the others
                        // from being notified.
                        try{
                            initCallback.onDone();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Called only after every registered callback has been tried.
                    Plotline.getInstance().clearCallBacks();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
