/*
 * Captures, stores and uploads a screenshot of the current screen together with the positions of
 * the named views on it. collectElementPositions walks the Activity's content views and builds a
 * JSON array of visible, named elements, then hands it to a listener. A ScreenshotTask is then
 * built from that array and a bitmap: it snapshots screen size, page and orientation on the
 * calling thread, crops and saves the bitmap to an app-private PNG, uploads it, and on the
 * upload's response sends the element positions under the returned key. onPostExecute notifies the
 * caller and shows the result string as a toast.
 */
package so.plotline.insights.Tasks;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.FlowViews.PlotlineScreenshotPositionsCompleteListener;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.Helpers.WebViewBridge;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Network.NetworkCallback;
import so.plotline.insights.Plotline;

public class ScreenshotTask extends AsyncTask<Void, Void, String> {
    public Activity activity;
    public int screenHeight;
    public int screenWidth;
    public String screenshotPath;
    public ScreenshotCallback listener;
    public String currentPage;
    public JSONArray positions;
    public Bitmap screenshot;
    public String orientation = "PORTRAIT";

    public ScreenshotTask(Activity activity, ScreenshotCallback listener, Bitmap screenshot,  JSONArray positions){
        this.activity = activity;
        this.listener = listener;
        this.positions = positions;
        // The file lives in the app's private files directory and is overwritten on each capture.
        this.screenshotPath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        this.screenHeight = FlowViewHelper.getScreenHeight(activity);
        this.screenWidth = FlowViewHelper.getScreenWidth(activity);
        // Page, size and orientation are read here, so the upload and positions describe the
        // screen at construction time rather than when the background work runs.
        this.currentPage = Plotline.getInstance().getCurrentPage();
        // Any orientation other than landscape, including undefined, is reported as "PORTRAIT".
        if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            orientation = "LANDSCAPE";
        }

