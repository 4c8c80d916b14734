// Stand-in for so.plotline.insights.Models.StudyStore (Plotline SDK, vendor repository; not served): the running
// studies from the config, by id and by the event names that trigger them.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StudyStore {
    public Map<String, Study> studies = new HashMap<>();
    public Map<String, Set<String>> eventStudyIds = new HashMap<>();

    /** Replaces the stored studies with the config's "studies" entries (entries without an id are skipped). */
    public void setStudies(JSONArray array) {
        Map<String, Study> byId = new HashMap<>();
        Map<String, Set<String>> byEvent = new HashMap<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            Study study = new Study(obj);
            if (study.id == null) continue;
            byId.put(study.id, study);
            for (String event : study.events) {
                Set<String> ids = byEvent.get(event);
                if (ids == null) {
                    ids = new HashSet<>();
                    byEvent.put(event, ids);
                }
                ids.add(study.id);
            }
        }
        this.studies = byId;
        this.eventStudyIds = byEvent;
    }
}
