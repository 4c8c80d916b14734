/*
 * Parcelable set of order-entry search criteria: restricted-access and ascending flags, filter,
 * status, user and type strings, and start and end dates as longs.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderEntrySearchRequest implements Parcelable {
    public boolean restrictedAccess;
    public String filterBy;
    public boolean filterAsc;
    public String orderStatus;
    public String userId;
    public String type;
    /**
     * startDate and endDate default to 0 when never set and are written as raw longs.
     */
    public long startDate;
    public long endDate;

    public OrderEntrySearchRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.restrictedAccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.filterBy);
        dest.writeByte(this.filterAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderStatus);
        dest.writeString(this.userId);
        dest.writeString(this.type);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
    }

    /**
     * Reads in the writeToParcel order; since the four strings are all read with readString,
     * swapping two reads here would silently exchange their values.
     */
    public OrderEntrySearchRequest(Parcel in) {
        this.restrictedAccess = in.readByte() != 0;
        this.filterBy = in.readString();
        this.filterAsc = in.readByte() != 0;
        this.orderStatus = in.readString();
        this.userId = in.readString();
        this.type = in.readString();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
    }

    public static final Parcelable.Creator<OrderEntrySearchRequest> CREATOR = new Parcelable.Creator<OrderEntrySearchRequest>() {
        @Override
        public OrderEntrySearchRequest createFromParcel(Parcel source) {
            return new OrderEntrySearchRequest(source);
        }

        @Override
        public OrderEntrySearchRequest[] newArray(int size) {
            return new OrderEntrySearchRequest[size];
        }
    };
}
