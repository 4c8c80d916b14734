// Stand-in for so.plotline.insights.FlowViews.PlotlineScreenshotBitmapCallback (Plotline SDK, vendor repository; not
// served): hears the captured screen (null when the capture failed).
package so.plotline.insights.FlowViews;

import android.graphics.Bitmap;

public interface PlotlineScreenshotBitmapCallback {
    void onBitmap(Bitmap bitmap);
}
