/*
 * Bottom sheet that shows setup instructions, with the current user's email appended to the second
 * instruction when it is set. It records an analytics event each time its view is created. In
 * onStart the sheet is made to wrap its content, and after layout its peek height is set to the
 * content's measured height, so the whole content shows when it opens. The setup icon builds a
 * multi-step instruction text and hands it to a share chooser, and the close icon dismisses the
 * sheet.
 */
package in.elveza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.User;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;

public class SetupBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.second_instruction_view)
    protected TextView secondInstructionView;

    /**
     * Read in onCreateView and reused by setupIconClick. It stays null if no current user is
     * found.
     */
    private User user;

    public SetupBottomSheetDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Plain factory that passes no arguments; the sheet looks up the user itself.
     */
    public static SetupBottomSheetDialogFragment getInstance() {
        return new SetupBottomSheetDialogFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_setup_screen, container, false);
        // Binding must come before the setText below, which writes to secondInstructionView.
        ButterKnife.bind(this, view);
        user = User.getCurrentUser(this.getContext());
        // The instruction text is left as in the layout when there is no user or the fragment has
        // no activity.
        if (null != user && null != getActivity()) {
            String instructions = getActivity().getApplicationContext().getString(R.string.email_string);
            if (Utils.isNotEmpty(user.email)) {
                instructions += " " + user.email;
            }
            secondInstructionView.setText(instructions);
        }
        final SingularAnalytics singularAnalytics = SingularAnalytics.INSTANCE;
        // init runs on every view creation before the event is recorded, and it is given the
        // application context.
        singularAnalytics.init(ElveZaApplication.getInstance().getApplicationContext());
        singularAnalytics.recordSingularEvent("HowToSetUpInstruction", null);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Setting WRAP_CONTENT on the sheet container makes the sheet only as tall as its content.
        final View layoutView = this.getDialog().findViewById(R.id.design_bottom_sheet);
        if (layoutView != null) {
            layoutView.getLayoutParams().height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        }

        final View content = this.getView();
        if (content != null) {
            // Posted so the code runs after the content has been measured; getMeasuredHeight read
            // earlier may not reflect the laid-out size.
            content.post(() -> {
                final View parent = (View) content.getParent();
                // The parent sits in a CoordinatorLayout, and its layout params carry the
                // BottomSheetBehavior whose peek height is set.
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                if (behavior != null) {
                    behavior.setPeekHeight(content.getMeasuredHeight());
                }
            });
        }
    }

    @OnClick(R.id.ic_close)
    protected void close() {
        dismiss();
    }

    @OnClick(R.id.setup_icon_view)
    protected void setupIconClick() {
        StringBuilder text = new StringBuilder();
        text.append("\nYou can view your Tally Data on Mobile by following these simple steps which should take approximately 5-10 minutes.")
            .append("\n\n1. On your desktop where you run Tally, Download the Biz Analyst Desktop App from our website and install using one-click.")
            .append("\nhttps://desktop-app.example/download.html");
        // Without a user, the part in brackets is left out, giving "Enter your email address
        // during sign in screen."
        text.append("\n\n2. Enter your email address").append(null != user ? " (" + user.email + ")" : "").append(" during sign in screen.");
        text.append("\n\n3. Add the companies you want to sync in Biz Analyst Desktop App (These companies need to be open in Tally as well). Your data will be automatically synced and you will receive a notification on mobile once the sync is complete.");
        text.append("\n\n").append("If you have any questions, write to us at help@support.example or call us at +91-0000000000 between 10 AM - 7 PM on working days.\n");

        // The chooser lets the user pick any app that handles the share-text intent.
        startActivity(Intent.createChooser(ShareUtils.getShareTextIntent("Check this app to get your Tally data on mobile", text.toString(), null), "Share via"));
    }
}
