// Stand-in for so.plotline.insights.FlowViews.PlotlineViewPositionCompleteListener (Plotline SDK, vendor repository;
// not served): hears where an element is on screen (null when it is not found or not visible).
package so.plotline.insights.FlowViews;

import so.plotline.insights.Models.ViewPosition;

public interface PlotlineViewPositionCompleteListener {
    void onViewReady(ViewPosition viewPosition);
}
