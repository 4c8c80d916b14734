/*
 * Builds Material date pickers that start on a given day and block earlier days, using the current
 * company's sync-from time or, for a back-dated entry the user's role forbids, the given day
 * itself. Both factories look up the company through the application context, apply the limit,
 * attach the caller's positive-button listener and return the built picker. The two-argument form
 * only moves the calendar's first shown month, while the three-argument form installs a
 * RangeValidator on the computed bound.
 */
package in.elveza.fragment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RangeValidator;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class DatePickerFragment {

    public static MaterialDatePicker<Long> getInstance(final MaterialPickerOnPositiveButtonClickListener<Long> onDateSelect,
                                                       final long selectedDate) {

        // The builder carries the preselected day, and the constraints builder carries the limit
        // that is added just before build.
        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
        builder.setSelection(selectedDate);

        // With no company, or a sync-from value of zero or less, the calendar stays at now, so the
        // earliest month shown is the current one.
        final Calendar calendar = Calendar.getInstance();
        final CompanyObject companyObject =
                CompanyObject.getCurrCompany(ElveZaApplication.getInstance().getApplicationContext());
        if (companyObject != null && companyObject.realmGet$syncFrom() > 0) {
            final DateTime startDate = new DateTime(companyObject.realmGet$syncFrom());
            // This moves to the last millisecond of the sync-from day: a sync-from of 10:00 on
            // some day becomes 23:59:59.999 of that same day.
            calendar.setTime(startDate.plusDays(1).withTimeAtStartOfDay().minusMillis(1).toDate());
        }

        // setStart only limits how far back the month view can scroll; no validator is set, so
        // days inside that month are not disabled here.
        calendarConstraintsBuilder.setStart(calendar.getTimeInMillis());
        builder.setCalendarConstraints(calendarConstraintsBuilder.build());
        MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(onDateSelect);
        return materialDatePicker;
    }

    public static MaterialDatePicker<Long> getInstance(final MaterialPickerOnPositiveButtonClickListener<Long> onDateSelect,
                                                       final long selectedDate,
                                                       final boolean backDatedEntry) {
        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();

        builder.setSelection(selectedDate);
        final Calendar calendar = Calendar.getInstance();
        // A back-dated entry the role does not allow takes the selected day as its reference;
        // every other case falls back to the company's sync-from time, or to now.
        if (backDatedEntry &&
                !UserRole.isBackDatedEntryAllowed(ElveZaApplication.getInstance().getApplicationContext())) {
            // Back-dated entry not allowed: disable dates earlier than the selected one
            calendar.setTime(new Date(selectedDate));
        } else {
            // Setting start sync date
            CompanyObject companyObject = CompanyObject.getCurrCompany(ElveZaApplication.getInstance().getApplicationContext());
            if(companyObject != null && companyObject.realmGet$syncFrom() > 0){
                calendar.setTime(new Date(companyObject.realmGet$syncFrom()));
            }
        }
        // The bound handed to RangeValidator is one day before the reference: a reference at noon
        // on the 10th gives noon on the 9th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendarConstraintsBuilder.setValidator(new RangeValidator(calendar.getTimeInMillis()));
        builder.setCalendarConstraints(calendarConstraintsBuilder.build());
        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(onDateSelect);
        return materialDatePicker;

    }
}
