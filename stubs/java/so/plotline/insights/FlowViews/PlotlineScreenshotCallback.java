// Stand-in for so.plotline.insights.FlowViews.PlotlineScreenshotCallback (Plotline SDK, vendor repository; not
// served): captures the activity's screen for the test-user screenshot button.
package so.plotline.insights.FlowViews;

import android.app.Activity;

public interface PlotlineScreenshotCallback {
    void onScreenshot(Activity activity, PlotlineScreenshotBitmapCallback callback);
}
