/*
 * Android lifecycle callback that records the resumed activity and ties the SDK's screen handling
 * to it. On resume, trackActivity stores the activity. It records its class name as a page when
 * the framework is "NATIVE" and shows the floating button. For a FragmentActivity it also adds a
 * back-press callback that first dismisses a showing flow controller. On pause that callback is
 * removed, the controller is dismissed and the running element search task is marked stopped.
 * getCurrentFragments reads fragments from the stored activity.
 */
package so.plotline.insights;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import so.plotline.insights.Helpers.DebugHelper;

public class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Not cleared on pause or destroy, so getResumedActivity keeps returning the last resumed
     * activity after it leaves the screen.
     */
    public Activity currentActivity = null;
    private OnBackPressedCallback backPressedCallback = null;


    public void trackActivity(Activity activity) {
        currentActivity = activity;
        if(Plotline.getInstance().getFramework().equals("NATIVE")) {
            // trackPage adds the "a:" prefix, so an activity named MainActivity is tracked as
            // "a:MainActivity".
            Plotline.trackPage(activity.getLocalClassName());
        }
        FlowManager.showFloatingButton(activity);
        DebugHelper.log("Activity onResume:" + activity.getLocalClassName());
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // A new callback is made on each resume; the pause handler removes it, which keeps at
            // most one added by this class at a time.
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Handle the back button event
                    if (FlowManager.getInstance().controller != null && FlowManager.getInstance().controller.isShowing()) {
                        FlowManager.getInstance().controller.dismiss();
                    }
                    // Disabled before forwarding, because onBackPressed dispatches to enabled
                    // callbacks and would call this one again. It is turned back on 200 ms later.
                    setEnabled(false);
                    fragmentActivity.onBackPressed();
                    Handler handler=new Handler();
                    handler.postDelayed(() -> {
                        try {
                            setEnabled(true);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }, 200);
                }
            };
            fragmentActivity.getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }

    }

    public Activity getResumedActivity() {
        return (currentActivity);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityPaused(Activity activity) {
        // Removed on pause because each resume adds a fresh callback; without this they would pile
        // up on the dispatcher.
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        if (FlowManager.getInstance().controller != null && FlowManager.getInstance().controller.isShowing()) {
            FlowManager.getInstance().controller.dismiss();
        }
        if(Plotline.getInstance().getElementSearchTask() != null) {
            Plotline.getInstance().getElementSearchTask().setStopped(true);
        }
    }

    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public HashSet<Fragment> getCurrentFragments(){
        HashSet<Fragment> r = new HashSet<>();
        // Returns an empty set, never null, when there is no stored activity or it is not a
        // FragmentActivity.
        if(this.currentActivity != null && this.currentActivity instanceof FragmentActivity) {
                r.addAll(((FragmentActivity) this.currentActivity).getSupportFragmentManager().getFragments());
        }
        return  r;
    }

}
