/*
 * Stores an order number with its date as a Realm record, reads and writes both in JSON under
 * orderNumber and orderDate, and passes them between Android components as a Parcelable. Two
 * instances count as equal when both the number and the date match.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.Objects;

/**
 * Order number together with its order date.
 */
public class OrderNumberDate extends RealmObject implements Parcelable {
    private static final String FIELD_ORDER_DATE = "orderDate";
    private static final String FIELD_ORDER_NUMBER = "orderNumber";

    @JsonProperty(FIELD_ORDER_NUMBER)
    public String orderNumber;

    @JsonProperty(FIELD_ORDER_DATE)
    public long orderDate;

    public OrderNumberDate() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        dest.writeLong(this.orderDate);
    }

    /**
     * Reads the string before the long, matching writeToParcel; changing the order in only one of
     * the two methods would mix up the fields.
     */
    public OrderNumberDate(Parcel in) {
        this.orderNumber = in.readString();
        this.orderDate = in.readLong();
    }

    public static final Creator<OrderNumberDate> CREATOR = new Creator<OrderNumberDate>() {
        @Override
        public OrderNumberDate createFromParcel(Parcel source) {
            return new OrderNumberDate(source);
        }

        @Override
        public OrderNumberDate[] newArray(int size) {
            return new OrderNumberDate[size];
        }
    };

    /**
     * Numbers are compared with Objects.equals, so two null numbers with the same date are equal.
     * Only objects of exactly the same class can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderNumberDate that = (OrderNumberDate) o;
        return orderDate == that.orderDate &&
                Objects.equals(orderNumber, that.orderNumber);
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(orderNumber, orderDate);
    }

    public String realmGet$orderNumber() {
        return this.orderNumber;
    }

    public long realmGet$orderDate() {
        return this.orderDate;
    }
}
