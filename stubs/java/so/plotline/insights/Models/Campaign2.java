// Stand-in for so.plotline.insights.Models.Campaign2 (Plotline SDK, vendor repository; not served): one step of a
// running flow, as the campaign trigger answers it: how it is shown (type FULLPAGEMODAL, BOTTOMSHEET, MODAL,
// PIPVIDEO, or anchored to an element: COACHMARK, TOOLTIP, SPOTLIGHT, BADGE), on which pages, the view tree it shows
// (flowContent), its close icon, timing, and the element's anchor and default action.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Campaign2 {
    /** Step types that wait for their element to be on screen. */
    public static final Set<String> elementStepTypes =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("COACHMARK", "TOOLTIP", "SPOTLIGHT", "BADGE")));
    /** Types shown at the position of an element, which the host reports first. */
    public static final Set<String> viewPositionTypes = elementStepTypes;

    public String id;
    public String campaignId;
    public String flowId;
    public String type;
    public String stepType;
    public List<String> pages;
    public String clientElementId;
    public String clientFragmentId;
    public JSONArray elementConfig;
    public String elementName;
    public String elementIndex;
    public Integer delay;
    public int autoDismissSeconds;
    public boolean checkBounds;
    public boolean showCloseIcon;
    public String closeIconColor;
    public int closeIconSize;
    public int closeIconPadding;
    public ElementModel flowContent;
    public ElementModel rootElement;
    public Element element;

    /**
     * From a "flowSteps" entry: "id", "type", "stepType" (defaults to type), "pages", "clientElementId",
     * "clientFragmentId", "elementConfig", "elementName"/"elementIndex" (screen and element the anchor is looked up
     * by; default to clientFragmentId/clientElementId), "delay" and "autoDismissSeconds" (s), "checkBounds",
     * "showCloseIcon", "closeIconColor", "closeIconSize", "closeIconPadding" (dp), "flowContent", "element".
     */
    public Campaign2(String flowId, JSONObject obj) {
        this.flowId = flowId;
        id = Condition.optString(obj, "id");
        campaignId = id;
        type = obj.optString("type", "MODAL");
        stepType = obj.optString("stepType", type);
        pages = FlowElement.strings(obj.optJSONArray("pages"));
        clientElementId = obj.optString("clientElementId", "");
        clientFragmentId = obj.optString("clientFragmentId", "");
        elementConfig = obj.optJSONArray("elementConfig");
        elementName = obj.optString("elementName", clientFragmentId);
        elementIndex = obj.optString("elementIndex", clientElementId);
        delay = obj.optInt("delay", 0);
        autoDismissSeconds = obj.optInt("autoDismissSeconds", 0);
        checkBounds = obj.optBoolean("checkBounds", false);
        showCloseIcon = obj.optBoolean("showCloseIcon", false);
        closeIconColor = Condition.optString(obj, "closeIconColor");
        closeIconSize = obj.optInt("closeIconSize", 24);
        closeIconPadding = obj.optInt("closeIconPadding", 4);
        flowContent = new ElementModel(obj.optJSONObject("flowContent"));
        rootElement = flowContent;
        element = new Element(obj.optJSONObject("element"));
    }

    /** The anchored element: how far (dp) the anchor is moved from the element's bounds, and its default action. */
    public static class Element {
        public Float anchorX;
        public Float anchorY;
        public Action action;

        public Element(JSONObject obj) {
            if (obj == null) obj = new JSONObject();
            anchorX = obj.has("anchorX") && !obj.isNull("anchorX") ? (float) obj.optDouble("anchorX") : null;
            anchorY = obj.has("anchorY") && !obj.isNull("anchorY") ? (float) obj.optDouble("anchorY") : null;
            action = new Action(obj.optJSONObject("action"));
        }
    }

    /** What happens when the step reports no action of its own: label (END, SKIP, REDIRECT ...), data, platform. */
    public static class Action {
        public String label;
        public String data;
        public String platform;

        public Action(JSONObject obj) {
            if (obj == null) obj = new JSONObject();
            label = Condition.optString(obj, "label");
            data = Condition.optString(obj, "data");
            platform = obj.optString("platform", "ANDROID");
        }
    }
}
