/*
 * Shows one punch-in/punch-out timeline entry: a header and time, both punch times with their
 * addresses, an optional comment, a company address and the name of an attached file. The caller
 * fills it through the setters, and most of them hide their views when given null, empty or
 * non-positive input. A tap on the header switches between a compact time row and an expanded
 * address panel, flipping two flags that start opposite and stay opposite. Every expand also logs
 * an analytics event with the user passed to setMeetingUser. Tapping either address opens it on a
 * map.
 */
package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.pojo.UserMeeting;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PunchInOutAddressTimeLineView extends RelativeLayout {


    @BindView(R.id.header_view)
    public TextView headView;

    @BindView(R.id.time_view)
    public TextView timeView;

    @BindView(R.id.punch_in_out_layout)
    public LinearLayout punchInOutLayout;

    @BindView(R.id.file_attached_view)
    public LinearLayout fileAttachedView;

    @BindView(R.id.punch_in_time)
    public TextView punchInTimeView;

    @BindView(R.id.punch_in_view)
    public TextView punchInView;

    @BindView(R.id.punch_out_address_layout)
    public LinearLayout punchOutAddressLayout;

    @BindView(R.id.punch_in_address_layout)
    public LinearLayout punchInAddressLayout;

    @BindView(R.id.punch_out_time)
    public TextView punchOutTimeView;

    @BindView(R.id.punch_out_view)
    public TextView punchOutView;

    @BindView(R.id.punch_in_out_address_layout)
    public LinearLayout punchInOutAddressLayout;

    @BindView(R.id.comment_layout)
    public RelativeLayout commentLayout;

    @BindView(R.id.comment_text_view)
    public TextView commentTextView;

    @BindView(R.id.punch_in_address_view)
    public TextView punchInAddressTextView;

    @BindView(R.id.punch_out_address_view)
    public TextView punchOutAddressTextView;

    @BindView(R.id.punch_in_time_textview)
    public TextView punchInTimeTextView;

    @BindView(R.id.punch_out_time_textview)
    public TextView punchOutTimeTextView;

    @BindView(R.id.iv_show_more)
    public ImageView showMoreView;

    @BindView(R.id.company_address_view)
    public TextView companyAddressView;

    @BindView(R.id.file_name)
    public TextView fileNameView;


    @BindView(R.id.bullet_separator)
    public View separatorView;

    @BindView(R.id.file_attachment_layout)
    public LinearLayout fileAttachmentView;
    /**
     * Kept so the map handlers can pass it to Utils.showMapUsingAddress.
     */
    private Context context;
    /**
     * True while the compact row is shown, so the next header tap expands; flipped at the end of
     * every headerLayout call.
     */
    private boolean showingDetailView = true;
    /**
     * Starts false, opposite to showingDetailView, and both flip together, so the company address
     * can only become visible on the tap that expands and is hidden on the tap that collapses.
     */
    private boolean showingCompanyAddress = false;
    /**
     * Must be set before the header is tapped to expand, because logEvent reads its userEmail.
     */
    private UserMeeting meetingUser;


    public PunchInOutAddressTimeLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public PunchInOutAddressTimeLineView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Inflates the layout into this view, binds the fields, then sets the collapsed start state
     * that matches showingDetailView being true: compact row shown, address panel gone, comment
     * kept to one line.
     */
    private void setup(final Context context, final AttributeSet attrs) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_check_in_out_timeline, this);
        ButterKnife.bind(this, view);
        punchInOutAddressLayout.setVisibility(GONE);
        punchInOutLayout.setVisibility(VISIBLE);
        commentTextView.setSingleLine(true);
    }

    /**
     * Example: the first tap, with showingDetailView true, logs the event, shows the address
     * panel, lets the comment wrap, sets the down arrow and shows a non-empty company address; the
     * second tap reverses all of this and both flags return to their start values.
     */
    @OnClick(R.id.header_layout)
    public void headerLayout() {

        if (showingDetailView) {
            logEvent();
            punchInOutLayout.setVisibility(GONE);
            punchInOutAddressLayout.setVisibility(VISIBLE);
            commentTextView.setSingleLine(false);
            showMoreView.setImageResource(R.drawable.ic2_down_arrow);
        } else {
            punchInOutAddressLayout.setVisibility(GONE);
            punchInOutLayout.setVisibility(VISIBLE);
            commentTextView.setSingleLine(true);
            showMoreView.setImageResource(R.drawable.ic2_up_arrow);
        }

        if (showingCompanyAddress) {
            companyAddressView.setVisibility(GONE);
        } else {
            // The row stays hidden when setCompanyAddressText got null or empty, because that
            // stores an empty string.
            if (Utils.isNotEmpty(companyAddressView.getText().toString())) {
                companyAddressView.setVisibility(VISIBLE);
            }
        }
        showingCompanyAddress = !showingCompanyAddress;
        showingDetailView = !showingDetailView;
    }

    public void setMeetingUser(UserMeeting meetingUser) {
        this.meetingUser = meetingUser;
    }

    /**
     * Null and empty both become an empty string, which headerLayout reads back to decide whether
     * the row may be shown.
     */
    public void setCompanyAddressText(final String text) {

        if (Utils.isNotEmpty(text)) {
            companyAddressView.setText(text);
        } else {
            companyAddressView.setText("");
        }
    }

    /**
     * Hidden first and shown only for non-empty text, so null or empty input also clears a header
     * shown earlier.
     */
    public void setHeaderText(final String text) {

        headView.setVisibility(GONE);
        if (Utils.isNotEmpty(text)) {
            headView.setText(text);
            headView.setVisibility(VISIBLE);
        }
    }

    public void setTime(final String time) {

        timeView.setVisibility(GONE);
        if (Utils.isNotEmpty(time)) {
            timeView.setText(time);
            timeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides every punch-in view first, then for a positive timestamp writes the same 12-hour time
     * into both time fields and shows them; zero or negative means there was no punch-in. Call
     * this before setPunchOutTime, which reads punchInTimeView's visibility.
     */
    public void setPunchInTime(final long millis) {
        punchInAddressLayout.setVisibility(GONE);
        punchInView.setVisibility(GONE);
        punchInTimeView.setVisibility(GONE);
        punchInTimeTextView.setVisibility(GONE);
        if (millis > 0) {
            punchInTimeView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchInTimeTextView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchInAddressLayout.setVisibility(VISIBLE);
            punchInView.setVisibility(VISIBLE);
            punchInTimeView.setVisibility(VISIBLE);
            punchInTimeTextView.setVisibility(VISIBLE);

        }
    }

    public void setPunchOutTime(final long millis) {

        punchOutAddressLayout.setVisibility(GONE);
        punchOutTimeView.setVisibility(GONE);
        punchOutView.setVisibility(GONE);
        separatorView.setVisibility(GONE);


        // Zero or negative keeps the punch-out views hidden.
        if (millis > 0) {
            punchOutTimeView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchOutTimeTextView.setText(DateTimeUtils.formatTime12Hour(millis));
            punchOutAddressLayout.setVisibility(VISIBLE);
            punchOutTimeView.setVisibility(VISIBLE);
            punchOutView.setVisibility(VISIBLE);

            // The separator appears only when both times exist: a punch-in at 9:00 with a
            // punch-out at 18:00 shows it, while a punch-out alone does not.
            if (punchInTimeView.getVisibility() == VISIBLE) {
                separatorView.setVisibility(VISIBLE);
            }
        }
    }

    public void setComment(final String text) {

        if (Utils.isNotEmpty(text)) {
            commentTextView.setText(text);
            commentLayout.setVisibility(VISIBLE);
        } else {
            commentLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows only the last path segment as the name, so "files/report.pdf" gives "report.pdf"; with
     * no slash, lastIndexOf returns -1 and the whole string is used.
     */
    public void setFileAttach(final String urlPath) {
        if (Utils.isNotEmpty(urlPath)) {
            fileAttachmentView.setVisibility(VISIBLE);

            String fileName = urlPath.substring(urlPath.lastIndexOf('/') + 1, urlPath.length());
            fileNameView.setText(fileName);

        } else {
            fileAttachmentView.setVisibility(GONE);
        }
    }

    /**
     * Hidden first so that null or empty input removes an address shown earlier.
     */
    public void setPunchInAddress(final String text) {

        punchInAddressTextView.setVisibility(GONE);
        if (Utils.isNotEmpty(text)) {
            punchInAddressTextView.setVisibility(VISIBLE);
            punchInAddressTextView.setText(text);
        }
    }

    public void setPunchOutAddress(final String text) {
        punchOutAddressTextView.setVisibility(GONE);
        if (Utils.isNotEmpty(text)) {
            punchOutAddressTextView.setVisibility(VISIBLE);
            punchOutAddressTextView.setText(text);
        }
    }

    /**
     * Passes the shown punch-in address to the map helper, or an empty string when the field is
     * blank.
     */
    @OnClick(R.id.punch_in_address_view)
    public void showPunchInAddressOnMap() {
        String strAddress = "";
        if (punchInAddressTextView != null && Utils.isNotEmpty(punchInAddressTextView.getText().toString())) {
            strAddress = punchInAddressTextView.getText().toString();
        }
        Utils.showMapUsingAddress(context, strAddress);
    }

    @OnClick(R.id.punch_out_address_view)
    public void showPunchOutAddressOnMap() {
        String strAddress = "";
        if (punchOutAddressTextView != null && Utils.isNotEmpty(punchOutAddressTextView.getText().toString())) {
            strAddress = punchOutAddressTextView.getText().toString();
        }
        Utils.showMapUsingAddress(context, strAddress);
    }

    /**
     * Records the map-view event with the user's email as its only attribute.
     */
    private void logEvent() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Email", meetingUser.userEmail);
        Analytics.logEvent("MapViewTimeline", attributes);
    }
}
