/*
 * Holds a device's advertising id, device id, tracking authorization status, platform and package
 * name as a Parcelable; Jackson ignores any "stability" property when mapping this type.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties("stability")
public class DeviceAdDetail implements Parcelable {
    public String platform;
    public String advertisingId;
    public String androidIosId;
    public String attAuthorizationStatus;
    public String packageNameOrBundleId;

    /**
     * Sets platform to "android" and leaves attAuthorizationStatus null; the no-argument
     * constructor leaves every field null.
     */
    public DeviceAdDetail(String advertisingId, String androidIosId, String packageName) {
        this.platform = "android";
        this.advertisingId = advertisingId;
        this.androidIosId = androidIosId;
        this.packageNameOrBundleId = packageName;
    }

    public DeviceAdDetail() {
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; any reordering on either
     * side mixes up the fields.
     */
    public DeviceAdDetail(Parcel in) {
        platform = in.readString();
        advertisingId = in.readString();
        androidIosId = in.readString();
        attAuthorizationStatus = in.readString();
        packageNameOrBundleId = in.readString();
    }

    public static final Creator<DeviceAdDetail> CREATOR = new Creator<DeviceAdDetail>() {
        @Override
        public DeviceAdDetail createFromParcel(Parcel in) {
            return new DeviceAdDetail(in);
        }

        @Override
        public DeviceAdDetail[] newArray(int size) {
            return new DeviceAdDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(advertisingId);
        dest.writeString(androidIosId);
        dest.writeString(attAuthorizationStatus);
        dest.writeString(packageNameOrBundleId);
    }
}
