/*
 * Parcelable postal address made of nine strings, written and read in the same order from fullName
 * to country. Parcel strings carry no field names, so changing the order on only one side would
 * shift every later value into the wrong field; for example, pincode would land in city.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
    public String fullName;
    public String line1;
    public String line2;
    public String landmark;
    public String pincode;
    public String city;
    public String state;
    public String countryCode;
    public String country;

    public AddressInfo() {}

    /**
     * Any field may be null; writeString and readString keep null distinct from an empty string.
     */
    public AddressInfo(Parcel in) {
        fullName = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        landmark = in.readString();
        pincode = in.readString();
        city = in.readString();
        state = in.readString();
        countryCode = in.readString();
        country = in.readString();
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(landmark);
        dest.writeString(pincode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(countryCode);
        dest.writeString(country);
    }
}
