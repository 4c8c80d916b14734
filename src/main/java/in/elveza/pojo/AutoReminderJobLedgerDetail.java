/*
 * Holds one ledger's email entry inside an auto-reminder job and travels inside AutoReminderJob's
 * parcel through CREATOR. The Parcel constructor reads the seven fields in exactly the order
 * writeToParcel writes them; changing only one side would shift every field after the change.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoReminderJobLedgerDetail implements Parcelable {
    public String ledgerName;
    public String email;
    public String status;
    /**
     * An instance built with the no-argument constructor starts with header false and both times
     * 0.
     */
    public boolean header = false;
    public long jobTime = 0;
    public long startTime = 0;
    public String message;

    public AutoReminderJobLedgerDetail() {

    }

    protected AutoReminderJobLedgerDetail(Parcel in) {
        this.ledgerName = in.readString();
        this.email = in.readString();
        this.status = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        this.header = in.readByte() != 0;
        this.jobTime = in.readLong();
        this.startTime = in.readLong();
        this.message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ledgerName);
        dest.writeString(email);
        dest.writeString(status);
        dest.writeByte((byte) (header ? 1 : 0));
        dest.writeLong(jobTime);
        dest.writeLong(startTime);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoReminderJobLedgerDetail> CREATOR = new Creator<AutoReminderJobLedgerDetail>() {
        @Override
        public AutoReminderJobLedgerDetail createFromParcel(Parcel in) {
            return new AutoReminderJobLedgerDetail(in);
        }

        @Override
        public AutoReminderJobLedgerDetail[] newArray(int size) {
            return new AutoReminderJobLedgerDetail[size];
        }
    };
}
