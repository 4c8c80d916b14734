/*
 * Shows a two-page dialog for sending an issue report or a feature request. On the first page the
 * user picks a choice from a grid; this stores the report type, retitles and tints the second
 * page, and flips to it. Submit on the second page packs the message and the current user's
 * details into a ReportIssueFeature, passes it to the injected service with this fragment as the
 * callback, and dismisses the dialog at once. Back closes the dialog from the first page but flips
 * back from the second, and the service callbacks report the outcome as toasts.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ReportIssueAdapter;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.notification.TicketResponse;
import in.elveza.pojo.ReportIssueFeature;
import in.elveza.pojo.User;

import javax.inject.Inject;

public class ReportIssueView extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ElveZaServicev2.ReportIssueFeatureCallback {


    /**
     * A color resource id, not a packed ARGB value. It is read from the arguments in onCreate and
     * resolved through getColor when the header and icon are tinted.
     */
    private int color;
    /**
     * Set by onItemClick before the second page shows. It is sent as both subject and type, and
     * read again when the success callback picks its toast text.
     */
    private String reportType;
    private ViewFlipper flipper;
    private TextView reportIssueHeader;
    private EditText reportIssueMessage;
    private ImageView iconIssue;

    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 service;

    public ReportIssueView() {
        Injector.getComponent().inject(this);
    }

    /**
     * Stores the color in the arguments bundle under the key color, which onCreate reads back; the
     * value must be a color resource id.
     */
    public static ReportIssueView newInstance(final int color) {
        ReportIssueView fragment = new ReportIssueView();
        Bundle args = new Bundle();
        args.putInt("color", color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Assigned once the dialog exists, so its enter and exit animations come from the
        // DialogAnimation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        color = getArguments().getInt("color");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    // Child 0 is the choice grid, and back there dismisses the dialog. On the
                    // message page it asks to hide the soft keyboard, then posts the flip back on
                    // a new Handler to run 200 ms later rather than at the same moment.
                    if (flipper.getDisplayedChild() == 0) {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    } else {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(reportIssueMessage.getWindowToken(), 0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateToPreviousView();
                            }
                        }, 200);
                    }
                }

            };
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.view_report_issue_layout, container, false);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);
        ImageView iconClose = (ImageView) view.findViewById(R.id.icon_close);
        ImageView iconCancel = (ImageView) view.findViewById(R.id.icon_cancel);
        iconIssue = (ImageView) view.findViewById(R.id.icon_issue);
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);

        ImageView iconBack = (ImageView) view.findViewById(R.id.back);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);

        //set on click listener
        iconClose.setColorFilter(getResources().getColor(R.color.black_light));
        iconClose.setOnClickListener(this);
        iconCancel.setColorFilter(getResources().getColor(R.color.black_light));
        iconCancel.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        reportIssueHeader = (TextView) view.findViewById(R.id.report_issue_header);
        reportIssueMessage = (EditText) view.findViewById(R.id.report_editText);
        iconBack.setColorFilter(getResources().getColor(R.color.black_light));
        iconBack.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The adapter gets the same color resource id that the second page uses.
        ReportIssueAdapter adapter = new ReportIssueAdapter(context, inflater, color);
        gridView.setAdapter(adapter);
        // Requested here, before the fragment's view is placed in the dialog, because a window
        // feature cannot be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // The minimum width is 90% of the activity's visible frame; for a frame 1080 px wide that
        // is (int)(1080 * 0.9f) = 972 px.
        view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.back:
                    // Routes through the dialog's onBackPressed, so the back icon follows the same
                    // page-dependent rules as the hardware back key.
                    getDialog().onBackPressed();
                    break;
                case R.id.icon_cancel:
                    dismiss();
                    break;
                case R.id.icon_close:
                    dismiss();
                    break;
                case R.id.submit:
                    // Trimmed only for the emptiness check: an all-space message shows the toast,
                    // while a valid message is sent untrimmed from the field.
                    String message = reportIssueMessage.getText().toString().trim();
                    if (message.length() > 0 && !message.isEmpty()) {
                        User user = User.getCurrentUser(context);

                        ReportIssueFeature features = new ReportIssueFeature();
                        features.userId = user.id;
                        features.message = reportIssueMessage.getText().toString();
                        features.userName = user.userName;
                        features.email = user.email;
                        features.subject = reportType;
                        features.phone = user.phone;
                        features.countryCode = user.countryCode;
                        features.type = reportType;
                        // The dialog closes without waiting for the request; the outcome arrives
                        // later through the two callbacks below, whose toasts use the injected
                        // context.
                        service.reportIssueFeature(features, this);
                        dismiss();
                    } else {
                        Toast.makeText(context, "Please write a message", Toast.LENGTH_LONG).show();
                    }
                    break;

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid position 0 selects an issue and position 1 a feature; any other position is ignored
        // and leaves the first page shown.
        switch (position) {
            case 0:
                reportType = "issue";
                String details = "Please provide us with some details regarding the issue";
                animateFlipper(view, R.string.report_issue, R.drawable.ic_report_issue, details);
                break;
            case 1:
                reportType = "feature";
                details = "Please provide some details about the feature";
                animateFlipper(view, R.string.request_new_feature, R.drawable.ic_new_feature, details);
                break;
            default:
                break;
        }
    }

    /**
     * Moves forward one child with right-to-left animations, then fills the second page. The title
     * comes from the string resource, the title and icon are tinted with the color resource, the
     * message is cleared so no earlier text carries over, and the hint is set.
     */
    private void animateFlipper(final View view, final int titleText, final int image, final String hint) {
        flipper.setInAnimation(UIUtils.inFromRightAnimation());
        flipper.setOutAnimation(UIUtils.outToLeftAnimation());
        flipper.showNext();
        reportIssueHeader.setText(view.getResources().getString(titleText));
        reportIssueHeader.setTextColor(view.getResources().getColor(color));
        iconIssue.setImageResource(image);
        iconIssue.setColorFilter(view.getResources().getColor(color));
        reportIssueMessage.setText("");
        reportIssueMessage.setHint(hint);

    }

    /**
     * Mirrors the animations of animateFlipper while moving back one child; the message text stays
     * in place until the next forward flip clears it.
     */
    private void animateToPreviousView() {
        flipper.setInAnimation(UIUtils.inFromLeftAnimation());
        flipper.setOutAnimation(UIUtils.outToRightAnimation());
        flipper.showPrevious();
    }

    @Override
    public void successReportIssueFeature(TicketResponse wrapper) {
        // A response counts as success only when it and its message are non-null. The toast text
        // then depends on reportType: feature, in any letter case, gives the feature toast, and
        // every other value gives the issue toast.
        if (wrapper != null && wrapper.message != null) {
            String text = reportType.equalsIgnoreCase("feature") ? "Feature requested!" : "Issue reported!";
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "There was some error reporting issue, please try again after some time", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureReportFeatureIssue(String error) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Holds a report type, a comment and a request, each assigned once in the constructor and
     * public for direct reads.
     */
    public static class OnReportIssueSubmitEvent {
        public String reportType;
        public String comment;
        public String request;

        public OnReportIssueSubmitEvent(final String reportType, final String comment, final String request) {
            this.reportType = reportType;
            this.comment = comment;
            this.request = request;
        }
    }
}
