/*
 * Handles a notification broadcast by cancelling the notification whose id is the hash code of the
 * parcelled NotificationData's notificationId, then starting an activity. A CALL action opens the
 * intent's data URI through the view intent built by initiateCall. A follow-up reminder opens
 * FollowUpListActivity with the ledger name, and anything else opens MainActivity.
 */
package in.elveza.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.MainActivity;
import in.elveza.pojo.NotificationData;
import in.elveza.utils.Utils;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openIntent = new Intent();
        NotificationData data = intent.getParcelableExtra("notification");

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The id passed to cancel is notificationId.hashCode(), so it matches only a notification
        // posted under that same int.
        notificationManager.cancel(data.notificationId.hashCode());

        // The action match ignores case; isNotEmpty is checked first so equalsIgnoreCase is not
        // reached on a missing extra.
        if (Utils.isNotEmpty(intent.getStringExtra("action")) && intent.getStringExtra("action").equalsIgnoreCase("CALL")) {
            openIntent = initiateCall(intent.getData());
        } else if (data.notificationAction == NotificationData.NotificationAction.FOLLOWUP_REMINDER) {
            openIntent.setClass(context, FollowUpListActivity.class);
            openIntent.putExtra("customerName", data.followup.ledgerName);
        } else {
            openIntent.setClass(context, MainActivity.class);
        }
        // NEW_TASK is required when starting an activity from a receiver's context; SINGLE_TOP
        // reuses the target if it is already on top.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openIntent);
    }

    /**
     * Builds an ACTION_VIEW intent for the given URI without starting it; onReceive starts it.
     */
    public static Intent initiateCall(Uri uri) {
        Intent dialIntent = new Intent();
        try {
            dialIntent = new Intent(Intent.ACTION_VIEW);
            dialIntent.setData(uri);
        } catch (ActivityNotFoundException anfe) {
        }
        return dialIntent;
    }
}
