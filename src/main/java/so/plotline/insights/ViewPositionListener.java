/*
 * Receives the located anchor for a view-position campaign and turns it into a FlowController: a
 * coachmark attached to the decor view, a tooltip or spotlight, or a badge. It keeps what
 * FlowManager.showFlow passed in, and CoachmarkCallback reads its action listener and campaign. A
 * missing position, an off-screen anchor or a null rectangle each report null to the
 * ControllerCallback. An off-screen anchor also moves the flow on through onNext.
 */
package so.plotline.insights;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import so.plotline.insights.FlowViews.BadgeView.BadgeView;
import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkBuilder;
import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.FlowViews.PlotlineInternal;
import so.plotline.insights.FlowViews.PlotlineViewPositionCompleteListener;
import so.plotline.insights.FlowViews.TooltipViews.Tooltip;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.ViewPosition;

public class ViewPositionListener implements PlotlineViewPositionCompleteListener {
    public final FlowManager.ControllerCallback controllerCallback;
    public final Campaign2 campaign;
    public final Activity activity;
    public final FlowManager.FlowListener flowListener;
    /**
     * This is the shared listener built by FlowManager.showFlow. It is handed to every view built
     * here and is also read by CoachmarkCallback.
     */
    public final FlowManager.ActionListener actionListener;


    public ViewPositionListener(FlowManager.ControllerCallback controllerCallback, Campaign2 campaign, Activity activity, FlowManager.FlowListener flowListener, FlowManager.ActionListener actionListener) {
        this.controllerCallback = controllerCallback;
        this.campaign = campaign;
        this.activity = activity;
        this.flowListener = flowListener;
        this.actionListener = actionListener;
    }

    @Override
    public void onViewReady(ViewPosition viewPositionRes) {
        // A null position means the element could not be located. The null result then releases
        // the study slot in ViewReadyHandler.
        if (viewPositionRes == null) {
            controllerCallback.onReady(null);
            return;
        }

        // Both rectangles come from the same call with the element's anchor, so they describe the
        // same area.
        RectF targetRect = viewPositionRes.getRect(campaign.element.anchorX, campaign.element.anchorY);
        RectF boundsRect = viewPositionRes.getRect(campaign.element.anchorX, campaign.element.anchorY);

        // If the anchor is offscreen, then we don't have to show anything
        boolean isRectVisible = FlowViewHelper.isRectVisible(activity, boundsRect, campaign.checkBounds);
        if(!isRectVisible) {
            // Besides reporting null, onNext lets the flow move on past this step.
            if(flowListener != null) {
                flowListener.onNext(campaign.id);
            }
            controllerCallback.onReady(null);
            return;
        }

        // A null rectangle is rejected only here, after the visibility check has already received
        // it.
        if(targetRect == null || boundsRect == null) {
            controllerCallback.onReady(null);
            return;
        }

        FlowManager.FlowController ret;
        switch (campaign.type) {
            case "COACHMARK": {
                int contentViewId = android.R.id.content;
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

                // Edges are cast to int, so fractional coordinates are truncated toward zero.
                CoachmarkBuilder builder = CoachmarkBuilder.create(new Rect(
                        (int) targetRect.left,
                        (int) targetRect.top,
                        (int) targetRect.right,
                        (int) targetRect.bottom
                ), "", "");

                // The arrow offset is half the anchor's width passed through dpToPx. For example,
                // a bounds 200 wide gives dpToPx(100).
                builder.setArrowOffset((int) FlowViewHelper.dpToPx((boundsRect.right - boundsRect.left) / 2));
                builder.init(campaign, activity);
                // The callback routes coachmark show and dismiss events to the shared action
                // listener.
                CoachmarkCallback coachmarkCallback = new CoachmarkCallback(this);
                builder.setActionListener(actionListener);

                ViewGroup.LayoutParams rootViewLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                ViewGroup parentContent = (ViewGroup) decorView.findViewById(contentViewId);
                // The view is built now but not attached. show adds it over the whole decor view
                // with MATCH_PARENT parameters, and dismiss calls the view's own dismiss with
                // true.
                final CoachmarkView coachmarkView = new CoachmarkView(activity, decorView, parentContent, builder, coachmarkCallback);
                ret = new FlowManager.FlowController() {
                    @Override
                    public boolean isShowing() {
                        return coachmarkView != null && coachmarkView.isShowing();
                    }

                    @Override
                    public void show() {
                        decorView.addView(coachmarkView, rootViewLayoutParams);
                    }

                    @Override
                    public void dismiss() {
                        coachmarkView.dismiss(true);
                    }

                    @Override
                    public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {

                        if(ViewPositionListener.this.actionListener != null) {
                            ViewPositionListener.this.actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
                        }
                    }
                };

                controllerCallback.onReady(ret);

                break;
            } case "TOOLTIP":
            case "SPOTLIGHT": {
                // Tooltip and spotlight share one builder, and both rectangles come from the
                // anchor.
                ret = new Tooltip.TooltipBuilder(activity)
                        .setCampaign(campaign)
                        .setTargetRect(targetRect)
                        .setBoundsRect(boundsRect)
                        .setActionListener(actionListener)
                        .build();

                controllerCallback.onReady(ret);

                break;
            } case "BADGE": {
                // A badge needs the live View rather than its rectangle, so the view is looked up
                // again by name and index, and the BadgeView itself serves as the controller.
                View view = PlotlineInternal.getInstance().getViewPositionCallback().getView(this.activity, campaign.elementName, campaign.elementIndex);
                ret = new BadgeView(this.activity, view, campaign, actionListener);
                controllerCallback.onReady(ret);
                break;
            }
        }
    }
}
