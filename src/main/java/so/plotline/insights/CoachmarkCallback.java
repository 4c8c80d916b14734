/*
 * Forwards coachmark lifecycle events to the action listener held by a ViewPositionListener.
 * Showing and dismissing both send the campaign id with every other field null, shouldDismiss
 * false and isShownNative true. Visibility changes only reach the base class.
 */
package so.plotline.insights;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class CoachmarkCallback extends CoachmarkView.CoachmarkListener {
    public final ViewPositionListener outer;

    public CoachmarkCallback(ViewPositionListener viewPositionListener) {
        this.outer = viewPositionListener;
    }


    @Override
    public void onShow(CoachmarkView view) {
        super.onShow(view);
        // FlowManager's listener treats a null label with isShownNative true as the campaign
        // element's own action. It also frees the study slot and cancels any auto-dismiss, but it
        // leaves the view on screen.
        if(outer.actionListener != null) {
            outer.actionListener.onAction(
                    outer.campaign.id,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true
            );
        }
    }

    @Override
    public void onDismiss(CoachmarkView view) {
        super.onDismiss(view);
        if(outer.actionListener != null) {
            outer.actionListener.onAction(
                    outer.campaign.id,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true
            );
        }
    }

    @Override
    public void onVisibilityChanged(CoachmarkView view, boolean visible) {
        super.onVisibilityChanged(view, visible);
    }
}
