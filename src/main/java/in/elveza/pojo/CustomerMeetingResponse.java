/*
 * Carries a ledger's meeting summary through a Parcel: master id, ledger name, a count, an average
 * time and the last status.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerMeetingResponse implements Parcelable {

    public static final Creator<CustomerMeetingResponse> CREATOR = new Creator<CustomerMeetingResponse>() {
        @Override
        public CustomerMeetingResponse createFromParcel(Parcel source) {
            return new CustomerMeetingResponse(source);
        }

        @Override
        public CustomerMeetingResponse[] newArray(int size) {
            return new CustomerMeetingResponse[size];
        }
    };

    public String masterId;

    public String ledgerName;
    public int count;
    public long averageTime;
    public String lastStatus;

    public CustomerMeetingResponse() {
    }

    /**
     * Reads the five fields in the order writeToParcel writes them. Moving or adding a field in
     * only one of the two shifts every later value.
     */
    public CustomerMeetingResponse(Parcel in) {
        this.masterId = in.readString();
        this.ledgerName = in.readString();
        this.count = in.readInt();
        this.averageTime = in.readLong();
        this.lastStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(masterId);
        dest.writeString(ledgerName);
        dest.writeInt(count);
        dest.writeLong(averageTime);
        dest.writeString(lastStatus);
    }
}
