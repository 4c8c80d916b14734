/*
 * Holds four contact strings and moves them through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (email, gstIn, phoneNumber,
 * pincode), because a Parcel carries values by position and not by name.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactDetails implements Parcelable {
    public String email;
    public String gstIn;
    public String phoneNumber;
    public String pincode;

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    public ContactDetails(Parcel in) {
        this.email = in.readString();
        this.gstIn = in.readString();
        this.phoneNumber = in.readString();
        this.pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(gstIn);
        dest.writeString(phoneNumber);
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no special contents such as file descriptors.
        return 0;
    }
}
