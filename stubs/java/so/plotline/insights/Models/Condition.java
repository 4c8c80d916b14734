// Stand-in for so.plotline.insights.Models.Condition (Plotline SDK, vendor repository; not served): one token of a
// campaign's or composite event's condition expression, in postfix order. EVENT tokens test a stored event's
// field (COUNT, FIRST_USED, LAST_USED), ATTRIBUTE tokens a stored user attribute, PROPERTY tokens an event property
// (propertyName, comparison, value), OPERATOR tokens combine the two before them ("AND", "OR"); "Evaluated" tokens
// carry a computed "true"/"false" in value.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Condition {
    public String type;
    public String name;
    public String field;
    public String operator;
    public String value;
    public String token;
    public String comparison;
    public String propertyName;

    public Condition(String type, String name, String field, String operator, String value, String token) {
        this.type = type;
        this.name = name;
        this.field = field;
        this.operator = operator;
        this.value = value;
        this.token = token;
    }

    /** Reads the keys of the same names; entries that are not objects are skipped. */
    public static List<Condition> fromJsonArray(JSONArray array) {
        List<Condition> conditions = new ArrayList<>();
        if (array == null) return conditions;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            Condition condition = new Condition(
                    optString(obj, "type"),
                    optString(obj, "name"),
                    optString(obj, "field"),
                    optString(obj, "operator"),
                    optString(obj, "value"),
                    optString(obj, "token"));
            condition.comparison = optString(obj, "comparison");
            condition.propertyName = optString(obj, "propertyName");
            conditions.add(condition);
        }
        return conditions;
    }

    /** The value as text, or null when the key is absent or JSON null. */
    static String optString(JSONObject obj, String key) {
        return obj.has(key) && !obj.isNull(key) ? obj.optString(key) : null;
    }
}
