/*
 * Runs one location fetch for a caller: it checks network and fine-location permission, then the
 * device location setting, then starts LocationService work and waits for its broadcasts through a
 * LocationReceiver. getLocation must come first, because it stores the activity and listener that
 * every later callback uses. isGettingLocation blocks repeat calls only while the device-setting
 * check is pending. Failed attempts are retried across the CURRENT, UPDATE and LAST modes, with a
 * per-mode count. The caller's listener is told about success, or about the final failure.
 */
package in.elveza.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ResolvableApiException;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.interfaces.PermissionDialogListener;
import in.elveza.receiver.LocationReceiver;
import in.elveza.service.LocationService;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.PermissionsExtesionsKt;

/**
 * Class for managing job of fetching location from GPS.
 */
public class LocationManager implements Utils.DeviceLocationSettingCallback, LocationReceiver.OnGetLocation {

    public static final int REQUEST_CHECK_SETTINGS = 444;
    public static final int REQUEST_CODE_LOCATION = 55;
    private FragmentActivity activity;
    private LocationReceiver.OnGetLocation listener;
    private LocationReceiver broadcastReceiver;
    private boolean isGettingLocation = false;


    /**
     * Call this to initiate fetching of location
     *
     * @param activity    activity in which runtime permission is to be shown.
     * @param dialogManager listener for the location permission rationale dialog.
     * @param listener    listener to get location
     */
    public void getLocation(final FragmentActivity activity, final LocationReceiver.OnGetLocation listener, final PermissionDialogListener dialogManager) {
        // With no activity or no network, the failure goes straight to the caller's listener.
        // Nothing is stored, and no service is started.
        if (activity == null || !NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            listener.onGetLocationFailed(503, "Please connect to internet for fetching Location", 1);
            return;
        }
        // A second call while the setting check is in flight is dropped silently. The flag is
        // cleared again in both device-setting callbacks.
        if (isGettingLocation) return;
        this.listener = listener;
        this.activity = activity;
        // Runtime permissions exist only from Android M. Older versions skip straight to the
        // device-setting check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            String[] requiredPermissions = PermissionsExtesionsKt.requiredPermissions(activity, permissions);
            // An empty result from requiredPermissions means nothing is left to ask for, so the
            // flow moves on to the setting check.
            if (requiredPermissions.length == 0) {
                isGettingLocation = true;
                Utils.checkDeviceLocationSetting(activity, this);
            } else if (PermissionsExtesionsKt.shouldShowRational(activity, requiredPermissions)) {
                // The rationale dialog is shown only while the activity is running. dialogManager
                // receives the user's choice, and this class does not.
                if (Utils.isActivityRunning(activity))
                    PermissionsExtesionsKt.showRationalDialog(
                            activity,
                            "Please grant permission",
                            "We need the location permission to proceed. Please grant the permission.",
                            "Ok", "Cancel", dialogManager);
            } else {
                // The grant result arrives in the activity under REQUEST_CODE_LOCATION. Nothing
                // here receives it, so fetching goes on only when getLocation is called again.
                activity.requestPermissions(permissions, REQUEST_CODE_LOCATION);
            }
        } else {
            isGettingLocation = true;
            Utils.checkDeviceLocationSetting(activity, this);
        }
    }

    /**
     * Asks the user to enable GPS with a dialog that cannot be dismissed. Cancel shows the same
     * dialog again. Ok opens the system location settings while the activity is running.
     */
    private void showNeedLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        Dialog dialog = builder.setMessage("Please turn on your phone GPS to continue")
                .setNegativeButton(R.string.cancel, (dialog1, id) -> {
                    if (Utils.isActivityRunning(activity))
                        dialog1.dismiss();
                    showNeedLocationDialog();
                })
                .setPositiveButton("Ok", (dialog1, id) -> {
                    if (Utils.isActivityRunning(activity)) {
                        dialog1.dismiss();
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(myIntent);
                    }
                }).create();
        // Touch-outside and back are both disabled, so only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Each attempt enqueues new work and registers the same receiver instance again. Only the
     * success path and the final failure path unregister it.
     */
    private void startLocationService(LocationService.Mode mode, final int requestCount) {
        // The mode and attempt count travel to the service as extras. The service's answer comes
        // back as one of the two broadcasts in getIntentFilter.
        Intent intent = new Intent(activity.getApplicationContext(), LocationService.class);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_count", requestCount);
        LocationService.enqueueWork(activity, intent);
        // One receiver instance is created lazily and reused for every attempt.
        if (broadcastReceiver == null) broadcastReceiver = new LocationReceiver();
        // From API 26 registration passes RECEIVER_NOT_EXPORTED, so the receiver is not exported
        // to other apps.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.registerReceiver(broadcastReceiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(broadcastReceiver, getIntentFilter());
        }
        // Pointing the receiver at this class routes every result into the callbacks below, not
        // straight to the caller.
        broadcastReceiver.setListener(this);
    }

    private IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.elveza.LOCATION_CHANGED");
        filter.addAction("in.elveza.LOCATION_FAILED");
        return filter;
    }


    /**
     * Location setting is on, so the first attempt uses UPDATE mode with count 0.
     */
    @Override
    public void onDeviceLocationSettingOn() {
        isGettingLocation = false;
        startLocationService(LocationService.Mode.UPDATE, 0);
    }

    @Override
    public void onDeviceLocationSettingOff(Exception e) {
        // For a resolvable error the system settings prompt opens, and its result reaches the
        // activity under REQUEST_CHECK_SETTINGS. If that prompt cannot be sent, or the error is
        // not resolvable, the own GPS dialog is shown instead.
        isGettingLocation = false;
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException ex) {
                showNeedLocationDialog();
            }
        } else {
            showNeedLocationDialog();
        }
    }

    @Override
    public void onGetLocationSuccess(Location location, String address) {
        // The receiver is unregistered before the caller is told, so later broadcasts do not reach
        // this class.
        activity.unregisterReceiver(broadcastReceiver);
        listener.onGetLocationSuccess(location, address);
    }

    @Override
    public void onGetLocationUpdateFailed(int requestCount) {
        // The retry chain works per mode. An UPDATE failure with count 0 tries UPDATE again with
        // count 1, and a failure at count 1 moves to LAST with count 0.
        if (requestCount == 0) {
            startLocationService(LocationService.Mode.UPDATE, requestCount + 1);
        } else {
            // Requesting for last known location
            startLocationService(LocationService.Mode.LAST, 0);
        }
    }

    @Override
    public void onGetCurrentLocationFailed(int requestCount) {
        // A CURRENT failure with count 0 retries CURRENT with count 1. A failure at count 1 falls
        // back to UPDATE with count 0.
        if (requestCount == 0) {
            // Again requesting for Current Location
            startLocationService(LocationService.Mode.CURRENT, requestCount + 1);
        } else {
            // Requesting for update location
            startLocationService(LocationService.Mode.UPDATE, 0);
        }
    }

    @Override
    public void onGetLocationFailed(int requestCode, String errorMessage, int requestCount) {
        // A general failure with count 0 retries LAST with count 1. Any other count ends the
        // fetch.
        if (requestCount == 0) {
            //requesting for last location second time
            startLocationService(LocationService.Mode.LAST, requestCount + 1);
        } else {
            // On the final failure the code is logged, the receiver is unregistered and the caller
            // gets the code with an empty message.
            Analytics.logException(new Throwable("Location: Failed with reason => " + requestCode));
            activity.unregisterReceiver(broadcastReceiver);
            listener.onGetLocationFailed(requestCode, "", 1);
        }
    }
}
