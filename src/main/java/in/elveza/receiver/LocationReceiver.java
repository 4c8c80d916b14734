/*
 * Turns location broadcasts into callbacks on an OnGetLocation listener. onReceive reads the mode,
 * retry count, location and failure type from the intent extras. For the location-changed action,
 * the location is reverse-geocoded into a multi-line address. A non-empty address is reported as
 * success; otherwise the mode picks the failure callback. On retries, the coordinates are nudged
 * by one unit in their last decimal place before geocoding.
 */
package in.elveza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import in.elveza.analytics.Analytics;
import in.elveza.service.LocationService;
import in.elveza.utils.Utils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LocationReceiver extends BroadcastReceiver {

    /**
     * The two default methods let an implementer ignore update and current-location failures.
     */
    public interface OnGetLocation {

        void onGetLocationSuccess(final Location location, final String address);
        void onGetLocationFailed(final int errorType, final String message, final int retry);

        default void onGetLocationUpdateFailed(final int retry) {}

        default void onGetCurrentLocationFailed(final int retry){}
    }

    /**
     * Must be set through setListener before any broadcast arrives, since handleLocation calls it
     * without a null check.
     */
    private OnGetLocation listener;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LocationService.Mode mode = null;
        String action = null;
        // -1 marks a missing intent or extra; a retry of -1 makes getAddress skip geocoding.
        int locationFailedType = -1, retry = -1;
        Location location = null;
        if (intent != null) {
            mode = (LocationService.Mode) intent.getSerializableExtra("key_mode");
            retry = intent.getIntExtra("key_count", -1);
            action = intent.getAction();
            location = intent.getParcelableExtra("ExtraLocationField");
            locationFailedType = intent.getIntExtra("ExtraFailTypeField", -1);
        }
        handleLocation(context, location, action, mode, locationFailedType, retry);
    }

    private void handleLocation(final Context context, final Location location, final String action, final LocationService.Mode mode, final int locationFailedType, final int retry) {
        String address = null;
        if ("in.elveza.LOCATION_CHANGED".equals(action)) {
            address = getAddress(context, location, retry);
        }

        // Failure routing: UPDATE mode goes to the update callback and CURRENT to the
        // current-location callback. Any other mode, null included, goes to onGetLocationFailed
        // with an empty message.
        if (Utils.isNotEmpty(address)) {
            listener.onGetLocationSuccess(location, address);
        } else if (mode == LocationService.Mode.UPDATE) {
            listener.onGetLocationUpdateFailed(retry);
        } else if(mode == LocationService.Mode.CURRENT) {
            listener.onGetCurrentLocationFailed(retry);
        } else {
            listener.onGetLocationFailed(locationFailedType, "", retry);
        }
    }

    private String getAddress(final Context context, final Location location, final int retryCount) {
        String addressString = null;
        // Geocoding needs a context, a location and a retry count other than -1; otherwise null is
        // returned.
        if (context != null && location != null && retryCount != -1) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                final double latitude = getUpdatedLatLong(location.getLatitude(), retryCount);
                final double longitude = getUpdatedLatLong(location.getLongitude(), retryCount);
                // Only the first match is requested; Geocoder can throw IOException when the
                // lookup fails, and that is caught below.
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                if (Utils.isNotEmpty(addressList)) {
                    Address address = addressList.get(0);
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined with newlines, the last one without, so a maximum index of
                    // 1 gives "line0\nline1".
                    for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                        sb.append(address.getAddressLine(i)).append("\n");
                    }
                    sb.append(address.getAddressLine(address.getMaxAddressLineIndex()));
                    addressString = sb.toString();
                    if (!Utils.isNotEmpty(addressString)) {
                        throw new Exception("Address not found for lat: " + latitude + " & lon:" + longitude);
                    }
                } else {
                    throw new Exception("Address list not found for lat: " + latitude + " & lon:" + longitude);
                }
            } catch (Exception e) {
                // An empty address list ends here with a null result, and an address that joins to
                // an empty string ends here with an empty one. Either way handleLocation reports a
                // failure.
                e.printStackTrace();
                Analytics.logException(e);
            }
        }
        return addressString;
    }

    /**
     * Returns the value unchanged when retryCount is below 1; any higher count applies the same
     * single step. Otherwise it adds one unit in the last digit of the value's decimal form,
     * unless the last two digits are 99. For example, 12.345 has decimal part "345", which ends in
     * 45, so pattern "0.001" makes it about 12.346. A value with fewer than two decimal digits,
     * such as 12.5, is also left unchanged.
     */
    private double getUpdatedLatLong(final double latLong, final int retryCount) {
        double updatedLatLong = latLong;
        if (retryCount < 1) return updatedLatLong;
        final String[] latLongArray = String.valueOf(updatedLatLong).split("\\."); //splits the value to integer and decimal value part
        final String decimalPart = latLongArray[1];
        if (Utils.isNotEmpty(decimalPart) && decimalPart.length() >= 2) {
            final int decimalValue = Integer.parseInt(decimalPart.substring(decimalPart.length() - 2));
            if (decimalValue != 99) {
                StringBuilder pattern = new StringBuilder("0.");
                for (int i = 0; i < decimalPart.toCharArray().length - 1; i++) {
                    pattern.append("0");
                }
                pattern.append("1");
                // The US locale makes "." the decimal separator whatever the device locale.
                Double incrementValue = Utils.getDoubleFromString(NumberFormat.getInstance(Locale.US), pattern.toString());
                if (incrementValue != null) {
                    updatedLatLong += incrementValue;
                }
            }
        }
        return updatedLatLong;
    }

    public void setListener(final OnGetLocation listener) {
        this.listener = listener;
    }
}
