/*
 * Account is a Realm-persisted record with two string ids and an amount that can also be written
 * to and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must read and
 * write id, noiseLessId and amount in that same order. getId lets callers choose which of the two
 * ids they see.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmObject;

public class Account extends RealmObject implements Parcelable {

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public String id;
    public String noiseLessId;
    public double amount;

    public Account() {
    }

    public Account(Parcel in) {
        id = in.readString();
        noiseLessId = in.readString();
        amount = in.readDouble();
    }

    /**
     * Jackson ignores this method. It returns noiseLessId when the flag is true and id otherwise,
     * so getId(true) yields noiseLessId even when that field is null.
     */
    @JsonIgnore
    public String getId(final boolean noiseLess) {
        if (noiseLess) {
            return noiseLessId;
        }
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(noiseLessId);
        dest.writeDouble(amount);
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$noiseLessId() {
        return this.noiseLessId;
    }

    public double realmGet$amount() {
        return this.amount;
    }
}
