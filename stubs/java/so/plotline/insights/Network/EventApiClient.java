// Stand-in for so.plotline.insights.Network.EventApiClient (Plotline SDK, vendor repository; not served). The
// Plotline API (api.plotline.so) can't be reached, so this client is an in-memory Plotline server: it keeps what the
// SDK sends (registered event and attribute names, metric events, survey answers, flow events, screenshots, element
// positions) and answers the config fetch from what it holds. No dashboard sets up studies, flows or composite events
// here, so the campaign trigger answers "NONE". Answers are delivered at once, on the calling thread.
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

    /** Answers {"data": {"events", "attributes", "studies", "flows", "compositeCodeEvents"}}. */
    public static void fetchConfig(NetworkCallback callback) {
        JSONObject answer = new JSONObject();
        synchronized (EventApiClient.class) {
            try {
                JSONObject data = new JSONObject();
                data.put("events", new JSONArray(registeredEvents));
                data.put("attributes", new JSONArray(registeredAttributes));
                data.put("studies", new JSONArray());
                data.put("flows", new JSONArray());
                data.put("compositeCodeEvents", new JSONArray());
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

    /** Answers {"data": {"campaignType": "NONE"}}: no study or flow is set up. */
    public static void triggerCampaign(List<String> flowIds, List<String> studyIds, String eventName, JSONObject properties, NetworkCallback callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("data", new JSONObject().put("campaignType", "NONE"));
        } catch (JSONException e) {
            e.printStackTrace();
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
