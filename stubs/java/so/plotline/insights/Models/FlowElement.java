// Stand-in for so.plotline.insights.Models.FlowElement (Plotline SDK, vendor repository; not served): a flow from the
// config, with what starts it: triggerType "EVENT" (the listed events), "PAGE" (a visit of one of the listed pages)
// or "ELEMENT" (an element, clientElementId/clientFragmentId, seen on one of the listed pages, optionally inside the
// elementConfig margins). Its id is the flow id.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FlowElement extends Campaign {
    public String flowId;
    public String type;
    public String triggerType;
    public List<String> events;
    public List<String> pages;
    public String clientElementId;
    public String clientFragmentId;
    public JSONArray elementConfig;

    /** From a config "flows" entry: "flowId", "triggerType", "type" (defaults to triggerType), "events", "pages",
     * "clientElementId", "clientFragmentId", "elementConfig", "conditions". */
    public FlowElement(JSONObject obj) {
        this.flowId = Condition.optString(obj, "flowId");
        this.id = flowId;
        this.campaignType = "FLOW";
        this.triggerType = obj.optString("triggerType", "EVENT");
        this.type = obj.optString("type", triggerType);
        this.events = strings(obj.optJSONArray("events"));
        this.pages = strings(obj.optJSONArray("pages"));
        this.clientElementId = obj.optString("clientElementId", "");
        this.clientFragmentId = obj.optString("clientFragmentId", "");
        this.elementConfig = obj.optJSONArray("elementConfig");
        this.conditions = Condition.fromJsonArray(obj.optJSONArray("conditions"));
    }

    static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (!array.isNull(i)) list.add(array.optString(i));
        }
        return list;
    }
}
