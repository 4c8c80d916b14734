/*
 * AdditionalLedger stores a ledger's name, method type, round type, round limit and two flags as a
 * Realm object that also passes through an Android Parcel. The three strings go first, then
 * roundLimit, then the two flags as bytes. The constructor and writeToParcel must keep exactly
 * that order, or values would be read into the wrong fields.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class AdditionalLedger extends RealmObject implements Parcelable {

    public static final Creator<AdditionalLedger> CREATOR = new Creator<AdditionalLedger>() {
        @Override
        public AdditionalLedger createFromParcel(Parcel in) {
            return new AdditionalLedger(in);
        }

        @Override
        public AdditionalLedger[] newArray(int size) {
            return new AdditionalLedger[size];
        }
    };

    public String name;
    public String methodType;
    public String roundType;
    public double roundLimit;
    public boolean overrideDefault;
    public boolean removeZeroEntries;

    public AdditionalLedger() {
    }

    public AdditionalLedger(Parcel in) {
        name = in.readString();
        methodType = in.readString();
        roundType = in.readString();
        roundLimit = in.readDouble();
        // Each boolean takes one byte, 1 for true and 0 for false as written by writeToParcel, and
        // any non-zero byte reads back as true.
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
        dest.writeString(methodType);
        dest.writeString(roundType);
        dest.writeDouble(roundLimit);
        dest.writeByte((byte) (overrideDefault ? 1 : 0));
        dest.writeByte((byte) (removeZeroEntries ? 1 : 0));
    }

    public String realmGet$name() {
        return this.name;
    }
}
