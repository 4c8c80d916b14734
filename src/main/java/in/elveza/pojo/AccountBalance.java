/*
 * Holds one account balance entry (ids, type, name, party, amount and date) that can nest child
 * entries in detailList, passes it between Android components as a Parcelable, and orders entries
 * by date through DateComparator. writeToParcel and the Parcel constructor must handle the values
 * in the same sequence, because a Parcel is read back by position, not by name. CREATOR rebuilds
 * both the top entry and every nested child.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class AccountBalance implements Parcelable {

    public String customId;
    public String id;
    public String type;
    public String customType;
    public String name;
    public String partyId;
    public double amount;
    public long date;
    public List<AccountBalance> detailList;

    /**
     * Orders entries by date, ascending unless isDescending is set; descending works by swapping
     * the two arguments before any check.
     */
    public static class DateComparator implements Comparator<AccountBalance>, Serializable {

        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(AccountBalance e1, AccountBalance e2) {
            AccountBalance first = e1;
            AccountBalance second = e2;
            if (isDescending) {
                first = e2;
                second = e1;
            }
            // In ascending order null entries sort before non-null ones; the swap puts them last
            // when descending.
            if (first == null && second == null) return 0;
            else if (first == null) return -1;
            else if (second == null) return 1;
            // Example: dates 100 and 200 give -1 ascending, while with isDescending the swap gives
            // 1, so the later date comes first.
            int dateComp = Double.compare(first.date, second.date);
            // ties are broken by customId in the original argument order
            if (dateComp != 0 || (e1.customId == null || e2.customId == null)) return dateComp;
            return e1.customId.compareTo(e2.customId);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.customType);
        dest.writeString(this.name);
        dest.writeString(this.partyId);
        dest.writeDouble(this.amount);
        dest.writeLong(this.date);
        // writeTypedList writes a count and then each child through its own writeToParcel, so
        // nested lists recurse; a null list is written as a count of -1.
        dest.writeTypedList(this.detailList);
    }

    public AccountBalance() {
    }

    public AccountBalance(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.customType = in.readString();
        this.name = in.readString();
        this.partyId = in.readString();
        this.amount = in.readDouble();
        this.date = in.readLong();
        // This class's own CREATOR rebuilds each child; a -1 count gives null, so a list that was
        // null on write stays null rather than empty.
        this.detailList = in.createTypedArrayList(CREATOR);
    }

    public static final Parcelable.Creator<AccountBalance> CREATOR = new Parcelable.Creator<AccountBalance>() {
        @Override
        public AccountBalance createFromParcel(Parcel source) {
            return new AccountBalance(source);
        }

        @Override
        public AccountBalance[] newArray(int size) {
            return new AccountBalance[size];
        }
    };
}
