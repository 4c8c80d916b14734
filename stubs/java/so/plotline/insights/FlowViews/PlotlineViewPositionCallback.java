// Stand-in for so.plotline.insights.FlowViews.PlotlineViewPositionCallback (Plotline SDK, vendor repository; not
// served): how the SDK finds elements on the host's screens (PlotlineInternal supplies the native one).
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface PlotlineViewPositionCallback {
    /** The element clientElementId on the screen clientPageId, or null. */
    View getView(Activity activeActivity, String clientPageId, String clientElementId);

    /** Reports where that element is, to callback. */
    void getViewPosition(Activity activeActivity, String clientPageId, String clientElementId, PlotlineViewPositionCompleteListener callback);

    /** Reports which of elements are on screen, to callback. */
    void areViewsPresent(Activity activeActivity, List<ElementSearchObject> elements, PlotlineViewsPresenceListener callback);

    /** Reports the positions of all named elements on screen, to callback. */
    void getAllElements(Activity activity, PlotlineScreenshotPositionsCompleteListener callback);
}
