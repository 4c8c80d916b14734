// Stand-in for so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkBuilder (Plotline SDK, vendor repository; not
// served): what a CoachmarkView shows: the target rectangle (window pixels), a title and description used when the
// flow step has no views of its own, where the arrow meets the target, the step and its action listener.
package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.Rect;

import so.plotline.insights.FlowManager;
import so.plotline.insights.Models.Campaign2;

public class CoachmarkBuilder {
    public final Rect target;
    public final String title;
    public final String description;
    public int arrowOffset;
    public Campaign2 campaign;
    public Activity activity;
    public FlowManager.ActionListener actionListener;

    private CoachmarkBuilder(Rect target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    public static CoachmarkBuilder create(Rect target, String title, String description) {
        return new CoachmarkBuilder(target, title, description);
    }

    /** Pixels from the target's left edge to where the arrow points. */
    public CoachmarkBuilder setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        return this;
    }

    public CoachmarkBuilder init(Campaign2 campaign, Activity activity) {
        this.campaign = campaign;
        this.activity = activity;
        return this;
    }

    public CoachmarkBuilder setActionListener(FlowManager.ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }
}
