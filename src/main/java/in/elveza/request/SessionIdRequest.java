/*
 * Parcelable holder for a single id string, written and read as one string.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionIdRequest implements Parcelable {
    public String id;

    public SessionIdRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    /**
     * Reads the only field; a null id written by writeString comes back as null.
     */
    public SessionIdRequest(Parcel in) {
        this.id = in.readString();
    }

    public static final Parcelable.Creator<SessionIdRequest> CREATOR = new Parcelable.Creator<SessionIdRequest>() {
        @Override
        public SessionIdRequest createFromParcel(Parcel source) {
            return new SessionIdRequest(source);
        }

        @Override
        public SessionIdRequest[] newArray(int size) {
            return new SessionIdRequest[size];
        }
    };
}
