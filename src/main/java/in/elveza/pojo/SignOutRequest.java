/*
 * Pairs a user id with a list of device ids and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the string and then the list, in the order
 * writeToParcel writes them. A null list is read back as null.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignOutRequest implements Parcelable {
    public String userId;
    public List<String> deviceIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeStringList(deviceIds);
    }

    public SignOutRequest(Parcel in) {
        userId = in.readString();
        deviceIds = in.createStringArrayList();
    }

    public SignOutRequest() {

    }

    public static final Parcelable.Creator<SignOutRequest> CREATOR = new Parcelable.Creator<SignOutRequest>() {
        @Override
        public SignOutRequest createFromParcel(Parcel source) {
            return new SignOutRequest(source);
        }

        @Override
        public SignOutRequest[] newArray(int size) {
            return new SignOutRequest[size];
        }
    };
}
