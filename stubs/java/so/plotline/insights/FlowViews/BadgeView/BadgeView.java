// Stand-in for so.plotline.insights.FlowViews.BadgeView.BadgeView (Plotline SDK, vendor repository; not served): a
// small badge (the step's text, or a dot) on the top-right corner of its element, on a layer of the activity's decor
// view. Tapping it reports a dismissing native action. Showing it without its element throws, so nothing stays
// marked as shown.
package so.plotline.insights.FlowViews.BadgeView;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import so.plotline.insights.FlowManager;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.R;

public class BadgeView implements FlowManager.FlowController {
    public final Activity activity;
    public final View target;
    public final Campaign2 campaign;
    public final FlowManager.ActionListener actionListener;
    public final FrameLayout layer;
    public final TextView badge;

    public BadgeView(Activity activity, View target, Campaign2 campaign, FlowManager.ActionListener actionListener) {
        this.activity = activity;
        this.target = target;
        this.campaign = campaign;
        this.actionListener = actionListener;

        badge = new TextView(activity);
        String text = campaign.rootElement.content;
        badge.setText(text == null ? "" : text);
        badge.setGravity(Gravity.CENTER);
        int size = (int) FlowViewHelper.dpToPx(text == null || text.isEmpty() ? 10 : 20);
        badge.setMinWidth(size);
        badge.setMinHeight(size);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(size / 2f);
        String color = campaign.rootElement.style.backgroundColor;
        background.setColor(ColorHelper.isValidColor(color) ? android.graphics.Color.parseColor(color)
                : activity.getResources().getColor(R.color.plotline_button_background));
        badge.setBackground(background);
        badge.setTextColor(activity.getResources().getColor(R.color.plotline_button_text));
        badge.setOnClickListener(v -> onAction(campaign.id, null, null, null, null, true, true));

        layer = new FrameLayout(activity);
    }

    @Override
    public boolean isShowing() {
        return layer.getParent() != null;
    }

    @Override
    public void show() {
        if (target == null) {
            throw new IllegalStateException("The badge's element is not on screen");
        }
        int[] location = FlowViewHelper.getViewLocation(target);
        badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0] + target.getWidth() - badge.getMeasuredWidth() / 2;
        params.topMargin = location[1] - badge.getMeasuredHeight() / 2;
        if (badge.getParent() == null) {
            layer.addView(badge, params);
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    @Override
    public void onAction(String campaignId, String element_name, String actionLabel, String actionData, String actionPlatform, boolean shouldDismiss, boolean isShownNative) {
        if (actionListener != null) {
            actionListener.onAction(campaignId, element_name, actionLabel, actionData, actionPlatform, shouldDismiss, isShownNative);
        }
    }
}
