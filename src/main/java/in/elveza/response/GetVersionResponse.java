/*
 * Carries a numeric version code and a version string, parcelled as an int followed by a string.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVersionResponse implements Parcelable {

    public int versionCode;
    public String version;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must come before the string because the Parcel constructor reads them in that
        // order. Swapping the order on one side alone would misread both fields.
        dest.writeInt(this.versionCode);
        dest.writeString(this.version);
    }

    public GetVersionResponse() {
    }

    public GetVersionResponse(Parcel in) {
        this.versionCode = in.readInt();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<GetVersionResponse> CREATOR = new Parcelable.Creator<GetVersionResponse>() {
        @Override
        public GetVersionResponse createFromParcel(Parcel source) {
            return new GetVersionResponse(source);
        }

        @Override
        public GetVersionResponse[] newArray(int size) {
            return new GetVersionResponse[size];
        }
    };
}
