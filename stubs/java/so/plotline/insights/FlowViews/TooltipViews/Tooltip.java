// Stand-in for so.plotline.insights.FlowViews.TooltipViews.Tooltip (Plotline SDK, vendor repository; not served):
// shows a flow step on a full-window layer over the activity: next to its target (TOOLTIP), next to the target with
// the rest of the screen dimmed (SPOTLIGHT), or centred over a dimmed screen (MODAL). A tap outside the step reports
// a dismissing native action, as the close icon does.
package so.plotline.insights.FlowViews.TooltipViews;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import so.plotline.insights.FlowManager;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Models.Campaign2;

public class Tooltip implements FlowManager.FlowController {
    public final Activity activity;
    public final Campaign2 campaign;
    public final FlowManager.ActionListener actionListener;
    public final FlowViewHelper.OverlayLayout overlay;
    public final View content;

    public Tooltip(TooltipBuilder builder) {
        this.activity = builder.activity;
        this.campaign = builder.campaign;
        this.actionListener = builder.actionListener;
        boolean modal = "MODAL".equals(campaign.type);
        boolean spotlight = "SPOTLIGHT".equals(campaign.type);
        overlay = new FlowViewHelper.OverlayLayout(activity, builder.targetRect, spotlight ? builder.boundsRect : null,
                modal || spotlight, modal, modal ? -1 : Math.round(builder.targetRect.width() / 2));
        content = FlowViewBuilder.createFlowView(activity, campaign, actionListener);
        if (content != null) {
            content.setClickable(true);
            overlay.addView(content);
        }
        overlay.setOnClickListener(v -> onAction(campaign.id, null, null, null, null, true, true));
    }

    @Override
    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    /** Throws when the step's views could not be built, so nothing is left marked as shown. */
    @Override
    public void show() {
        if (content == null) {
            throw new IllegalStateException("The flow step's views could not be built");
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    @Override
    public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {
        if (actionListener != null) {
            actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
        }
    }

    public static class TooltipBuilder {
        private final Activity activity;
        private Campaign2 campaign;
        private RectF targetRect;
        private RectF boundsRect;
        private FlowManager.ActionListener actionListener;

        public TooltipBuilder(Activity activity) {
            this.activity = activity;
        }

        public TooltipBuilder setCampaign(Campaign2 campaign) {
            this.campaign = campaign;
            return this;
        }

        /** The rectangle the step points at, in window pixels. */
        public TooltipBuilder setTargetRect(RectF targetRect) {
            this.targetRect = targetRect;
            return this;
        }

        /** The rectangle left undimmed by a spotlight, in window pixels. */
        public TooltipBuilder setBoundsRect(RectF boundsRect) {
            this.boundsRect = boundsRect;
            return this;
        }

        public TooltipBuilder setActionListener(FlowManager.ActionListener actionListener) {
            this.actionListener = actionListener;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
