// Stand-in for so.plotline.insights.Network.EventApiClient (Plotline SDK, vendor repository; not served). The
// Plotline API (api.plotline.so) can't be reached, so this client is an in-memory Plotline server: it keeps what the
// SDK sends (registered event and attribute names, metric events, survey answers, flow events, screenshots, element
// positions) and answers the config fetch and the campaign trigger from what it holds. The studies, flows and
// composite events a Plotline dashboard would set up are put in with addStudy, addFlow and addCompositeCodeEvent.
// Answers are delivered at once, on the calling thread.
package so.plotline.insights.Network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class EventApiClient {
    public static final Set<String> registeredEvents = new LinkedHashSet<>();
    public static final Set<String> registeredAttributes = new LinkedHashSet<>();
    public static final List<JSONObject> sentEvents = new ArrayList<>();
    public static final List<JSONObject> responses = new ArrayList<>();
    public static final List<JSONObject> flowEvents = new ArrayList<>();
    public static final Map<String, JSONObject> screenshots = new LinkedHashMap<>();
    public static final List<JSONObject> elementPositions = new ArrayList<>();

    private static final Map<String, JSONObject> studyConfigs = new LinkedHashMap<>();
    private static final Map<String, JSONObject> studyData = new LinkedHashMap<>();
    private static final Map<String, JSONObject> flowConfigs = new LinkedHashMap<>();
    private static final Map<String, JSONArray> flowSteps = new LinkedHashMap<>();
    private static final List<JSONObject> compositeCodeEvents = new ArrayList<>();

    /**
     * Sets up a study: config is its "studies" entry ("studyId", "events", "conditions"), data what the trigger
     * answers for it ("showThankYouScreen", "thankYouScreenText", "questions", "delay", "hidePlotline").
     */
    public static synchronized void addStudy(JSONObject config, JSONObject data) {
        String studyId = config.optString("studyId");
        studyConfigs.put(studyId, config);
        studyData.put(studyId, data);
    }

    /** Sets up a flow: config is its "flows" entry, steps its "flowSteps". */
    public static synchronized void addFlow(JSONObject config, JSONArray steps) {
        String flowId = config.optString("flowId");
        flowConfigs.put(flowId, config);
        flowSteps.put(flowId, steps);
    }

    /** Sets up a composite event ("codeEventName", "name", "type", "propertyFilters"). */
    public static synchronized void addCompositeCodeEvent(JSONObject rule) {
        compositeCodeEvents.add(rule);
    }

    /** Answers {"data": {"events", "attributes", "studies", "flows", "compositeCodeEvents"}}. */
    public static void fetchConfig(NetworkCallback callback) {
        JSONObject answer = new JSONObject();
        synchronized (EventApiClient.class) {
            try {
                JSONObject data = new JSONObject();
                data.put("events", new JSONArray(registeredEvents));
                data.put("attributes", new JSONArray(registeredAttributes));
                data.put("studies", new JSONArray(studyConfigs.values()));
                data.put("flows", new JSONArray(flowConfigs.values()));
                data.put("compositeCodeEvents", new JSONArray(compositeCodeEvents));
                answer.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResponse(answer);
        }
    }

    /** Registers an event name with the property names it came with. */
    public static void registerEvent(String eventName, List<String> attributes, JSONObject properties, NetworkCallback callback) {
        synchronized (EventApiClient.class) {
            registeredEvents.add(eventName);
            if (attributes != null) {
                registeredAttributes.addAll(attributes);
            }
        }
        if (callback != null) {
            callback.onResponse(new JSONObject());
        }
    }

    public static synchronized void registerAttributes(JSONArray attributes) {
        for (int i = 0; attributes != null && i < attributes.length(); i++) {
            registeredAttributes.add(attributes.optString(i));
        }
    }

    /** Metric events: {"eventName", "properties"} each. */
    public static synchronized void sendEvents(JSONArray events) {
        for (int i = 0; events != null && i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            if (event != null) {
                sentEvents.add(event);
            }
        }
    }

    /**
     * Triggers the first of the eligible studies that is set up, else the first such flow: answers
     * {"data": {"campaignType": "STUDY", "studyData": {...}}} or {"data": {"campaignType": "FLOW", "flowData":
     * {"flowId", "flowSteps"}}}, or campaignType "NONE".
     */
    public static void triggerCampaign(List<String> flowIds, List<String> studyIds, String eventName, JSONObject properties, NetworkCallback callback) {
        JSONObject answer = new JSONObject();
        synchronized (EventApiClient.class) {
            try {
                JSONObject data = new JSONObject();
                data.put("campaignType", "NONE");
                for (String studyId : studyIds) {
                    JSONObject study = studyData.get(studyId);
                    if (study != null) {
                        JSONObject copy = new JSONObject(study.toString());
                        copy.put("studyId", studyId);
                        data.put("campaignType", "STUDY");
                        data.put("studyData", copy);
                        break;
                    }
                }
                if (!data.has("studyData")) {
                    for (String flowId : flowIds) {
                        JSONArray steps = flowSteps.get(flowId);
                        if (steps != null) {
                            JSONObject flowData = new JSONObject();
                            flowData.put("flowId", flowId);
                            flowData.put("flowSteps", new JSONArray(steps.toString()));
                            data.put("campaignType", "FLOW");
                            data.put("flowData", flowData);
                            break;
                        }
                    }
                }
                answer.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResponse(answer);
        }
    }

    public static synchronized void sendFlowEvent(String storeId, String campaignId, String eventType, String elementName, boolean isEnd) {
        try {
            JSONObject event = new JSONObject();
            event.put("flowId", storeId);
            event.put("stepId", campaignId);
            event.put("type", eventType);
            event.put("elementName", elementName);
            event.put("isEnd", isEnd);
            flowEvents.add(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void submitResponse(String studyId, String questionId, JSONArray answers, Boolean isLast) {
        try {
            JSONObject response = new JSONObject();
            response.put("studyId", studyId);
            response.put("questionId", questionId);
            response.put("answers", answers);
            response.put("isLast", isLast);
            responses.add(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the screenshot's page and file path under a new key; answers {"key": key}. */
    public static void uploadScreenshot(String page, String path, NetworkCallback callback) {
        String key = UUID.randomUUID().toString();
        JSONObject answer = new JSONObject();
        synchronized (EventApiClient.class) {
            try {
                JSONObject screenshot = new JSONObject();
                screenshot.put("page", page);
                screenshot.put("path", path);
                screenshots.put(key, screenshot);
                answer.put("key", key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResponse(answer);
        }
    }

    public static synchronized void sendElementPositions(String key, String page, int screenHeight, int screenWidth, JSONArray positions, String orientation) {
        try {
            JSONObject record = new JSONObject();
            record.put("key", key);
            record.put("page", page);
            record.put("screenHeight", screenHeight);
            record.put("screenWidth", screenWidth);
            record.put("positions", positions);
            record.put("orientation", orientation);
            elementPositions.add(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
