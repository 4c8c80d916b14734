// Stand-in for so.plotline.insights.Models.FlowStore (Plotline SDK, vendor repository; not served): the flows from
// the config (by flow id, by triggering event, by page) and the steps of the flow running now. A step is shown
// through FlowManager.startStudy once it is ready: on one of its pages (or on any page when it lists none), and, for
// element steps, once ElementPresenceChecker has seen its element. The step's actions move the flow on.
package so.plotline.insights.Models;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import so.plotline.insights.EventTracker;
import so.plotline.insights.FlowManager;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Plotline;

public class FlowStore {
    /** Id of the flow whose steps are running (flow events are reported under it). */
    public String storeId = "";
    /** Flow id to the flow, as the event path looks flows up. */
    public Map<String, FlowElement> controller = new HashMap<>();
    /** Flow id to the flow, as the element search looks flows up. */
    public Map<String, FlowElement> flowsById = new HashMap<>();
    /** Event name to the flows it triggers (PAGE flows are triggered by their pages' "a:" events). */
    public Map<String, Set<String>> eventFlowIds = new HashMap<>();
    /** Page name to the flows that list it. */
    public Map<String, Set<String>> pageFlowIds = new HashMap<>();
    /** Steps of the running flow, the current one first. */
    public Queue<Campaign2> activeFlows = new ConcurrentLinkedQueue<>();

    /** Replaces the flows with the config's "flows" entries (entries without a flow id are skipped). */
    public void setFlows(JSONArray flows) {
        Map<String, FlowElement> byId = new HashMap<>();
        Map<String, Set<String>> byEvent = new HashMap<>();
        Map<String, Set<String>> byPage = new HashMap<>();
        for (int i = 0; flows != null && i < flows.length(); i++) {
            JSONObject obj = flows.optJSONObject(i);
            if (obj == null) continue;
            FlowElement flow = new FlowElement(obj);
            if (flow.flowId == null) continue;
            byId.put(flow.flowId, flow);
            for (String event : flow.events) {
                add(byEvent, event, flow.flowId);
            }
            for (String page : flow.pages) {
                add(byPage, page, flow.flowId);
                if ("PAGE".equals(flow.triggerType)) {
                    add(byEvent, page, flow.flowId);
                }
            }
        }
        controller = byId;
        flowsById = byId;
        eventFlowIds = byEvent;
        pageFlowIds = byPage;
    }

    /** Starts running flowId with these steps (its "flowSteps" from the trigger answer), replacing any other. */
    public void setFlowSteps(String flowId, JSONArray flowSteps) {
        Queue<Campaign2> steps = new ConcurrentLinkedQueue<>();
        for (int i = 0; flowSteps != null && i < flowSteps.length(); i++) {
            JSONObject obj = flowSteps.optJSONObject(i);
            if (obj != null) {
                steps.add(new Campaign2(flowId, obj));
            }
        }
        storeId = flowId;
        activeFlows = steps;
    }

    /** Shows the current step when these events make it ready (element steps wait for the element search). */
    public void processEvents(Context context, Set<String> eventNames) {
        Campaign2 step = activeFlows.peek();
        if (step == null || Campaign2.elementStepTypes.contains(step.stepType)) {
            return;
        }
        boolean onItsPage = step.pages.isEmpty();
        for (String eventName : eventNames) {
            if (step.pages.contains(eventName)) {
                onItsPage = true;
            }
        }
        if (onItsPage) {
            processActiveFlow(context, null);
        }
    }

    /**
     * Shows the current step, or, with stepId, first skips ahead to the step with that id (the flow ends when
     * there is none).
     */
    public void processActiveFlow(Context context, String stepId) {
        Queue<Campaign2> steps = activeFlows;
        if (stepId != null) {
            while (!steps.isEmpty() && !stepId.equals(steps.peek().id)) {
                steps.poll();
            }
        }
        Campaign2 step = steps.peek();
        if (step == null) {
            return;
        }
        Activity activity = EventTracker.getCurrentActivity(context);
        if (activity == null) {
            return;
        }
        FlowManager.startStudy(activity, step, new FlowManager.FlowListener() {
            @Override
            public void onNext(String campaignId) {
                if (step == steps.peek()) {
                    steps.poll();
                }
                Campaign2 next = steps.peek();
                if (next != null && !Campaign2.elementStepTypes.contains(next.stepType)
                        && (next.pages.isEmpty() || next.pages.contains(Plotline.getInstance().getCurrentPage()))) {
                    processActiveFlow(context, null);
                }
            }

            @Override
            public void onNextWithData(String campaignId, String nextScreenName) {
                processActiveFlow(context, nextScreenName);
            }

            @Override
            public void onComplete(String campaignId) {
                EventApiClient.sendFlowEvent(storeId, campaignId, "view", null, false);
            }
        });
    }

    private static void add(Map<String, Set<String>> map, String key, String flowId) {
        Set<String> ids = map.get(key);
        if (ids == null) {
            ids = new HashSet<>();
            map.put(key, ids);
        }
        ids.add(flowId);
    }
}
