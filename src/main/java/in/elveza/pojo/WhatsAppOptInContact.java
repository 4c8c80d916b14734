/*
 * Holds a WhatsApp opt-in contact: phone number, dial code and a list of notification modes,
 * parcelled in that order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WhatsAppOptInContact implements Parcelable {
    public String phoneNumber;
    public String dialCode;
    public List<String> notificationMode;

    public WhatsAppOptInContact() {
    }

    public WhatsAppOptInContact(Parcel in) {
        phoneNumber = in.readString();
        dialCode = in.readString();
        // createStringArrayList pairs with writeStringList. A null list is written as a marker and
        // read back as null, not as an empty list.
        notificationMode = in.createStringArrayList();
    }

    public static final Creator<WhatsAppOptInContact> CREATOR = new Creator<WhatsAppOptInContact>() {
        @Override
        public WhatsAppOptInContact createFromParcel(Parcel in) {
            return new WhatsAppOptInContact(in);
        }

        @Override
        public WhatsAppOptInContact[] newArray(int size) {
            return new WhatsAppOptInContact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must keep the order phone number, dial code, modes, matching the Parcel constructor.
        parcel.writeString(phoneNumber);
        parcel.writeString(dialCode);
        parcel.writeStringList(notificationMode);
    }

}
