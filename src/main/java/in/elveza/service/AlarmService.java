/*
 * Schedules a daily wake-up broadcast to AlarmReceiver that first fires at the next local midnight
 * and then repeats every day. The context and AlarmManager are injected in the constructor, so
 * start works right after construction.
 */
package in.elveza.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import in.elveza.framework.Injector;
import in.elveza.receiver.AlarmReceiver;
import in.elveza.utils.Utils;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AlarmService {
    @Inject
    public Context context;
    @Inject
    public AlarmManager am;

    public AlarmService() {
        Injector.getComponent().inject(this);
    }

    public void start() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Utils.getEmptyFlags());

        final DateTime dateTime = new DateTime();
        // Example: called at 15:30 today, this gives tomorrow at 00:00 in the default time zone.
        final long triggerTime = dateTime.plusDays(1).withTimeAtStartOfDay().getMillis();
        am.cancel(pendingIntent);
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
