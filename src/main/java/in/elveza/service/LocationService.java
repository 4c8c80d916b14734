package in.elveza.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import in.elveza.analytics.Analytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches one device location off the main thread and broadcasts the outcome to the app's own
 * LocationReceiver: "in.elveza.LOCATION_CHANGED" with the location, or "in.elveza.LOCATION_FAILED"
 * with a failure type. Both carry back the mode ("key_mode") and attempt count ("key_count") the
 * work was started with, which LocationManager uses to pick its next attempt.
 */
public class LocationService extends JobIntentService {

    /**
     * UPDATE asks for a fresh fix at balanced accuracy, CURRENT for a fresh fix at high accuracy,
     * and LAST for the last location the device knows.
     */
    public enum Mode {
        UPDATE,
        LAST,
        CURRENT
    }

    public static final String ACTION_LOCATION_CHANGED = "in.elveza.LOCATION_CHANGED";
    public static final String ACTION_LOCATION_FAILED = "in.elveza.LOCATION_FAILED";
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_COUNT = "key_count";
    public static final String EXTRA_LOCATION = "ExtraLocationField";
    public static final String EXTRA_FAIL_TYPE = "ExtraFailTypeField";

    /**
     * Failure types sent in EXTRA_FAIL_TYPE.
     */
    public static final int FAIL_NO_PERMISSION = 1;
    public static final int FAIL_NO_LOCATION = 2;
    public static final int FAIL_ERROR = 3;

    private static final int JOB_ID = 1001;
    /**
     * How long one attempt waits for a fix before it counts as failed.
     */
    private static final long TIMEOUT_MILLIS = 15000L;

    public static void enqueueWork(final Context context, final Intent work) {
        enqueueWork(context, LocationService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        final Mode mode = intent.getSerializableExtra(KEY_MODE) instanceof Mode ? (Mode) intent.getSerializableExtra(KEY_MODE) : Mode.UPDATE;
        final int count = intent.getIntExtra(KEY_COUNT, 0);

        if (!hasLocationPermission()) {
            sendFailure(mode, count, FAIL_NO_PERMISSION);
            return;
        }
        try {
            final Location location;
            switch (mode) {
                case LAST:
                    location = getLastLocation();
                    break;
                case CURRENT:
                    location = requestSingleLocation(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    break;
                case UPDATE:
                default:
                    location = requestSingleLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                    break;
            }
            if (location != null) {
                sendLocation(mode, count, location);
            } else {
                sendFailure(mode, count, FAIL_NO_LOCATION);
            }
        } catch (Exception e) {
            Analytics.logException(e);
            sendFailure(mode, count, FAIL_ERROR);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null when the device has no cached location or none comes within the timeout.
     */
    @SuppressLint("MissingPermission")
    private Location getLastLocation() throws Exception {
        final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        try {
            return Tasks.await(client.getLastLocation(), TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            return null;
        }
    }

    /**
     * Asks for a single fix and waits for it on this worker thread; the callback runs on its own
     * short-lived looper thread. Null when no fix arrives within the timeout.
     */
    @SuppressLint("MissingPermission")
    private Location requestSingleLocation(final int priority) throws InterruptedException {
        final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        final LocationRequest request = LocationRequest.create()
                .setPriority(priority)
                .setInterval(1000L)
                .setFastestInterval(500L)
                .setNumUpdates(1)
                .setExpirationDuration(TIMEOUT_MILLIS);
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Location> result = new AtomicReference<>();
        final LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(final LocationResult locationResult) {
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    result.set(locationResult.getLastLocation());
                    latch.countDown();
                }
            }
        };
        final HandlerThread thread = new HandlerThread("LocationService");
        thread.start();
        try {
            client.requestLocationUpdates(request, callback, thread.getLooper());
            latch.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } finally {
            client.removeLocationUpdates(callback);
            thread.quitSafely();
        }
        return result.get();
    }

    private void sendLocation(final Mode mode, final int count, final Location location) {
        final Intent intent = getResultIntent(ACTION_LOCATION_CHANGED, mode, count);
        intent.putExtra(EXTRA_LOCATION, location);
        sendBroadcast(intent);
    }

    private void sendFailure(final Mode mode, final int count, final int failType) {
        final Intent intent = getResultIntent(ACTION_LOCATION_FAILED, mode, count);
        intent.putExtra(EXTRA_FAIL_TYPE, failType);
        sendBroadcast(intent);
    }

    /**
     * Limited to this app, whose receiver is registered as not exported.
     */
    private Intent getResultIntent(final String action, final Mode mode, final int count) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_COUNT, count);
        return intent;
    }
}
