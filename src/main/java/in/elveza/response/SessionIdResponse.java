/*
 * Carries one session id string and can be passed as a Parcel. The id is the only field written
 * and read.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionIdResponse implements Parcelable {
    public String sessionId;

    public SessionIdResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
    }

    public SessionIdResponse(Parcel in) {
        // readString returns null when a null id was written, so sessionId may be null after
        // unparcelling.
        this.sessionId = in.readString();
    }

    public static final Parcelable.Creator<SessionIdResponse> CREATOR = new Parcelable.Creator<SessionIdResponse>() {
        @Override
        public SessionIdResponse createFromParcel(Parcel source) {
            return new SessionIdResponse(source);
        }

        @Override
        public SessionIdResponse[] newArray(int size) {
            return new SessionIdResponse[size];
        }
    };
}
