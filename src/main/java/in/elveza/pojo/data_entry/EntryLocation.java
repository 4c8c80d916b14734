/*
 * Records where an entry was made: an address, latitude and longitude as doubles, and an error or
 * warning text. It is stored as a Realm object, sent through an Android Parcel, or turned into
 * JSON by Converter. The Parcel constructor and writeToParcel must keep the same order: address,
 * latitude, longitude, errorWarning.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;

/**
 * Location details recorded for an entry.
 */
public class EntryLocation extends RealmObject implements Parcelable {

    public String address;
    /**
     * Primitive doubles, so an unset coordinate is 0.0 rather than null.
     */
    public double latitude;
    public double longitude;
    public String errorWarning;

    public EntryLocation() {
    }

    /**
     * Reads in the same order writeToParcel writes. Coordinates use readDouble so they keep their
     * full precision.
     */
    public EntryLocation(Parcel in) {
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        errorWarning = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<EntryLocation> CREATOR = new Creator<EntryLocation>() {
        @Override
        public EntryLocation createFromParcel(Parcel in) {
            return new EntryLocation(in);
        }

        @Override
        public EntryLocation[] newArray(int size) {
            return new EntryLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(errorWarning);
    }


    /**
     * Converts instances to and from JSON strings. Null input and any mapper exception both return
     * null, so a failed parse looks the same as having no location.
     */
    public static class Converter {

        public String fromEntryLocation(EntryLocation entryLocation) {
            if (entryLocation == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(entryLocation);
            } catch (Exception e) {
                return null;
            }
        }

        public EntryLocation toEntryLocation(String entryLocationString) {
            if (entryLocationString == null) {
                return null;
            }
            try {
                // Deserializes through a TypeReference to get an EntryLocation.
                return JSONUtils.getObjectMapper().readValue(entryLocationString, new TypeReference<EntryLocation>() {
                });
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Plain accessors that read or write the matching public field directly.
     */
    public String realmGet$address() {
        return this.address;
    }

    public void realmSet$address(String value) {
        this.address = value;
    }

    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    public void realmSet$longitude(double value) {
        this.longitude = value;
    }

    public String realmGet$errorWarning() {
        return this.errorWarning;
    }

    public void realmSet$errorWarning(String value) {
        this.errorWarning = value;
    }
}
