/*
 * Parcelable contact record for a ledger, holding country and dial codes, phone, email, source and
 * status, and compared by value on all six strings. writeToParcel and the Parcel constructor keep
 * the same field order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.utils.Utils;

import java.util.Objects;

/**
 * Jackson skips a stability property in the JSON, so payloads that carry it still map to this
 * class.
 */
@JsonIgnoreProperties(value = "stability")
public class LedgerContact implements Parcelable {

    public String countryCode;
    public String dialCode;
    public String phone;
    public String email;
    public String source;
    public String status;

    /**
     * Transient, and left out of the parcel, equals and hashCode, so it is false again after
     * unparceling.
     */
    public transient boolean isTallyContact = false;

    public LedgerContact() {
    }

    public LedgerContact(Parcel in) {
        countryCode = in.readString();
        dialCode = in.readString();
        phone = in.readString();
        email = in.readString();
        source = in.readString();
        status = in.readString();
    }

    public static final Creator<LedgerContact> CREATOR = new Creator<LedgerContact>() {
        @Override
        public LedgerContact createFromParcel(Parcel in) {
            return new LedgerContact(in);
        }

        @Override
        public LedgerContact[] newArray(int size) {
            return new LedgerContact[size];
        }
    };

    /**
     * Returns the phone with every space removed, so "98 76 5" becomes "98765", and gives null for
     * a null or empty phone. equals and hashCode use the raw field, so two contacts that differ
     * only in spacing are unequal.
     */
    public String getPhone() {
        return Utils.isNotEmpty(phone) ? phone.replace(" ", "").trim() : null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryCode);
        parcel.writeString(dialCode);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(source);
        parcel.writeString(status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LedgerContact aContact = (LedgerContact) o;
        return Objects.equals(countryCode, aContact.countryCode) && Objects.equals(dialCode, aContact.dialCode) &&
                Objects.equals(phone, aContact.phone) && Objects.equals(email, aContact.email) &&
                Objects.equals(source, aContact.source) && Objects.equals(status, aContact.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, dialCode, phone, email, source, status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
