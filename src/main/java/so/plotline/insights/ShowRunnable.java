/*
 * Runs on the main thread to show the controller stored on the FlowManager singleton and then
 * report onComplete. If showing throws, the study slot is released and the stored controller is
 * cleared.
 */
package so.plotline.insights;

public class ShowRunnable implements Runnable {
    public final ViewReadyHandler outer;

    public ShowRunnable(ViewReadyHandler viewReadyHandler) {
        this.outer = viewReadyHandler;
    }


    @Override
    public void run() {
        try {
            // Reads the singleton rather than a captured controller, so it shows whatever was
            // stored most recently.
            FlowManager.getInstance().controller.show();
            if(outer.flowListener != null) {
                outer.flowListener.onComplete(outer.campaign.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Plotline.getInstance().setStudyShown(false);
            FlowManager.getInstance().controller = null;
        }
    }
}
