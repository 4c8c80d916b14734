/*
 * On any broadcast it receives, injects the AlarmManager and schedules alarms for the current
 * company. Each is a one-shot wake-up alarm at a fixed clock time of the current day, aimed at
 * AlarmNotificationReceiver with a "type" extra that the receiver dispatches on. Which types get
 * scheduled depends on per-company LocalConfig choices, the demo flag and company count, the day
 * of week and month, and stored timestamps of the last user log and of installation. setAlarmTime
 * gives every type its own request code so the alarms stay separate, and it turns on BootReceiver
 * each time it schedules.
 */
package in.elveza.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * These values travel as the "type" extra, and both receivers compare them case-insensitively,
     * so each must stay distinct from the others when case is ignored.
     */
    public static final String TYPE_DAILY_SUMMARY = "summary";
    public static final String TYPE_BILL_DUE = "bill due";
    public static final String TYPE_DEMO_COMPANY = "demo company";
    public static final String TYPE_COMPACT_REALM = "company realm";
    public static final String TYPE_WEEKLY_SUMMARY = "weekly summary";
    public static final String TYPE_MONTHLY_SUMMARY = "monthly summary";
    public static final String TYPE_QUARTERLY_SUMMARY = "quarterly summary";

    public static final String TYPE_INACTIVE_CUSTOMERS = "inactive customers";
    public static final String TYPE_INACTIVE_ITEMS = "inactive items";
    public static final String TYPE_TOP_CUSTOMERS = "top customers";
    public static final String TYPE_ADD_USER = "add user";

    public static final String TYPE_USER_INACTIVE = "user inactive";

    /**
     * Request codes for PendingIntent.getBroadcast. Extras are not part of a PendingIntent's
     * identity, so two types sharing a code would resolve to the same PendingIntent and cancel or
     * replace each other's alarm.
     */
    private static final int DAILY_SUMMARY_ALARM_ID = 1;
    private static final int BILL_DUE_ALARM_ID = 2;
    private static final int DEMO_ALARM_ID = 3;
    private static final int COMPACT_REALM_ID = 4;
    private static final int WEEKLY_SUMMARY_ALARM_ID = 5;
    private static final int MONTHLY_SUMMARY_ALARM_ID = 6;
    private static final int QUARTERLY_SUMMARY_ALARM_ID = 7;
    private static final int USER_INACTIVE_ALARM_ID = 8;

    private static final int INACTIVE_CUSTOMERS_ALARM_ID = 9;
    private static final int INACTIVE_ITEMS_ALARM_ID = 10;
    private static final int TOP_CUSTOMERS_ALARM_ID = 11;
    private static final int ADD_USER_ALARM_ID = 12;

    /**
     * Overwritten by each setAlarmTime call; a type that matches no branch there leaves the
     * PendingIntent from the previous call, or null on the first call.
     */
    private PendingIntent alarmIntent;

    @Inject
    public AlarmManager am;

    @Override
    public void onReceive(Context context, Intent intent) {
        // am must be injected before setAlarm, which uses it for every schedule.
        Injector.getComponent().inject(this);
        setAlarm(context);
    }

    private void setAlarm(final Context context) {
        // With no current company, no alarm is scheduled.
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            // Unset (null) is treated like "next_day" and schedules 10:00; "same_day" schedules
            // 20:00; any other stored value schedules no daily summary.
            String choice = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification");
            if (choice == null || "next_day".equalsIgnoreCase(choice)) {
                // withTime keeps today's date, so a broadcast at 11:30 yields a 10:00 time that
                // has already passed, and AlarmManager delivers a past-due alarm right away.
                long next_day = new DateTime().withTime(10, 0, 0, 0).getMillis();
                setAlarmTime(context, next_day, TYPE_DAILY_SUMMARY);
            } else if ("same_day".equalsIgnoreCase(choice)) {
                long same_day = new DateTime().withTime(20, 0, 0, 0).getMillis();
                setAlarmTime(context, same_day, TYPE_DAILY_SUMMARY);
            }

            String bill_due = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_bill_due");
            // Unset or "bill_over_due" schedules the bill check at 10:05; any other value skips
            // it.
            if (bill_due == null || "bill_over_due".equalsIgnoreCase(bill_due)) {
                long next_check_for_bill_due = new DateTime().withTime(10, 5, 0, 0).getMillis();
                setAlarmTime(context, next_check_for_bill_due, TYPE_BILL_DUE);
            }

            if (companyObject.realmGet$isDemo()) {
                List<CompanyObject> list = CompanyObject.getUserCompanyList(context);
                // The demo reminder is set at 10:10, and only when the user has exactly one
                // company.
                if (list != null && list.size() == 1) {
                    long next_check_for_demo_companies = new DateTime().withTime(10, 10, 0, 0).getMillis();
                    setAlarmTime(context, next_check_for_demo_companies, TYPE_DEMO_COMPANY);
                }
            }

            // Scheduled on every pass; 03:00 today has already passed for any broadcast after 3
            // a.m., so compaction then runs almost immediately.
            long next_check_for_realm = new DateTime().withTime(3, 0, 0, 0).getMillis();
            setAlarmTime(context, next_check_for_realm, TYPE_COMPACT_REALM);

            int dayOfWeek = new DateTime().getDayOfWeek();
            // The weekly summary is set only on a Sunday, at 10:15.
            if (dayOfWeek == DateTimeConstants.SUNDAY) {
                long next_check_for_week_summary = new DateTime().withTime(10, 15, 0, 0).getMillis();
                setAlarmTime(context, next_check_for_week_summary, TYPE_WEEKLY_SUMMARY);
            }
            int dayOfMonth = new DateTime().getDayOfMonth();
            // On the 1st of the month the monthly summary is set at 10:15, and the quarterly check
            // below runs only on that day.
            if (dayOfMonth == 1) {
                BaseDateTime monthSummaryTime = new DateTime().withTime(10, 15, 0, 0);
                long next_check_for_month_summary = monthSummaryTime.getMillis();
                setAlarmTime(context, next_check_for_month_summary, TYPE_MONTHLY_SUMMARY);

                long today = new DateTime().withTimeAtStartOfDay().getMillis();
                // The quarterly alarm is set only when the start of today in millis equals the
                // value from Utils.getStartDayListOfQuarters. It reuses the monthly time but has
                // its own request code, so both alarms fire.
                if (Utils.getStartDayListOfQuarters().longValue() == today) {
                    setAlarmTime(context, monthSummaryTime.getMillis(), TYPE_QUARTERLY_SUMMARY);
                }
            }

            // Notify when the last user log is 7 or more days old.
            long now = new DateTime().getMillis();
            long userLogTime = LocalConfig.getLongValue(context, "user_log_time");
            // A stored value of 0 or less skips the check. daysBetween counts whole days: a log 7
            // days and 3 hours old gives 7 and sets a 12:00 alarm, while 6 days and 23 hours gives
            // 6 and sets none.
            if(userLogTime > 0) {
                DateTime userLogTimeDateTime = new DateTime(userLogTime);

                DateTime nowDateTime = new DateTime(now);
                Days inactivityDays = Days.daysBetween(userLogTimeDateTime, nowDateTime);
                if (inactivityDays.getDays() >= 7) {
                    long logNotificationTime = new DateTime().withTime(12, 0, 0, 0).getMillis();
                    setAlarmTime(context, logNotificationTime, TYPE_USER_INACTIVE);
                }
            }
            long installationTime = LocalConfig.getLongValue(context, "user_installation_time_v1");
            if(installationTime > 0) {
                DateTime installationTimeDateTime = new DateTime(installationTime);
                DateTime nowDateTime = new DateTime(now);
                Days inactivityDays = Days.daysBetween(installationTimeDateTime, nowDateTime);
                // Whole days since installation pick one type: 1 inactive customers, 2 inactive
                // items, 4 top customers, 5 add user. Day 3 and anything from day 6 on schedule
                // nothing. An install two days ago at 18:00, checked today at 10:00, is 40 hours
                // and counts as 1.
                if (inactivityDays.getDays() == 1) {
                    long logNotificationTime = new DateTime().withTime(12, 0, 0, 0).getMillis();
                    setAlarmTime(context, logNotificationTime, TYPE_INACTIVE_CUSTOMERS);
                }else if (inactivityDays.getDays() == 2) {
                    long logNotificationTime = new DateTime().withTime(12, 0, 0, 0).getMillis();
                    setAlarmTime(context, logNotificationTime, TYPE_INACTIVE_ITEMS);
                }else if (inactivityDays.getDays() == 4) {
                    long logNotificationTime = new DateTime().withTime(12, 0, 0, 0).getMillis();
                    setAlarmTime(context, logNotificationTime, TYPE_TOP_CUSTOMERS);
                }else if (inactivityDays.getDays() == 5) {
                    long logNotificationTime = new DateTime().withTime(12, 0, 0, 0).getMillis();
                    setAlarmTime(context, logNotificationTime, TYPE_ADD_USER);
                }
            }

        }
    }

    /**
     * Builds an explicit intent to AlarmNotificationReceiver carrying the type, wraps it under
     * that type's request code, and schedules it as an RTC_WAKEUP alarm at the given wall-clock
     * millis.
     */
    private void setAlarmTime(final Context context, final long time, final String from) {
        Intent alarmIntent = new Intent(context, AlarmNotificationReceiver.class);
        alarmIntent.putExtra("type", from);
        int flags = Utils.getEmptyFlags();
        if (from.equalsIgnoreCase(AlarmReceiver.TYPE_BILL_DUE)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, BILL_DUE_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_DAILY_SUMMARY)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, DAILY_SUMMARY_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_WEEKLY_SUMMARY)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, WEEKLY_SUMMARY_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_MONTHLY_SUMMARY)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, MONTHLY_SUMMARY_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_QUARTERLY_SUMMARY)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, QUARTERLY_SUMMARY_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_DEMO_COMPANY)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, DEMO_ALARM_ID, alarmIntent, flags);
        } else if (from.equalsIgnoreCase(AlarmReceiver.TYPE_COMPACT_REALM)) {
            this.alarmIntent = PendingIntent.getBroadcast(context, COMPACT_REALM_ID, alarmIntent, flags);
        } else if(from.equalsIgnoreCase(AlarmReceiver.TYPE_USER_INACTIVE)){
            this.alarmIntent = PendingIntent.getBroadcast(context, USER_INACTIVE_ALARM_ID, alarmIntent, flags);
        } else if(from.equalsIgnoreCase(AlarmReceiver.TYPE_INACTIVE_CUSTOMERS)){
            this.alarmIntent = PendingIntent.getBroadcast(context, INACTIVE_CUSTOMERS_ALARM_ID, alarmIntent, flags);
        } else if(from.equalsIgnoreCase(AlarmReceiver.TYPE_INACTIVE_ITEMS)){
            this.alarmIntent = PendingIntent.getBroadcast(context, INACTIVE_ITEMS_ALARM_ID, alarmIntent, flags);
        } else if(from.equalsIgnoreCase(AlarmReceiver.TYPE_TOP_CUSTOMERS)){
            this.alarmIntent = PendingIntent.getBroadcast(context, TOP_CUSTOMERS_ALARM_ID, alarmIntent, flags);
        } else if(from.equalsIgnoreCase(AlarmReceiver.TYPE_ADD_USER)){
            this.alarmIntent = PendingIntent.getBroadcast(context, ADD_USER_ALARM_ID, alarmIntent, flags);
        }
        // Cancelling first leaves at most one pending alarm per request code. set is inexact on
        // current Android releases, so delivery can come later than the given time.
        am.cancel(this.alarmIntent); // Cancel any pending alarm
        am.set(AlarmManager.RTC_WAKEUP, time, this.alarmIntent);
        // Enable {@code BootReceiver} to automatically restart the alarm when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Runs on every schedule; DONT_KILL_APP keeps the app process alive while the component
        // state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
