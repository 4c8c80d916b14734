// Stand-in for so.plotline.insights.Models.Study (Plotline SDK, vendor repository; not served): a survey campaign,
// triggered by the events it lists. Its questions come with the trigger answer.
package so.plotline.insights.Models;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Study extends Campaign {
    public List<String> events = new ArrayList<>();

    /** From a config entry: "studyId", "events" (names), "conditions". */
    public Study(JSONObject obj) {
        this.id = Condition.optString(obj, "studyId");
        this.campaignType = "STUDY";
        this.events = FlowElement.strings(obj.optJSONArray("events"));
        this.conditions = Condition.fromJsonArray(obj.optJSONArray("conditions"));
    }
}
