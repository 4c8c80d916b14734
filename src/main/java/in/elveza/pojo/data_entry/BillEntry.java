/*
 * A Realm-persisted bill line (custom id, bill type, due date, credit period and amount) that
 * moves between components as a Parcel and converts to and from a JSON list. billAmount travels in
 * parcels but is excluded from Realm storage. DueDateComparator orders bills by due date,
 * ascending or descending, and breaks ties by custom id.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.in_elveza_pojo_data_entry_BillEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class BillEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_BillEntryRealmProxyInterface {
    public String customId;
    public String billType;
    public long dueDate;
    public String creditPeriod;
    public double amount;
    // Not persisted by Realm
    @Ignore
    public double billAmount;

    /**
     * Both amounts start at 0. amount is set through its accessor, while billAmount is set
     * directly because Realm does not manage it.
     */
    public BillEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$amount(0);
        this.billAmount = 0;
    }

    /**
     * The parcel order is customId, dueDate, creditPeriod, billType, amount, billAmount, matching
     * writeToParcel; the initial zeros are then replaced by the parcel values.
     */
    public BillEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$amount(0);
        this.billAmount = 0;
        realmSet$customId(in.readString());
        realmSet$dueDate(in.readLong());
        realmSet$creditPeriod(in.readString());
        realmSet$billType(in.readString());
        realmSet$amount(in.readDouble());
        billAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$customId());
        parcel.writeLong(realmGet$dueDate());
        parcel.writeString(realmGet$creditPeriod());
        parcel.writeString(realmGet$billType());
        parcel.writeDouble(realmGet$amount());
        // billAmount is parcelled even though Realm ignores it, so it survives the trip between
        // components.
        parcel.writeDouble(billAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$billType() {
        return billType;
    }

    @Override
    public String realmGet$creditPeriod() {
        return creditPeriod;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public long realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$billType(String billType) {
        this.billType = billType;
    }

    @Override
    public void realmSet$creditPeriod(String creditPeriod) {
        this.creditPeriod = creditPeriod;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public void realmSet$dueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Serializes a whole list of bills as one JSON string with the shared ObjectMapper, and reads
     * it back. A null input or any Jackson failure returns null.
     */
    public static class Converter {
        public String fromBillEntryList(List<BillEntry> billEntryList) {
            if (billEntryList == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(billEntryList);
            } catch (JsonProcessingException jpe) {
                return null;
            }
        }

        public List<BillEntry> toBillEntryList(String billEntryListString) {
            if (billEntryListString == null) {
                return null;
            }
            try {
                // The TypeReference keeps the List element type, so Jackson builds BillEntry
                // objects rather than maps.
                return JSONUtils.getObjectMapper().readValue(billEntryListString, new TypeReference<List<BillEntry>>() {
                });
            } catch (IOException ioe) {
                return null;
            }
        }
    }

    /**
     * Being Serializable lets the comparator be serialized along with a sorted collection that
     * holds it.
     */
    public static class DueDateComparator implements Comparator<BillEntry>, Serializable {
        private final boolean isDescending;

        public DueDateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(BillEntry billEntry1, BillEntry billEntry2) {
            BillEntry first = billEntry1;
            BillEntry second = billEntry2;
            // Descending order is done by swapping the operands. With due dates 100 and 200, the
            // comparison becomes 200 against 100, which gives a positive result, so the later bill
            // sorts first.
            if (isDescending) {
                first = billEntry2;
                second = billEntry1;
            }
            // Long due dates are widened to double for the comparison.
            int value = Double.compare(first.realmGet$dueDate(), second.realmGet$dueDate());
            // Equal dates fall back to customId in the original argument order, so ties sort by id
            // ascending in both modes. If either id is null, the two bills compare equal.
            if (value == 0) {
                if (billEntry1.realmGet$customId() != null && billEntry2.realmGet$customId() != null) {
                    value = billEntry1.realmGet$customId().compareTo(billEntry2.realmGet$customId());
                }
            }
            return value;
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild BillEntry instances and arrays
     * from a Parcel.
     */
    public static final Creator<BillEntry> CREATOR = new Creator<BillEntry>() {
        @Override
        public BillEntry createFromParcel(Parcel in) {
            return new BillEntry(in);
        }

        @Override
        public BillEntry[] newArray(int size) {
            return new BillEntry[size];
        }
    };
}
