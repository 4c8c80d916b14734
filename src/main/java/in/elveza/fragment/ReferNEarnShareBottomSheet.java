/*
 * Shows a bottom sheet that invites the user to refer others. It builds header and note text from
 * locally stored referral settings, composes a share message from the current user's referral
 * code, and wires the close, share and copy actions. Close and share dismiss the sheet first and
 * then call a ReferNEarnListener, which onAttach takes from the host context. Copy puts the
 * composed message on the clipboard. onStart sizes the sheet to its content and, after layout,
 * sets the peek height so the whole content shows when the sheet opens.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.FragmentReferEarnShareBottomSheetBinding;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

public class ReferNEarnShareBottomSheet extends BottomSheetDialogFragment {

    private ReferNEarnListener referNEarnListener;
    private FragmentReferEarnShareBottomSheetBinding binding;

    /**
     * Share text built in getReferralCoupon; it stays null when there is no current user, and
     * copyLink then does nothing.
     */
    private String messageString;

    /**
     * No arguments are set; all content is read from local config and the current user when the
     * view is created.
     */
    public static ReferNEarnShareBottomSheet getInstance() {
        ReferNEarnShareBottomSheet referNEarnShareFragment = new ReferNEarnShareBottomSheet();
        return referNEarnShareFragment;
    }

    public void setListener(ReferNEarnListener listener) {
        this.referNEarnListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement ReferNEarnListener, or the ClassCastException is
            // rethrown with the context prepended to its message; this assignment replaces any
            // listener passed to setListener before attachment.
            referNEarnListener = (ReferNEarnShareBottomSheet.ReferNEarnListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refer_earn_share_bottom_sheet, container, false);
        View rootView = binding.getRoot();
        // Must run after inflation because it writes into binding and attaches the share and copy
        // listeners.
        getReferralCoupon();
        binding.iconClose.setOnClickListener(view -> closeDialog());
        return rootView;
    }

    private void getReferralCoupon() {
        // Falls back to 3 and 1 when the keys are absent; the unit strings have no fallback here.
        int referralPeriod = LocalConfig.getIntValue(getContext(), "referral_period", 3);
        String referralPeriodUnit = LocalConfig.getStringValue(getContext(), "referral_period_unit");
        int referencePeriod = LocalConfig.getIntValue(getContext(), "reference_period", 1);
        String referencePeriodUnit = LocalConfig.getStringValue(getContext(), "reference_period_unit");
        String headerString, noteString;
        // With no stored unit the header uses a fixed 3 "months" whatever period is stored, e.g.
        // referral_period 6 with an empty unit still shows 3 months.
        if (Utils.isNotEmpty(referralPeriodUnit)) {
            headerString = String.format(requireContext().getString(R.string.refer_n_earn_header), referralPeriod, referralPeriodUnit);
            noteString = String.format(requireContext().getString(R.string.invite_and_earn_note));
        } else {
            headerString = String.format(requireContext().getString(R.string.refer_n_earn_header), 3, "months");
            noteString = String.format(requireContext().getString(R.string.invite_and_earn_note));
        }
        if (Utils.isNotEmpty(headerString)) {
            binding.headerText.setText(headerString);
        }
        if (Utils.isNotEmpty(noteString)) {
            binding.noteView.setText(noteString);
        }
        User currUser = User.getCurrentUser(getContext());
        if (currUser != null) {
            // A positive reference period (default 1) picks the message that includes the bonus
            // period and unit; zero or negative picks the one with only the link and referral
            // code.
            if (referencePeriod > 0) {
                messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), referencePeriod, referencePeriodUnit, Constants.REFER_AND_EARN_URL, currUser.referralCode);
            } else {
                messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, currUser.referralCode);
            }
        }
        binding.shareLink.setOnClickListener(view -> shareMyLink());
        binding.linkView.setOnClickListener(view -> copyLink());
    }

    void closeDialog() {
        dismiss();
        if (referNEarnListener != null) {
            referNEarnListener.dismiss();
        }
    }

    void shareMyLink() {
        // The sheet is dismissed before the listener runs, so the listener acts with the sheet
        // already closing.
        dismiss();
        Analytics.logEvent("ReferralShared", "Mode", "Whatsapp");
        if (referNEarnListener != null) {
            referNEarnListener.shareMyLink();
        }
    }

    private void copyLink() {
        Analytics.logEvent("ReferralShared", "Mode", "Copy");
        FragmentActivity activity = getActivity();
        // Copies only when a message was built and the activity is still running.
        if (Utils.isNotEmpty(messageString) && Utils.isActivityRunning(activity) && activity != null) {
            Utils.copyToClipboard(activity, messageString);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material container inside the dialog; making it wrap its
        // content stops it filling the screen height.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View view = getView();
        if (view != null) {
            // Posting defers the work until after layout, so getMeasuredHeight returns the real
            // height; the fragment view's parent carries the CoordinatorLayout params that hold
            // the BottomSheetBehavior.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
                }
            });
        }
    }

    /**
     * Callbacks the host implements; shareMyLink performs the actual share, since this sheet only
     * logs and dismisses.
     */
    public interface ReferNEarnListener {
        void shareMyLink();

        void dismiss();
    }

}
