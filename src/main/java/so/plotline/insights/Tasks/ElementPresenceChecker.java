/*
 * Polls the resumed activity for the views that element-triggered flows wait on while one page
 * stays current. Each inspectElements pass builds search objects from the head active flow and
 * from the page's flows, then asks the view-position callback which of them are present. That
 * callback's handler queues the next pass with scheduleInspection, so passes run one after another
 * on the main looper. Scroll events only stamp lastScrollTime, which holds searches back while the
 * page moves. The loop ends and the scroll listener is detached once flows are disabled, the page
 * changes or goes missing, or setStopped(true) is called.
 */
package so.plotline.insights.Tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import so.plotline.insights.EventTracker;
import so.plotline.insights.FlowViews.ElementSearchObject;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.FlowViews.PlotlineViewsPresenceListener;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.FlowElement;
import so.plotline.insights.Models.FlowStore;
import so.plotline.insights.Plotline;

public class ElementPresenceChecker {
    public String pageName;
    /**
     * Holds the search ids already acted on. An element that has led to flow processing or a
     * campaign fetch is left out of later searches by this checker.
     */
    public HashSet<String> seenSearchIds = new HashSet<>();
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public boolean stopped = false;
    /**
     * This starts at zero, so the first pass is never held back by the scroll check.
     */
    public long lastScrollTime = 0;
    private View scrollView;

