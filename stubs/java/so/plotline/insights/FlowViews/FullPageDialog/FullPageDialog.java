// Stand-in for so.plotline.insights.FlowViews.FullPageDialog.FullPageDialog (Plotline SDK, vendor repository; not
// served): shows a flow step over the whole screen. Closing it with back reports a dismissing native action.
package so.plotline.insights.FlowViews.FullPageDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import so.plotline.insights.FlowManager;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.R;

public class FullPageDialog extends Dialog {

    public FullPageDialog(Activity activity) {
        super(activity, R.style.plotline_modal_transparent);
    }

    /** Null when the step's views can't be built. */
    public static FullPageDialog create(Activity activity, Campaign2 campaign, FlowManager.ActionListener actionListener) {
        View content = FlowViewBuilder.createFlowView(activity, campaign, actionListener);
        if (content == null) {
            return null;
        }
        FullPageDialog dialog = new FullPageDialog(activity);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> {
            if (actionListener != null) {
                actionListener.onAction(campaign.id, null, null, null, null, false, true);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.plotline_flows_background)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
