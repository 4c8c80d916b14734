/*
 * Holds one session id string and carries it through an Android Parcel: writeToParcel writes it,
 * and the protected constructor that CREATOR calls reads it back.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseResponse implements Parcelable {
    public String sessionId;

    public PurchaseResponse(){

    }

    public static final Creator<PurchaseResponse> CREATOR = new Creator<PurchaseResponse>() {
        @Override
        public PurchaseResponse  createFromParcel(Parcel source) {
            return new PurchaseResponse(source);
        }

        @Override
        public PurchaseResponse[] newArray(int size) {
            return new PurchaseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
    }

    /**
     * Reads the same single string that writeToParcel wrote, so a null session id comes back as
     * null.
     */
    protected PurchaseResponse(Parcel in) {
        sessionId = in.readString();
    }
}
