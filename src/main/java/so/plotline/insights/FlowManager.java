/*
 * Turns a campaign into an on-screen flow and routes the user's actions on it. startStudy claims
 * the single study-shown flag and waits campaign.delay through a DelayedRunnableTask. It then
 * preloads assets and calls showFlow, which builds one shared ActionListener. Anchored types go
 * through the view-position callback and ViewPositionListener; showFlow builds the other views
 * itself. Either way the resulting FlowController reaches a ControllerCallback. The singleton
 * holds the current controller, the auto-dismiss task, the active campaign id and the floating
 * button's dragged offset, and other classes read and write these directly.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.BottomSheetViews.BottomSheetDialog2;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.FlowViews.FullPageDialog.FullPageDialog;
import so.plotline.insights.FlowViews.PipVideoDialog;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.FlowViews.PlotlineScreenshotPositionsCompleteListener;
import so.plotline.insights.FlowViews.TooltipViews.Tooltip;
import so.plotline.insights.Helpers.FlowAssetLoader;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.Modal.DraggableFloatingButton;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Tasks.DelayedRunnableTask;
import so.plotline.insights.Tasks.ScreenshotTask;

/**
 * Mutable state lives on the singleton, and ViewReadyHandler, ShowRunnable and the listeners below
 * read and write its public fields directly.
 */
