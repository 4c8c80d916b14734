/*
 * AccountLedger is a Realm-persisted ledger setting holding a name, a rate and two flags, and it
 * can travel through an Android Parcel. The Parcel constructor and writeToParcel share one field
 * order: name, then rate, then the two flags as single bytes.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class AccountLedger extends RealmObject implements Parcelable {

    public static final Creator<AccountLedger> CREATOR = new Creator<AccountLedger>() {
        @Override
        public AccountLedger createFromParcel(Parcel in) {
            return new AccountLedger(in);
        }

        @Override
        public AccountLedger[] newArray(int size) {
            return new AccountLedger[size];
        }
    };

    public String name;
    public double rate;
    public boolean overrideDefault;
    public boolean removeZeroEntries;

    public AccountLedger() {
    }

    public AccountLedger(Parcel in) {
        name = in.readString();
        rate = in.readDouble();
        // Any non-zero byte reads as true, and writeToParcel only writes 1 or 0, so the flags
        // survive the round trip unchanged.
        overrideDefault = in.readByte() != 0;
        removeZeroEntries = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(rate);
        dest.writeByte((byte) (overrideDefault ? 1 : 0));
        dest.writeByte((byte) (removeZeroEntries ? 1 : 0));
    }
}
