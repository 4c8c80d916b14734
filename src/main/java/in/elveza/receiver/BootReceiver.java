package in.elveza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.elveza.service.AlarmService;

/**
 * Alarms do not survive a reboot. AlarmReceiver enables this receiver once it has scheduled
 * alarms; after the device boots it starts the daily alarm again, whose run at midnight schedules
 * that day's notification alarms.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmService().start();
        }
    }
}
