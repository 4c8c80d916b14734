// Stand-in for so.plotline.insights.Listeners.PlotlineRedirectListener (Plotline SDK, vendor repository; not served):
// the host app's listener for a flow's CALLBACK action, with the action data as a flat string map.
package so.plotline.insights.Listeners;

import java.util.Map;

public interface PlotlineRedirectListener {
    void onPlotlineRedirect(Map<String, String> keyValues);
}
