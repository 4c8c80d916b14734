/*
 * Formats and parses times with Joda-Time, and builds a compact human-readable duration string.
 * Each pattern formatter is a shared constant. Each method attaches the device's default time zone
 * at call time with withZone, so a zone change is picked up by the next call. formatDuration
 * builds a new formatter per call, choosing which fields and suffixes to print from the size of
 * the duration.
 */
package com.norritro.androidcore.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class DateTimeUtils {

    /**
     * Prints day, month and a two-digit year separated by dashes.
     */
    public static final DateTimeFormatter DATE_DDMMYYYY_FORMATTER = DateTimeFormat.forPattern("dd-MM-yy");
    public static final DateTimeFormatter DATE_YYYY_MM_DD_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATE_YYYY_MMM_DD_HH_MM_FORMATTER = DateTimeFormat.forPattern("yyyy-MMM-dd HH:mm");
    private static final DateTimeFormatter TIME_24_HOUR_FORMATTER = DateTimeFormat.forPattern("HH:mm");
    private static final DateTimeFormatter TIME_12_HOUR_FORMATTER = DateTimeFormat.forPattern("hh:mm a");
    private static final DateTimeFormatter DATE_DDMMM_TIME_FORMATTER = DateTimeFormat.forPattern("dd MMM");
    private static final DateTimeFormatter DATE_DDMMMYY_TIME_FORMATTER = DateTimeFormat.forPattern("dd MMM yy");
    private static final DateTimeFormatter DATE_MMMYY_TIME_FORMATTER = DateTimeFormat.forPattern("MMM yy");

    private static final DateTimeFormatter DATE_YYYYMMDD_FORMATTER = DateTimeFormat.forPattern("yyyy/MM/dd");

    /**
     * The sign of diffInMillis is dropped, so past and future differences read the same. Seconds
     * are not printed once a full minute has passed. For example, 5,400,000 ms is 90 minutes:
     * hours and minutes are appended, and the result is 1 h 30 m.
     */
    public static String formatDuration(long diffInMillis) {
        Duration duration = new Duration(Math.abs(diffInMillis));

        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
        // getStandard values are totals, not remainders: 90 minutes gives 1 standard hour and 90
        // standard minutes. That is why each check looks at the whole duration.
        if (duration.getStandardDays() > 0) {
            builder.appendDays().appendSuffix(" day ");
        }

        if (duration.getStandardHours() > 0) {
            builder.appendHours().appendSuffix(" h ");
        }

        // Minutes take the short m suffix when hours are shown and the longer mins suffix alone,
        // e.g. 5 mins.
        if (duration.getStandardMinutes() > 0) {
            if (duration.getStandardHours() > 0) {
                builder.appendMinutes().appendSuffix(" m");
            } else {
                builder.appendMinutes().appendSuffix(" mins");
            }
        }

        // Under a minute only a literal is printed. 0 to 29 seconds read 0 min, and 30 to 59
        // seconds round up to 1 min.
        if (duration.getStandardMinutes() == 0) {
            if (0 <= duration.getStandardSeconds() && duration.getStandardSeconds() < 30)
                builder.appendLiteral("0 min");
            if (30 <= duration.getStandardSeconds() && duration.getStandardSeconds() <= 60)
                builder.appendLiteral("1 min");
        }

        // Normalizing to day-time fields moves whole 24-hour blocks from hours into days so the
        // day field gets filled. trim removes the trailing space left by the day or h suffix.
        return builder.toFormatter().print(duration.toPeriod().normalizedStandard(PeriodType.dayTime())).trim();
    }

    public static String formatDateTimeYYYY_MMM_DD_HH_MM(long millis) {
        return DATE_YYYY_MMM_DD_HH_MM_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatDateYYYYMMDD(long millis) {
        return DATE_YYYYMMDD_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatTime24Hour(long millis) {
        return TIME_24_HOUR_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatDateTimeInDDMMMFormat(long millis) {
        return DATE_DDMMM_TIME_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatDateTimeInDDMMMYYFormat(long millis) {
        return DATE_DDMMMYY_TIME_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatDateTimeInMMMYYFormat(long millis) {
        return DATE_MMMYY_TIME_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String formatTime12Hour(long millis) {
        return TIME_12_HOUR_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    public static String isoFormatDate(long millis) {
        return DATE_YYYY_MM_DD_FORMATTER.withZone(DateTimeZone.getDefault()).print(millis);
    }

    /**
     * Parses 24-hour HH:mm text. The result holds that hour and minute, but its date part is not
     * taken from the current day. Text that does not match the pattern throws
     * IllegalArgumentException.
     */
    public static DateTime parseDateHHMM(String time) {
        return TIME_24_HOUR_FORMATTER.withZone(DateTimeZone.getDefault()).parseDateTime(time);
    }


    /**
     * Takes now in the default zone plus four calendar months. When the target month is shorter,
     * the day is clamped, so the 31st of October yields the last day of February.
     */
    public static long getAfter4MonthDate() {
        DateTime plus4MonthDate = new DateTime().plusMonths(4);
        return plus4MonthDate.getMillis();
    }

}
