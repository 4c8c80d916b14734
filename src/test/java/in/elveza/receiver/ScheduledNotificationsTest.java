/*
 * Exercises the alarm chain using Robolectric's alarm and notification shadows. A demo-only
 * company list is stored and AlarmService schedules the daily alarm. Firing that alarm must enable
 * the boot receiver and leave a typed notification alarm, and firing that second alarm posts a
 * notification. alarmFor finds a scheduled alarm by the receiver class its saved intent targets
 * and, optionally, by its type extra. The final assertions check the notification's title and that
 * a tap goes through LoginSignUpActivity, with ChangeCompanyActivity as its target and the setup
 * screen requested.
 */
package in.elveza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.pojo.CompanyObject;
import in.elveza.service.AlarmService;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The daily alarm set from the main screen schedules the day's notifications; for a user whose only company is
 * the demo, the demo-company nudge is posted and opens company setup through the sign-in gate.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledNotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Queried afresh on each alarmFor call, so alarms scheduled after an earlier alarm fires are
     * found too.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /**
     * Returns the first scheduled alarm whose PendingIntent targets the receiver class and, when
     * type is non-null, carries that type extra; with several matches the earliest in the shadow's
     * list wins, and with none the test fails.
     */
    private ScheduledAlarm alarmFor(Class<?> receiver, String type) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(receiver.getName())
                    && (type == null || type.equals(intent.getStringExtra("type")))) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName() + " " + type);
    }

    @Test
    public void theDailyAlarmLeadsToTheDemoCompanyNudge() throws Exception {
        // The list holds only the demo company, which is the case the demo nudge covers.
        CompanyObject demo = new CompanyObject();
        demo.companyId = "demo-trading-company";
        demo.isDemo = true;
        CompanyObject.setCurrentCompany(context, demo);
        CompanyObject.setUserCompanyList(context, Collections.singletonList(demo));

        new AlarmService().start();
        // A null type accepts any AlarmReceiver alarm; the interval check then confirms that it
        // repeats daily.
        ScheduledAlarm daily = alarmFor(AlarmReceiver.class, null);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        alarms.fireAlarm(daily);
        // Idling the main looper runs whatever the receiver posted there before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, BootReceiver.class)));

        // alarmFor fails the test unless firing the daily alarm left an alarm of the demo-company
        // type.
        alarms.fireAlarm(alarmFor(AlarmNotificationReceiver.class, AlarmReceiver.TYPE_DEMO_COMPANY));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test polls until at least one appears
        // and then takes the first.
        SyncedCompany.settleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), "the demo-company nudge");
        Notification nudge = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Want your Tally ERP 9 data on mobile?", shadowOf(nudge).getContentTitle().toString());
        Intent tap = shadowOf(nudge.contentIntent).getSavedIntent();
        assertEquals(LoginSignUpActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(ChangeCompanyActivity.class.getName(), tap.getStringExtra("targetActivityName"));
        assertTrue(tap.getBooleanExtra("showSetupScreen", false));
    }
}