        this.screenshot = screenshot;
    }

    @Override
    public String doInBackground(Void... voids) {
        // The returned strings are shown as the toast text in onPostExecute.
        if(this.screenshot == null){
            return "Screenshot Capture Failed";
        }
        else{
            // Crops to the top-left screenWidth x screenHeight only when the bitmap is at least
            // that large in both dimensions; a 1080x2400 bitmap on a 1080x2340 screen becomes
            // 1080x2340, while one smaller in either dimension is saved unchanged.
            if(this.screenshot.getHeight() >= screenHeight && this.screenshot.getWidth() >= screenWidth){
                this.screenshot = Bitmap.createBitmap(this.screenshot, 0, 0, screenWidth, screenHeight);
            }

            File file = new File(screenshotPath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                this.screenshot.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "Screenshot Save Failed";
            }

            // Element positions are sent only after the upload responds with a key, which ties
            // them to the stored screenshot; a response without "key" drops them.
            NetworkCallback networkCallback = new NetworkCallback() {
                @Override
                public void onResponse(JSONObject obj) {
                    try {
                        String key = obj.getString("key");
                        EventApiClient.sendElementPositions(key, currentPage, screenHeight, screenWidth, positions, orientation);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            EventApiClient.uploadScreenshot(currentPage, screenshotPath, networkCallback);

            // Reports success once the upload has been started, not when it finishes.
            return "Screenshot Capture Successful";
        }
    }

    @Override
    public void onPostExecute(String response) {
        super.onPostExecute(response);
        // onPostExecute runs on the UI thread, so the listener and toast are safe to touch views;
        // the listener is called even when capture or save failed.
        listener.onComplete();
        try{
            Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Collects positions for views whose ViewUtils name is non-null. Positions are window
     * coordinates from getLocationInWindow plus the view's width and height. Only views with
     * non-zero size that report themselves visible to the user are kept, and any exception for one
     * view just skips that view.
     */
    static public void collectElementPositions(final Activity activity, final PlotlineScreenshotPositionsCompleteListener listener) {

        final ViewGroup parent = activity.findViewById(android.R.id.content);
        final JSONArray positions = new JSONArray();
        for(int i=0;i<parent.getChildCount();i++){
            ArrayList<View> views = flattenViews(parent.getChildAt(i));
            for(int j=0;j<views.size();j++){
                View view = views.get(j);
                String viewName = ViewUtils.getViewName(view);
                if(viewName != null){
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    JSONObject elementPosition = new JSONObject();
                    try{
                        // To prevent sending any floating button that might be present
                        if(!viewName.contains("plotlinefloatingbutton")){
                            String screenName = "";
                            // In native mode the element is tagged with the simple class name of
                            // the visible fragment whose layout resolves viewName to this exact
                            // view; if several match, the last one wins, and with no match the id
                            // stays "".
                            if(Plotline.getInstance().getFramework().equals("NATIVE")){
                                try{
                                    java.util.Collection<Fragment> currentFragments = Plotline.getInstance().getCurrentFragments();
                                    for(Fragment fragment: currentFragments){
                                        Fragment currentFragment;
                                        // For a navigation host the fragment actually on screen is
                                        // its primary navigation fragment, not the host itself.
                                        if (fragment instanceof NavHostFragment){
                                            currentFragment = ((NavHostFragment)fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                        }
                                        else{
                                            currentFragment = fragment;
                                        }
                                        if(currentFragment != null && currentFragment.isVisible() && currentFragment.getView() != null && ViewUtils.findViewInActivity(activity, currentFragment.getView(), viewName) != null && ViewUtils.findViewInActivity(activity, currentFragment.getView(), viewName) == view){
                                            screenName = currentFragment.getClass().getSimpleName();
                                        }
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            elementPosition.put("clientElementId", viewName);
                            elementPosition.put("clientFragmentId", screenName);
                            JSONObject position = new JSONObject();
                            position.put("x", location[0]);
                            position.put("y", location[1]);
                            position.put("width", view.getWidth());
                            position.put("height", view.getHeight());
                            elementPosition.put("position", position);
                            if(view.getHeight() != 0 && view.getWidth() != 0){
                                // A temporary accessibility node is filled from the view just to
                                // read isVisibleToUser and is recycled right after.
                                AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                                view.onInitializeAccessibilityNodeInfo(nodeInfo);
                                if(nodeInfo.isVisibleToUser()){
                                    positions.put(elementPosition);
                                }
                                nodeInfo.recycle();
                            }
                        }
                    }
                    catch (Exception e){
                        // Do nothing
                    }
                }
            }
        }

        // When the web view bridge is ready on the current page, the request goes to the bridge
        // instead of this method calling the listener directly.
        if (WebViewBridge.isReadyOnCurrentPage()){
            WebViewBridge.requestAllElements(new WebViewBridge.ResultCallback() {

            });
        }
        else{
            listener.onPositionsReady(positions);
        }

    }

    /**
     * Depth-first flattening that includes group views as well as leaves: a leaf returns a
     * one-element list, and for each child a group adds itself and then the child's flattened
     * list. A group G with leaves a and b gives [G, a, G, b], and a group with no children gives
     * an empty list.
     */
    public static ArrayList<View> flattenViews(final View view){
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> viewSet = new ArrayList<>();
            viewSet.add(view);
            return viewSet;
        }
        ArrayList<View> viewSet = new ArrayList<>();
        for(int i=0;i<((ViewGroup)view).getChildCount();i++) {
            View child = ((ViewGroup)view).getChildAt(i);
            ArrayList<View> viewList = new ArrayList<>();
            viewList.add(view);
            ArrayList<View> allChildren = flattenViews(child);
            viewList.addAll(allChildren);
            viewSet.addAll(viewList);
        }
        return viewSet;
    }



    /**
     * Receives a signal when the task has finished, whether it succeeded or failed.
     */
    public interface ScreenshotCallback {
        void onComplete();
    }
}
