/*
 * A dialog fragment that lets the user pick a date and a time on two tabbed pickers and hands the
 * result to its host as epoch milliseconds. newInstance packs the start time and the no-past-dates
 * flag into arguments, and onCreate reads them back. onAttach takes the host as the
 * OnDateTimeFilterSubmit receiver, and onCreateView seeds both pickers from the start time.
 * onClick either switches tabs or, on Set, merges both pickers into one instant and passes it to
 * the host before dismissing.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.elveza.R;
import in.elveza.framework.Injector;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeSelectView extends DialogFragment implements View.OnClickListener {

    private TextView timeButton, dateButton;
    private TimePicker timePicker;
    private DatePicker datePicker;
    /**
     * Start instant in epoch milliseconds, read by onCreateView to seed the pickers; values below
     * 1 are replaced by the current time in onCreate.
     */
    private long time;
    @Inject
    public Context context;
    private OnDateTimeFilterSubmit dateTimeFilterSubmit;
    /**
     * When true, the date picker's minimum becomes the current moment, so earlier days cannot be
     * chosen.
     */
    private boolean pastDateDontAllowed;

    /**
     * Injects context as soon as the object exists, before any lifecycle callback runs.
     */
    public DateTimeSelectView() {
        Injector.getComponent().inject(this);
    }

    /**
     * Values travel in the arguments bundle under the keys "time" and "pastDateDontAllowed", which
     * onCreate reads back; a time of 0 or below means open at the current time.
     */
    public static DateTimeSelectView newInstance(final long time, final boolean pastDateDontAllowed) {
        DateTimeSelectView frag = new DateTimeSelectView();
        Bundle bundle = new Bundle();
        bundle.putLong("time", time);
        bundle.putBoolean("pastDateDontAllowed", pastDateDontAllowed);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        time = getArguments().getLong("time");
        pastDateDontAllowed = getArguments().getBoolean("pastDateDontAllowed");
        if (time < 1)
            time = System.currentTimeMillis();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement OnDateTimeFilterSubmit; otherwise the cast fails and is
            // rethrown with the context's description put in front of the message, so the error
            // names the host.
            dateTimeFilterSubmit = (OnDateTimeFilterSubmit) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + e.getMessage());
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns null when the fragment has no activity. Inside the override, getDialog()
        // resolves to the fragment's method, since Dialog declares none.
        return getActivity() != null ? new Dialog(getActivity(), R.style.DatePickerDialogTheme) {
            @Override
            public void onBackPressed() {
                // On backpress, dismiss the dialog
                if (getDialog() != null)
                    getDialog().dismiss();
            }

        } : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_date_time_picker, container, false);
        // The instant is read in the device's default zone, so the pickers show local wall-clock
        // fields.
        DateTime dateTime = new DateTime(time);
        datePicker = (DatePicker) v.findViewById(R.id.date_picker);
        // DatePicker months run 0 to 11 while Joda months run 1 to 12, so Joda month 3 becomes
        // picker month 2.
        datePicker.updateDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        if (pastDateDontAllowed)
            datePicker.setMinDate(System.currentTimeMillis() - 1000);
        timeButton = (TextView) v.findViewById(R.id.time_button);
        timeButton.setOnClickListener(this);
        dateButton = (TextView) v.findViewById(R.id.date_button);
        dateButton.setOnClickListener(this);
        // The date tab starts in the primary colour; onClick swaps the two tab colours whenever
        // the visible picker changes.
        dateButton.setTextColor(getResources().getColor(R.color.primary));
        timePicker = (TimePicker) v.findViewById(R.id.time_picker);
        timePicker.setCurrentHour(dateTime.getHourOfDay());
        timePicker.setCurrentMinute(dateTime.getMinuteOfHour());
        Button okButton = (Button) v.findViewById(R.id.set);
        Button cancelButton = (Button) v.findViewById(R.id.cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Removes the dialog's title bar; requestFeature has to come before the window's content
        // is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Minimum width is 90% of the visible display frame, so a frame 1080 pixels wide gives 972
        // pixels.
        v.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        return v;
    }

    @Override
    public void onClick(View v) {
        if (null != v) {// if view is not null.
            int reportId = v.getId();
            switch (reportId) {

                case R.id.date_button:// When date tab is shown.
                    dateButton.setTextColor(getResources().getColor(R.color.primary));
                    timeButton.setTextColor(getResources().getColor(R.color.black_support));
                    timePicker.setVisibility(View.GONE);
                    datePicker.setVisibility(View.VISIBLE);
                    break;

                case R.id.time_button:// When time tab is shown.
                    dateButton.setTextColor(getResources().getColor(R.color.black_support));
                    timeButton.setTextColor(getResources().getColor(R.color.primary));
                    timePicker.setVisibility(View.VISIBLE);
                    datePicker.setVisibility(View.GONE);
                    break;

                case R.id.set:// When set button is called.
                    int year = datePicker.getYear();
                    // Turns the picker's 0-based month back into Joda's 1-based month.
                    int month = datePicker.getMonth() + 1;
                    int day = datePicker.getDayOfMonth();
                    int hour = timePicker.getCurrentHour();
                    int minute = timePicker.getCurrentMinute();
                    // Seconds are zeroed and the default time zone is used. A local time inside a
                    // daylight-saving gap is moved forward past the gap.
                    long localMillis = new DateTime(year, month, day, hour, minute, 0, DateTimeZone.UTC).getMillis();
                    // Building the fields in UTC yields a local-millis value, and
                    // convertLocalToUTC then subtracts the default zone's offset, so 10:00 picked
                    // in a zone at +05:30 becomes 04:30 UTC.
                    DateTime dateTime = new DateTime(DateTimeZone.getDefault().convertLocalToUTC(localMillis, false));
                    dateTimeFilterSubmit.onDateTimeFilterSubmit(dateTime.getMillis());
                    // Dismissal is skipped when there is no activity or the activity is already
                    // finishing.
                    if (getActivity() != null && !getActivity().isFinishing())
                        dismiss();
                    break;

                case R.id.cancel:
                    if (getActivity() != null && !getActivity().isFinishing())
                        dismiss();
                    break;
            }
        }
    }

    /**
     * onCreate overwrites this field from the arguments and the pickers read it only in
     * onCreateView, so a value set here shows only if set between those two calls.
     */
    public void setTime(final long time) {
        this.time = time;
    }

    /**
     * Implemented by the host activity, which receives the chosen instant as epoch milliseconds.
     */
    public interface OnDateTimeFilterSubmit {
        void onDateTimeFilterSubmit(final long startDate);
    }
}
