// Stand-in for so.plotline.insights.FlowViews.PlotlineViewsPresenceListener (Plotline SDK, vendor repository; not
// served): hears which of the searched elements are on screen.
package so.plotline.insights.FlowViews;

import java.util.List;

public interface PlotlineViewsPresenceListener {
    void onViewsPresent(List<ElementSearchObject> elementsFound);
}
