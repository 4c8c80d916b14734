// Stand-in for so.plotline.insights.Listeners.PlotlineEventsListener (Plotline SDK, vendor repository; not served):
// the host app's listener for what Plotline shows (e.g. "Plotline Study Shown").
package so.plotline.insights.Listeners;

import org.json.JSONObject;

public interface PlotlineEventsListener {
    void onEvent(String eventName, JSONObject properties);
}
