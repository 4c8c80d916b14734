/*
 * Holds search and filter criteria for transaction entries and lets them move between Android
 * components as a Parcel. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the same eight fields in the same order. The CREATOR rebuilds each
 * instance through that constructor.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionEntrySearchRequest implements Parcelable {
    public boolean restrictedAccess;
    public String filterBy;
    public boolean filterAsc;
    public String status;
    public String userId;
    public long startDate;
    public long endDate;
    public String type;

    public TransactionEntrySearchRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte each: true writes 1 and false writes 0. On reading, any
        // non-zero byte counts as true.
        dest.writeByte(this.restrictedAccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.filterBy);
        dest.writeByte(this.filterAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.userId);
        // startDate and endDate are written as raw longs, with no range or ordering check here.
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeString(this.type);
    }

    public TransactionEntrySearchRequest(Parcel parcel) {
        this.restrictedAccess = parcel.readByte() != 0;
        this.filterBy = parcel.readString();
        this.filterAsc = parcel.readByte() != 0;
        this.status = parcel.readString();
        this.userId = parcel.readString();
        this.startDate = parcel.readLong();
        this.endDate = parcel.readLong();
        this.type = parcel.readString();
    }

    public static final Parcelable.Creator<TransactionEntrySearchRequest> CREATOR = new Parcelable.Creator<TransactionEntrySearchRequest>() {
        @Override
        public TransactionEntrySearchRequest createFromParcel(Parcel source) {
            return new TransactionEntrySearchRequest(source);
        }

        @Override
        public TransactionEntrySearchRequest[] newArray(int size) {
            return new TransactionEntrySearchRequest[size];
        }
    };
}