    public ElementPresenceChecker(String pageName) {
        this.pageName = pageName;
        this.stopped = false;
        this.lastScrollTime = 0;

        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ElementPresenceChecker.this.onScrolled();
            }
        };

        // The listener goes on the decor view of the activity resumed at construction. If no
        // activity is resumed, scrolls are not tracked and scrollView stays null.
        Activity activity = Plotline.getInstance().getResumedActivity();
        if(activity!=null) {
            scrollView = activity.getWindow().getDecorView();
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Clearing scrollView makes repeat calls return at once. An exception from an observer that is
     * no longer alive is printed rather than thrown.
     */
    private void removeScrollListener() {
        if(scrollView==null)
            return;
        try {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollView = null;
    }

    /**
     * Waits the SDK's search interval, then runs one pass on the main looper, and that pass
     * decides whether to schedule another.
     */
    public void scheduleInspection(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            inspectElements(context);
        }, Plotline.getInstance().getSearchIntervalMillis());
    }

    /**
     * Takes effect on the next pass, which then detaches the listener and stops rescheduling.
     */
    public void setStopped(boolean stop) {
        this.stopped = stop;
    }

    public void onScrolled() {
        lastScrollTime = System.currentTimeMillis();
        DebugHelper.log("Scrolled");
    }

    public void inspectElements(Context context) {
        // Before initialization the pass is only deferred, so the listener stays attached and
        // polling resumes later.
        if(!Plotline.getInstance().getInitialized()){
            scheduleInspection(context);
            return;
        }

        if(!Plotline.getInstance().getShouldEnableFlows()){
            removeScrollListener();
            return;
        }

        String inspectPageName = Plotline.getInstance().getCurrentPage();
        Activity currentActivity = Plotline.getInstance().getResumedActivity();
        HashSet<Fragment> currentFragments = Plotline.getInstance().getCurrentFragments();
        DebugHelper.log("Inspect Page: "+inspectPageName);
        // Losing the page, activity or fragments ends the loop, because these returns do not
        // reschedule.
        if(inspectPageName==null || currentActivity==null || currentFragments==null) {
            removeScrollListener();
            return;
        }
        if(!inspectPageName.equals(pageName)) {
            removeScrollListener();
            return;
        }

        // Stopping detaches the scroll listener from the view it was registered on and ends the loop.
        if(stopped){
            // Remove OnScrollChangeListener
            removeScrollListener();

            return;
        }

        FlowStore flowStore = Plotline.getInstance().getFlowStore();
        List<ElementSearchObject> activeSearchObjects = new ArrayList<>();

        // Only search while no study is shown and the page has not scrolled within the last 500 ms
        if (!Plotline.getInstance().getStudyShown() && System.currentTimeMillis() - lastScrollTime > 500) {
            Campaign2 activeFlow = flowStore.activeFlows.peek();
            // A head flow with no pages that is not an element step is advanced at once, and the
            // next pass is queued without a view search.
            if (activeFlow != null && activeFlow.pages.size() == 0 && !Campaign2.elementStepTypes.contains(activeFlow.stepType)) {
                Plotline.getInstance().getFlowStore().processActiveFlow(context, null);
                scheduleInspection(context);
                return;
            }

            // An element-step flow bound to this page is searched as the active flow, and the flag
            // lets the result handler tell it apart from passive flows.
            if (activeFlow != null && activeFlow.pages.contains(inspectPageName) && Campaign2.elementStepTypes.contains(activeFlow.stepType)) {
                ElementSearchObject activeSearchObject = new ElementSearchObject(activeFlow.flowId, inspectPageName, activeFlow.clientElementId, activeFlow.clientFragmentId, activeFlow.elementConfig);
                activeSearchObject.setActiveFlow(true);
                if (!seenSearchIds.contains(activeSearchObject.getSearchId())) {
                    activeSearchObjects.add(activeSearchObject);
                }
            }

            Set<String> pageFlowIds = new HashSet<>();
            // The set stays empty when the page has no flows, and the null check below also covers
            // a key mapped to null.
            if(flowStore.pageFlowIds.containsKey(inspectPageName))
                pageFlowIds = flowStore.pageFlowIds.get(inspectPageName);

            if (pageFlowIds != null && pageFlowIds.size() > 0) {
                for (String flowId : pageFlowIds) {
                    FlowElement page = flowStore.flowsById.get(flowId);
                    // Flows triggered by the page alone need no element, so only the other flows
                    // are searched.
                    if (page != null && !page.triggerType.equals("PAGE")) {
                        ElementSearchObject searchObject = new ElementSearchObject(page.flowId, inspectPageName, page.clientElementId, page.clientFragmentId, page.elementConfig);
                        if (!seenSearchIds.contains(searchObject.getSearchId()))
                            activeSearchObjects.add(searchObject);
                    }
                }
            }
        }

        if (activeSearchObjects.size() > 0) {
            JSONArray searchObjectsStringArray = new JSONArray();
            for (ElementSearchObject searchObject: activeSearchObjects) {
                searchObjectsStringArray.put(searchObject.clientElementId+","+searchObject.clientFragmentId);
            }
            DebugHelper.log("Inspect Element:"+searchObjectsStringArray.toString());
        }

        // This call runs even with an empty list, e.g. while a study is shown, because its result
        // handler is what queues the next pass.
        PlotlineInternal.getInstance().getViewPositionCallback().areViewsPresent(currentActivity, activeSearchObjects, new PlotlineViewsPresenceListener() {
            @Override
            public void onViewsPresent(List<ElementSearchObject> elementsFound) {
                boolean isActiveFlowPresent = false;
                List<FlowElement> passiveFlows = new ArrayList<>();
                for (ElementSearchObject searchObject : elementsFound) {
                    // A found active flow is marked seen and processed, and passive flows are then
                    // skipped for this pass.
                    if (searchObject.getActiveFlow()){
                        isActiveFlowPresent = true;
                        seenSearchIds.add(searchObject.getSearchId());
                        continue;
                    }

                    FlowElement page = Plotline.getInstance().getFlowStore().flowsById.get(searchObject.flowId);
                    if (page != null){
                        passiveFlows.add(page);
                    }
                }

                if(isActiveFlowPresent)
                    Plotline.getInstance().getFlowStore().processActiveFlow(context, null);
                else if (passiveFlows.size() > 0) {
                    DebugHelper.log("Eligibility check start with "+passiveFlows.size()+" campaigns");
                    // The eligible flows arrive through a callback. Only eligible FLOW campaigns
                    // whose flow is ELEMENT-triggered are marked seen and fetched, so found but
                    // ineligible flows are searched again on later passes.
                    Campaign.checkEligibility(passiveFlows, eligibleFlows -> {
                        if (eligibleFlows.size() == 0)
                            return;

                        try {
                            List<String> eligibleElementFlowIds = new ArrayList<>();
                            for (Campaign campaign : eligibleFlows) {
                                if (campaign.campaignType.equals("FLOW")) {
                                    FlowElement flowElement = Plotline.getInstance().getFlowStore().flowsById.get(campaign.id);
                                    if (flowElement != null && flowElement.triggerType.equals("ELEMENT"))
                                        eligibleElementFlowIds.add(flowElement.flowId);
                                }
                            }

                            for (ElementSearchObject searchObject : elementsFound) {
                                if (eligibleElementFlowIds.contains(searchObject.flowId)) {
                                    seenSearchIds.add(searchObject.getSearchId());
                                }
                            }

                            // Requests campaigns for the eligible element flow ids, and the
                            // request is made even when that list ends up empty.
                            EventTracker.fetchCampaigns(new ArrayList<>(), eligibleElementFlowIds, null, null, null, context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                // Schedule next inspection
                scheduleInspection(context);

                if (elementsFound.size() > 0) {
                    JSONArray searchObjectsStringArray = new JSONArray();
                    for (ElementSearchObject searchObject: elementsFound) {
                        searchObjectsStringArray.put(searchObject.clientElementId+","+searchObject.clientFragmentId);
                    }
                    DebugHelper.log("Elements Found:"+searchObjectsStringArray.toString());
                }
            }
        });
    }
}
