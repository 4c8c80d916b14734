// Stand-in for so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView (Plotline SDK, vendor repository; not
// served): a full-window layer that dims the screen except the target and shows the flow step (or the builder's
// title and description) next to it with an arrow. A tap anywhere outside the step dismisses it. Its listener hears
// when it is shown, dismissed, and when its visibility changes.
package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.R;

public class CoachmarkView extends FlowViewHelper.OverlayLayout {

    /** Hears a coachmark's life; the base does nothing. */
    public static class CoachmarkListener {
        public void onShow(CoachmarkView view) {
        }

        public void onDismiss(CoachmarkView view) {
        }

        public void onVisibilityChanged(CoachmarkView view, boolean visible) {
        }
    }

    public final ViewGroup decorView;
    public final ViewGroup parentContent;
    public final CoachmarkListener listener;
    private boolean shown;
    private boolean dismissed;

    public CoachmarkView(Activity activity, ViewGroup decorView, ViewGroup parentContent, CoachmarkBuilder builder, CoachmarkListener listener) {
        super(activity, new RectF(builder.target), new RectF(builder.target), true, false, builder.arrowOffset);
        this.decorView = decorView;
        this.parentContent = parentContent;
        this.listener = listener;

        View content = null;
        if (builder.campaign != null && !builder.campaign.rootElement.children.isEmpty()) {
            content = FlowViewBuilder.createFlowView(activity, builder.campaign, builder.actionListener);
        }
        if (content == null) {
            content = textContent(activity, builder);
        }
        content.setClickable(true);
        addView(content);
        setOnClickListener(v -> dismiss(true));
    }

    private static View textContent(Activity activity, CoachmarkBuilder builder) {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.plotline_flows_padding);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        column.setBackgroundColor(ContextCompat.getColor(activity, R.color.plotline_flows_background));
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(ContextCompat.getColor(activity, R.color.plotline_title));
        TextView description = new TextView(activity);
        description.setText(builder.description);
        description.setTextColor(ContextCompat.getColor(activity, R.color.plotline_description));
        column.addView(title);
        column.addView(description);
        return column;
    }

    public boolean isShowing() {
        return getParent() != null && !dismissed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            if (listener != null) listener.onShow(this);
        }
    }

    /** Takes the coachmark off the screen (fading out when animate) and tells the listener, once. */
    public void dismiss(boolean animate) {
        if (dismissed) return;
        dismissed = true;
        Runnable remove = () -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        };
        if (animate && getParent() != null) {
            animate().alpha(0f)
                    .setDuration(getResources().getInteger(R.integer.plotline_animation_duration))
                    .withEndAction(remove)
                    .start();
        } else {
            remove.run();
        }
        if (listener != null) listener.onDismiss(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (listener != null) listener.onVisibilityChanged(this, isShown());
    }
}
