/*
 * Carries a notification's id, type, user id and status between Android components through a
 * Parcel, all as strings.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DataEntryNotification implements Parcelable {

    public static final Creator<DataEntryNotification> CREATOR = new Creator<DataEntryNotification>() {
        @Override
        public DataEntryNotification createFromParcel(Parcel source) {
            return new DataEntryNotification(source);
        }

        @Override
        public DataEntryNotification[] newArray(int size) {
            return new DataEntryNotification[size];
        }
    };

    public String _id;
    public String type;
    public String userId;
    public String status;

    public DataEntryNotification() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. Because all four have
     * the same type, a mismatch would not fail and would silently swap values.
     */
    public DataEntryNotification(Parcel in) {
        this._id = in.readString();
        this.type = in.readString();
        this.userId = in.readString();
        this.status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
