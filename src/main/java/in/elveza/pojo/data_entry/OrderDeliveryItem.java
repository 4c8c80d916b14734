/*
 * Pairs a name with a `long` date for an order delivery, stored by Realm and parcelled by Android.
 * The write and read paths both handle name first, then date.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class OrderDeliveryItem extends RealmObject implements Parcelable {
    public String name;
    public long date;

    /**
     * Reads in the same order `writeToParcel` writes: the string first, then the long.
     */
    public OrderDeliveryItem(Parcel in) {
        this.name = in.readString();
        this.date = in.readLong();
    }

    public static final Creator<OrderDeliveryItem> CREATOR = new Creator<OrderDeliveryItem>() {
        @Override
        public OrderDeliveryItem createFromParcel(Parcel source) {
            return new OrderDeliveryItem(source);
        }

        @Override
        public OrderDeliveryItem[] newArray(int size) {
            return new OrderDeliveryItem[size];
        }
    };

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public OrderDeliveryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.date);
    }

    /**
     * These realmGet$/realmSet$ methods read and assign the fields directly, with no extra logic.
     */
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public long realmGet$date() {
        return this.date;
    }

    public void realmSet$date(long value) {
        this.date = value;
    }
}