public class FlowManager {
    /**
     * ViewReadyHandler sets this when a flow is ready, and ShowRunnable clears it if showing
     * throws. The action listener dismisses through it.
     */
    public FlowController controller = null;
    /**
     * ViewReadyHandler starts this auto-dismiss task, and any action handled for the current study
     * cancels it.
     */
    public DelayedRunnableTask delayTask = null;
    /**
     * Holds the id of the campaign last passed to showFlow. Actions that carry any other id are
     * ignored.
     */
    public String studyId = "";
    /**
     * Holds the floating button's dragged position. A value of 0 means no drag yet, so the button
     * falls back to its default spot, and a drag to exactly 0 is not kept.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * Label, data and platform may all be null when the event comes from a view's own lifecycle or
     * from auto-dismiss rather than from a tapped element.
     */
    public interface ActionListener {
        void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative);
    }
    public interface EventListener {
        void onEvent(String eventName);
    }
    /**
     * ShowRunnable calls onComplete as soon as the view has been shown, not when the flow ends.
     * END calls onNext, and SKIP calls onNextWithData with the target screen name.
     */
    public interface FlowListener {
        void onNext(String campaignId);
        void onNextWithData(String campaignId, String nextScreenName);
        void onComplete(String campaignId);
    }
    /**
     * Gives every flow view type one handle, so callers can show, dismiss and forward actions
     * without knowing the concrete view.
     */
    public interface FlowController {
        boolean isShowing();
        void show();
        void dismiss();
        void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative);
    }
    /**
     * Receives the built controller, or null when nothing should be shown.
     */
    public interface ControllerCallback {
        void onReady(FlowController controller);
    }

    /******** SINGLETON ********/

    public static FlowManager instance;
    /**
     * Creates the instance lazily on first use.
     */
    public static FlowManager getInstance() {
        if(instance == null) {
            instance = new FlowManager();
        }
        return instance;
    }

    /******** STUDY ********/

    public static void startStudy(final Activity activity, final Campaign2 campaign, FlowListener flowListener) {

        // Only one study may be shown at a time
        if (Plotline.getInstance().getStudyShown()) {
            return;
        }
        // The flag is claimed before the delay, so a second start during the wait is rejected.
        // ViewReadyHandler, ShowRunnable and the action listener clear it again.
        Plotline.getInstance().setStudyShown(true);

        // The task waits campaign.delay and then preloads the flow's assets. Showing begins only
        // in the preload completion callback.
        DelayedRunnableTask task = new DelayedRunnableTask(() -> FlowAssetLoader.preloadFlowAssets(
                activity,
                campaign,
                () -> {
                    Activity currentActivity = activity;
                    // In a native app, if the starting FragmentActivity is no longer resumed, the
                    // most recently resumed activity is used instead. The flow then attaches to
                    // the activity now on screen.
                    if (activity instanceof FragmentActivity &&
                            ((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED &&
                            Plotline.getInstance().getFramework().equals("NATIVE") &&
                            Plotline.getInstance().getResumedActivity() != null) {

                        currentActivity = Plotline.getInstance().getResumedActivity();

                    }

                    // ViewReadyHandler stores and shows whatever controller showFlow produces.
                    showFlow(currentActivity, campaign, flowListener, new ViewReadyHandler(flowListener, campaign));
                }
        ), campaign.delay);

        // The shared thread pool keeps the delay off the caller's thread.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The floating button's drag callback calls this, so a re-created button reopens where it was
     * left.
     */
    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Builds one ActionListener closed over this campaign, activity and flow listener, records
     * studyId, and then produces a controller. View-position types resolve asynchronously through
     * ViewPositionListener. For every other type this method calls controllerCallback.onReady
     * exactly once, with null when no view could be built.
     */
    public static void showFlow(final Activity activity, final Campaign2 campaign, final FlowListener flowListener, final ControllerCallback controllerCallback) {

        ActionListener actionListener = new ActionListener() {
            @Override
            public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {

                // Because studyId changes on every showFlow, listeners left over from an earlier
                // campaign are dropped here, and only the latest flow's actions are handled.
                if (!campaignId.equals(getInstance().studyId)) {
                    return;
                }

                // Any handled action frees the study slot, even one that does not dismiss.
                Plotline.getInstance().setStudyShown(false);

                // Cancelling the auto-dismiss stops a forced dismissal from firing after the user
                // has already interacted.
                if (getInstance().delayTask != null) {
                    getInstance().delayTask.cancel(true);
                }

                // The view is dismissed only when the caller asks. Coachmark show and dismiss
                // events pass false; auto-dismiss passes true.
                if (getInstance().controller != null && shouldDismiss) {
                    getInstance().controller.dismiss();
                }

                // Only labelled actions are reported as clicks. The last argument is true for
                // "END" and "REDIRECTANDEND", marking a click that ends the flow.
                if (actionLabel != null) {
                    EventApiClient.sendFlowEvent(Plotline.getInstance().getFlowStore().storeId, campaign.id, "click", element_name, actionLabel.equals("END") || actionLabel.equals("REDIRECTANDEND"));
                }

                // A null label from a native lifecycle event falls back to the campaign element's
                // configured action. This happens after the click report, so the substituted
                // action is never sent as a click.
                if (actionLabel == null && isShownNative) {
                    actionLabel = campaign.element.action.label;
                    actionData = campaign.element.action.data;
                    actionPlatform = campaign.element.action.platform;
                }

                // Without isShownNative, a null label ends handling here, so nothing further runs
                // for a plain dismissal.
                if (actionLabel == null) {
                    return;
                }
                
                // Labels not listed below are ignored.
                switch (actionLabel) {
                    case "TRACK_EVENT": {
                        if (actionData != null) {
                            try {
                                // actionData must be JSON with an eventName and optional
                                // properties. For example, {"eventName":"x"} tracks x with empty
                                // properties. Malformed JSON or a missing eventName is logged and
                                // skipped.
                                JSONObject json = new JSONObject(actionData);
                                String eventName = json.getString("eventName");
                                JSONObject properties = json.has("properties") ? json.getJSONObject("properties") : new JSONObject();
                                Plotline.track(eventName, properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    case "CALLBACK": {
                        if (actionData == null) {
                            return;
                        }
                        // Only callbacks targeted at ANDROID reach the app's redirect listener.
                        if (actionPlatform.equals("ANDROID")) {
                            try {
                                JSONObject json = new JSONObject(actionData);
                                if(Plotline.getInstance().getPlotlineRedirectListener() != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    // Each top-level key becomes a map entry, with its value read
                                    // through getString. For example, {"screen":"home"} becomes a
                                    // one-entry map.
                                    for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                                        String key = iter.next();
                                        String toPut = json.getString(key);
                                        map.put(key, toPut);
                                    }
                                    Plotline.getInstance().getPlotlineRedirectListener().onPlotlineRedirect(map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    case "SKIP": {
                        // Missing or empty data names no target screen, so nothing happens.
                        // Otherwise the data is the next screen's name.
                        if (actionData == null || actionData.equals("")) {
                            return;
                        }
                        if (flowListener != null) {
                            flowListener.onNextWithData(campaign.id, actionData);
                        }
                        return;
                    }
                    case "IDENTIFY_USER": {
                        if (actionData == null) {
                            return;
                        }
                        try {
                            // The whole parsed JSON object is passed to identify, and a parse
                            // failure is only logged.
                            JSONObject json = new JSONObject(actionData);
                            Plotline.identify(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    case "REDIRECT": {
                        if (actionData == null || !actionPlatform.equals("ANDROID")) {
                            return;
                        }
                        try {
                            // Opens the data as a URI with ACTION_VIEW. If no app can handle it,
                            // startActivity throws and the error is only logged.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(actionData));
                            activity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // REDIRECTANDEND first advances the flow like END. It then redirects like
                    // REDIRECT when data is present and the platform is ANDROID.
                    case "REDIRECTANDEND":
                    case "END": {
                        if (flowListener != null) {
                            flowListener.onNext(campaign.id);
                        }
                        if (actionLabel.equals("END")) {
                            return;
                        }
                        if (actionData == null || !actionPlatform.equals("ANDROID")) {
                            return;
                        }
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(actionData));
                            activity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        };

        // Set before any view exists, so actions from this flow pass the id check above.
        getInstance().studyId = campaign.id;

        // Anchored types need the target element's position first, and ViewPositionListener builds
        // the view once the callback reports it.
        if (Campaign2.viewPositionTypes.contains(campaign.type)) {

            PlotlineInternal.getInstance().getViewPositionCallback().getViewPosition(activity, campaign.elementName, campaign.elementIndex, new ViewPositionListener(controllerCallback, campaign, activity, flowListener, actionListener));

        } else {
            FlowController ret;

            switch (campaign.type) {
                // create returns null when the dialog cannot be built. ViewReadyHandler then
                // receives null and releases the study slot.
                case "FULLPAGEMODAL": {
                    final FullPageDialog fullPageDialog = FullPageDialog.create(activity, campaign, actionListener);
                    if (fullPageDialog == null) {
                        controllerCallback.onReady(null);
                        break;
                    }
                    // The wrapper adapts the dialog to FlowController. Exceptions thrown while
                    // dismissing are logged rather than passed on.
                    ret = new FlowController() {
                        @Override
                        public boolean isShowing() {
                            return fullPageDialog != null && fullPageDialog.isShowing();
                        }

                        @Override
                        public void show() {
                            fullPageDialog.show();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                fullPageDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {
                            // Forwarding to the shared listener makes auto-dismiss go through the
                            // same handling as user actions.
                            if(actionListener != null) {
                                actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
                            }
                        }

                    };
                    controllerCallback.onReady(ret);
                    break;
                }
                case "BOTTOMSHEET": {
                    final BottomSheetDialog2 bottomSheetDialog2 = BottomSheetDialog2.create(activity, campaign, actionListener);
                    if (bottomSheetDialog2 == null) {
                        controllerCallback.onReady(null);
                        break;
                    }
                    ret = new FlowController() {
                        @Override
                        public boolean isShowing() {
                            return bottomSheetDialog2 != null && bottomSheetDialog2.isShowing();
                        }

                        @Override
                        public void show() {
                            bottomSheetDialog2.show();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                bottomSheetDialog2.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {
                            if(actionListener != null) {
                                actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
                            }
                        }
                    };
                    controllerCallback.onReady(ret);
                    break;
                }
                case "MODAL": {
                    // A rectangle two pixels wide and high at the screen centre serves as both
                    // target and bounds, so the tooltip builder produces a centred modal. For
                    // example, on a 1080x1920 screen it spans (539,959) to (541,961).
                    RectF centerRect = new RectF(
                            FlowViewHelper.getScreenWidth(activity)/2 - 1,
                            FlowViewHelper.getScreenHeight(activity)/2 - 1,
                            FlowViewHelper.getScreenWidth(activity)/2 + 1,
                            FlowViewHelper.getScreenHeight(activity)/2 + 1
                    );

                    FlowController toolworthVideoModal = new Tooltip.TooltipBuilder(activity)
                            .setCampaign(campaign)
                            .setTargetRect(centerRect)
                            .setBoundsRect(centerRect)
                            .setActionListener(actionListener)
                            .build();

                    controllerCallback.onReady(toolworthVideoModal);

                    break;
                }
                case "PIPVIDEO": {
                    // The dialog is built directly, so unlike the dialogs above there is no null
                    // case.
                    final PipVideoDialog pipVideoDialog = new PipVideoDialog(activity, actionListener, campaign);
                    ret = new FlowController() {
                        @Override
                        public boolean isShowing() {
                            return pipVideoDialog != null && pipVideoDialog.isShowing();
                        }

                        @Override
                        public void show() {
                            pipVideoDialog.show();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                pipVideoDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {
                            if(actionListener != null) {
                                actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
                            }
                        }

                    };
                    controllerCallback.onReady(ret);
                    break;
                }
                // An unknown type builds no view, and the null result releases the study slot in
                // ViewReadyHandler.
                default: {
                    controllerCallback.onReady(null);
                    break;
                }
            }
        }
    }

    /**
     * Removes a leading "a:" from a screen name for display, so "a:Home" becomes "Home". Null
     * becomes an empty string, and any other name passes through unchanged.
     */
    public static String stripPrefix(String str) {
        if(str == null) {
            return "";
        }
        if(str.startsWith("a:")) {
            return str.substring(2);
        }
        return str;
    }

    /**
     * Runs only for test users. Puts a draggable button over the activity that shows the current
     * screen name and, when tapped, captures a screenshot together with element positions.
     */
    public static void showFloatingButton(final Activity activity) {
        if (Plotline.getInstance().getIsTestUser()) {
            int floatingButtonId = R.id.plotlinefloatingbutton;
            DraggableFloatingButton existingBtn = activity.findViewById(floatingButtonId);

            // Removing any earlier button keeps one instance per activity when this is called
            // again.
            if (existingBtn != null) {
                ViewGroup vg = (ViewGroup) existingBtn.getParent();
                vg.removeView(existingBtn);
            }

            // The drag callback stores the position on the singleton, so the next button created
            // keeps it.
            final DraggableFloatingButton btn = new DraggableFloatingButton(activity, (x1, y1) -> getInstance().setOffset(x1, y1));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            btn.setId(floatingButtonId);
            btn.setOnClickListener(view -> {
                // The button is hidden first so it stays out of its own screenshot, and it becomes
                // visible again once ScreenshotTask finishes.
                btn.setVisibility(View.INVISIBLE);
                // The screenshot, the element positions and ScreenshotTask run in sequence, each
                // started from the previous step's callback.
                DelayedRunnableTask delayedRunnableTask = new DelayedRunnableTask(() -> PlotlineInternal.getInstance().getScreenshotCallback().onScreenshot(activity, (Bitmap bitmap) -> {
                    PlotlineInternal.getInstance().getViewPositionCallback().getAllElements(activity, new PlotlineScreenshotPositionsCompleteListener() {
                        @Override
                        public void onPositionsReady(JSONArray elements) {
                            new ScreenshotTask(activity, () -> {
                                btn.setVisibility(View.VISIBLE);
                            }, bitmap, elements).execute();
                        }
                    });
                }), 1);
                delayedRunnableTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });

            TextView screenNameText = btn.findViewById(R.id.plotlinefloatingbutton_screen_name);
            screenNameText.setText(stripPrefix(Plotline.getInstance().getCurrentPage()));
            // Keeps the label in step with later screen changes.
            Plotline.getInstance().setCurrentPageListener(screenName -> {
                screenNameText.setText(stripPrefix(screenName));
            });

            activity.addContentView(btn, params);

            // Posted so it runs after layout, when getWidth returns the button's measured size.
            btn.post(() -> {
                int height = FlowViewHelper.getScreenHeight(activity);
                int width = FlowViewHelper.getScreenWidth(activity);
                int btnSize = btn.getWidth();

                // The default spot is centred horizontally at the bottom edge. For example, a
                // 1080x1920 screen with a 150-pixel button gives (465, 1770).
                int btnX = (width - btnSize)/2;
                int btnY = height - btnSize;
                // A stored offset of zero means no drag yet, so the default is used.
                int offsetX = getInstance().offsetX == 0 ? btnX : (int) getInstance().offsetX;
                int offsetY = getInstance().offsetY == 0 ? btnY : (int) getInstance().offsetY;

                btn.setX(offsetX);
                btn.setY(offsetY);


            });

        }
    }

    /**
     * Finds the anchor view described by viewMetadataJson. When no screen is named or the
     * framework is not NATIVE, it searches the whole content view. Otherwise it searches the
     * visible fragment whose class simple name equals screenName.
     */
    public static View findStudyView(final Activity activity, String screenName, String viewMetadataJson) {

        if (activity == null) {
            return null;
        }
        View ret = null;

        if (screenName.equals("") || !Plotline.getInstance().getFramework().equals("NATIVE")) {
            ret = ViewUtils.findViewInActivity(activity, activity.findViewById(android.R.id.content), viewMetadataJson);
        } else {
            try {
                for(Fragment fragment: Plotline.getInstance().getCurrentFragments()) {
                    // A NavHostFragment is replaced by its primary navigation child, unless the
                    // screen name targets the host itself.
                    if(fragment instanceof NavHostFragment && !screenName.equals("NavHostFragment")) {
                        fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    // The loop does not stop on a match, so the last matching fragment's result is
                    // returned, and that result may be null.
                    if(fragment != null && fragment.getClass().getSimpleName().equals(screenName) && fragment.isVisible() && fragment.getView() != null) {
                        ret = ViewUtils.findViewInActivity(activity, fragment.getView(), viewMetadataJson);
                    }
                }
            } catch (Exception e) {
                // An exception ends the search and returns whatever was found before it.
                e.printStackTrace();
            }
        }

        return ret;
    }
}
