// Stand-in for so.plotline.insights.Models.TrackedEvent (Plotline SDK, vendor repository; not served): an event
// waiting in the batch uploader, its name and properties.
package so.plotline.insights.Models;

import org.json.JSONObject;

public class TrackedEvent {
    public String eventName;
    public JSONObject properties;

    public TrackedEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    /** From {"eventName": ..., "properties": {...}} (properties may be absent). */
    public TrackedEvent(JSONObject event) {
        this(Condition.optString(event, "eventName"), event.optJSONObject("properties"));
    }
}
