/*
 * Holds a GST registration lookup result, namely trade name, address, company type, GSTIN and
 * status, as a Parcelable with a nested Address.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GSTResponse implements Parcelable {
    public String tradeName;
    public Address address;
    public String companyType;
    public String gstin;
    public String status;

    public GSTResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeName);
        dest.writeParcelable(address, flags);
        dest.writeString(companyType);
        dest.writeString(gstin);
        dest.writeString(status);
    }

    /**
     * Reads fields in the write order; the address is restored with Address's class loader so its
     * creator can be found, and comes back null if written as null.
     */
    public GSTResponse(Parcel in) {
        tradeName = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        companyType = in.readString();
        gstin = in.readString();
        status = in.readString();
    }

    public static final Creator<GSTResponse> CREATOR = new Creator<GSTResponse>() {
        @Override
        public GSTResponse createFromParcel(Parcel in) {
            return new GSTResponse(in);
        }

        @Override
        public GSTResponse[] newArray(int size) {
            return new GSTResponse[size];
        }
    };
}
