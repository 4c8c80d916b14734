/*
 * Parcelable holder for an email, a phone number and a dial code, kept as three separate strings.
 * writeToParcel and the Parcel constructor both use the order email, phone, dialCode, and any of
 * the three may be null.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfo implements Parcelable {
    public String email;
    public String phone;
    public String dialCode;

    public ContactInfo() {}

    public ContactInfo(Parcel in) {
        email = in.readString();
        phone = in.readString();
        dialCode = in.readString();
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(dialCode);
    }
}
