/*
 * A lazily created singleton that holds two default callback objects. One captures a bitmap of an
 * activity's window; the other finds host-app views by page and element id, reports their
 * on-screen position and checks which elements of a list are visible. Views are looked up through
 * FlowManager.findStudyView. When a view is not found natively and WebViewBridge is ready on the
 * current page, the request goes to the WebView instead. Visibility combines the accessibility
 * visible-to-user flag, a non-zero size and an optional margin filter.
 */
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import so.plotline.insights.FlowManager;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.WebViewBridge;
import so.plotline.insights.Models.ViewPosition;
import so.plotline.insights.Tasks.ScreenshotTask;

public class PlotlineInternal
{
    public static PlotlineInternal instance;
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static PlotlineInternal getInstance() {
        if (instance == null) {
            instance = new PlotlineInternal();
        }
        return instance;
    }

    public PlotlineScreenshotCallback getScreenshotCallback() {
        return screenshotCallback;
    }

    public PlotlineScreenshotCallback screenshotCallback = new PlotlineScreenshotCallback() {
        @Override
        public void onScreenshot(Activity activity, PlotlineScreenshotBitmapCallback callback) {
            // Captures the whole window hierarchy that contains the content view, not only the
            // content area.
            View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Bitmap.createBitmap throws for a zero width or height, so the root view must
                // already be laid out.
                Bitmap bmp = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                int[] rootViewLocation = new int[2];
                rootView.getLocationInWindow(rootViewLocation);
                // The copy rectangle is the root view's area in window coordinates; for example, a
                // root at (0,0) of 1080x2400 gives Rect(0,0,1080,2400). The result is delivered on
                // the main looper, with null on any failure.
                PixelCopy.request(activity.getWindow(), new Rect(rootViewLocation[0], rootViewLocation[1],
                        rootViewLocation[0] + rootView.getWidth(), rootViewLocation[1] + rootView.getHeight()),
                        bmp, copyResult -> {
                            if (copyResult == PixelCopy.SUCCESS) {
                                callback.onBitmap(bmp);
                            } else {
                                callback.onBitmap(null);
                            }
                        }, new Handler(Looper.getMainLooper()));
            } else {
                // The cached bitmap is copied before the cache is turned off, because turning it
                // off releases the cache. On this path the callback runs synchronously.
                rootView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);
                callback.onBitmap(bitmap);
            }
        }
    };

    public PlotlineViewPositionCallback getViewPositionCallback() {
        return viewPositionCallback;
    }

    public PlotlineViewPositionCallback viewPositionCallback = new PlotlineViewPositionCallback() {
        @Override
        public View getView(Activity activeActivity, String clientPageId, String clientElementId) {
            return FlowManager.findStudyView(activeActivity, clientPageId, clientElementId);
        }

        @Override
        public void getViewPosition(Activity activeActivity, String clientPageId, String clientElementId, PlotlineViewPositionCompleteListener callback) {
            // When the view is found, the check is posted to the view's queue so it runs after
            // pending layout. The listener then gets a ViewPosition, or null if the view is not
            // visible to the user.
            View view = FlowManager.findStudyView(activeActivity, clientPageId, clientElementId);
            if (view == null) {
                // For a view that is not found natively, the WebView is asked only when the bridge
                // is ready on the current page; otherwise the listener gets null at once.
                if (WebViewBridge.isReadyOnCurrentPage()) {
                    DebugHelper.log("Search all elements in WebView");
                    WebViewBridge.requestViewPosition(clientPageId, clientElementId, new WebViewBridge.ResultCallback() {
                        @Override
                        public void onJsResult(String result) {
                        }
                    });
                } else {
                    callback.onViewReady(null);
                }
            } else {
                view.post(() -> {
                    boolean isVisibleToUser = false;
                    try {
                        // The view fills an AccessibilityNodeInfo so its visible-to-user flag can
                        // be read, and the node is recycled afterwards. An exception leaves the
                        // flag false, so null is reported.
                        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                        view.onInitializeAccessibilityNodeInfo(info);
                        isVisibleToUser = info.isVisibleToUser();
                        info.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (isVisibleToUser) {
                        callback.onViewReady(new ViewPosition(FlowViewHelper.getViewLocation(view), FlowViewHelper.getViewSize(view)));
                    } else {
                        callback.onViewReady(null);
                    }
                });
            }
        }

        @Override
        public void areViewsPresent(Activity activeActivity, List<ElementSearchObject> elements, PlotlineViewsPresenceListener callback) {
            List<ElementSearchObject> foundElements = new ArrayList<ElementSearchObject>();
            // An empty list is answered at once with an empty result.
            if (elements.size() == 0) {
                callback.onViewsPresent(foundElements);
                return;
            }

            boolean isLocallyPresent;
            // Elements that pass the native visibility check are collected in input order.
            for (ElementSearchObject element : elements) {
                isLocallyPresent = isElementVisible(
                        activeActivity,
                        element.clientFragmentId,
                        element.clientElementId,
                        element.marginFilter
                );

                if (isLocallyPresent) {
                    foundElements.add(element);
                }
            }

            // When the bridge is ready, the full input list is sent to the WebView; otherwise the
            // natively found elements are delivered synchronously.
            if (WebViewBridge.isReadyOnCurrentPage()) {
                DebugHelper.log("Checking for elements in WebView");
                WebViewBridge.requestElementsPresent(
                        elements,
                        new WebViewBridge.ResultCallback() {
                        }
                );
            } else {
                callback.onViewsPresent(foundElements);
            }
        }

        @Override
        public void getAllElements(Activity activity, PlotlineScreenshotPositionsCompleteListener callback) {
            ScreenshotTask.collectElementPositions(activity, callback);
        }

        // Returns false when the view is not found, is not visible to the user, fails a given
        // margin filter, has zero width or height, or when any exception occurs. The margin filter
        // is checked only for a visible view and only when a filter is given.
        public boolean isElementVisible(Activity activeActivity, String clientPageId, String clientElementId, JSONArray marginFilter) {
            View view = FlowManager.findStudyView(activeActivity, clientPageId, clientElementId);
            if (view == null) {
                return false;
            }

            try {
                boolean isVisibleToUser;
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(info);
                isVisibleToUser = info.isVisibleToUser();
                info.recycle();

                if (isVisibleToUser && marginFilter != null) {
                    ViewPosition viewPosition = new ViewPosition(FlowViewHelper.getViewLocation(view), FlowViewHelper.getViewSize(view));
                    boolean isViewMarginFilterSatisfied = FlowViewHelper.matchesMarginFilter(activeActivity, viewPosition.withOffset(0, 0), marginFilter);
                    if (!isViewMarginFilterSatisfied) return false;
                }

                return view.getWidth() != 0 && view.getHeight() != 0 && isVisibleToUser;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };
}
