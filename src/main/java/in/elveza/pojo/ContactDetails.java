/*
 * Parcelable bundle of a party's contact fields. getContactDetails copies a name, an email, one
 * phone number and a pincode from a Customer ledger's contact, leaving the other fields null.
 * writeToParcel and the Parcel constructor carry all nine string fields in one fixed order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.realm.Customer;
import in.elveza.utils.Utils;

public class ContactDetails implements Parcelable {
    public String address;
    public String email;
    public String gstIn;
    public String phoneNumber;
    public String pincode;
    public String name;
    public String mobile;

    public String countryCode;
    public String dialCode;

    public ContactDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(address);
        parcel.writeString(email);
        parcel.writeString(gstIn);
        parcel.writeString(phoneNumber);
        parcel.writeString(pincode);
        parcel.writeString(name);
        parcel.writeString(mobile);
        parcel.writeString(countryCode);
        parcel.writeString(dialCode);
    }

    /**
     * Reads the strings in the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    public ContactDetails(Parcel source) {
        address = source.readString();
        email = source.readString();
        gstIn = source.readString();
        phoneNumber = source.readString();
        pincode = source.readString();
        name = source.readString();
        mobile = source.readString();
        countryCode = source.readString();
        dialCode = source.readString();
    }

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

    /**
     * Never returns null: a null ledger or a null contact yields an object whose fields are all
     * null. Address, gstIn, countryCode and dialCode are never filled here.
     */
    public static ContactDetails getContactDetails(Customer partyLedger) {
        ContactDetails contactDetails = new ContactDetails();
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            if (partyLedger.realmGet$contact().realmGet$name() != null) {
                contactDetails.name = partyLedger.realmGet$contact().realmGet$name();
            }

            if (partyLedger.realmGet$contact().realmGet$email() != null) {
                contactDetails.email = partyLedger.realmGet$contact().realmGet$email();
            }

            // Only one number is copied. Phone wins, and mobile is used only when phone is null,
            // so a contact with both values ends up with mobile null.
            if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                contactDetails.phoneNumber = partyLedger.realmGet$contact().realmGet$phone();
            } else if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                contactDetails.mobile = partyLedger.realmGet$contact().realmGet$mobile();
            }

            // Pincode is tested with Utils.isNotEmpty instead of a null check, so a value that
            // fails that test is left uncopied.
            if (Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$pincode())) {
                contactDetails.pincode = partyLedger.realmGet$contact().realmGet$pincode();
            }

        }
        return contactDetails;
    }
}
