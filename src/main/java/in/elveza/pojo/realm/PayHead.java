/*
 * Realm model for a named pay amount with a sort order, storing both name and noiseLessName. It
 * can travel through a Parcel, with the four fields written and read in the same order.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmObject;

public class PayHead extends RealmObject implements Parcelable {

    public String name;
    public String noiseLessName;

    public int sortOrder;
    public double amount;

    public static final Creator<PayHead> CREATOR = new Creator<PayHead>() {
        @Override
        public PayHead createFromParcel(Parcel in) {
            return new PayHead(in);
        }

        @Override
        public PayHead[] newArray(int size) {
            return new PayHead[size];
        }
    };

    public PayHead() {
    }

    /**
     * Passing true returns noiseLessName and false returns name; the JsonIgnore annotation keeps
     * Jackson from treating this method as a property.
     */
    @JsonIgnore
    public String getName(boolean noise){
        if(noise)
            return noiseLessName;
        else
            return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(noiseLessName);
        dest.writeInt(sortOrder);
        dest.writeDouble(amount);
    }

    /**
     * Reads name, noiseLessName, sortOrder and amount in the order writeToParcel writes them; any
     * mismatch would shift every value after it.
     */
    public PayHead(Parcel in) {
        name = in.readString();
        noiseLessName = in.readString();
        sortOrder = in.readInt();
        amount = in.readDouble();
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$noiseLessName() {
        return this.noiseLessName;
    }

    public double realmGet$amount() {
        return this.amount;
    }
}
