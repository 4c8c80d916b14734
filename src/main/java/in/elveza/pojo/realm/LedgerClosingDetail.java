/*
 * One closing balance for a date range, given as start and end timestamps, stored in Realm inside
 * a LedgerClosing and passed between components as a Parcelable. DateComparator orders these
 * entries by end date only, in either direction.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Comparator;

public class LedgerClosingDetail extends RealmObject implements Parcelable {
    public long startDate;
    public long endDate;
    public double closingBalance;

    public LedgerClosingDetail() {
    }

    /**
     * Reads startDate, endDate and closingBalance in the order writeToParcel writes them.
     */
    public LedgerClosingDetail(Parcel in) {
        startDate = in.readLong();
        endDate = in.readLong();
        closingBalance = in.readDouble();
    }

    public static final Creator<LedgerClosingDetail> CREATOR = new Creator<LedgerClosingDetail>() {
        @Override
        public LedgerClosingDetail createFromParcel(Parcel in) {
            return new LedgerClosingDetail(in);
        }

        @Override
        public LedgerClosingDetail[] newArray(int size) {
            return new LedgerClosingDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeDouble(closingBalance);
    }

    /**
     * Orders entries by endDate alone, so entries that share an end date compare equal whatever
     * their start dates are.
     */
    public static class DateComparator implements Comparator<LedgerClosingDetail>, Serializable {
        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(LedgerClosingDetail e1, LedgerClosingDetail e2) {
            // Swapping the arguments reverses the order and also moves null entries to the end
            // when descending.
            if (isDescending) {
                LedgerClosingDetail temp = e2;
                e2 = e1;
                e1 = temp;
            }
            if (e1 == null && e2 == null) {
                return 0;
            } else if (e1 == null) {
                return -1;
            } else if (e2 == null) {
                return 1;
            } else {
                long date = e1.endDate;
                long otherDate = e2.endDate;
                // Descending example: end dates 10 and 20 are swapped so that 20 is compared with
                // 10, the result is positive, and the entry ending at 20 comes first.
                return Long.compare(date, otherDate);
            }
        }
    }

    public long realmGet$startDate() {
        return this.startDate;
    }

    public long realmGet$endDate() {
        return this.endDate;
    }

    public double realmGet$closingBalance() {
        return this.closingBalance;
    }
}
