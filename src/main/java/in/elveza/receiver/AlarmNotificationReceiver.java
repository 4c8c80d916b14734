/*
 * Runs the notification work for alarms that AlarmReceiver schedules. Each broadcast goes to a
 * shared background thread. That thread waits for SDK initialization, injects dependencies, then
 * reads the "type" extra and dispatches it to the matching notification sender or to Realm
 * compaction. The broadcast result is held open until that work ends, so the broadcast stays
 * pending for the whole background task.
 */
package in.elveza.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.squareup.otto.Bus;

import in.elveza.framework.Injector;
import in.elveza.framework.SdkInitializationHelper;
import in.elveza.notification.DailySummaryNotification;
import in.elveza.notification.DemoCompanyNotification;
import in.elveza.notification.PendingBillsNotification;
import in.elveza.notification.UserEngagementNotifications;
import in.elveza.utils.RealmUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class AlarmNotificationReceiver extends WakefulBroadcastReceiver {

    @Inject
    public Bus bus;
    @Inject
    public Context context;
    /**
     * Keeps notification work off the main thread; a single thread shared by all instances runs
     * the tasks one at a time.
     */
    private static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync lets onReceive return at once while the broadcast stays active; finish in the
        // finally block releases it even when processing throws.
        final PendingResult result = goAsync();
        backgroundExecutor.execute(() -> {
            try {
                // This wait blocks the single executor thread, so later alarms queue behind it
                // until initialization ends.
                SdkInitializationHelper.INSTANCE.waitForSdkInitializationToComplete();
                processIntent(context, intent);
            } finally {
                result.finish();
            }
        });
    }

    private void processIntent(final Context context, final Intent intent) {
        // Injection happens here, so it runs only after SDK initialization has completed.
        Injector.getComponent().inject(this);
        String type = intent.getStringExtra("type");
        if (type != null) {
            // Matching is case-insensitive against AlarmReceiver's constants. The four summary
            // types share one sender, which gets the type to pick the period. An unrecognized type
            // sends nothing.
            if (AlarmReceiver.TYPE_DAILY_SUMMARY.equalsIgnoreCase(type) ||
                    AlarmReceiver.TYPE_WEEKLY_SUMMARY.equalsIgnoreCase(type) ||
                    AlarmReceiver.TYPE_MONTHLY_SUMMARY.equalsIgnoreCase(type) ||
                    AlarmReceiver.TYPE_QUARTERLY_SUMMARY.equalsIgnoreCase(type)) {
                new DailySummaryNotification().send(context, type);
            } else if (AlarmReceiver.TYPE_BILL_DUE.equalsIgnoreCase(type)) {
                new PendingBillsNotification().send(context);
            } else if (AlarmReceiver.TYPE_DEMO_COMPANY.equalsIgnoreCase(type)) {
                new DemoCompanyNotification().send(context);
            } else if (AlarmReceiver.TYPE_COMPACT_REALM.equalsIgnoreCase(type)) {
                RealmUtils.compact(context);
            } else if (AlarmReceiver.TYPE_USER_INACTIVE.equalsIgnoreCase(type) || AlarmReceiver.TYPE_INACTIVE_CUSTOMERS.equalsIgnoreCase(type) || AlarmReceiver.TYPE_INACTIVE_ITEMS.equalsIgnoreCase(type)
                    || AlarmReceiver.TYPE_TOP_CUSTOMERS.equalsIgnoreCase(type)|| AlarmReceiver.TYPE_ADD_USER.equalsIgnoreCase(type)) {
                new UserEngagementNotifications().send(context, type);
            }
            // Reached only when the type extra is present; an intent without it skips this call.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
