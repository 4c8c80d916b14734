/*
 * Computes the millisecond ranges behind the app's date-period filters and converts between those
 * ranges and DateSelectView keys. Year and quarter ranges follow a financial year whose start
 * month comes from the financial-year setting chosen in LocalConfig, with April when none is
 * chosen. getStartAndEndDateOfVouchersIfAny builds the default range from the saved period name,
 * and getKeyForStartAndEndDate recognizes a range by recomputing the same candidates and comparing
 * exact millisecond values. Voucher bounds come from the date fields of invoices, transactions and
 * journals. Joda computations use the Joda default zone, which setCurrentTimezone switches to the
 * company's zone, so ranges built before and after that call differ.
 */
package in.elveza.utils;

import static in.elveza.utils.Utils.isNotEmpty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.FinancialYearSetting;
import in.elveza.view.DateSelectView;

import io.realm.Realm;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Static helpers only; no state is kept here, but results depend on the clock, LocalConfig values
 * and the Joda default zone.
 */
public class TimeUtils {

    /**
     * Returns the current financial year as its first and last millisecond. With no financial year
     * chosen the year starts in April; otherwise it starts in the month the FinancialYearSetting
     * map gives for the chosen key, falling back to April when isNotEmpty rejects that value.
     * Example: with a July start and a current month of May, May is before July, so the year began
     * on the 1st of July of the previous calendar year.
     */
    private static Pair<Long, Long> getStartAndEndDateForCurrentYear(final Context context) {
        AbstractDateTime now = new org.joda.time.DateTime();
        String selectedDefaultFinancialYear = LocalConfig.getStringValue(context, "selected_default_financial_year");
        Map<String, Integer> financialYears;
        long start;
        long end;
        int fyStartMonth;
        if (selectedDefaultFinancialYear == null) {
            // After March means April onward, so the year began this April; January to March
            // belong to the year that began last April.
            if (now.getMonthOfYear() > DateTimeConstants.MARCH)
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.APRIL).toDateTimeAtStartOfDay().getMillis();
            else
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.APRIL).minusYears(1).toDateTimeAtStartOfDay().getMillis();
        } else {
            financialYears = FinancialYearSetting.getFinancialYears(context);
            fyStartMonth = DateTimeConstants.APRIL;
            if (isNotEmpty(financialYears.get(selectedDefaultFinancialYear))) {
                fyStartMonth = financialYears.get(selectedDefaultFinancialYear);
            }
            // Greater-or-equal because the start month itself already belongs to the new year.
            if (now.getMonthOfYear() >= fyStartMonth)
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(fyStartMonth).toDateTimeAtStartOfDay().getMillis();
            else
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(fyStartMonth).minusYears(1).toDateTimeAtStartOfDay().getMillis();
        }
        // The end is one millisecond before the next year's start, so both ends are inclusive and
        // adjacent years never overlap.
        end = new DateTime(start).plusYears(1).getMillis() - 1;
        return new Pair<>(start, end);
    }

    /**
     * Maps a range back to the DateSelectView key whose range it equals, testing year, today,
     * yesterday, week, month and quarter in that order. Matching is by exact millisecond, so
     * ranges must be built exactly as getStartAndEndDateOfVouchersIfAny builds them and in the
     * same default zone; a range one millisecond off becomes CUSTOM.
     */
    public static String getKeyForStartAndEndDate(final Context context, final long start, final long end) {
        DateTime startDate = new DateTime().withTimeAtStartOfDay();
        LocalDate localDate = new LocalDate();
        DateTime endDate = startDate.plusDays(1).minusMillis(1);
        @SuppressLint("WrongConstant") AbstractDateTime now = new org.joda.time.DateTime();
        Pair<Long, Long> yearPair = getStartAndEndDateForCurrentYear(context);
        // Year is checked first, so a range equal to both the financial year and another candidate
        // is reported as YEAR.
        if (start == yearPair.first && end == yearPair.second) {
            return DateSelectView.YEAR;
        } else if (start == startDate.getMillis() && end == endDate.getMillis()) {
            return DateSelectView.TODAY;
        } else if (start == startDate.minusDays(1).getMillis() && end == startDate.minusMillis(1).getMillis()) {
            return DateSelectView.YESTERDAY;
        } else if (start == localDate.withDayOfWeek(1).toDateTimeAtStartOfDay().getMillis() &&
                end == localDate.withDayOfWeek(7).toDateTimeAtStartOfDay().getMillis()) {
            // The week compared is Monday at midnight to Sunday at midnight, the same pair the
            // This Week period and getCurrentWeekStartDateEndDate produce.
            return DateSelectView.WEEK;
        } else if (start == localDate.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis() &&
                end == localDate.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay().getMillis()) {
            // The month end compared is midnight starting the last day, as the This Month period
            // builds it, not the last millisecond that getCurrentMonthStartDateEndDate returns.
            return DateSelectView.MONTH;
        } else if ((now.getMonthOfYear() == DateTimeConstants.APRIL || now.getMonthOfYear() == DateTimeConstants.MAY || now.getMonthOfYear() == DateTimeConstants.JUNE) &&
                start == (new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.APRIL).toDateTimeAtStartOfDay().getMillis()) &&
                end == (new DateTime(start).plusMonths(3).getMillis() - 1)) {
            // The four fixed checks recognize the calendar-aligned quarter starting in January,
            // April, July or October that holds the current month; only the branch for the current
            // month can match, and it compares against that quarter's first day in this calendar
            // year.
            return DateSelectView.QUARTER;
        } else if ((now.getMonthOfYear() == DateTimeConstants.JULY || now.getMonthOfYear() == DateTimeConstants.AUGUST || now.getMonthOfYear() == DateTimeConstants.SEPTEMBER) &&
                start == (new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JULY).toDateTimeAtStartOfDay().getMillis()) &&
                end == (new DateTime(start).plusMonths(3).getMillis() - 1)) {
            return DateSelectView.QUARTER;
        } else if ((now.getMonthOfYear() == DateTimeConstants.OCTOBER || now.getMonthOfYear() == DateTimeConstants.NOVEMBER || now.getMonthOfYear() == DateTimeConstants.DECEMBER) &&
                start == (new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.OCTOBER).toDateTimeAtStartOfDay().getMillis()) &&
                end == (new DateTime(start).plusMonths(3).getMillis() - 1)) {
            return DateSelectView.QUARTER;
        } else if ((now.getMonthOfYear() == DateTimeConstants.JANUARY || now.getMonthOfYear() == DateTimeConstants.FEBRUARY || now.getMonthOfYear() == DateTimeConstants.MARCH) &&
                start == (new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JANUARY).toDateTimeAtStartOfDay().getMillis()) &&
                end == (new DateTime(start).plusMonths(3).getMillis() - 1)) {
            return DateSelectView.QUARTER;
        } else if (start == getCurrentQuarterStart(context) &&
                end == (new DateTime(start).plusMonths(3).getMillis() - 1)) {
            // Falls back to the quarter of the chosen financial year, which differs from the fixed
            // quarters when the year starts in a month other than January, April, July or October.
            return DateSelectView.QUARTER;
        }
        // Any other pair, including an all-time voucher range, is CUSTOM.
        return DateSelectView.CUSTOM;
    }

    /** The first millisecond of the current quarter of the chosen financial year (April when none is chosen). */
    private static long getCurrentQuarterStart(final Context context) {
        int month = new DateTime().getMonthOfYear();
        String selectedDefaultFinancialYear = LocalConfig.getStringValue(context, "selected_default_financial_year");
        int Q1 = DateTimeConstants.APRIL;
        Map<String, Integer> financialYears = FinancialYearSetting.getFinancialYears(context);
        if (selectedDefaultFinancialYear != null && isNotEmpty(financialYears.get(selectedDefaultFinancialYear))) {
            Q1 = financialYears.get(selectedDefaultFinancialYear);
        }
        // Q1 and Q2 are the first and last month of a candidate quarter, kept within 1 to 12 by
        // subtracting 12. Example: a November year start gives Q2 = 13 - 12 = 1, a quarter from
        // November to January.
        int Q2 = Q1 + 2;
        if (Q2 > 12)
            Q2 -= 12;
        // When Q2 > Q1 the quarter stays inside one calendar year and the month must lie between
        // them; otherwise it wraps past December and the month must be at least Q1 or at most Q2.
        // Four quarters cover all twelve months, so with Q1 from 1 to 12 at most three steps are
        // needed; an April start in February steps through July and October to January.
        while (Q2 > Q1 ? !(month >= Q1 && month <= Q2) : !(month >= Q1 || month <= Q2)) {
            // advance quarter by quarter until the current month falls inside
            Q1 += 3;
            Q2 += 3;
            if (Q1 > 12)
                Q1 -= 12;
            if (Q2 > 12)
                Q2 -= 12;
        }
        // Day 1 of month Q1 in the current calendar year. Example: a November start in January
        // leaves Q1 = 11 > 1, so one year is taken off below.
        LocalDate quarterStart = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(Q1);
        // a quarter that wraps past December started in the previous calendar year
        if (Q1 > month)
            quarterStart = quarterStart.minusYears(1);
        return quarterStart.toDateTimeAtStartOfDay().getMillis();
    }

    /**
     * Returns the earliest and latest voucher date by taking the smallest of the three minimums
     * and the largest of the three maximums of the date field.
     */
    public static Pair<Long, Long> getStartAndEndDateOfVouchers(final Realm constantsRealm) {
        Number maxInvoiceLong = InvoiceDao.getMaximumValueOfField(constantsRealm, "date");
        Number minInvoiceLong = InvoiceDao.getMinimumValueOfField(constantsRealm, "date");

        Number maxTransactionLong = TransactionDao.getMaximumValueOfField(constantsRealm, "date");
        Number minTransactionLong = TransactionDao.getMinimumValueOfField(constantsRealm, "date");

        Number maxJournalLong = JournalDao.getMaximumValueOfField(constantsRealm, "date");
        Number minJournalLong = JournalDao.getMinimumValueOfField(constantsRealm, "date");

        long start = Math.min(minInvoiceLong.longValue(), Math.min(minTransactionLong.longValue(), minJournalLong.longValue()));
        long end = Math.max(maxInvoiceLong.longValue(), Math.max(maxTransactionLong.longValue(), maxJournalLong.longValue()));
        // The code treats Long.MIN_VALUE as the combined maximum and Long.MAX_VALUE as the
        // combined minimum as having no date, replacing them with now and with
        // Utils.getStartMaxDateFromDefault.
        if (end == Long.MIN_VALUE)
            end = DateTime.now().getMillis();
        if (start == Long.MAX_VALUE)
            start = Utils.getStartMaxDateFromDefault();
        return new Pair<>(start, end);
    }

    /**
     * Returns the default period key and its range. Without a saved period name it uses the
     * current financial year; with one, it matches the name ignoring case and builds that period's
     * range, and a name that matches no branch keeps the financial-year default. The all-time
     * range is read on every call, even when the chosen period does not use it.
     */
    public static Pair<String, Pair<Long, Long>> getStartAndEndDateOfVouchersIfAny(final Realm constantsRealm, final Context context) {
        String key;
        long start;
        long end;
        key = DateSelectView.YEAR;
        Pair<Long, Long> dateRangePair = getStartAndEndDateForCurrentYear(context);
        start = dateRangePair.first;
        end = dateRangePair.second;

        @SuppressLint("WrongConstant") AbstractDateTime now = new org.joda.time.DateTime();
        Pair<Long, Long> allTimeDateRangePair = getStartAndEndDateOfVouchers(constantsRealm);
        String selectedDefaultDatePeriod = LocalConfig.getStringValue(context, "selected_default_date_period");
        Map<String, Integer> financialYears;
        if (selectedDefaultDatePeriod == null) {
            if (allTimeDateRangePair.first == Long.MAX_VALUE || allTimeDateRangePair.second == Long.MIN_VALUE) {
                // Vouchers are not present
                // Do nothing, pass default year pair
            } else {
                // When the latest voucher is older than the current year's start, the year range
                // would contain no voucher, so the whole voucher span is used instead with key
                // CUSTOM.
                if (allTimeDateRangePair.second < start) {
                    // Default Year Pair invalid
                    key = DateSelectView.CUSTOM;
                    start = allTimeDateRangePair.first;
                    end = allTimeDateRangePair.second;
                }
            }
        } else {
            if ("This Year".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                start = dateRangePair.first;
                end = dateRangePair.second;
                key = DateSelectView.YEAR;
            } else if ("All".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                start = allTimeDateRangePair.first;
                end = allTimeDateRangePair.second;
                key = DateSelectView.ALL;
            } else if ("Today".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                start = new DateTime().withTimeAtStartOfDay().getMillis();
                end = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
                key = DateSelectView.TODAY;
            } else if ("Yesterday".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                start = new DateTime().withTimeAtStartOfDay().minusDays(1).getMillis();
                end = new DateTime().withTimeAtStartOfDay().minusMillis(1).getMillis();
                key = DateSelectView.YESTERDAY;
            } else if ("This Week".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                // This Week and This Month end at midnight starting their last day, not at its
                // last millisecond; getKeyForStartAndEndDate compares against these same values,
                // so the two must change together.
                start = new org.joda.time.LocalDate().withDayOfWeek(1).toDateTimeAtStartOfDay().getMillis();
                end = new org.joda.time.LocalDate().withDayOfWeek(7).toDateTimeAtStartOfDay().getMillis();
                key = DateSelectView.WEEK;
            } else if ("This Month".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                end = new org.joda.time.LocalDate().dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay().getMillis();
                key = DateSelectView.MONTH;
            } else if ("Last Month".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                // Stepping back from day 1 keeps day 1 valid in any month, and the end takes the
                // previous month's own last day, so months of 28 to 31 days each come out right.
                start = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().minusMonths(1).toDateTimeAtStartOfDay().getMillis();
                end = new org.joda.time.LocalDate().minusMonths(1).dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay().getMillis();
                key = DateSelectView.LAST_MONTH;
            } else if ("This Quarter".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                // The quarter ends one millisecond before three months after its start.
                start = getCurrentQuarterStart(context);
                end = new DateTime(start).plusMonths(3).getMillis() - 1;
                key = DateSelectView.QUARTER;
            } else if ("Last Year".equalsIgnoreCase(selectedDefaultDatePeriod)) {
                // Repeats the financial-year start lookup of getStartAndEndDateForCurrentYear,
                // then goes one year further back.
                int month = now.getMonthOfYear();
                String selectedDefaultFinancialYear = LocalConfig.getStringValue(context, "selected_default_financial_year");
                int Q1 = DateTimeConstants.APRIL;
                financialYears = FinancialYearSetting.getFinancialYears(context);
                if (selectedDefaultFinancialYear != null && isNotEmpty(financialYears.get(selectedDefaultFinancialYear))) {
                    Q1 = financialYears.get(selectedDefaultFinancialYear);
                }

                // Example: an April start in February gives April of the previous calendar year,
                // then, since 2 < 4, one more year back, which is the financial year before the
                // current one.
                LocalDate lastYearStart = new org.joda.time.LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(Q1).minusYears(1);
                // before the financial year's start month the current year began in the previous calendar year
                if (month < Q1)
                    lastYearStart = lastYearStart.minusYears(1);
                start = lastYearStart.toDateTimeAtStartOfDay().getMillis();
                end = new DateTime(start).plusYears(1).getMillis() - 1;
                key = DateSelectView.LAST_YEAR;
            }
        }
        return new Pair<>(key, new Pair<>(start, end));
    }

    /**
     * Returns the current company's time zone ID, or Asia/Kolkata when isNotEmpty rejects the
     * company or its timezone value.
     */
    public static String getCurrentTimezone(final Context context) {
        CompanyObject currCompanyObject = CompanyObject.getCurrCompany(context);
        String timezoneId = "";
        if (isNotEmpty(currCompanyObject) && isNotEmpty(currCompanyObject.realmGet$timezone())) {
            timezoneId = currCompanyObject.realmGet$timezone();
        } else {
            timezoneId = "Asia/Kolkata";
        }

        return timezoneId;
    }

    /**
     * Makes the company's zone the Joda default only when Joda knows that ID; an unknown ID leaves
     * the default unchanged. Each new DateTime and LocalDate in this class reads that default, so
     * ranges computed before this call use the previous zone.
     */
    public static void setCurrentTimezone(final Context context) {
        String timezoneId = getCurrentTimezone(context);

        Set<String> availableIDs = DateTimeZone.getAvailableIDs();
        if (isNotEmpty(availableIDs) && availableIDs.contains(timezoneId))
            DateTimeZone.setDefault(DateTimeZone.forID(timezoneId));
    }

    /**
     * Parses with the default locale and the java.util default time zone, which
     * DateTimeZone.setDefault does not change. Any failure, including null input, is printed and
     * yields 0.
     */
    public static long getLongFromFormattedDateDDMMMYYYY(final String date) {
        long result = 0l;
        try {
            result = new SimpleDateFormat("dd MMM yy").parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the month holding referenceDate, or today when it is null, from midnight on day 1 to
     * one millisecond before the next month starts; in a 30-day month the end falls just before
     * midnight ending day 30.
     */
    public static Pair<Long, Long> getCurrentMonthStartDateEndDate(final org.joda.time.LocalDate referenceDate) {
        org.joda.time.LocalDate localDate = referenceDate == null ? new org.joda.time.LocalDate() : referenceDate;
        long start = localDate.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
        long end = new DateTime(start).plusMonths(1).getMillis() - 1;
        return new Pair<>(start, end);
    }

    /**
     * Returns Monday (ISO day 1) at midnight to Sunday (day 7) at midnight for the week holding
     * referenceDate, or this week when it is null; the end is the start of Sunday, not its last
     * millisecond.
     */
    public static Pair<Long, Long> getCurrentWeekStartDateEndDate(final org.joda.time.LocalDate referenceDate) {
        org.joda.time.LocalDate localDate = referenceDate == null ? new org.joda.time.LocalDate() : referenceDate;
        long start = localDate.withDayOfWeek(1).toDateTimeAtStartOfDay().getMillis();
        long end = localDate.withDayOfWeek(7).toDateTimeAtStartOfDay().getMillis();
        return new Pair<>(start, end);
    }

    /**
     * Converts a full English month name, ignoring case, to 1 to 12 and any other name to 0; a
     * null name throws because equalsIgnoreCase is called on it.
     */
    public static Integer GetMonthCode(String Month) {
        int Mnth = 0;
        if (Month.equalsIgnoreCase("January")) {
            Mnth = 1;
        } else if (Month.equalsIgnoreCase("February")) {
            Mnth = 2;
        } else if (Month.equalsIgnoreCase("March")) {
            Mnth = 3;
        } else if (Month.equalsIgnoreCase("April")) {
            Mnth = 4;
        } else if (Month.equalsIgnoreCase("May")) {
            Mnth = 5;
        } else if (Month.equalsIgnoreCase("June")) {
            Mnth = 6;
        } else if (Month.equalsIgnoreCase("July")) {
            Mnth = 7;
        } else if (Month.equalsIgnoreCase("August")) {
            Mnth = 8;
        } else if (Month.equalsIgnoreCase("September")) {
            Mnth = 9;
        } else if (Month.equalsIgnoreCase("October")) {
            Mnth = 10;
        } else if (Month.equalsIgnoreCase("November")) {
            Mnth = 11;
        } else if (Month.equalsIgnoreCase("December")) {
            Mnth = 12;
        }
        return Mnth;
    }


    /**
     * Parses an ISO date-time string to an instant and returns that same instant shown in
     * desiredTimeZone; a string without an offset is read in the Joda default zone, and text the
     * parser rejects throws IllegalArgumentException. The Timestamp round trip returns the same
     * millisecond value.
     */
    public static DateTime updateTimeZone(String createdAt, DateTimeZone desiredTimeZone) {
        long dateTimeMillis = org.joda.time.format.ISODateTimeFormat.dateTimeParser().parseMillis(createdAt);
        Timestamp ts = new Timestamp(dateTimeMillis);
        return new DateTime(ts.getTime(), desiredTimeZone);
    }

    /**
     * Built at midnight in the Joda default zone on each call, so its millisecond value depends on
     * whether setCurrentTimezone has run.
     */
    public static DateTime getDateSinceGSTApplicable() {
        return new DateTime(2017, 7, 1, 0, 0);
    }

    /**
     * Inverse of GetMonthCode for 1 to 12; any other code returns the placeholder "month".
     */
    public static String GetMonth(int MonthCode) {
        String Month = "month";
        if (MonthCode == 1) {
            Month = "January";
        } else if (MonthCode == 2) {
            Month = "February";
        } else if (MonthCode == 3) {
            Month = "March";
        } else if (MonthCode == 4) {
            Month = "April";
        } else if (MonthCode == 5) {
            Month = "May";
        } else if (MonthCode == 6) {
            Month = "June";
        } else if (MonthCode == 7) {
            Month = "July";
        } else if (MonthCode == 8) {
            Month = "August";
        } else if (MonthCode == 9) {
            Month = "September";
        } else if (MonthCode == 10) {
            Month = "October";
        } else if (MonthCode == 11) {
            Month = "November";
        } else if (MonthCode == 12) {
            Month = "December";
        }
        return Month;
    }


}
