/*
 * Represents one follow-up entry tied to a ledger, company and owners, with creation and update
 * times, a status and a notification-sent flag. It is passed between components as a Parcelable.
 * DateComparator orders follow-ups by followupDate.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class Followup implements Parcelable {
    public String _id;
    public String title;
    public String userId;
    public String ledgerId;
    public String masterId;
    public String companyId;
    public String ledgerName;
    public long followupDate;
    public List<String> owners;
    public long updatedAt;
    public long createdAt;
    public String status;
    public boolean isNotificationSent;

    public Followup() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the boolean travels as a byte,
     * non-zero meaning true, and owners as a string list that reads back null if written null.
     */
    public Followup(Parcel in) {
        _id = in.readString();
        title = in.readString();
        userId = in.readString();
        ledgerId = in.readString();
        masterId = in.readString();
        companyId = in.readString();
        ledgerName = in.readString();
        followupDate = in.readLong();
        owners = in.createStringArrayList();
        updatedAt = in.readLong();
        createdAt = in.readLong();
        status = in.readString();
        isNotificationSent = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(userId);
        dest.writeString(ledgerId);
        dest.writeString(masterId);
        dest.writeString(companyId);
        dest.writeString(ledgerName);
        dest.writeLong(followupDate);
        dest.writeStringList(owners);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeString(status);
        dest.writeByte((byte) (isNotificationSent ? 1 : 0));
    }

    public static final Creator<Followup> CREATOR = new Creator<Followup>() {
        @Override
        public Followup createFromParcel(Parcel in) {
            return new Followup(in);
        }

        @Override
        public Followup[] newArray(int size) {
            return new Followup[size];
        }
    };

    /**
     * Sorts ascending by followupDate with nulls first; descending swaps the arguments before the
     * null checks, so nulls then come last. The long dates go through Double.compare, which orders
     * them exactly while their magnitude stays within 2^53.
     */
    public static class DateComparator implements Comparator<Followup>, Serializable {
        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Followup e1, Followup e2) {
            if (isDescending) {
                Followup temp = e1;
                e1 = e2;
                e2 = temp;
            }
            if (e1 == null && e2 == null) {
                return 0;
            }
            if (e1 == null) {
                return -1;
            }
            if (e2 == null) {
                return 1;
            }
            return Double.compare(e1.followupDate, e2.followupDate);
        }
    }
}
