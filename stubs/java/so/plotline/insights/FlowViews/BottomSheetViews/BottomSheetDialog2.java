// Stand-in for so.plotline.insights.FlowViews.BottomSheetViews.BottomSheetDialog2 (Plotline SDK, vendor repository;
// not served): shows a flow step in a bottom sheet, fully expanded. Swiping it away or back reports a dismissing
// native action.
package so.plotline.insights.FlowViews.BottomSheetViews;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import so.plotline.insights.FlowManager;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.R;

public class BottomSheetDialog2 extends BottomSheetDialog {

    public BottomSheetDialog2(Activity activity) {
        super(activity, R.style.plotline_modal);
    }

    /** Null when the step's views can't be built. */
    public static BottomSheetDialog2 create(Activity activity, Campaign2 campaign, FlowManager.ActionListener actionListener) {
        View content = FlowViewBuilder.createFlowView(activity, campaign, actionListener);
        if (content == null) {
            return null;
        }
        BottomSheetDialog2 dialog = new BottomSheetDialog2(activity);
        dialog.setContentView(content);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.setOnCancelListener(d -> {
            if (actionListener != null) {
                actionListener.onAction(campaign.id, null, null, null, null, false, true);
            }
        });
        return dialog;
    }
}
