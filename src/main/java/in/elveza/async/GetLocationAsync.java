/*
 * Reads the device's last known location and turns it into a multi-line street address, reporting
 * only through GetLocationCallback. doInBackground starts the fused location request and returns
 * at once. The success listener then does the geocoding and calls either onGetLocationSuccess or
 * onGetLocationFailure. Results reach callers only through the callback, not through the task's
 * return value.
 */
package in.elveza.async;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetLocationAsync extends AsyncTask<Void, Void, String> {

    private Context context;
    private String locationAddress;
    private GetLocationCallback getLocationCallBack;
    /**
     * Coordinates are written by the listener and passed to the success callback along with the
     * address.
     */
    private double latitude;
    private double longitude;

    public GetLocationAsync(Context context, GetLocationCallback callback) {
        Injector.getComponent().inject(this);
        this.context = context;
        getLocationCallBack = callback;
    }

    @Override
    public void onPreExecute() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public String doInBackground(Void... params) {
        // Cleared so only an address found in this lookup can pass the success check below.
        locationAddress = null;
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // Without an executor argument, the Play services Task calls this listener on the main
        // thread, after this method has already returned null.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null location means no fix is available, and it is reported with the
                        // same location_error message.
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                            try {
                                // Only the single best match is requested.
                                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                if (Utils.isNotEmpty(addresses)) {
                                    Address address = addresses.get(0);
                                    StringBuilder result = new StringBuilder();
                                    for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                                        result.append(address.getAddressLine(i)).append("\n");
                                    }
                                    locationAddress = result.append(address.getAddressLine(address.getMaxAddressLineIndex())).toString();
                                }
                            } catch (IOException e) {
                                // Returning here skips the check below, so only one callback
                                // fires.
                                getLocationCallBack.onGetLocationFailure(context.getResources().getString(R.string.location_error));
                                return;
                            }

                            // If geocoding found no address, the result is reported as a failure.
                            if (Utils.isNotEmpty(locationAddress)) {
                                getLocationCallBack.onGetLocationSuccess(locationAddress, latitude, longitude);
                            } else {
                                getLocationCallBack.onGetLocationFailure(context.getResources().getString(R.string.location_error));
                            }
                        } else {
                            getLocationCallBack.onGetLocationFailure(context.getResources().getString(R.string.location_error));
                        }
                    }
                });
        return null;
    }

    @Override
    public void onProgressUpdate(Void... updates) {

    }

    @Override
    public void onPostExecute(String notUsed) {
        // This passes the field rather than the argument. The base AsyncTask implementation does
        // nothing with it.
        super.onPostExecute(locationAddress);
    }

    /**
     * Exactly one of these methods is called for each location the listener receives.
     */
    public interface GetLocationCallback {
        void onGetLocationFailure(String message);

        void onGetLocationSuccess(String locationAddress, double latitude, double longitude);
    }
}
