/*
 * Stores a single order number string as a Realm record and passes it between Android components
 * as a Parcelable.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class OrderNo extends RealmObject implements Parcelable {
    public String orderNo;

    public OrderNo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
    }

    /**
     * Reads back the one string that writeToParcel wrote.
     */
    public OrderNo(Parcel in) {
        this.orderNo = in.readString();
    }

    public static final Parcelable.Creator<OrderNo> CREATOR = new Parcelable.Creator<OrderNo>() {
        @Override
        public OrderNo createFromParcel(Parcel source) {
            return new OrderNo(source);
        }

        @Override
        public OrderNo[] newArray(int size) {
            return new OrderNo[size];
        }
    };
}
