/*
 * Decides which composite code events match a set of event properties. Each PROPERTY filter is
 * evaluated into a true or false condition, and OPERATOR filters are kept as they are. The
 * resulting sequence is handed to ExpressionEvaluator.
 */
package so.plotline.insights.Tasks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.CampaignEligibilityTask;
import so.plotline.insights.Helpers.ExpressionEvaluator;
import so.plotline.insights.Models.Condition;

public class EventFilterUtils {
    /**
     * Returns the names of matching events in input order. An event whose JSON lacks a required
     * field, such as type, propertyFilters or name, is skipped rather than failing the whole list.
     */
    public static ArrayList<String> filterEventNames(ArrayList<JSONObject> compositeEvents, JSONObject varProperties) {
        ArrayList<String> filteredEventNames = new ArrayList<>();

        for (JSONObject compositeEvent : compositeEvents) {
            try {
                if(isCompositeEventMatched(compositeEvent, varProperties)){
                    filteredEventNames.add(compositeEvent.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return filteredEventNames;
    }

    public static Boolean isCompositeEventMatched(JSONObject compositeEvent, JSONObject varProperties) throws JSONException {
        String type = compositeEvent.getString("type");
        // Events of any other type never match.
        if(!type.equals("COMPOSITE_CODE_EVENT"))
            return false;
        
        JSONArray propertyFiltersArray = compositeEvent.getJSONArray("propertyFilters");
        List<Condition> filters = Condition.fromJsonArray(propertyFiltersArray);
        // No filters means the event matches any properties.
        if(filters.size() == 0)
            return true;
        
        List<Condition> conditions = new ArrayList<>();
        
        for (int i = 0; i < filters.size(); i++) {
            Condition filter = filters.get(i);
            // A fresh holder is made for each filter, and for a PROPERTY filter its value becomes
            // the string true or false.
            Condition condition = new Condition("Evaluated", null, null, null, null, null);

            switch (filter.type) {
                case "PROPERTY":
                    // A PROPERTY filter without a comparison, or an OPERATOR filter without an
                    // operator, rejects the whole event at once.
                    if(filter.comparison == null)
                        return false;
                    // optString yields null when the key is absent, so a missing property
                    // makes each comparison below evaluate to false.
                    String property = varProperties.optString(filter.propertyName, null);
                    switch (filter.comparison) {
                        case "EXISTS":
                            boolean result = property != null;
                            condition.value = String.valueOf(result);
                            break;
                        case "EQUALS":
                            // EQUALS and NOT_EQUALS use plain equals on the property's string
                            // form, so a missing property fails both.
                            result = property != null && property.equals(filter.value);
                            condition.value = String.valueOf(result);
                            break;
                        case "NOT_EQUALS":
                            result = property != null && !(property.equals(filter.value));
                            condition.value = String.valueOf(result);
                            break;
                        case "GREATER_THAN":
                            // Ordering comparisons also need a non-null filter value and go by the
                            // sign of compareValues. For example, a result of 1 satisfies
                            // GREATER_THAN and GREATER_THAN_OR_EQUALS but neither LESS variant.
                            result = property != null && filter.value != null && CampaignEligibilityTask.compareValues(property, filter.value) > 0;
                            condition.value = String.valueOf(result);
                            break;
                        case "GREATER_THAN_OR_EQUALS":
                            result = property != null && filter.value != null && CampaignEligibilityTask.compareValues(property, filter.value) >= 0;
                            condition.value = String.valueOf(result);
                            break;
                        case "LESS_THAN":
                            result = property != null && filter.value != null && CampaignEligibilityTask.compareValues(property, filter.value) < 0;
                            condition.value = String.valueOf(result);
                            break;
                        case "LESS_THAN_OR_EQUALS":
                            result = property != null && filter.value != null && CampaignEligibilityTask.compareValues(property, filter.value) <= 0;
                            condition.value = String.valueOf(result);
                            break;
                        default:
                            // An unknown comparison counts as satisfied.
                            condition.value = String.valueOf(true);
                            break;
                    }
                    conditions.add(condition);
                    break;

                case "OPERATOR":
                    if(filter.operator == null)
                        return false;
                    conditions.add(filter);
                    break;

                default:
                    // Filters of any other type are dropped and do not appear in the expression.
                    break;
            }
        }

        // For example, the filters brand EXISTS, an OPERATOR and city EXISTS, with only brand
        // present, give the sequence true, that operator, false. How these combine is left to
        // ExpressionEvaluator.
        return ExpressionEvaluator.evaluateExpression(conditions);
    }
}
