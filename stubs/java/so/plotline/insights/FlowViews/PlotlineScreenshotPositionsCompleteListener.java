// Stand-in for so.plotline.insights.FlowViews.PlotlineScreenshotPositionsCompleteListener (Plotline SDK, vendor
// repository; not served): hears the positions of the named elements on screen ({"clientElementId",
// "clientFragmentId", "position": {"x", "y", "width", "height"}} each).
package so.plotline.insights.FlowViews;

import org.json.JSONArray;

public interface PlotlineScreenshotPositionsCompleteListener {
    void onPositionsReady(JSONArray elements);
}
