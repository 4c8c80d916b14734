/*
 * Holds one punch-in/punch-out record (user, ledger, address, a long date and two PunchInOut
 * objects) and passes it through a Parcel, writing the nested PunchInOut values before the plain
 * fields. The nested DateComparator sorts these records by date in either direction and puts null
 * records at one end.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.PunchInOut;

import java.io.Serializable;
import java.util.Comparator;

public class PunchInOutDetail implements Parcelable {
    public String masterId;
    public String userName;
    public String ledgerId;
    public String ledgerName;
    public String address;
    public long date;
    public PunchInOut punchIn;
    public PunchInOut punchOut;

    public static final Creator<PunchInOutDetail> CREATOR = new Creator<PunchInOutDetail>() {
        @Override
        public PunchInOutDetail createFromParcel(Parcel source) {
            return new PunchInOutDetail(source);
        }

        @Override
        public PunchInOutDetail[] newArray(int size) {
            return new PunchInOutDetail[size];
        }
    };

    public PunchInOutDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents and accepts null, so a
        // missing punchIn or punchOut reads back as null.
        dest.writeParcelable(this.punchIn, flags);
        dest.writeParcelable(this.punchOut, flags);
        dest.writeLong(this.date);
        dest.writeString(this.ledgerId);
        dest.writeString(this.ledgerName);
        dest.writeString(this.masterId);
        dest.writeString(this.userName);
        dest.writeString(this.address);
    }

    /**
     * The order is punchIn, punchOut, date, ledgerId, ledgerName, masterId, userName, address.
     * It must match writeToParcel.
     */
    public PunchInOutDetail(Parcel in) {
        // PunchInOut's class loader lets the reader find that class when it recreates the nested
        // objects.
        this.punchIn = in.readParcelable(PunchInOut.class.getClassLoader());
        this.punchOut = in.readParcelable(PunchInOut.class.getClassLoader());
        this.date = in.readLong();
        this.ledgerId = in.readString();
        this.ledgerName = in.readString();
        this.masterId = in.readString();
        this.userName = in.readString();
        this.address = in.readString();
    }

    public static class DateComparator implements Comparator<PunchInOutDetail>, Serializable {
        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        public int compare(PunchInOutDetail leftHandSidePunchInOut, PunchInOutDetail rightHandSidePunchInOut) {
            // Swapping the arguments reverses the result, so one code path serves both orders. For
            // example, dates 100 and 200 give a negative result when ascending and a positive one
            // when descending, which puts 200 first.
            if (isDescending) {
                final PunchInOutDetail temporaryPunchInOut = rightHandSidePunchInOut;
                rightHandSidePunchInOut = leftHandSidePunchInOut;
                leftHandSidePunchInOut = temporaryPunchInOut;
            }

            // A null record compares below any other record, so nulls sort first in ascending
            // order and, because of the swap, last in descending order.
            if (leftHandSidePunchInOut == null && rightHandSidePunchInOut == null)
                return 0;

            if (leftHandSidePunchInOut == null)
                return -1;

            if (rightHandSidePunchInOut == null)
                return 1;

            // The long dates are widened to double for this comparison.
            return Double.compare(leftHandSidePunchInOut.date, rightHandSidePunchInOut.date);
        }
    }
}
