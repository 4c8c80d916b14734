/*
 * Carries a user id and the ids of the devices to deactivate, and can be passed between components
 * as a Parcelable.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeactivateDeviceRequest implements Parcelable {
    public List<String> deviceIds;
    public String userId;

    public DeactivateDeviceRequest() {
    }

    /**
     * Reads the list and then the user id, matching the write order in writeToParcel; a list
     * written as null reads back as null.
     */
    public DeactivateDeviceRequest(Parcel in) {
        deviceIds = in.createStringArrayList();
        userId     = in.readString();
    }

    public static final Creator<DeactivateDeviceRequest> CREATOR = new Creator<DeactivateDeviceRequest>() {
        @Override
        public DeactivateDeviceRequest createFromParcel(Parcel in) {
            return new DeactivateDeviceRequest(in);
        }

        @Override
        public DeactivateDeviceRequest[] newArray(int size) {
            return new DeactivateDeviceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(deviceIds);
        dest.writeString(userId);
    }

}
