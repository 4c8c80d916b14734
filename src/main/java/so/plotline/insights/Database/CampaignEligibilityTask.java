/*
 * Filters a list of campaigns on a background thread, keeping those whose conditions hold against
 * the event counts, timestamps and attributes stored in the user database, then hands the kept
 * list to a listener on the main thread. doInBackground calls matchesConditions once per campaign.
 * That method rejects malformed conditions, loads the named records in two batched queries, and
 * turns each event or attribute condition into a true-or-false placeholder. It then passes these
 * placeholders, together with operator tokens in their original order, to ExpressionEvaluator.
 * compareValues supplies the ordering used for attribute comparisons.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.ExpressionEvaluator;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.Condition;
import so.plotline.insights.Plotline;

public class CampaignEligibilityTask extends AsyncTask<Void, Void, List<Campaign>> {
    /**
     * Read by doInBackground on the worker thread, so it must be set and non-null before execute.
     */
    public List<Campaign> campaigns;
    /**
     * Called once, from onPostExecute, with the filtered list.
     */
    public EligibilityListener listener;

    public CampaignEligibilityTask(List<Campaign> campaigns, EligibilityListener listener) {
        this.campaigns = campaigns;
        this.listener = listener;
    }

    @Override
    public List<Campaign> doInBackground(Void... params) {
        // Keeps the input order of campaigns; a campaign with an empty condition list always
        // passes.
        List<Campaign> matchedCampaigns = new ArrayList<Campaign>();
        for (Campaign c: campaigns) {
            if (matchesConditions(c.conditions)) {
                matchedCampaigns.add(c);
            }
        }
        return matchedCampaigns;
    }

    /**
     * Compares numerically when both strings are optional-minus integers, otherwise as text, so
     * "9" sorts below "10" numerically but above it as text. A digit string too long for a long
     * makes parseLong throw; that exception is caught and the text comparison is used instead.
     * Both arguments must be non-null, which callers check.
     */
    public static int compareValues(String val1, String val2) {
        if (val1.matches("-?\\d+") && val2.matches("-?\\d+")) {
            try {
                return Long.compare(Long.parseLong(val1), Long.parseLong(val2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val1.compareTo(val2);
    }

    @Override
    public void onPostExecute(List<Campaign> result) {
        // onPostExecute runs on the main thread after doInBackground, so the listener may touch
        // the UI; result is never null because doInBackground always returns a list.
        super.onPostExecute(result);
        DebugHelper.log("Eligibility check complete with " + result.size() + " campaigns");
        listener.onEligibilityChecked(result);
    }

    /**
     * Decide whether the given conditions match the user's
     * stored events and attributes.
     */
    public Boolean matchesConditions(List<Condition> conditions) {
        // With no conditions the campaign matches without touching the database.
        if (conditions.size() == 0) return true;

        UserDatabase db = Plotline.getInstance().getDb();
        // Without a database nothing can be checked, so every campaign that has conditions is
        // rejected.
        if (db == null) return false;

        // Group conditions by type
        List<String> eventNames = new ArrayList<>();
        List<String> attributeNames = new ArrayList<>();
        for (Condition condition : conditions) {
            // A null type fails the whole set, and rejecting it here keeps the later switch on
            // type from throwing, as a switch on a null string does. Types other than EVENT,
            // ATTRIBUTE and OPERATOR are skipped here and in the evaluation loop.
            if (condition.type == null) return false;
            switch (condition.type) {
                case "EVENT":
                    if (condition.name == null) return false;
                    eventNames.add(condition.name);
                    break;
                case "ATTRIBUTE":
                    if (condition.name == null) return false;
                    attributeNames.add(condition.name);
                    break;
            }
        }

        List<EventRecord> events = new ArrayList<>();
        List<AttributeData> attributes = new ArrayList<>();
        try {
            // Only the names referenced by conditions are fetched. If a query throws, the lists
            // keep what was assigned so far, and records not loaded are treated as absent below.
            events = db.eventDao().findByNames(eventNames);
            attributes = db.attributeDao().findByNames(attributeNames);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For easy mapping
        Map<String, EventRecord> eventMap = new HashMap<>();
        Map<String, AttributeData> attrMap = new HashMap<>();
        for (EventRecord e: events) {
            // Keyed by name for lookup; eventName is the primary key, so each event appears once.
            eventMap.put(e.eventName, e);
        }
        for (AttributeData a : attributes) {
            attrMap.put(a.name, a);
        }

        // Evaluate every condition
        List<Condition> evaluates = new ArrayList<>();
        for (Condition condition : conditions) {
            // Placeholder that carries only the outcome of one condition, as the string "true" or
            // "false" in its value field.
            Condition eval = new Condition("Evaluated", null, null, null, null, null);
            switch (condition.type) {
                case "EVENT":
                    // Get corresponding event
                    EventRecord event = eventMap.get(condition.name);

                    // Get corresponding field value
                    if (condition.field == null) return false;
                    Long value;
                    // An event never recorded counts as zero uses, so COUNT LESS_THAN "3" is true.
                    // Its timestamps are unknown, so every FIRST_USED or LAST_USED comparison
                    // comes out false through the null check below.
                    if (event == null) {
                        switch (condition.field) {
                            case "COUNT":
                                value = 0L;
                                break;
                            case "FIRST_USED":
                            case "LAST_USED":
                                value = null;
                                break;
                            default:
                                return false;
                        }
                    } else {
                        switch (condition.field) {
                            case "COUNT":
                                value = (long) event.count;
                                break;

                            case "FIRST_USED":
                                // Elapsed milliseconds since the first use, not the raw timestamp;
                                // a first use 120000 ms ago compared GREATER_THAN "60000" gives
                                // true.
                                value = System.currentTimeMillis() - event.firstUsed;
                                break;

                            case "LAST_USED":
                                // Same for the latest use: recorded 5000 ms ago with LESS_THAN
                                // "60000" gives 5000 < 60000, so true.
                                value = System.currentTimeMillis() - event.lastUsed;
                                break;

                            default:
                                return false;
                        }
                    }

                    // Get operator
                    if (condition.operator == null) return false;
                    // A condition value that is not a whole number fails the whole set.
                    try {
                        // Validated up front so the parseLong calls in the operator cases cannot
                        // throw; a null value is allowed but makes every comparison false.
                        if (condition.value != null) Long.parseLong(condition.value);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    switch (condition.operator) {
                        case "EQUALS":
                            // value is unboxed here, so this is a numeric equality rather than a
                            // reference check.
                            eval.value = String.valueOf(value != null && condition.value != null && value == Long.parseLong(condition.value));
                            break;
                        case "GREATER_THAN":
                            eval.value = String.valueOf(value != null && condition.value != null && value > Long.parseLong(condition.value));
                            break;
                        case "GREATER_THAN_OR_EQUALS":
                            eval.value = String.valueOf(value != null && condition.value != null && value >= Long.parseLong(condition.value));
                            break;
                        case "LESS_THAN":
                            eval.value = String.valueOf(value != null && condition.value != null && value < Long.parseLong(condition.value));
                            break;
                        case "LESS_THAN_OR_EQUALS":
                            eval.value = String.valueOf(value != null && condition.value != null && value <= Long.parseLong(condition.value));
                            break;

                        default:
                            return false;
                    }
                    evaluates.add(eval);
                    break;

                case "ATTRIBUTE":
                    // get attribute
                    AttributeData attr = attrMap.get(condition.name);
                    if (condition.operator == null) return false;
                    switch (condition.operator) {
                        case "EXISTS":
                            // EXISTS looks only at whether a row was found, ignoring both
                            // condition.value and the stored value.
                            boolean exists = attr != null;
                            eval.value = String.valueOf(exists);
                            break;
                        case "EQUALS":
                            // Exact, case-sensitive text match; a null condition.value never
                            // equals a stored value.
                            eval.value = String.valueOf(attr != null && attr.value != null && attr.value.equals(condition.value));
                            break;
                        case "NOT_EQUALS":
                            // A missing attribute or a null stored value gives false, so
                            // NOT_EQUALS is not simply the inverse of EQUALS.
                            eval.value = String.valueOf(attr != null && attr.value != null && !attr.value.equals(condition.value));
                            break;
                        case "GREATER_THAN":
                            // Ordering comes from compareValues, so "10" GREATER_THAN "9" is true
                            // when both are integers.
                            eval.value = String.valueOf(attr != null && attr.value != null && condition.value != null && compareValues(attr.value, condition.value) > 0);
                            break;
                        case "GREATER_THAN_OR_EQUALS":
                            eval.value = String.valueOf(attr != null && attr.value != null && condition.value != null && compareValues(attr.value, condition.value) >= 0);
                            break;
                        case "LESS_THAN":
                            eval.value = String.valueOf(attr != null && attr.value != null && condition.value != null && compareValues(attr.value, condition.value) < 0);
                            break;
                        case "LESS_THAN_OR_EQUALS":
                            eval.value = String.valueOf(attr != null && attr.value != null && condition.value != null && compareValues(attr.value, condition.value) <= 0);
                            break;

                        default:
                            return false;
                    }
                    evaluates.add(eval);
                    break;
                case "OPERATOR":
                    // Operator tokens pass through unchanged, so the evaluator sees them between
                    // the placeholders in their original positions.
                    if (condition.token == null) return false;
                    evaluates.add(condition);
                    break;
            }
        }
        // The final boolean comes from ExpressionEvaluator applied to the ordered sequence of
        // placeholders and operator tokens.
        return ExpressionEvaluator.evaluateExpression(evaluates);
    }
}
