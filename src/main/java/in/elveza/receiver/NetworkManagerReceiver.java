/*
 * Turns connectivity-change broadcasts into calls on a NetworkInterface listener: networkConnected
 * when a network type is reported and the device is connected, networkLost otherwise. setListener
 * assigns the listener, and startReceiver registers an instance with a context for that broadcast
 * action.
 */
package in.elveza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.framework.Injector;
import in.elveza.interfaces.NetworkInterface;

public class NetworkManagerReceiver extends BroadcastReceiver {

    public NetworkInterface listener;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Injection runs on every broadcast, before the action check, so it happens even for
        // intents that are then ignored.
        Injector.getComponent().inject(this);

        if (intent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(intent.getAction())) {
            return;
        }
        // An empty network type counts as lost even when the connected check would pass.
        if (!NetworkUtils.getNetworkType(context).isEmpty() && NetworkUtils.isNetworkConnected(context)) {
            if (listener != null) {
                listener.networkConnected();
            }
        } else {
            if (listener != null) {
                listener.networkLost();
            }
        }
    }

    public void setListener(final NetworkInterface listener) {
        this.listener = listener;
    }

    public static void startReceiver(final Context context, final NetworkManagerReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

}
