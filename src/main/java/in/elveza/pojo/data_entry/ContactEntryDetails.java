/*
 * Holds an entry's contact data: address, state, pincode, country, email and cc addresses, phone
 * and mobile lists and a contact person. It is stored as a Realm object, sent through an Android
 * Parcel, or turned into JSON by Converter. The Parcel constructor and writeToParcel share a fixed
 * field order, with the two string lists written between the emails and the contact person.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class ContactEntryDetails extends RealmObject implements Parcelable {

    public String address;
    public String state;
    public String pincode;
    public String country;
    public String email;
    public String emailcc;
    public RealmList<String> phone;
    public RealmList<String> mobile;
    public String contactPerson;

    public ContactEntryDetails() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Both lists always come back as new
     * non-null RealmLists, and any entry that Utils.isNotEmpty rejects is dropped. For example, a
     * written phone list of "1" and "" reads back as just "1".
     */
    public ContactEntryDetails(Parcel in) {
        address = in.readString();
        state = in.readString();
        pincode = in.readString();
        country = in.readString();
        email = in.readString();
        emailcc = in.readString();
        ArrayList<String> phones = in.createStringArrayList();
        phone = new RealmList<>();
        if (Utils.isNotEmpty(phones)) {
            for (String mPhone : phones) {
                if (Utils.isNotEmpty(mPhone)) {
                    phone.add(mPhone);
                }
            }
        }
        ArrayList<String> mobiles = in.createStringArrayList();
        mobile = new RealmList<>();
        if (Utils.isNotEmpty(mobiles)) {
            // The loop variable is named mobile like the field, so the field must be reached
            // through this.mobile.
            for (String mobile : mobiles) {
                if (Utils.isNotEmpty(mobile)) {
                    this.mobile.add(mobile);
                }
            }
        }
        contactPerson = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ContactEntryDetails> CREATOR = new Creator<ContactEntryDetails>() {
        @Override
        public ContactEntryDetails createFromParcel(Parcel in) {
            return new ContactEntryDetails(in);
        }

        @Override
        public ContactEntryDetails[] newArray(int size) {
            return new ContactEntryDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeString(emailcc);
        // Lists are written whole, empty entries included; the filtering happens only on reading.
        dest.writeStringList(phone);
        dest.writeStringList(mobile);
        dest.writeString(contactPerson);
    }

    /**
     * Converts instances to and from JSON strings. Null input and any mapper exception both return
     * null.
     */
    public static class Converter {

        public String fromContactEntryDetail(ContactEntryDetails contactEntryDetails) {
            if (contactEntryDetails == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(contactEntryDetails);
            } catch (Exception e) {
                return null;
            }
        }

        public ContactEntryDetails toContactEntryDetails(String contactEntrydDetailsString) {
            if (contactEntrydDetailsString == null) {
                return null;
            }
            try {
                // Deserializes through a TypeReference to get a ContactEntryDetails.
                return JSONUtils.getObjectMapper().readValue(contactEntrydDetailsString, new TypeReference<ContactEntryDetails>() {
                });
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Plain accessors that read or write the matching public field directly.
     */
    public String realmGet$address() {
        return this.address;
    }

    public void realmSet$address(String value) {
        this.address = value;
    }

    public String realmGet$state() {
        return this.state;
    }

    public void realmSet$state(String value) {
        this.state = value;
    }

    public String realmGet$pincode() {
        return this.pincode;
    }

    public void realmSet$pincode(String value) {
        this.pincode = value;
    }

    public String realmGet$country() {
        return this.country;
    }

    public void realmSet$country(String value) {
        this.country = value;
    }

    public String realmGet$email() {
        return this.email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$emailcc() {
        return this.emailcc;
    }

    public void realmSet$emailcc(String value) {
        this.emailcc = value;
    }

    public RealmList<String> realmGet$phone() {
        return this.phone;
    }

    public void realmSet$phone(RealmList<String> value) {
        this.phone = value;
    }

    public RealmList<String> realmGet$mobile() {
        return this.mobile;
    }

    public void realmSet$mobile(RealmList<String> value) {
        this.mobile = value;
    }

    public String realmGet$contactPerson() {
        return this.contactPerson;
    }

    public void realmSet$contactPerson(String value) {
        this.contactPerson = value;
    }
}
