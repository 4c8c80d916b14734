// Stand-in for the phone's location parts (a device and Google Play services can't be had here): Robolectric has no
// Play services, so the fused location client and the location-settings check could not bind to them, its geocoder
// knows no places, and its JobScheduler drops the work that a JobIntentService (LocationService) is given. These
// shadows answer for the device: the fused client and the settings check read the phone's own LocationManager (which
// a test sets through Robolectric's ShadowLocationManager), the geocoder knows the places a test puts on the phone's
// map, and enqueued work is kept until the phone runs it (runEnqueuedWork). A test names them in @Config(shadows = ...,
// instrumentedPackages = PhoneLocation.PACKAGE).
package in.elveza.host;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

public final class PhoneLocation {
    /** The Play services package whose classes these shadows replace. */
    public static final String PACKAGE = "com.google.android.gms.location";

    private static final List<Address> PLACES = Collections.synchronizedList(new ArrayList<>());
    private static final List<Object[]> WORK = Collections.synchronizedList(new ArrayList<>());

    private PhoneLocation() {
    }

    /** Puts a place on the phone's map: the geocoder names it for coordinates within about a kilometre. */
    public static void place(double latitude, double longitude, String addressLine) {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, addressLine);
        PLACES.add(address);
    }

    /** The phone's newest known location from any provider, or null. */
    private static Location lastKnown() {
        android.location.LocationManager manager = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Does what the phone's JobScheduler does with JobIntentService work: hands each intent to its service. */
    public static void runEnqueuedWork() throws Exception {
        List<Object[]> work;
        synchronized (WORK) {
            work = new ArrayList<>(WORK);
            WORK.clear();
        }
        for (Object[] item : work) {
            JobInfo job = (JobInfo) item[0];
            Class<? extends android.app.Service> type =
                    Class.forName(job.getService().getClassName()).asSubclass(android.app.Service.class);
            android.app.Service service = Robolectric.buildService(type).create().get();
            Method handle = type.getDeclaredMethod("onHandleWork", android.content.Intent.class);
            handle.setAccessible(true);
            Exception[] failure = new Exception[1];
            // a job runs off the main thread
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, ((JobWorkItem) item[1]).getIntent());
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
            worker.start();
            worker.join();
            if (failure[0] != null) {
                throw failure[0];
            }
        }
    }

    /** The fused location provider: the phone's last known location, and one update from it. */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(lastKnown());
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            Location location = lastKnown();
            if (location != null) {
                new Handler(looper != null ? looper : Looper.getMainLooper())
                        .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
            }
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }

    /** The location-settings check: satisfied while the phone's location is switched on. */
    @Implements(SettingsClient.class)
    public static class Settings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            android.location.LocationManager manager = (android.location.LocationManager)
                    RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isLocationEnabled()) {
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            }
            LocationSettingsResponse response = new LocationSettingsResponse();
            response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
            return Tasks.forResult(response);
        }
    }

    /** The geocoder: the nearest place on the phone's map within about a kilometre (0.01 degrees). */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address nearest = null;
            double best = 0.01;
            synchronized (PLACES) {
                for (Address place : PLACES) {
                    double distance = Math.hypot(place.getLatitude() - latitude, place.getLongitude() - longitude);
                    if (distance <= best) {
                        best = distance;
                        nearest = place;
                    }
                }
            }
            return nearest == null || maxResults < 1 ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(nearest));
        }
    }

    /** The JobScheduler: keeps enqueued work (Robolectric's drops it) for runEnqueuedWork. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            WORK.add(new Object[]{job, work});
            return super.enqueue(job, work);
        }
    }
}
