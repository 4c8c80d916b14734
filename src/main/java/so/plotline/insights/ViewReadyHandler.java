/*
 * Final step of FlowManager.startStudy. Stores a ready controller on the FlowManager singleton and
 * posts a ShowRunnable to the main thread to display it. When the campaign sets
 * autoDismissSeconds, it also starts a delayed task that sends a dismissing action through the
 * controller. A null controller only releases the study slot.
 */
package so.plotline.insights;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Tasks.DelayedRunnableTask;

public class ViewReadyHandler implements FlowManager.ControllerCallback {
    public final FlowManager.FlowListener flowListener;
    public final Campaign2 campaign;

    public ViewReadyHandler(FlowManager.FlowListener flowListener, Campaign2 campaign) {
        this.flowListener = flowListener;
        this.campaign = campaign;
    }
    @Override
    public void onReady(FlowManager.FlowController controller) {

        if (controller == null) {
            Plotline.getInstance().setStudyShown(false);
            return;
        }

        // Stored before posting, so ShowRunnable and the action listener can both find it.
        FlowManager.getInstance().controller =  controller;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ShowRunnable(this));

        // Setup a task that dismisses the shown flow after the configured delay
        if(campaign.autoDismissSeconds > 0) {
            FlowManager.getInstance().delayTask = new DelayedRunnableTask(() -> {
                // ShowRunnable clears the controller when showing failed, and then there is
                // nothing to dismiss.
                if(FlowManager.getInstance().controller == null) {
                    return;
                }
                // A null label with shouldDismiss true dismisses the view. Because isShownNative
                // is also true, the campaign element's own action then runs.
                FlowManager.getInstance().controller.onAction(
                        campaign.id,
                        null,
                        null,
                        null,
                        null,
                        true,
                        true
                );
            }, campaign.autoDismissSeconds);

            FlowManager.getInstance().delayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
