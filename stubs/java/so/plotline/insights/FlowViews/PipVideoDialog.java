// Stand-in for so.plotline.insights.FlowViews.PipVideoDialog (Plotline SDK, vendor repository; not served): a small
// window at the bottom corner of the screen showing the flow step (or, when the step's tree can't be built inline,
// its first video) while the app stays usable behind it. Closing it (back) reports a dismissing native action.
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import so.plotline.insights.FlowManager;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.ElementModel;
import so.plotline.insights.R;

public class PipVideoDialog extends Dialog {

    public PipVideoDialog(Activity activity, FlowManager.ActionListener actionListener, Campaign2 campaign) {
        super(activity, R.style.plotline_pip_transparent);
        View content = FlowViewBuilder.createFlowView(activity, campaign, actionListener);
        if (content == null) {
            List<ElementModel> videos = FlowViewBuilder.collectVideoElements(campaign.rootElement);
            if (!videos.isEmpty()) {
                content = new FlowVideoView(activity, videos.get(0), null, campaign);
            }
        }
        if (content != null) {
            setContentView(content);
        }
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (actionListener != null) {
                actionListener.onAction(campaign.id, null, null, null, null, false, true);
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.END);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            int margin = activity.getResources().getDimensionPixelSize(R.dimen.plotline_flows_margin);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (FlowViewHelper.getScreenWidth(activity) * 0.45f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = margin;
            params.y = margin;
            window.setAttributes(params);
        }
    }
}
