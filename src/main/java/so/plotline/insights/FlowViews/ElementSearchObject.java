/*
 * Holds one element lookup request: the flow it belongs to, the page, fragment and element
 * identifiers to search for, an optional margin filter, and whether its flow is active.
 * getSearchId joins the four identifiers into one key, and toJSON writes all six fields into a
 * JSONObject.
 */
package so.plotline.insights.FlowViews;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElementSearchObject {
    public String flowId;
    public String clientPageId;
    public String clientFragmentId;
    public String clientElementId;
    public JSONArray marginFilter;
    public boolean isActiveFlow = false;

    public ElementSearchObject(String flowId, String clientPageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = marginFilter;
    }

    public boolean getActiveFlow() {
        return isActiveFlow;
    }
    
    public String getSearchId() {
        // Null identifiers become the text null through string concatenation; for example flow f1,
        // page p, fragment null, element e gives f1:p:null:e.
        return flowId + ":" + clientPageId + ":" + clientFragmentId + ":" + clientElementId;
    }

    public void setActiveFlow(boolean isActiveFlow) {
        this.isActiveFlow = isActiveFlow;
    }

    public JSONObject toJSON() {
        JSONObject obj = new JSONObject();
        // put on the Android org.json JSONObject declares a checked JSONException, hence the
        // catch; a failure leaves a partly filled object instead of throwing.
        try {
            obj.put("flowId", flowId);
            obj.put("clientPageId", clientPageId);
            obj.put("clientFragmentId", clientFragmentId);
            obj.put("clientElementId", clientElementId);
            obj.put("isActiveFlow", isActiveFlow);
            obj.put("marginFilter", marginFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
