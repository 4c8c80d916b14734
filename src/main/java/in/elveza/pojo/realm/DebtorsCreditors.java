/*
 * Holds one entry with two ids, a type, a total and two dates as a Realm object that can be passed
 * in a Parcel, and derives how many whole days have passed since its due date. dueDate is
 * subtracted from System.currentTimeMillis, so it is treated as epoch milliseconds. writeToParcel
 * and the Parcel constructor share one order, and that order differs from the field declaration
 * order.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_DebtorsCreditorsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.concurrent.TimeUnit;

public class DebtorsCreditors extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_DebtorsCreditorsRealmProxyInterface {

    public static final Creator<DebtorsCreditors> CREATOR = new Creator<DebtorsCreditors>() {
        @Override
        public DebtorsCreditors createFromParcel(Parcel source) {
            return new DebtorsCreditors(source);
        }

        @Override
        public DebtorsCreditors[] newArray(int size) {
            return new DebtorsCreditors[size];
        }
    };
    public String id;
    public long date;
    public long dueDate;
    public double total;
    public String customId;
    public String partyId;
    public String type;

    public DebtorsCreditors() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, type, date, dueDate, customId, partyId, total, which is not the
        // declaration order. The Parcel constructor reads the same sequence, so a change here must
        // be made there too.
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$type());
        dest.writeLong(realmGet$date());
        dest.writeLong(realmGet$dueDate());
        dest.writeString(realmGet$customId());
        dest.writeString(realmGet$partyId());
        dest.writeDouble(realmGet$total());
    }

    public DebtorsCreditors(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This must mirror writeToParcel step by step; reading a long where a string was written
        // would shift every later field.
        realmSet$id(in.readString());
        realmSet$type(in.readString());
        realmSet$date(in.readLong());
        realmSet$dueDate(in.readLong());
        realmSet$customId(in.readString());
        realmSet$partyId(in.readString());
        realmSet$total(in.readDouble());
    }

    // Whole days elapsed since the due date; negative while not yet due.
    public long getDueDays() {
        // toDays truncates toward zero. Example: due 3.5 days ago gives 302,400,000 ms and a
        // result of 3. Due 12 hours from now gives -43,200,000 ms and a result of 0, so the value
        // only turns negative once the due date is at least one full day ahead.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - realmGet$dueDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public long realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public void realmSet$dueDate(long dueDate) {
        this.dueDate = dueDate;
    }
}
