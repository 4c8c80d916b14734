/*
 * Parcels the four strings through the realmGet$ and realmSet$ accessors rather than the fields,
 * in one fixed order. Here those accessors simply read and write the plain public fields.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The bank account sent with auto reminders: stored in Realm under AutoReminderSettings, sent to
 * the server in reminder requests and passed around as a Parcelable.
 */
@JsonIgnoreProperties("stability")
public class BankDetails extends RealmObject implements Parcelable {
    public String bankName;
    public String accountNumber;
    public String branchName;
    public String ifsCode;

    public BankDetails() {
        // A Realm-generated subclass gets its object context here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parcel constructor injects the Realm object context the same way the no-argument
     * constructor does, before any setter runs.
     */
    public BankDetails(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read in the order writeToParcel writes.
        realmSet$bankName(in.readString());
        realmSet$accountNumber(in.readString());
        realmSet$branchName(in.readString());
        realmSet$ifsCode(in.readString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor exactly. A field added to one but not
        // the other, or at a different position, shifts every later string into the wrong field. A
        // null string is written as null and reads back as null.
        dest.writeString(realmGet$bankName());
        dest.writeString(realmGet$accountNumber());
        dest.writeString(realmGet$branchName());
        dest.writeString(realmGet$ifsCode());
    }

    /**
     * Android finds this through the field name CREATOR when it rebuilds a BankDetails from a
     * parcel.
     */
    public static final Creator<BankDetails> CREATOR = new Creator<BankDetails>() {
        @Override
        public BankDetails createFromParcel(Parcel in) {
            return new BankDetails(in);
        }

        @Override
        public BankDetails[] newArray(int size) {
            // Returns an array of nulls; the parcel code fills each slot.
            return new BankDetails[size];
        }
    };

    /**
     * writeToParcel reads through these accessors, and the parcel constructor writes through the
     * setters below.
     */
    public String realmGet$bankName() {
        return bankName;
    }

    public String realmGet$accountNumber() {
        return accountNumber;
    }

    public String realmGet$branchName() {
        return branchName;
    }

    public String realmGet$ifsCode() {
        return ifsCode;
    }

    public void realmSet$bankName(String bankName) {
        this.bankName = bankName;
    }

    public void realmSet$accountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void realmSet$branchName(String branchName) {
        this.branchName = branchName;
    }

    public void realmSet$ifsCode(String ifsCode) {
        this.ifsCode = ifsCode;
    }
}
