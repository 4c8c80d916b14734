/*
 * Handles tracked events: tracking waits until Plotline is initialized, then one event grows into
 * a set of names by adding any matching composite events. That set drives each step that follows.
 * The flow store processes it, matching names are reported as metric events at once or through the
 * batch uploader, and RecordEventsTask stores them. The study and flow IDs indexed under each name
 * become candidate campaigns, and those that pass an eligibility filter go to the campaign trigger
 * API. Its response either loads flow steps or shows a survey dialog after a delay.
 */
package so.plotline.insights;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.EligibilityListener;
import so.plotline.insights.Database.RecordEventsTask;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.FlowElement;
import so.plotline.insights.Models.Question;
import so.plotline.insights.Models.Study;
import so.plotline.insights.Models.TrackedEvent;
import so.plotline.insights.Modal.SurveyDialog;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Tasks.DelayedRunnableTask;
import so.plotline.insights.Tasks.EventFilterUtils;
import so.plotline.insights.Tasks.EventsBatchUploader;

public class EventTracker {

    public static void track(String eventName) {
        track(eventName, null, null);
    }

    public static void track(String eventName, JSONObject eventProperties) {
        track(eventName, eventProperties, null);
    }

    /**
     * context is optional; when it is null, a study dialog later falls back to Plotline's resumed
     * activity.
     */
    public static void track(final String eventName, final JSONObject properties, final Context context) {
        // This is a safety measure to ensure that no events are tracked or worked upon before initialization
        TaskLauncher.Callback2 callback = new TaskLauncher.Callback2() {
            @Override
            public void onDone() {
                // Tracking this now that we're initialized
                Plotline.track(eventName, properties, context);
            }
        };
        // Before init the call is handed to the init callback, which replays it through
        // Plotline.track with the same arguments.
        if (!Plotline.getInstance().getInitialized()) {
            Plotline.getInstance().registerInitCallback(callback);
            return;
        }

        final Plotline plotline = Plotline.getInstance();
        // Most operations use all these events for their analysis (not just the eventName)
        // like Flow, Study and Composite events
        final Set<String> allEventNames = new HashSet<>();
        // Adding basic event name to set
        allEventNames.add(eventName);

        // Register events that are not known yet, together with their property keys
        if (plotline.shouldRegisterAttributesEvents() && !plotline.getEvents().contains(eventName)) {
            // Only the property keys are registered, not their values; with null properties the
            // event is registered with an empty key list.
            ArrayList<String> attributes = new ArrayList<>();
            if (properties != null) {
                Iterator<String> iteratorKeys = properties.keys();
                // Get attributes to send
                while (iteratorKeys.hasNext()) {
                    attributes.add(iteratorKeys.next());
                }
            }
            EventApiClient.registerEvent(eventName, attributes, null, null);
        }

        // 0. Filter out the composite events whose structures match with the event (if relevant)
        if (properties != null && plotline.getCompositeCodeEventsMap().size() > 0) {
            // Composite definitions are looked up by the base event name, and EventFilterUtils
            // returns the composite names selected for these properties. Those names join the set,
            // so everything below treats them like the base event.
            ArrayList<JSONObject> compositeEvents = plotline.getCompositeCodeEventsMap().get(eventName);
            if (compositeEvents != null && compositeEvents.size() > 0) {
                List<String> compositeEventSubsetNames = EventFilterUtils.filterEventNames(compositeEvents, properties);
                allEventNames.addAll(compositeEventSubsetNames);
            }
        }

        // 1. Pass this event AND all matching composite event subsets to the flow store
        plotline.getFlowStore().processEvents(context, allEventNames);

        // Reporting is skipped entirely unless all events are captured or a specific metric list
        // exists.
        if (plotline.getMetricEventsType().equals("ALL") || plotline.getMetricEvents().size() > 0) {
            // Report metric events
            JSONArray eventsArray = new JSONArray();
            try {
                for (String eventInSet : allEventNames) {
                    JSONObject event = new JSONObject();
                    event.put("eventName", eventInSet);
                    // Properties are attached only to the base event's entry; composite names are
                    // reported without them.
                    if (properties != null && eventName.equals(eventInSet)) {
                        event.put("properties", properties);
                    }
                    // Each name is routed one of three ways. Names in the metric list join the
                    // immediate send. Other names are queued for batched upload in ALL mode, and
                    // otherwise are not reported. For example, with a list of [signup] and a mode
                    // other than ALL, tracking login sends nothing.
                    if (plotline.getMetricEvents().contains(eventInSet)) {
                        eventsArray.put(event);
                    } else if (plotline.getMetricEventsType().equals("ALL")) {
                        // Batch event only if metric dashboard mode is to capture all
                        // Additionally, if specific metric events were set, then this event is not in that list
                        EventsBatchUploader.addEventToUploader(new TrackedEvent(event));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (eventsArray.length() > 0) {
                // Send event immediately
                EventApiClient.sendEvents(eventsArray);
            }
        }

        // Store events in the DB
        new RecordEventsTask(allEventNames).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // 2. Get studies
        final Set<String> studyIds = new HashSet<>();
        // Gather set of studies with matching eventName
        for (String eventInSet : allEventNames) {
            // Studies from every name in the set are merged, so a study indexed under a composite
            // name is found too; the set drops duplicate IDs.
            if (plotline.getStudyStore().eventStudyIds.containsKey(eventInSet)) {
                final Set<String> studyIdSetPartial = plotline.getStudyStore().eventStudyIds.get(eventInSet);
                if (studyIdSetPartial != null) {
                    studyIds.addAll(studyIdSetPartial);
                }
            }
        }

        // 3. Get Flows
        final Set<String> flowIds = new HashSet<>();
        // Gather Flows with matching eventName
        for (String eventInSet : allEventNames) {
            if (plotline.getFlowStore().eventFlowIds.containsKey(eventInSet)) {
                final Set<String> flowIdSetPartial = plotline.getFlowStore().eventFlowIds.get(eventInSet);
                if (flowIdSetPartial != null) {
                    flowIds.addAll(flowIdSetPartial);
                }
            }
        }
        // Flows and studies share one list as Campaign objects, so a single eligibility filter
        // handles both.
        List<Campaign> allCampaigns = new ArrayList<>();

        // Flows
        if (flowIds.size() > 0) {
            for (String flowId : flowIds) {
                FlowElement flow = plotline.getFlowStore().controller.get(flowId);
                if (flow == null) {
                    continue;
                }
                // Flow entries of type ELEMENT never become candidates; only other flow types go
                // on to the eligibility check.
                if (flow.type.equals("ELEMENT")) {
                    continue;
                }
                allCampaigns.add(flow);
            }
        }

        // Studies
        if (studyIds.size() > 0) {
            for (String studyId : studyIds) {
                Study study = plotline.getStudyStore().studies.get(studyId);
                if (study == null) {
                    // Unknown study, skip
                    continue;
                }
                allCampaigns.add(study);
            }
        }

        // 4. Run eligibility checks and filter to get eligible campaigns
        checkEligibility(allCampaigns, eventName, allEventNames, properties, context);
    }
    /**
     * Returns the activity behind context, or behind Plotline's resumed activity when context is
     * null, with one condition. A FragmentActivity whose lifecycle is neither RESUMED nor STARTED
     * yields null, while a plain Activity is returned whatever its state.
     */
    public static Activity getCurrentActivity(Context context) {
        Activity activity;
        if (context != null) {
            activity = findActivity(context);
        } else {
            activity = findActivity(Plotline.getInstance().getResumedActivity());
        }

        if (activity != null && activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED &&
                    fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                activity = null;
            }
        }

        return activity;
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until one is an Activity. Reaching a base context that is
        // not a wrapper, or a null context, returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void fetchCampaigns(final List<String> eligibleStudyIds, final List<String> eligibleFlowIds, final String eventName, final Set<String> allEventNames, final JSONObject properties, final Context context) {
        // Return if there are no eligible campaigns
        if (eligibleStudyIds.size() == 0 && eligibleFlowIds.size() == 0)
            return;

        // Request event API call for those whose IDs are eligible
        // Parse response
        // Check whether flow or study has been returned
        EventApiClient.triggerCampaign(eligibleFlowIds, eligibleStudyIds, eventName, properties, jsonObject -> {
            try {
                // In the response, data.campaignType picks the branch: FLOW carries flowData with
                // flowId and flowSteps, and STUDY carries studyData. A missing required field
                // throws JSONException, which abandons the whole response, and an unknown
                // campaignType does nothing.
                JSONObject data = jsonObject.getJSONObject("data");
                String campaignType = data.getString("campaignType");
                DebugHelper.log("Campaign trigger response received with " + campaignType);
                switch (campaignType) {
                    case "FLOW":
                        // Parse JSON response, update flow store
                        JSONObject flowData = data.getJSONObject("flowData");
                        String flowId = flowData.getString("flowId");
                        JSONArray flowSteps = flowData.getJSONArray("flowSteps");
                        // The steps are stored before the events are processed again, so
                        // processEvents runs with this flow's steps already present.
                        Plotline.getInstance().getFlowStore().setFlowSteps(flowId, flowSteps);
                        Plotline.getInstance().getFlowStore().processEvents(context, allEventNames);
                        break;

                    case "STUDY":
                        JSONObject studyData = data.getJSONObject("studyData");
                        final String studyId = studyData.getString("studyId");
                        final Boolean showThankYouScreen = studyData.getBoolean("showThankYouScreen");
                        // The custom text is read only when the thank-you screen is enabled;
                        // otherwise a fixed default is passed.
                        final String thankYouStudyText = (showThankYouScreen) ? studyData.getString("thankYouScreenText") : "Thanks for your input!";

                        final List<Question> questionList = Question.fromJsonArray(studyData.getJSONArray("questions"));
                        // A study without questions is not shown at all.
                        if (questionList.size() == 0) {
                            return;
                        }

                        Boolean hidePlotline = false;

                        if (studyData.has("hidePlotline") && studyData.getBoolean("hidePlotline")) {
                            hidePlotline = true;
                        }

                        // delay is a required field of studyData and is handed to
                        // DelayedRunnableTask, which runs the dialog code after it.
                        Integer delay = studyData.getInt("delay");

                        final Boolean finalHidePlotline = hidePlotline;

                        new DelayedRunnableTask(() -> {
                            // The activity is resolved when the delay ends, not when the response
                            // arrived, so a FragmentActivity that stopped during the wait yields
                            // null and no dialog.
                            Activity activity = getCurrentActivity(context);
                            // studyShown blocks another dialog while it is true. It is set only
                            // after create succeeds, so a failed create leaves it unset.
                            if (activity != null && !Plotline.getInstance().getStudyShown()) {
                                try {
                                    Dialog surveyDialog = SurveyDialog.create(activity, studyId, questionList, showThankYouScreen, thankYouStudyText, finalHidePlotline);
                                    Plotline.getInstance().setStudyShown(true);
                                    surveyDialog.show();

                                    JSONObject eventProperties = new JSONObject();
                                    eventProperties.put("studyId", studyId);
                                    ViewUtils.fireEvent("Plotline Study Shown", eventProperties);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, delay).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        });
    }

    public static void checkEligibility(final List<Campaign> allCampaigns, final String eventName, final Set<String> allEventNames, final JSONObject properties, final Context context) {
        // An empty candidate list skips the filter call entirely.
        if (allCampaigns.size() <= 0) return;

        DebugHelper.log("Eligibility check start with " + allCampaigns.size() + " campaigns");
        Campaign.filterEligible(allCampaigns, new EligibilityListener() {
            @Override
            public void onEligible(List<Campaign> eligibleCampaigns) {


                // 4.2. Trigger the eligible campaigns
                if (eligibleCampaigns.size() == 0) return;
                try {
                    // Have created two lists for Eligible Flow Ids and Study Ids
                    List<String> eligibleStudies = new ArrayList<>();
                    List<String> eligibleFlows = new ArrayList<>();

                    // Sort each eligible campaign into studies or flows
                    for (Campaign eligibleCampaign : eligibleCampaigns) {
                        // Studies always pass through, but flows are split by trigger. A PAGE flow
                        // is sent only for a named event, and any other flow only when eventName
                        // is null; for example, a PAGE flow checked with a null eventName is
                        // dropped.
                        if (eligibleCampaign.campaignType.equals("STUDY")) {
                            eligibleStudies.add(eligibleCampaign.id);
                        } else if (eligibleCampaign.campaignType.equals("FLOW")) {
                            FlowElement flowComponent = Plotline.getInstance().getFlowStore().controller.get(eligibleCampaign.id);
                            if (flowComponent.type.equals("PAGE") && eventName != null) {
                                eligibleFlows.add(flowComponent.id);
                            } else if (!flowComponent.type.equals("PAGE") && eventName == null) {
                                eligibleFlows.add(flowComponent.id);
                            }
                        }
                    }
                    DebugHelper.log("Campaign Trigger start with " + eligibleStudies.size() + " studies, " + eligibleFlows.size() + " flows");

                    // Called even when both lists end up empty; fetchCampaigns then returns
                    // without a network call.
                    fetchCampaigns(eligibleStudies, eligibleFlows, eventName, allEventNames, properties, context);

                } catch (Exception e) {
                    // Don't crash or ruin user experience
                    e.printStackTrace();
                }

            }
        });
    }
}
