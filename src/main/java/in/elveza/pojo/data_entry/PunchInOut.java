/*
 * Carries one punch record between Android components as a plain Parcelable with no Realm storage.
 * The record holds user, ledger and master IDs, coordinates, punch time, type, address, company,
 * comment and files. The Parcel constructor reads the twelve fields in exactly the order
 * writeToParcel writes them.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchInOut implements Parcelable {

    public String userId;
    public String ledgerId;
    public String ledgerName;
    public String masterId;
    public double latitude;
    public double longitude;
    public long punchedAt;
    public String type;
    public String address;
    public String companyId;
    public String comment;
    public String files;

    public PunchInOut() {
    }

    /**
     * No defaults are applied: every field comes from the parcel. A parcel written with a
     * different field order would misread every later field.
     */
    public PunchInOut(Parcel in) {
        this.userId = in.readString();
        this.ledgerId = in.readString();
        this.ledgerName = in.readString();
        this.masterId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.punchedAt = in.readLong();
        this.type = in.readString();
        this.address = in.readString();
        this.companyId = in.readString();
        this.comment = in.readString();
        this.files = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null: writeString records null and readString returns it, so null fields
     * round-trip. Doubles and the long timestamp are written as raw values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(ledgerId);
        parcel.writeString(ledgerName);
        parcel.writeString(masterId);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeLong(punchedAt);
        parcel.writeString(type);
        parcel.writeString(address);
        parcel.writeString(companyId);
        parcel.writeString(comment);
        parcel.writeString(files);
    }

    /**
     * Android looks up this static field by name to rebuild PunchInOut objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PunchInOut> CREATOR = new Parcelable.Creator<PunchInOut>() {

        @Override
        public PunchInOut createFromParcel(Parcel source) {
            return new PunchInOut(source);
        }

        @Override
        public PunchInOut[] newArray(int size) {
            return new PunchInOut[size];
        }
    };

}
