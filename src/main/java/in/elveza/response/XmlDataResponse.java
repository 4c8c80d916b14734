/*
 * Wraps a single XML payload string so it can travel as a Parcel.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

public class XmlDataResponse implements Parcelable {
    public String xmlData;

    public XmlDataResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole XML text is written as one Parcel string. A null value round-trips as null
        // through the constructor below.
        dest.writeString(this.xmlData);
    }

    public XmlDataResponse(Parcel parcel) {
        this.xmlData = parcel.readString();
    }

    public static final Parcelable.Creator<XmlDataResponse> CREATOR = new Parcelable.Creator<XmlDataResponse>() {
        @Override
        public XmlDataResponse createFromParcel(Parcel source) {
            return new XmlDataResponse(source);
        }

        @Override
        public XmlDataResponse[] newArray(int size) {
            return new XmlDataResponse[size];
        }
    };
}
